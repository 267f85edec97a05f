/*
 * Callback with no arguments, fired once a common dialog closes.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface CommonDiloagListener {
    void commonDialogClosed();
}
