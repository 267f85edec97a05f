/*
 * Holds one discipline record as six properties. The field names, and accessor names such as
 * getDISPLN_CODE, keep the upper-case underscore form exactly. Each accessor only reads or writes
 * its own field.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class DisciplineCustomClass {


    private String DISPLN_CODE;
    private String DISPLN_NAME;
    private String LAST_EDITED_BY;
    /**
     * Stored as a plain String; no date parsing or format check is done here.
     */
    private String LAST_EDITED_ON;
    /**
     * SRV_ID and USED_IN_DOCCAT are Integer, so they stay null until set rather than defaulting to
     * 0.
     */
    private Integer SRV_ID;
    private Integer USED_IN_DOCCAT;

    public String getDISPLN_CODE() {
        return DISPLN_CODE;
    }
    public void setDISPLN_CODE(String DISPLN_CODE) {
        this.DISPLN_CODE = DISPLN_CODE;
    }

    public String getDISPLN_NAME() {
        return DISPLN_NAME;
    }
    public void setDISPLN_NAME(String DISPLN_NAME) {
        this.DISPLN_NAME = DISPLN_NAME;
    }

    public Integer getSRV_ID() {
        return SRV_ID;
    }
    public void setSRV_ID(Integer SRV_ID) {
        this.SRV_ID = SRV_ID;
    }

    public String getLAST_EDITED_BY() {
        return LAST_EDITED_BY;
    }
    public void setLAST_EDITED_BY(String LAST_EDITED_BY) {
        this.LAST_EDITED_BY = LAST_EDITED_BY;
    }

    public String getLAST_EDITED_ON() {
        return LAST_EDITED_ON;
    }
    public void setLAST_EDITED_ON(String LAST_EDITED_ON) {
        this.LAST_EDITED_ON = LAST_EDITED_ON;
    }

    public Integer getUSED_IN_DOCCAT() {
        return USED_IN_DOCCAT;
    }
    public void setUSED_IN_DOCCAT(Integer USED_IN_DOCCAT) {
        this.USED_IN_DOCCAT = USED_IN_DOCCAT;
    }


}
