/*
 * Callback reporting the Uri of an issue image the user deleted.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import android.net.Uri;

public interface IssueViewImageListener {
    void issueImageValueDeleted(Uri imageUri);
}
