/*
 * Callback returning the chosen item's id and its list index, or a cancellation.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface SingleItemDialogListener {
    public void singleItemDialogValue(String id, int index);

    public void singleItemDialogCancel();
}
