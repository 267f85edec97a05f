/*
 * Paged query for the objects inside a smart folder. It extends BaseRequest with paging, the
 * folder's id, type, sub type and criteria, a filter string, the columns to return, the sort
 * column and a flag asking for a total count. Every field is boxed, so anything not set stays
 * null, and Gson by default omits null fields when writing. The accessors pass values through with
 * no checks or defaults.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSmartFolderObjectDetailsRequest extends BaseRequest {
    /**
     * PageSize and PageNum together select one slice of the results. This class does not check
     * that either value is positive, or whether pages start at 0 or 1.
     */
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("PageNum")
    @Expose
    private Integer pageNum;
    @SerializedName("FolderId")
    @Expose
    private Integer folderId;
    @SerializedName("FolderType")
    @Expose
    private Integer folderType;
    /**
     * GetCount is a Boolean rather than a boolean, so it can be true, false or left out of the
     * request altogether.
     */
    @SerializedName("GetCount")
    @Expose
    private Boolean getCount;

    @SerializedName("FilterCriteria")
    @Expose
    private String filterCriteria;

    @SerializedName("FolderCriteria")
    @Expose
    private Integer folderCriteria;

    @SerializedName("FolderSubType")
    @Expose
    private Integer folderSubType;

    /**
     * VisibleColumns and SortedColumn are passed through as plain strings. Any format the receiver
     * expects must be built by the caller.
     */
    @SerializedName("VisibleColumns")
    @Expose
    private String visibleColumns;

    @SerializedName("SortedColumn")
    @Expose
    private String sortedColumn;

    @SerializedName("Token")
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public Boolean getGetCount() {
        return getCount;
    }

    public void setGetCount(Boolean getCount) {
        this.getCount = getCount;
    }


    public Integer getFolderType() {
        return folderType;
    }

    public void setFolderType(Integer folderType) {
        this.folderType = folderType;
    }

    public String getFilterCriteria() {
        return filterCriteria;
    }

    public void setFilterCriteria(String filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    public Integer getFolderCriteria() {
        return folderCriteria;
    }

    public void setFolderCriteria(Integer folderCriteria) {
        this.folderCriteria = folderCriteria;
    }

    public Integer getFolderSubType() {
        return folderSubType;
    }

    public void setFolderSubType(Integer folderSubType) {
        this.folderSubType = folderSubType;
    }

    public String getVisibleColumns() {
        return visibleColumns;
    }

    public void setVisibleColumns(String visibleColumns) {
        this.visibleColumns = visibleColumns;
    }

    public String getSortedColumn() {
        return sortedColumn;
    }

    public void setSortedColumn(String sortedColumn) {
        this.sortedColumn = sortedColumn;
    }
}
