/*
 * Callback returning the defect categories selected from a tree, together with a label string.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.customDataClasses.DefectCategoryCustomClass;

import java.util.List;

public interface SnagTreeListener {

    public void snagTreeValueSelected(List<DefectCategoryCustomClass> defectCategoryCustomClassList, String label);
}
