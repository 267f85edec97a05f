/*
 * One file type entry with a numeric id and a type string. Gson decodes it, and it is Serializable
 * so it can travel through Java serialization.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestrictedFileTypeDetails implements Serializable {
    /**
     * The id is a boxed Integer, so an absent FileTypeID key leaves null.
     */
    @SerializedName("FileTypeID")
    @Expose
    private Integer FileTypeID;
    @SerializedName("FileType")
    @Expose
    private String  FileType;

    public Integer getFileTypeID() {
        return FileTypeID;
    }

    public void setFileTypeID(Integer fileTypeID) {
        FileTypeID = fileTypeID;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }
}
