/*
 * Callback returning a chosen search value as a string, or reporting cancellation.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface SearchSelectionDialogListener {

    public void getSearchSelectionDialogvalue(String value);

    public void getSearchSelectionDialogCancel();
}
