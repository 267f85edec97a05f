/*
 * Extends ProcessResponse with a DataList payload, read from the JSON key "DataList" into a
 * Data_List object, so one response carries the process details, the object info and the list
 * data.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.Data_List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse extends ProcessResponse{
    @SerializedName("DataList")
    @Expose
    private Data_List dataList;

    public Data_List getDataList() {
        return dataList;
    }

    public void setDataList(Data_List dataList) {
        this.dataList = dataList;
    }
}
