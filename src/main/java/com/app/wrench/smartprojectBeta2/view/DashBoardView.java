/*
 * Declares the dashboard callbacks: one pair for the dashboard data and one pair for an object
 * search. Each pair has a success method and a String error method.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DashBoard.DashboardResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;

public interface DashBoardView {
    void dashBoardSuccess(DashboardResponse masterRequest);
    void dashBoardError(String error);

    void searchObjectValueError(String error);
    void searchObjectValueResponse(SearchObjectResponse response);
}
