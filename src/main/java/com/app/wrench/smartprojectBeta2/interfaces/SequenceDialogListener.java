/*
 * Callback for a sequence dialog that returns the workflow user details chosen, or reports that
 * the dialog was cancelled.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;

import java.util.List;

public interface SequenceDialogListener {

    public void sequenceDiloagValue(List<WorkflowUserDetails> workflowUserDetailsList);

    public void sequenceDialogCancel();
}
