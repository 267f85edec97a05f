/*
 * Callback that hands back the disciplines selected for a snag as a list of custom discipline
 * objects.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineNewCustomClass;

import java.util.List;

public interface SnagDisciplineListener {

    public void snagDisciplineValueSelected(List<DisciplineNewCustomClass> disciplineNewCustomClassList);
}
