/*
 * Callback pair: the picked number as a string, or cancel.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface NumberPickerDialogListener {
    void numberpickerdialogvalue(String value);
    void numberpickerdialogCanceled();
}
