/*
 * Callback pair: cancel, or the new value with its position.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface CustomPropertySingleLovListener {
    void customPropertySingleLovDialogCncel();
    void customPropertySingleLovDialogValue(String newVal, int pos);
}
