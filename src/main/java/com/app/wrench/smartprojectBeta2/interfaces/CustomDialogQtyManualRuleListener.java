/*
 * Callback returning an edited UpdateTaskCustom quantity with the list position it belongs to.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;

public interface CustomDialogQtyManualRuleListener {
    void updateCustomQuantity(UpdateTaskCustom taskCustom, int position);
}
