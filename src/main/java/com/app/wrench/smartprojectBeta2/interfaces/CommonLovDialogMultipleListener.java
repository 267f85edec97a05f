/*
 * Callback delivering the list of custom property LOV entries chosen in a multi-select dialog.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOV;

import java.util.List;

public interface CommonLovDialogMultipleListener {
    void customPropertyLovResponse(List<CustomPropertyLOV> customPropertyLOVS);
}
