/*
 * Write-only set of five ints, including row count and page number, sent in SearchObjectRequest's
 * ObjectSearchDetails list. With no @SerializedName, Gson's default naming uses the field names as
 * keys.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

public class SearchDetails {
    private int ProcessID;

    public void setProcessID(int processID) {
        ProcessID = processID;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public void setSearchPurpose(int searchPurpose) {
        SearchPurpose = searchPurpose;
    }

    /**
     * Every field is a primitive int, so any field never set is sent as 0.
     */
    private int RowCount;
    private int PageNumber;
    private int SearchType;

    private int SearchPurpose;


}
