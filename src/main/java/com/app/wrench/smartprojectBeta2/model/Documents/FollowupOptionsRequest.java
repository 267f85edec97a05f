/*
 * Carries follow-up settings for a correspondence document, on top of BaseRequest's fields. It
 * holds a calendar id, a date range and week start, a follow-up id, a status, a recipient flag,
 * comments and a due date. Every field is a boxed Integer or a String with a getter and a setter
 * that assign through this, so each stays null until set. Nothing checks the fields against each
 * other, so EndDate can be set without StartDate, or hold an earlier date.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class FollowupOptionsRequest extends BaseRequest {

    private Integer CalendarId;
    private String StartDate;
    private String EndDate;
    /**
     * An Integer code for the first day of the week; this class does not limit its range.
     */
    private Integer WeekStartsOn;
    private Integer FolloupId;
    private Integer CorrespondenceDocId;
    private Integer FollowUpStatus;
    /**
     * An Integer rather than a Boolean, so callers pass numbers, and null means it was never set.
     */
    private Integer IsRecipient;
    /**
     * Free text stored as given, with no trimming or length limit here.
     */
    private String FollowUpComments;
    private String DueDate;
    public Integer getCalendarId() {
        return CalendarId;
    }
    public void setCalendarId(Integer calendarId) {
        this.CalendarId = calendarId;
    }
    public String getStartDate() {
        return StartDate;
    }
    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }
    public String getEndDate() {
        return EndDate;
    }
    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }
    public Integer getWeekStartsOn() {
        return WeekStartsOn;
    }
    public void setWeekStartsOn(Integer weekStartsOn) {
        this.WeekStartsOn = weekStartsOn;
    }
    public Integer getFolloupId() {
        return FolloupId;
    }
    public void setFolloupId(Integer folloupId) {
        this.FolloupId = folloupId;
    }
    public Integer getCorrespondenceDocId() {
        return CorrespondenceDocId;
    }
    public void setCorrespondenceDocId(Integer correspondenceDocId) {
        this.CorrespondenceDocId = correspondenceDocId;
    }
    public Integer getFollowUpStatus() {
        return FollowUpStatus;
    }
    public void setFollowUpStatus(Integer followUpStatus) {
        this.FollowUpStatus = followUpStatus;
    }
    public Integer getIsRecipient() {
        return IsRecipient;
    }
    public void setIsRecipient(Integer isRecipient) {
        this.IsRecipient = isRecipient;
    }
    public String getFollowUpComments() {
        return FollowUpComments;
    }
    public void setFollowUpComments(String followUpComments) {
        this.FollowUpComments = followUpComments;
    }
    public String getDueDate() {
        return DueDate;
    }
    public void setDueDate(String dueDate) {
        this.DueDate = dueDate;
    }

}
