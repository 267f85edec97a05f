/*
 * Write-only request: four int fields set through setters, with no getters and no serializer
 * annotations.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class RevisionSeriesDetailsListRequest extends BaseRequest {

  /**
   * Any field left unset is still present with value 0, since ints cannot be null.
   */
  private int GenoKey;
  private int ObjectType;
  private int ProjectId;
  private int RevisionSeriesId;

  public void setRevisionSeriesId(int revisionSeriesId) {
    RevisionSeriesId = revisionSeriesId;
  }

  public void setProjectId(int projectId) {
    ProjectId = projectId;
  }

  public void setGenoKey(int genoKey) {
    GenoKey = genoKey;
  }

  public void setObjectType(int objectType) {
    ObjectType = objectType;
  }
}
