/*
 * Callback carrying the comment entered in a workflow final release dialog.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface WorkflowFinalReleaseDialogListner {

    public void workflowFinalReleaseDialogListner(String comment);
}
