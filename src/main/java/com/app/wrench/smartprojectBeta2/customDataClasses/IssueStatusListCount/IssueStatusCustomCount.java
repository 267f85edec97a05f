/*
 * Holds per-vendor issue counts: a vendor id and name, one count for each status from created
 * through cancelled, and an allCount. The accessors read and write these fields one for one, with
 * no checks or arithmetic. The fields are declared at the end of the class, which Java allows
 * because methods may use fields declared later in the body.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueStatusListCount;

public class IssueStatusCustomCount {
    private Integer vendorId;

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

    /**
     * Returns allCount exactly as set. It is not derived from the six status counts, so a caller
     * that sums those counts may get a different number.
     */
    public Integer getAllCount() {
        return allCount;
    }

    public void setAllCount(Integer allCount) {
        this.allCount = allCount;
    }

    private String vendorName;
    private Integer createdCount,openCount,workInProgressCount;
    /**
     * Like every field here, these start null, so arithmetic on an unset count throws
     * NullPointerException on unboxing.
     */
    private Integer completedCount,closedCount,cancelledCount,allCount;


}
