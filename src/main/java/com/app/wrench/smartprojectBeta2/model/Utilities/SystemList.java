/*
 * One system entry with its id, code, description, identifier and order details. Gson decodes it
 * from JSON, and it is read and written through plain accessors.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemList {
    /**
     * SystemId is a primitive int and reads 0 when its key is missing, while every other field is
     * a String and reads null.
     */
    @SerializedName("SystemId")
    @Expose
    private int SystemId;

    @SerializedName("SystemCode")
    @Expose
    private String SystemCode;

    @SerializedName("SystemDescription")
    @Expose
    private String SystemDescription;

    @SerializedName("SystemIdentifier")
    @Expose
    private String SystemIdentifier;

    /**
     * OrderId is a String here, unlike the Integer OrderId in ObjectsProperties, so passing it on
     * to that class needs a parse such as Integer.valueOf, which throws NumberFormatException on
     * non-numeric text.
     */
    @SerializedName("OrderId")
    @Expose
    private String OrderId;

    @SerializedName("OrderNumber")
    @Expose
    private String OrderNumber;

    public int getSystemId() {
        return SystemId;
    }

    public String getSystemCode() {
        return SystemCode;
    }

    public String getSystemDescription() {
        return SystemDescription;
    }

    public String getSystemIdentifier() {
        return SystemIdentifier;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setSystemId(int systemId) {
        SystemId = systemId;
    }

    public void setSystemCode(String systemCode) {
        SystemCode = systemCode;
    }

    public void setSystemDescription(String systemDescription) {
        SystemDescription = systemDescription;
    }

    public void setSystemIdentifier(String systemIdentifier) {
        SystemIdentifier = systemIdentifier;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }
}
