/*
 * Describes one file operation sent to the server: the file's id, name, URL and source, its type
 * flags, the operation and target object, and optional GPS data. Every field is a boxed type
 * initialised to null, and under Gson's default settings null fields are left out of the JSON, so
 * a caller sends only the values it sets. The object is used on its own or as an element of
 * ManageBulkFileRequest.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageFileRequest extends BaseRequest {


    /**
     * The explicit null initialisers match the default for reference fields and mark each value as
     * unset until a setter is called.
     */
    @SerializedName("FileId")
    @Expose
    private Integer FileId = null;

    @SerializedName("FileName")
    @Expose
    private String FileName = null;

    @SerializedName("FileURL")
    @Expose
    private String FileURL = null;

    @SerializedName("SourceLocation")
    @Expose
    private String SourceLocation = null;


    /**
     * DocumentType is a numeric code whose allowed values are not checked here; any Integer,
     * including null, is accepted.
     */
    @SerializedName("DocumentType")
    @Expose
    private Integer DocumentType = null;


    /**
     * This flag is held as an Integer rather than a boolean, so it serializes as a number.
     */
    @SerializedName("IsEncrypted")
    @Expose
    private Integer IsEncrypted = null;


    @SerializedName("FileType")
    @Expose
    private String FileType = null;


    @SerializedName("OperationType")
    @Expose
    private Integer OperationType = null;

    /**
     * Like the other fields, a null here leaves this key out of the request under default Gson
     * settings.
     */
    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId = null;


    /**
     * The GPS values are boxed Doubles so that a missing fix can stay null and be omitted, instead
     * of being sent as 0.0, which is a real coordinate.
     */
    @SerializedName("GpsLatitude")
    @Expose
    private Double GpsLatitude = null;


    @SerializedName("GpsLongitude")
    @Expose
    private Double GpsLongitude = null;


    @SerializedName("GpsAltitude")
    @Expose
    private Double GpsAltitude = null;


    /**
     * Free-text location string sent next to the numeric coordinates; nothing here keeps the two
     * consistent.
     */
    @SerializedName("GpsLocation")
    @Expose
    private String GpsLocation = null;


    @SerializedName("IsThumbnailRequired")
    @Expose
    private Integer IsThumbnailRequired = null;


    /**
     * The getters return the stored boxed values, so any of them may be null and callers must
     * check before unboxing.
     */
    public Integer getFileId() {
        return FileId;
    }


    public void setFileId(Integer FileId) {
        this.FileId = FileId;
    }


    public String getFileName() {
        return FileName;
    }


    public void setFileName(String FileName) {
        this.FileName = FileName;
    }


    public String getFileURL() {
        return FileURL;
    }


    public void setFileURL(String FileURL) {
        this.FileURL = FileURL;
    }


    public String getSourceLocation() {
        return SourceLocation;
    }


    public void setSourceLocation(String SourceLocation) {
        this.SourceLocation = SourceLocation;
    }


    public Integer getDocumentType() {
        return DocumentType;
    }


    public void setDocumentType(Integer DocumentType) {
        this.DocumentType = DocumentType;
    }


    public Integer getIsEncrypted() {
        return IsEncrypted;
    }


    public void setIsEncrypted(Integer IsEncrypted) {
        this.IsEncrypted = IsEncrypted;
    }


    public String getFileType() {
        return FileType;
    }


    public void setFileType(String FileType) {
        this.FileType = FileType;
    }


    public Integer getOperationType() {
        return OperationType;
    }


    public void setOperationType(Integer OperationType) {
        this.OperationType = OperationType;
    }


    public Integer getObjectId() {
        return ObjectId;
    }


    public void setObjectId(Integer ObjectId) {
        this.ObjectId = ObjectId;
    }


    public Double getGpsLatitude() {
        return GpsLatitude;
    }


    public void setGpsLatitude(Double GpsLatitude) {
        this.GpsLatitude = GpsLatitude;
    }


    public Double getGpsLongitude() {
        return GpsLongitude;
    }


    public void setGpsLongitude(Double GpsLongitude) {
        this.GpsLongitude = GpsLongitude;
    }


    public Double getGpsAltitude() {
        return GpsAltitude;
    }


    public void setGpsAltitude(Double GpsAltitude) {
        this.GpsAltitude = GpsAltitude;
    }


    public String getGpsLocation() {
        return GpsLocation;
    }


    public void setGpsLocation(String GpsLocation) {
        this.GpsLocation = GpsLocation;
    }


    public Integer getIsThumbnailRequired() {
        return IsThumbnailRequired;
    }


    public void setIsThumbnailRequired(Integer IsThumbnailRequired) {
        this.IsThumbnailRequired = IsThumbnailRequired;
    }
}
