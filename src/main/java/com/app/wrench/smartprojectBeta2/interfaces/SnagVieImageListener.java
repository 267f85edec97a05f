/*
 * Callback telling the listener which image, identified by its Uri, was deleted.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import android.net.Uri;

public interface SnagVieImageListener {

    public void snagImageValueDeleted(Uri uri);
}
