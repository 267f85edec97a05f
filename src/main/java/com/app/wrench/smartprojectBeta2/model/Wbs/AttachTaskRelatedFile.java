/*
 * Carries one file attachment for a process as a Gson-mapped bean. It holds ids for the process,
 * file and purpose, remarks, the file's URL, name and source location, an encryption flag stored
 * as an Integer, and a GPS fix. Each field has a @SerializedName key, so the JSON names come from
 * those strings and not from the Java names. The getters and setters only read and write the
 * fields, with no checks or conversion.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachTaskRelatedFile {


    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId ;

    @SerializedName("FileId")
    @Expose
    private Integer FileId ;

    @SerializedName("PurposeId")
    @Expose
    private Integer PurposeId ;

    @SerializedName("Remarks")
    @Expose
    private String Remarks ;

    @SerializedName("FileUrl")
    @Expose
    private String FileUrl ;

    @SerializedName("FileName")
    @Expose
    private String FileName ;


    @SerializedName("SourceFileLocation")
    @Expose
    private String SourceFileLocation ;

    /**
     * An Integer rather than a boolean, so it can be null, and default Gson settings then leave it
     * out of the JSON; any number is passed through unchanged.
     */
    @SerializedName("IsEncrypted")
    @Expose
    private Integer IsEncrypted ;

    /**
     * The three GPS values are primitive doubles, so they start at 0.0 and can never be null.
     * Default Gson leaves null object fields out of the JSON, but these three are always written,
     * so a file with no fix is sent as 0.0, 0.0, 0.0.
     */
    @SerializedName("GpsLatitude")
    @Expose
    private double GpsLatitude ;

    @SerializedName("GpsLongitude")
    @Expose
    private double GpsLongitude  ;

    @SerializedName("GpsAltitude")
    @Expose
    private double GpsAltitude  ;

    @SerializedName("GpsLocation")
    @Expose
    private String GpsLocation;

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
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
