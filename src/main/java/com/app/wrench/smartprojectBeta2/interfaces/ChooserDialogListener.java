/*
 * Callback that hands back the single value a user picked, as a string.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface ChooserDialogListener {
   void userSelectedAValue(String selected);
}
