/*
 * Extends ProcessResponse with one Data_List read from the DataList key;
 * GetDistributionListResponse has the same shape.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.Data_List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDistributionListDetailsResponse extends ProcessResponse {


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
