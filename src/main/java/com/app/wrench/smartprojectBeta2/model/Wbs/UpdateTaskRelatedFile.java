/*
 * Describes one file entry in a task update: its ids, remarks, file location, encryption flag and
 * a GPS reading. UpdateTaskRequest sends these entries in its UpdateTaskRelatedFile list. Callers
 * set the values through the setters, and Gson writes each one under its @SerializedName key.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateTaskRelatedFile {

    /**
     * The Integer and String fields start as null. By default Gson leaves null fields out when
     * writing, so an id that was never set does not appear in the JSON at all.
     */
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId = null;
    @SerializedName("RelatedFileId")
    @Expose
    private Integer RelatedFileId = null;
    @SerializedName("FileId")
    @Expose
    private Integer FileId = null;
    @SerializedName("PurposeId")
    @Expose
    private Integer PurposeId = null;
    @SerializedName("Remarks")
    @Expose
    private String Remarks = null;
    @SerializedName("FileUrl")
    @Expose
    private String FileUrl = null;
    @SerializedName("FileName")
    @Expose
    private String FileName = null;
    @SerializedName("SourceFileLocation")
    @Expose
    private String SourceFileLocation = null;
    /**
     * This is an Integer rather than a boolean, so it is written as a number. This class places no
     * limit on the value.
     */
    @SerializedName("IsEncrypted")
    @Expose
    private Integer IsEncrypted = null;
    /**
     * The three GPS coordinates are primitive doubles, so unlike the fields above they can never
     * be null. An entry whose GPS setters were never called still sends "GpsLatitude":0.0, and
     * reading JSON that lacks the key leaves 0.0 in the field.
     */
    @SerializedName("GpsLatitude")
    @Expose
    private double GpsLatitude;
    @SerializedName("GpsLongitude")
    @Expose
    private double GpsLongitude;
    @SerializedName("GpsAltitude")
    @Expose
    private double GpsAltitude;
    /**
     * This field has no initializer, but as an object field it still defaults to null, like the
     * fields above.
     */
    @SerializedName("GpsLocation")
    @Expose
    private String GpsLocation;

    public Integer getProcessId() {
        return ProcessId;
    }

    /**
     * The parameter differs from the capitalized field only in case, so the bare assignment
     * reaches the field. If the parameter were renamed to ProcessId, the line would assign the
     * parameter to itself.
     */
    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getRelatedFileId() {
        return RelatedFileId;
    }

    public void setRelatedFileId(Integer relatedFileId) {
        RelatedFileId = relatedFileId;
    }

    public Integer getFileId() {
        return FileId;
    }

    public void setFileId(Integer fileId) {
        FileId = fileId;
    }

    public Integer getPurposeId() {
        return PurposeId;
    }

    public void setPurposeId(Integer purposeId) {
        PurposeId = purposeId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getSourceFileLocation() {
        return SourceFileLocation;
    }

    public void setSourceFileLocation(String sourceFileLocation) {
        SourceFileLocation = sourceFileLocation;
    }

    public Integer getIsEncrypted() {
        return IsEncrypted;
    }

    public void setIsEncrypted(Integer isEncrypted) {
        IsEncrypted = isEncrypted;
    }

    public double getGpsLatitude() {
        return GpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        GpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return GpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        GpsLongitude = gpsLongitude;
    }

    public double getGpsAltitude() {
        return GpsAltitude;
    }

    public void setGpsAltitude(double gpsAltitude) {
        GpsAltitude = gpsAltitude;
    }

    public String getGpsLocation() {
        return GpsLocation;
    }

    public void setGpsLocation(String gpsLocation) {
        GpsLocation = gpsLocation;
    }
}
