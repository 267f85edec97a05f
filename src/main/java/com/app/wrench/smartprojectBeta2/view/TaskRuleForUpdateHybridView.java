/*
 * Receives the result of sending a hybrid progress update, or an error message string in its
 * place.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;

public interface TaskRuleForUpdateHybridView {

    void sendUpdateHybridResponse(UpdateProgressResponse updateProgressResponse);
    void sendUpdateHybridError(String errorMsg);
}
