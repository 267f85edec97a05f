/*
 * Dialog callback: either the chosen workflow team stage properties, or a notice that nothing was
 * selected.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStageProperties;

import java.util.List;

public interface BypassDialogListener {
    void bypassDialogValue(List<WFTeamStageProperties> wfTeamStageProperties);
    void bypassDialogValueNotSelected();
}
