/*
 * Callback pair for a multi-select custom property dialog: the selected LOV list, or a cancel
 * notice.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;

import java.util.List;

public interface CustomPropertyMultipleLOVListener {
    void customPropertyMultipleLovDialogValue(List<CustomPropertyLOV> customPropertyLOVS);
    void customPropertyDialogCanceled();
}
