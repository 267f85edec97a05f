/*
 * Carries paging and filter settings for a document list query, on top of the fields BaseRequest
 * holds. Its fields are package-private and have setters only, so callers fill the object before
 * use and nothing in this class reads the values back.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class DocumentListRequest extends BaseRequest {

    /**
     * Primitive fields hold 0 or false until their setter runs, so an unset PageSize or PageNum
     * cannot be told apart from an explicit 0.
     */
    int FolderType;
    int FolderCriteria;
    boolean GetCount;
    int PageSize;
    int PageNum;
    String FilterCriteria;
    int FolderSubType;
    String VisibleColumns;
    String FolderId;

    public void setFolderSubType(int folderSubType) {
        FolderSubType = folderSubType;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        PageNum = pageNum;
    }

    public void setFolderId(String folderId) {
        FolderId = folderId;
    }

    public void setGetCount(boolean getCount) {
        GetCount = getCount;
    }

    public void setFolderType(int folderType) {
        FolderType = folderType;
    }

    public void setFilterCriteria(String filterCriteria) {
        FilterCriteria = filterCriteria;
    }

    public void setFolderCriteria(int folderCriteria) {
        FolderCriteria = folderCriteria;
    }

    public void setVisibleColumns(String visibleColumns) {
        VisibleColumns = visibleColumns;
    }
}
