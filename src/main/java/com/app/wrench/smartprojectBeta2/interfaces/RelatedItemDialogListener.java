/*
 * Callback reporting a related item chosen in a dialog as an id and name, or an error message.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface RelatedItemDialogListener {

    public void relatedItemDialogValue(String id,String name);

    public void relatedItemDialogError(String message);
}
