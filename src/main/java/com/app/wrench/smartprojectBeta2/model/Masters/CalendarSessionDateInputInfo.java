/*
 * One entry of CalendarDetailsOfTheDaysRequest's date list: a process id paired with a date held
 * as plain text.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

public class CalendarSessionDateInputInfo {
  private Integer ProcessId;
  /**
   * No parsing or format check happens here; the string is passed through exactly as set.
   */
  private String ClientSelectedDate;

  public CalendarSessionDateInputInfo() {
  }

  public Integer getProcessId() {
    return ProcessId;
  }

  public void setProcessId(Integer processId) {
    ProcessId = processId;
  }

  public String getClientSelectedDate() {
    return ClientSelectedDate;
  }

  public void setClientSelectedDate(String clientSelectedDate) {
    ClientSelectedDate = clientSelectedDate;
  }


}
