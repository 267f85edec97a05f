/*
 * Callback receiving, as a list, the pre-validated workflow operation objects chosen in a
 * single-selection workflow dialog.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;

import java.util.List;

public interface CustomSingleSelectionWFDialogListener {
    void customSingleSelectionWFDialogValue(List<PreValidatedWorkflowOperationObjectInfo> list);
}
