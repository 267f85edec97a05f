/*
 * Declares a dialog fragment that adds no fields or behaviour to DialogFragment.
 */
package com.app.wrench.smartprojectBeta2;

import androidx.fragment.app.DialogFragment;

public class CorrespondenceSettingDialog extends DialogFragment {
}
