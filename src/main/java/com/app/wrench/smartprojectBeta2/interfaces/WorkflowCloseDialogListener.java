/*
 * Callback carrying the comment entered when a workflow is closed through a dialog.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface WorkflowCloseDialogListener {

    public void workflowCloseDialog(String comment);
}
