/*
 * Request body for the area list. The unannotated fields are written by Gson under their own names
 * together with BaseRequest's fields, and unset ints are sent as 0.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class AreaListRequest extends BaseRequest {
    private int OrderId;
    private String OrderName;
    private int ObjectId;
    private int ObjectType;

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    public void setObjectId(int objectId) {
        ObjectId = objectId;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }
}
