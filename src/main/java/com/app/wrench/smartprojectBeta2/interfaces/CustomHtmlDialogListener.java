/*
 * Callback with no arguments, fired when the custom HTML dialog closes.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface CustomHtmlDialogListener {
    void customHtmlDiloagClosed();
}
