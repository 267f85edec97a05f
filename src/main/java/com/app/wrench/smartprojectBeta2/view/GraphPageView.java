/*
 * Declares callbacks that deliver S-curve chart data for the graph page, or a String error.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DashBoard.ScurveResponse;

public interface GraphPageView {
    void graphViewResponse(ScurveResponse scurveResponse);

    void graphViewError(String errorMessage);
}
