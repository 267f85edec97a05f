/*
 * Callbacks for task remarks: loading them as task details, a bulk security check and updating the
 * remarks, each with a success method and an error method.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;

public interface TaskRemarksView {

    void getTaskRemarksRespons(DisplayTaskDetailsResponse displayTaskDetailsResponse);
    void getTaskRemarksError(String errorMsg);

    /**
     * The position identifies the item that the security result applies to.
     */
    void getSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse, int position);
    void getSecuirtyError(String errorMsg);

    void updateTaskRemarksResponse(UpdateTaskResponse updateTaskResponse);
    void updateTaskRemarksError(String errorMsg);
}
