/*
 * Describes one block of a numbering template as Gson reads it from JSON: its code, description,
 * type, length, data type, default value, date format, mapped field and display order. It offers
 * getters only, so instances are built by Gson's reflection rather than by callers. The int fields
 * read as 0 and the String fields as null whenever their keys are missing, and nothing here checks
 * that values agree with each other, such as a DefaultValue longer than BlockLength.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumberingBlock {

    @SerializedName("BlockId")
    @Expose
    private int BlockId;

    @SerializedName("BlockCode")
    @Expose
    private String BlockCode;

    @SerializedName("BlockDescription")
    @Expose
    private String BlockDescription;

    @SerializedName("BlockType")
    @Expose
    private String BlockType;

    /**
     * A primitive int, so a missing key reads as 0, not null.
     */
    @SerializedName("BlockLength")
    @Expose
    private int BlockLength;

    @SerializedName("DataType")
    @Expose
    private String DataType;

    /**
     * Kept as text whatever DataType says; any conversion is left to the caller.
     */
    @SerializedName("DefaultValue")
    @Expose
    private String DefaultValue;

    /**
     * A raw pattern string, not applied anywhere in this class.
     */
    @SerializedName("DateFormat")
    @Expose
    private String DateFormat;

    /**
     * Held as a String rather than a boolean, so callers must compare the text themselves.
     */
    @SerializedName("IndependentBlock")
    @Expose
    private String IndependentBlock;

    @SerializedName("MappingFieldName")
    @Expose
    private String MappingFieldName;

    /**
     * A numeric code passed through unchanged.
     */
    @SerializedName("ControlType")
    @Expose
    private int ControlType;

    /**
     * Only stored here; no list of blocks is sorted by it in this class.
     */
    @SerializedName("DisplayOrder")
    @Expose
    private int DisplayOrder;

    @SerializedName("MappingFieldDescription")
    @Expose
    private String MappingFieldDescription;


    public int getBlockId() {
        return BlockId;
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public String getBlockDescription() {
        return BlockDescription;
    }

    public String getBlockType() {
        return BlockType;
    }

    public int getBlockLength() {
        return BlockLength;
    }

    public String getDataType() {
        return DataType;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public String getDateFormat() {
        return DateFormat;
    }

    public String getIndependentBlock() {
        return IndependentBlock;
    }

    public String getMappingFieldName() {
        return MappingFieldName;
    }

    public int getControlType() {
        return ControlType;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public String getMappingFieldDescription() {
        return MappingFieldDescription;
    }

}
