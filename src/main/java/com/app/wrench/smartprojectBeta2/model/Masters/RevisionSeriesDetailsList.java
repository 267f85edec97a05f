/*
 * Response holding a revision series id and its RevisionSeriesDetailsListResponse entries, on top
 * of BaseResponse; only getters exist, so Gson fills the fields by reflection.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RevisionSeriesDetailsList extends BaseResponse {
  @Expose
  @SerializedName("RevisionSeriesID")
  private int RevisionSeriesID;
  @Expose
  @SerializedName("RevisionSeriesDetailsResponseCollection")
  private List<RevisionSeriesDetailsListResponse> RevisionSeriesDetailsResponseCollection;


  public List<RevisionSeriesDetailsListResponse> getRevisionSeriesDetailsResponseCollection() {
    return RevisionSeriesDetailsResponseCollection;
  }


  public int getRevisionSeriesID() {
    return RevisionSeriesID;
  }

}
