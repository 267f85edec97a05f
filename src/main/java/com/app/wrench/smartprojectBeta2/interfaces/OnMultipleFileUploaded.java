/*
 * Callback fired when an upload task completes, carrying its result string.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface OnMultipleFileUploaded {
    void onTaskCompleted(String result);
}
