/*
 * Callback for a single-choice dialog, reporting a choice either as value plus position or as id
 * plus name, or a cancel.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface SingleSelectionDialogListener {
    void singleSelectedDialogValue(String value, int position);

    void singleSelecedDialogStringValue(String itemId, String itemName);

    void singleSelectedDialogCancel();
}
