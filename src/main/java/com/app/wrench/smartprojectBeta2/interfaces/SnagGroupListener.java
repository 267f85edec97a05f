/*
 * Callback that hands back the snag groups selected in a dialog as a list.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagGroupListCustomClass;

import java.util.List;

public interface SnagGroupListener {
    public void snagGroupValueSelected(List<SnagGroupListCustomClass> groupListCustomClasses);
}
