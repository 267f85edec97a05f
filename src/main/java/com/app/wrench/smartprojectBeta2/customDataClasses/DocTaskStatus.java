package com.app.wrench.smartprojectBeta2.customDataClasses;

/**
 * An id and its display text, as listed in the single-choice dialogs (priority, severity, status).
 */
public class DocTaskStatus {

    private Integer id;
    private String value;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
