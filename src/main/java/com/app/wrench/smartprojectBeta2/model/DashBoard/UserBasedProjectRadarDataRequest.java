/*
 * Request carrying the BaseRequest fields plus one OrderIds string. It has no annotations, so with
 * Gson its key would be the field name exactly as written.
 */
package com.app.wrench.smartprojectBeta2.model.DashBoard;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class UserBasedProjectRadarDataRequest extends BaseRequest {
    String OrderIds;

    public String getOrderIds() {
        return OrderIds;
    }

    public void setOrderIds(String orderIds) {
        OrderIds = orderIds;
    }
}
