/*
 * Declares the callbacks for receiving dashboard report data or a String error.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Utilities.GetReportsforDashboardResponse;

public interface DashboardNewView {

    /*DashBoard Reports*/
    void dashBoardNewSuccess(GetReportsforDashboardResponse getReportsforDashboardResponse);
    void dashBoardNewError(String errorMessage);
}
