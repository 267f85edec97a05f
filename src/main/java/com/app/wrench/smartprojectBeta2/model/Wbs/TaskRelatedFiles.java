/*
 * Describes one file linked to a task, as Gson binds it from JSON. It holds ids for the link, the
 * file and the purpose; text for the name, remarks, and who attached or edited the file and when;
 * and a GPS reading. The accessors come before the fields they serve, which Java allows. Ids and
 * text use nullable Integer and String types, while the GPS numbers are primitive doubles.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskRelatedFiles {
    public Integer getRelatedFileId() {
        return RelatedFileId;
    }

    public void setRelatedFileId(Integer relatedFileId) {
        this.RelatedFileId = relatedFileId;
    }

    public Integer getTaskId() {
        return TaskId;
    }

    public void setTaskId(Integer taskId) {
        this.TaskId = taskId;
    }

    public Integer getFileId() {
        return FileId;
    }

    public void setFileId(Integer fileId) {
        this.FileId = fileId;
    }

    public Integer getPurposeId() {
        return PurposeId;
    }

    public void setPurposeId(Integer purposeId) {
        this.PurposeId = purposeId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        this.Purpose = purpose;
    }

    public String getAttachedBy() {
        return AttachedBy;
    }

    public void setAttachedBy(String attachedBy) {
        this.AttachedBy = attachedBy;
    }

    public String getLastEditedBy() {
        return LastEditedBy;
    }

    public void setLastEditedBy(String lastEditedBy) {
        this.LastEditedBy = lastEditedBy;
    }

    public String getLastEditedOn() {
        return LastEditedOn;
    }

    public void setLastEditedOn(String lastEditedOn) {
        this.LastEditedOn = lastEditedOn;
    }

    public String getAttachedOn() {
        return AttachedOn;
    }

    public void setAttachedOn(String attachedOn) {
        this.AttachedOn = attachedOn;
    }

    public String getAssociationPurpose() {
        return AssociationPurpose;
    }

    public void setAssociationPurpose(String associationPurpose) {
        this.AssociationPurpose = associationPurpose;
    }

    /**
     * The ids are Integers, so an absent key reads as null and must be checked before unboxing.
     */
    @SerializedName("RelatedFileId")
    @Expose
    private Integer RelatedFileId;
    @SerializedName("TaskId")
    @Expose
    private Integer TaskId;
    @SerializedName("FileId")
    @Expose
    private Integer FileId;
    @SerializedName("PurposeId")
    @Expose
    private Integer PurposeId;

    @SerializedName("FileName")
    @Expose
    private String FileName;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    /**
     * Purpose, PurposeId and AssociationPurpose are independent fields; setting one through its
     * setter does not update the others.
     */
    @SerializedName("Purpose")
    @Expose
    private String Purpose;
    /**
     * Who and when are kept as plain Strings with no date parsing or validation, so LastEditedOn
     * and AttachedOn hold exactly the JSON text.
     */
    @SerializedName("AttachedBy")
    @Expose
    private String AttachedBy;
    @SerializedName("LastEditedBy")
    @Expose
    private String LastEditedBy;
    @SerializedName("LastEditedOn")
    @Expose
    private String LastEditedOn;
    @SerializedName("AttachedOn")
    @Expose
    private String AttachedOn;
    @SerializedName("AssociationPurpose")
    @Expose
    private String AssociationPurpose;

    /**
     * Primitive doubles cannot hold null, so a missing key leaves 0.0. A reading at latitude 0 and
     * longitude 0 therefore looks the same as no reading at all.
     */
    @SerializedName("GpsAltitude")
    @Expose
    private double GpsAltitude;
    @SerializedName("GpsLatitude")
    @Expose
    private double GpsLatitude;
    @SerializedName("GpsLongitude")
    @Expose
    private double GpsLongitude;
    /**
     * GpsLocation is free text beside the numeric coordinates, and nothing here derives one from
     * the other.
     */
    @SerializedName("GpsLocation")
    @Expose
    private String GpsLocation;

    public double getGpsAltitude() {
        return GpsAltitude;
    }

    /**
     * The setter takes a primitive double, so passing a null Double unboxes it and throws
     * NullPointerException.
     */
    public void setGpsAltitude(double gpsAltitude) {
        this.GpsAltitude = gpsAltitude;
    }

    public double getGpsLatitude() {
        return GpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.GpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return GpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.GpsLongitude = gpsLongitude;
    }

    public String getGpsLocation() {
        return GpsLocation;
    }

    public void setGpsLocation(String gpsLocation) {
        this.GpsLocation = gpsLocation;
    }
}
