/*
 * Callback through which a project selection dialog hands back the chosen project details as a
 * list.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;

import java.util.List;

public interface ProjectSelectionDialogListener {

    public void projectSelectedReturn(List<ProjectDetails> projectDetails);
}
