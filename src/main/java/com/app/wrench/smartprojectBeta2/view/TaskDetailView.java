/*
 * Callbacks for a task detail screen: project basic details, task details and a task completion
 * update. Each is a success method taking the response, paired with an error method taking a
 * message string.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionResponse;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsResponse;

public interface TaskDetailView {

    void getProjectBasicDetailsViewResponse(GetProjectBasicDetailsResponse getProjectBasicDetailsResponse);
    void getProjectBasicDetailsViewError(String errorMsg);

    void taskDetailViewResponse(DisplayTaskDetailsResponse displayTaskDetailsResponse);
    void taskDetailViewError(String errorMsg);

    void updateTaskCompletionViewResponse(UpdateTaskCompletionResponse updateTaskCompletionResponse);
    void updateTaskCompletionViewError(String errorMsg);
}
