/*
 * Callbacks for a task schedule screen: task details, task rule details, the project rule list,
 * schedule details, a general task update, and updates to the actual start and finish dates. Each
 * success method takes its response object, and each has an error method taking a message string.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.ProjectRuleListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskScheduleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;

public interface TaskScheduleView {

    void taskDetailViewResponse(DisplayTaskDetailsResponse displayTaskDetailsResponse);
    void taskDetailViewError(String errorMsg);

    void taskRuleDetailsView(TaskRuleDetailsResponse taskRuleDetailsResponse);
    void taskRuleDetailsError(String errorMsg);

    void taskProjectRuleListView(ProjectRuleListResponse projectRuleListResponse);
    void taskProjectRuleListError(String errorMsg);

    void taskScheduleDetailView(TaskScheduleDetailsResponse taskScheduleDetailsResponse);
    void taskScheduleDetailError(String errorMsg);

    void updateTaskView(UpdateTaskResponse updateTaskResponse);
    void updateTaskError(String errorMsg);

    void updateActualFinishDateView(UpdateTaskCompletionResponse updateTaskCompletionResponse);
    void updateActualFinishDateError(String errorMsg);

    /**
     * The start and finish date updates share UpdateTaskCompletionResponse but arrive through
     * separate methods, so the implementation can tell which date was saved.
     */
    void updateActualStartDateView(UpdateTaskCompletionResponse updateTaskCompletionResponse);
    void updateActualStartDateError(String errorMsg);
}
