/*
 * Holds NCR counts for one vendor, with a count for each of the created, open, work-in-progress,
 * completed, closed and cancelled statuses plus an allCount, all as plain get/set properties. It
 * carries the same status set as NcrStatusCountCustomClass under camelCase names, but the two
 * classes share no type or code.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrStatusListCount;

public class NcrStatusCustomCount {

    private Integer vendorId;
    private String vendorName;
    private Integer createdCount;
    private Integer openCount;
    private Integer workInProgressCount;
    private Integer completedCount;
    private Integer closedCount;
    private Integer cancelledCount;
    /**
     * allCount is stored as given and is never derived from the six status counts, so it can
     * differ from their sum if callers set them separately.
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
