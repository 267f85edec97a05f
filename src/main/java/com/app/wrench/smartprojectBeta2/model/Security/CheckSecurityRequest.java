/*
 * Request body for a security check on a single object. It extends BaseRequest with the object's
 * identity, its type and the kind of access asked about, and Gson maps each field to the
 * capitalised key named in its annotation.
 */
package com.app.wrench.smartprojectBeta2.model.Security;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSecurityRequest extends BaseRequest {

    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;
    @SerializedName("SecurityType")
    @Expose
    private Integer SecurityType;
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;

    /**
     * Object is a separate Integer from ObjectId and is sent under its own key "Object". All four
     * fields are boxed, so any left unset stay null, and Gson by default leaves null fields out of
     * the JSON it writes.
     */
    @SerializedName("Object")
    @Expose
    private Integer Object;

    public Integer getObject() {
        return Object;
    }

    public void setObject(Integer object) {
        Object = object;
    }

    public Integer getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public Integer getSecurityType() {
        return SecurityType;
    }

    public void setSecurityType(Integer securityType) {
        SecurityType = securityType;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }
}
