/*
 * Response carrying a calendar id and a week-start value alongside the common BaseResponse fields;
 * both are boxed Integers, so either stays null when the payload lacks it.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

public class CalendarDetailsResponse extends BaseResponse {
  private Integer WeekStartOn;
  private Integer CalendarId;

  public Integer getWeekStartOn() {
    return WeekStartOn;
  }

  public void setWeekStartOn(Integer weekStartOn) {
    WeekStartOn = weekStartOn;
  }

  public Integer getCalendarId() {
    return CalendarId;
  }

  public void setCalendarId(Integer calendarId) {
    CalendarId = calendarId;
  }
}
