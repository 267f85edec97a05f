/*
 * Request body pairing one project id with a list of dates, each date tagged with a process id, on
 * top of the common BaseRequest fields.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class CalendarDetailsOfTheDaysRequest extends BaseRequest{

  private Integer ProjectId;
  /**
   * The setter stores the caller's list reference, so later edits to that list show up in this
   * request.
   */
  private List<CalendarSessionDateInputInfo> SelectedDates;

  public Integer getProjectId() {
    return ProjectId;
  }

  public void setProjectId(Integer projectId) {
    ProjectId = projectId;
  }

  public List<CalendarSessionDateInputInfo> getSelectedDates() {
    return SelectedDates;
  }

  public void setSelectedDates(List<CalendarSessionDateInputInfo> selectedDates) {
    SelectedDates = selectedDates;
  }
}
