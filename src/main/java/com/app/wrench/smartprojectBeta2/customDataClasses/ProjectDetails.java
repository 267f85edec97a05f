package com.app.wrench.smartprojectBeta2.customDataClasses;

/**
 * A project as listed in the project selection dialogs: its id, number and description, all text.
 */
public class ProjectDetails {

    private String orderId;
    private String orderNo;
    private String orderDescription;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }
}
