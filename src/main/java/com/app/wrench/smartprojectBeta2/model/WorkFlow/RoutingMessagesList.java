/*
 * Holds one routing mail entry as Gson reads it from JSON: subject, body, CC text, mail type, the
 * object it belongs to and a mapping flag. There are no setters, so values come in through
 * deserialization and are read through the getters.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutingMessagesList {
    /**
     * The getter for this field is spelled getcCMessage, with a lowercase c after get.
     */
    @SerializedName("CCMessage")
    @Expose
    private String cCMessage;
    @SerializedName("MailType")
    @Expose
    private Integer mailType;
    @SerializedName("ObjectId")
    @Expose
    private Integer objectId;
    @SerializedName("ObjectType")
    @Expose
    private Integer objectType;
    /**
     * This is a boxed Boolean, so a JSON body without PerformMailMapping leaves it null rather
     * than false. Callers that unbox it must check for null first.
     */
    @SerializedName("PerformMailMapping")
    @Expose
    private Boolean performMailMapping;
    @SerializedName("RouteMessage")
    @Expose
    private String routeMessage;
    @SerializedName("RouteSubject")
    @Expose
    private String routeSubject;

    public String getcCMessage() {
        return cCMessage;
    }

    public Integer getMailType() {
        return mailType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public Boolean getPerformMailMapping() {
        return performMailMapping;
    }

    public String getRouteMessage() {
        return routeMessage;
    }

    public String getRouteSubject() {
        return routeSubject;
    }
}
