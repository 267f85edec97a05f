/*
 * Holds follow-up values for correspondence: an id, start, end and due dates, a status, an alert
 * flag, and labels for today, tomorrow, this week and next week. It extends BaseResponse but has
 * no Gson annotations. If Gson maps it with default naming, the JSON keys match the field names
 * exactly as spelled, capital letters included. Every field is a boxed type or a String with a
 * plain getter and setter, so all values start null.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

public class FollowupOptions extends BaseResponse {

    /**
     * A single Integer, not a list.
     */
    private Integer CorrespondenceIDs;
    /**
     * Dates are kept as Strings, and this class does no parsing or ordering check, so a start
     * after the end is stored without error.
     */
    private String StartDate;
    private String EndDate;
    private Integer FollowUpStatus;
    private Boolean ShowalertforThisWeek;
    /**
     * Today, Tomorrow, ThisWeek and NextWeek are plain Strings, with no link inside this class to
     * StartDate or EndDate.
     */
    private String Today;
    private String Tomorrow;
    private String ThisWeek;
    private String NextWeek;
    private String DueDate;

    public Integer getCorrespondenceIDs() {
        return CorrespondenceIDs;
    }

    public void setCorrespondenceIDs(Integer correspondenceIDs) {
        CorrespondenceIDs = correspondenceIDs;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public Integer getFollowUpStatus() {
        return FollowUpStatus;
    }

    public void setFollowUpStatus(Integer followUpStatus) {
        FollowUpStatus = followUpStatus;
    }

    public Boolean getShowalertforThisWeek() {
        return ShowalertforThisWeek;
    }

    public void setShowalertforThisWeek(Boolean showalertforThisWeek) {
        ShowalertforThisWeek = showalertforThisWeek;
    }

    public String getToday() {
        return Today;
    }

    public void setToday(String today) {
        Today = today;
    }

    public String getTomorrow() {
        return Tomorrow;
    }

    public void setTomorrow(String tomorrow) {
        Tomorrow = tomorrow;
    }

    public String getThisWeek() {
        return ThisWeek;
    }

    public void setThisWeek(String thisWeek) {
        ThisWeek = thisWeek;
    }

    public String getNextWeek() {
        return NextWeek;
    }

    public void setNextWeek(String nextWeek) {
        NextWeek = nextWeek;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }
}
