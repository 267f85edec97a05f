/*
 * Carries one record between other code as six boxed fields, each read and written only through
 * its own getter and setter. Nothing is checked, copied or converted, so every getter returns
 * exactly the last value set, or null if its setter never ran.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.DistributionListpage;

public class DistributionList {

    /**
     * Integer rather than int, so an unset id stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer DL_ID;

    private String DL_CODE;

    private String DL_DESC;

    private Integer OBJECT_TYPE;

    private Integer OBJECT_ID;

    private Integer DL_TYPE;

    public Integer getDL_ID() {
        return DL_ID;
    }

    public void setDL_ID(Integer DL_ID) {
        this.DL_ID = DL_ID;
    }

    public String getDL_CODE() {
        return DL_CODE;
    }

    public void setDL_CODE(String DL_CODE) {
        this.DL_CODE = DL_CODE;
    }

    public String getDL_DESC() {
        return DL_DESC;
    }

    public void setDL_DESC(String DL_DESC) {
        this.DL_DESC = DL_DESC;
    }

    public Integer getOBJECT_TYPE() {
        return OBJECT_TYPE;
    }

    public void setOBJECT_TYPE(Integer OBJECT_TYPE) {
        this.OBJECT_TYPE = OBJECT_TYPE;
    }

    public Integer getOBJECT_ID() {
        return OBJECT_ID;
    }

    public void setOBJECT_ID(Integer OBJECT_ID) {
        this.OBJECT_ID = OBJECT_ID;
    }

    public Integer getDL_TYPE() {
        return DL_TYPE;
    }

    public void setDL_TYPE(Integer DL_TYPE) {
        this.DL_TYPE = DL_TYPE;
    }
}
