/*
 * Carries two criteria lists in a request body under the JSON keys RoutingMessagesCriteria and
 * RoutingCriteria, on top of whatever BaseRequest adds. Gson turns it into JSON. Callers fill the
 * lists through the setters before sending, and both lists start out null.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoutingMessagesCriteriaRequest extends BaseRequest
{
     /**
      * Gson reads and writes this field under the exact, case-sensitive key given here, not under
      * the Java field name.
      */
     @SerializedName("RoutingMessagesCriteria")
     @Expose
    private List<RoutingMessagesCriteria> routingMessagesCriteria = null;
    @SerializedName("RoutingCriteria")
    @Expose
    private List<RoutingCriteria> routingCriteria = null;

    public List<RoutingMessagesCriteria> getRoutingMessagesCriteria() {
        return routingMessagesCriteria;
    }

    public List<RoutingCriteria> getRoutingCriteria() {   return routingCriteria; }

    public void setRoutingMessagesCriteria(List<RoutingMessagesCriteria> routingMessagesCriteria) {
        this.routingMessagesCriteria = routingMessagesCriteria;
    }

    public void setRoutingCriteria(List<RoutingCriteria> routingCriteria) {
        this.routingCriteria = routingCriteria;
    }

}
