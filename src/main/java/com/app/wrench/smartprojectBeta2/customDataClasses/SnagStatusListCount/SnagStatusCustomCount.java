/*
 * Holds one vendor's set of counts: six status counts plus an overall total, stored as plain
 * fields with getters and setters. No method computes anything, so whoever fills an instance
 * decides every number.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusListCount;

public class SnagStatusCustomCount {
    private Integer vendorId;
    private String vendorName;
    /**
     * Each count is an Integer that starts null; auto-unboxing an unset count into an int throws
     * NullPointerException, so readers must handle null.
     */
    private Integer createdCount;
    private Integer openCount;
    private Integer workInProgressCount;
    private Integer completedCount;
    private Integer closedCount;
    private Integer cancelledCount;
    /**
     * Set on its own and never derived from the six counts above, so nothing keeps it equal to
     * their sum; for example, created 2, open 3 and closed 1 still leave allCount null until it is
     * set.
     */
    private Integer allCount;

    public Integer getVendorId() {
        return vendorId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Integer getCreatedCount() {
        return createdCount;
    }

    public void setCreatedCount(Integer createdCount) {
        this.createdCount = createdCount;
    }

    public Integer getOpenCount() {
        return openCount;
    }

    public void setOpenCount(Integer openCount) {
        this.openCount = openCount;
    }

    public Integer getWorkInProgressCount() {
        return workInProgressCount;
    }

    public void setWorkInProgressCount(Integer workInProgressCount) {
        this.workInProgressCount = workInProgressCount;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public Integer getClosedCount() {
        return closedCount;
    }

    public void setClosedCount(Integer closedCount) {
        this.closedCount = closedCount;
    }

    public Integer getCancelledCount() {
        return cancelledCount;
    }

    public void setCancelledCount(Integer cancelledCount) {
        this.cancelledCount = cancelledCount;
    }

    public Integer getAllCount() {
        return allCount;
    }

    public void setAllCount(Integer allCount) {
        this.allCount = allCount;
    }
}
