/*
 * Holds one defect category record as plain mutable properties. These cover its id, code and
 * description, its parent's id, code and description, its level and serial number, and creator
 * details. It also has five indexed code/description slots numbered 0 to 4, plus one further
 * unnumbered code/description pair. Each accessor only stores or returns its own field, so no call
 * order is needed. Nothing keeps the fields consistent with each other, for example categoryLevel
 * with which level slots are filled. Every field is an Integer or a String, so all of them start
 * as null.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class DefectCategoryCustomClass {

    /**
     * Integer rather than int, so null marks a record whose id was never set. A caller that
     * unboxes it to int gets a NullPointerException in that case.
     */
    private Integer defectCategoryId;
    private String categoryCode;
    private String categoryDescription;
    /**
     * The parent is kept only as the id, code and description copied into these three fields. No
     * reference to another DefectCategoryCustomClass is held, and nothing checks that the three
     * agree.
     */
    private Integer parentCategoryId;
    private String parentDefectCode;
    private String parentDefectDesc;
    private Integer categoryLevel;
    private Integer slNo;
    private Integer createdBy;
    private String createdUserName;
    /**
     * Kept as a String exactly as set; no date parsing or format check happens here.
     */
    private String createdOn;

    /**
     * Five fixed slots indexed 0 to 4, each set and read independently. No method fills them from
     * categoryLevel or from the parent fields.
     */
    private String levelCode0;
    private String levelCode1;
    private String levelCode2;
    private String levelCode3;
    private String levelCode4;

    /**
     * Pairs by index with the levelCode slots above (leveldesc2 goes with levelCode2), but only by
     * naming. Setting one never touches the other.
     */
    private String leveldesc0;
    private String leveldesc1;
    private String leveldesc2;
    private String leveldesc3;
    private String leveldesc4;

    /**
     * A separate unnumbered pair. Setting levelcode or leveldesc does not change any indexed slot,
     * and setting a slot does not change this pair.
     */
    private String levelcode;
    private String leveldesc;

    /**
     * Capitalized, unlike the other fields. It is reached through getIsChildExists and
     * setIsChildExists and, being an Integer, may be null.
     */
    private Integer IsChildExists;

    public Integer getDefectCategoryId() {
        return defectCategoryId;
    }

    public void setDefectCategoryId(Integer defectCategoryId) {
        this.defectCategoryId = defectCategoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public Integer getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(Integer parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getParentDefectCode() {
        return parentDefectCode;
    }

    public void setParentDefectCode(String parentDefectCode) {
        this.parentDefectCode = parentDefectCode;
    }

    public String getParentDefectDesc() {
        return parentDefectDesc;
    }

    public void setParentDefectDesc(String parentDefectDesc) {
        this.parentDefectDesc = parentDefectDesc;
    }

    public Integer getCategoryLevel() {
        return categoryLevel;
    }

    public void setCategoryLevel(Integer categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public Integer getSlNo() {
        return slNo;
    }

    public void setSlNo(Integer slNo) {
        this.slNo = slNo;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    public void setCreatedUserName(String createdUserName) {
        this.createdUserName = createdUserName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getLevelCode0() {
        return levelCode0;
    }

    public void setLevelCode0(String levelCode0) {
        this.levelCode0 = levelCode0;
    }

    public String getLevelCode1() {
        return levelCode1;
    }

    public void setLevelCode1(String levelCode1) {
        this.levelCode1 = levelCode1;
    }

    public String getLevelCode2() {
        return levelCode2;
    }

    public void setLevelCode2(String levelCode2) {
        this.levelCode2 = levelCode2;
    }

    public String getLevelCode3() {
        return levelCode3;
    }

    public void setLevelCode3(String levelCode3) {
        this.levelCode3 = levelCode3;
    }

    public String getLevelCode4() {
        return levelCode4;
    }

    public void setLevelCode4(String levelCode4) {
        this.levelCode4 = levelCode4;
    }

    public String getLeveldesc0() {
        return leveldesc0;
    }

    public void setLeveldesc0(String leveldesc0) {
        this.leveldesc0 = leveldesc0;
    }

    public String getLeveldesc1() {
        return leveldesc1;
    }

    public void setLeveldesc1(String leveldesc1) {
        this.leveldesc1 = leveldesc1;
    }

    public String getLeveldesc2() {
        return leveldesc2;
    }

    public void setLeveldesc2(String leveldesc2) {
        this.leveldesc2 = leveldesc2;
    }

    public String getLeveldesc3() {
        return leveldesc3;
    }

    public void setLeveldesc3(String leveldesc3) {
        this.leveldesc3 = leveldesc3;
    }

    public String getLeveldesc4() {
        return leveldesc4;
    }

    public void setLeveldesc4(String leveldesc4) {
        this.leveldesc4 = leveldesc4;
    }

    public String getLevelcode() {
        return levelcode;
    }

    public void setLevelcode(String levelcode) {
        this.levelcode = levelcode;
    }

    public String getLeveldesc() {
        return leveldesc;
    }

    public void setLeveldesc(String leveldesc) {
        this.leveldesc = leveldesc;
    }

    public Integer getIsChildExists() {
        return IsChildExists;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment writes the field without needing this.
     */
    public void setIsChildExists(Integer isChildExists) {
        IsChildExists = isChildExists;
    }
}
