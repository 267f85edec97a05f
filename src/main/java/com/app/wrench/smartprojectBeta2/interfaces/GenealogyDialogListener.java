/*
 * Callback pair: the selected genealogy id with its code and desc, or cancel.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface GenealogyDialogListener {
    void genealogValueSelected(int genealogyId, String code, String desc);
    void genealogyValueSelectedCancel();
}
