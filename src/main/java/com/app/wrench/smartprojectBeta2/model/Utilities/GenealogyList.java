/*
 * Describes one genealogy entry as Gson-mapped fields, each bound by @SerializedName to a JSON key
 * of the same name, so renaming a Java field leaves the wire format unchanged. Every numeric field
 * is a boxed Integer, so a key missing from the JSON leaves null, and the getters return that null
 * rather than 0. The class holds no logic, and its getters and setters only read and write the
 * fields.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenealogyList {
    @SerializedName("GenoKey")
    @Expose
    private Integer GenoKey;
    @SerializedName("ParentGenoKey")
    @Expose
    private Integer ParentGenoKey;
    @SerializedName("LevelCode")
    @Expose
    private String LevelCode;
    @SerializedName("LevelDescription")
    @Expose
    private String LevelDescription;
    @SerializedName("GenealogyCombination")
    @Expose
    private String GenealogyCombination;
    @SerializedName("GenealogyString")
    @Expose
    private String GenealogyString;
    /**
     * HasChild, IsLeafLevel and CorrespondenceGenealogy are Integers, not booleans, so any test on
     * them has to compare numbers and handle null.
     */
    @SerializedName("HasChild")
    @Expose
    private Integer HasChild;
    @SerializedName("CorrespondenceGenealogy")
    @Expose
    private Integer  CorrespondenceGenealogy;
    @SerializedName("GenealogyStringCode")
    @Expose
    private String GenealogyStringCode;
    @SerializedName("IsLeafLevel")
    @Expose
    private Integer IsLeafLevel;
    /**
     * Sorting or comparing entries by LevelNumber needs a null check first, because unboxing a
     * missing value throws NullPointerException.
     */
    @SerializedName("LevelNumber")
    @Expose
    private Integer LevelNumber;

    public Integer getGenoKey() {
        return GenoKey;
    }

    public void setGenoKey(Integer genoKey) {
        GenoKey = genoKey;
    }

    public Integer getParentGenoKey() {
        return ParentGenoKey;
    }

    public void setParentGenoKey(Integer parentGenoKey) {
        ParentGenoKey = parentGenoKey;
    }

    public String getLevelCode() {
        return LevelCode;
    }

    public void setLevelCode(String levelCode) {
        LevelCode = levelCode;
    }

    public String getLevelDescription() {
        return LevelDescription;
    }

    public void setLevelDescription(String levelDescription) {
        LevelDescription = levelDescription;
    }

    public String getGenealogyCombination() {
        return GenealogyCombination;
    }

    public void setGenealogyCombination(String genealogyCombination) {
        GenealogyCombination = genealogyCombination;
    }

    public String getGenealogyString() {
        return GenealogyString;
    }

    public void setGenealogyString(String genealogyString) {
        GenealogyString = genealogyString;
    }

    public Integer getHasChild() {
        return HasChild;
    }

    public void setHasChild(Integer hasChild) {
        HasChild = hasChild;
    }

    public Integer getCorrespondenceGenealogy() {
        return CorrespondenceGenealogy;
    }

    public void setCorrespondenceGenealogy(Integer correspondenceGenealogy) {
        CorrespondenceGenealogy = correspondenceGenealogy;
    }

    public String getGenealogyStringCode() {
        return GenealogyStringCode;
    }

    public void setGenealogyStringCode(String genealogyStringCode) {
        GenealogyStringCode = genealogyStringCode;
    }

    public Integer getIsLeafLevel() {
        return IsLeafLevel;
    }

    public void setIsLeafLevel(Integer isLeafLevel) {
        IsLeafLevel = isLeafLevel;
    }

    public Integer getLevelNumber() {
        return LevelNumber;
    }

    public void setLevelNumber(Integer levelNumber) {
        LevelNumber = levelNumber;
    }
}
