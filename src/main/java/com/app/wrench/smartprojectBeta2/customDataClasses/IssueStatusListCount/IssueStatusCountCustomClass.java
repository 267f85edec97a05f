/*
 * Holds one origin's issue tally as a single wide row: an origin id and name, an ORIGIN value, a
 * TOTAL, and one count for each issue status from created through cancelled. Every field is a
 * boxed Integer or String, so each reads null until its setter runs. Each accessor only reads or
 * writes its own field, with no checks or conversion.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueStatusListCount;

public class IssueStatusCountCustomClass {
    private Integer ORIGIN_ID;
    private String ORIGIN_NAME;
    private Integer ORIGIN;
    /**
     * Stored as given. Nothing here sums the status counts into TOTAL, so the two agree only if
     * whoever sets them makes them agree. Unboxing it to int while unset throws
     * NullPointerException.
     */
    private Integer TOTAL;
    private Integer CREATED;
    private Integer OPEN;
    private Integer WORKINPROGRESS;
    private Integer COMPLETED;
    private Integer CLOSED;
    private Integer CANCELLED;

    public Integer getORIGIN_ID() {
        return ORIGIN_ID;
    }

    public void setORIGIN_ID(Integer ORIGIN_ID) {
        this.ORIGIN_ID = ORIGIN_ID;
    }

    public String getORIGIN_NAME() {
        return ORIGIN_NAME;
    }

    public void setORIGIN_NAME(String ORIGIN_NAME) {
        this.ORIGIN_NAME = ORIGIN_NAME;
    }

    public Integer getORIGIN() {
        return ORIGIN;
    }

    public void setORIGIN(Integer ORIGIN) {
        this.ORIGIN = ORIGIN;
    }

    public Integer getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(Integer TOTAL) {
        this.TOTAL = TOTAL;
    }

    public Integer getCREATED() {
        return CREATED;
    }

    public void setCREATED(Integer CREATED) {
        this.CREATED = CREATED;
    }

    public Integer getOPEN() {
        return OPEN;
    }

    public void setOPEN(Integer OPEN) {
        this.OPEN = OPEN;
    }

    public Integer getWORKINPROGRESS() {
        return WORKINPROGRESS;
    }

    public void setWORKINPROGRESS(Integer WORKINPROGRESS) {
        this.WORKINPROGRESS = WORKINPROGRESS;
    }

    public Integer getCOMPLETED() {
        return COMPLETED;
    }

    public void setCOMPLETED(Integer COMPLETED) {
        this.COMPLETED = COMPLETED;
    }

    public Integer getCLOSED() {
        return CLOSED;
    }

    public void setCLOSED(Integer CLOSED) {
        this.CLOSED = CLOSED;
    }

    public Integer getCANCELLED() {
        return CANCELLED;
    }

    public void setCANCELLED(Integer CANCELLED) {
        this.CANCELLED = CANCELLED;
    }
}
