/*
 * Sends a project id, a status code, a transmittal category and a general-transmittal filter on
 * top of BaseRequest, through setters only. The two int fields default to 0 and the Boolean to
 * null when their setters are not called.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class LifeCycleStatusListRequest extends BaseRequest {
    private int ProjectId;
    private String LCSCode;
    private int TransmittalCategory;
    private Boolean FilterLCSForGeneralTransmittal;

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public void setLCSCode(String LCSCode) {
        this.LCSCode = LCSCode;
    }

    public void setTransmittalCategory(int transmittalCategory) {
        TransmittalCategory = transmittalCategory;
    }

    public void setFilterLCSForGeneralTransmittal(Boolean filterLCSForGeneralTransmittal) {
        FilterLCSForGeneralTransmittal = filterLCSForGeneralTransmittal;
    }
}
