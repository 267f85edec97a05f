/*
 * A request body that extends BaseRequest with an object id, an order id and an object type, each
 * sent under its @SerializedName key.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectsProperties extends BaseRequest {
    /**
     * These boxed Integer fields stay null until they are set, and Gson leaves null fields out of
     * its output unless serializeNulls is enabled on its builder.
     */
    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;
    @SerializedName("OrderId")
    @Expose
    private Integer OrderId;
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;

    public Integer getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public Integer getOrderId() {
        return OrderId;
    }

    public void setOrderId(Integer orderId) {
        OrderId = orderId;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }
}
