/*
 * Receives the result of sending a percentage progress update, or an error message string in its
 * place.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;

public interface TaskRuleForUpdatePercentageView {

    void sendUpdatePercentageResponse(UpdateProgressResponse updateProgressResponse);
    void sendUpdatePercentageError(String errorMsg);
}
