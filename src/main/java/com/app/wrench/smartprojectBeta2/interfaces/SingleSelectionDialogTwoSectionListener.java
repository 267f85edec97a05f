/*
 * Like the single selection callback, but the string form carries an item id, a second id and a
 * title; cancellation has its own method.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface SingleSelectionDialogTwoSectionListener {

    void singleSelectedDialogValue(String value, int position);

    void singleSelectionDialogValueString(String itemId, String id, String title);

    void singleSelectionDialogCancel();
}
