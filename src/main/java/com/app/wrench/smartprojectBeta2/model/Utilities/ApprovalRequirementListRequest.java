/*
 * Request body for the approval requirement list. Its fields have no annotations, so Gson writes
 * them under their Java names, including the lowercase "multiSelection", next to the inherited
 * BaseRequest fields.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class ApprovalRequirementListRequest extends BaseRequest {
    private int ProjectId;
    private int SelectionMode;
    private boolean multiSelection;

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public void setSelectionMode(int selectionMode) {
        SelectionMode = selectionMode;
    }

    public void setMultiSelection(boolean multiSelection) {
        this.multiSelection = multiSelection;
    }
}
