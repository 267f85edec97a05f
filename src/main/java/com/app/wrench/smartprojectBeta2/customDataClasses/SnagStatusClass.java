package com.app.wrench.smartprojectBeta2.customDataClasses;

/**
 * A status choice for the status spinners: its id and its label. Spinners show toString(), and
 * callers match the selected item by that text, so toString() returns the label as given.
 */
public class SnagStatusClass {

    private Integer statusid;
    private String status;

    public SnagStatusClass(Integer statusid, String status) {
        this.statusid = statusid;
        this.status = status;
    }

    public Integer getStatusid() {
        return statusid;
    }

    @Override
    public String toString() {
        return status;
    }
}
