/*
 * Declares the result callback and the String error callback for updating task progress.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;

public interface EditTaskScheduleView {
    void updatePercentage(UpdateProgressResponse updateProgressResponse);

    void updatePercentageError(String errorMessage);
}
