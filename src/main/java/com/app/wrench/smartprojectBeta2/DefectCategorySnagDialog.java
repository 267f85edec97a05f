/*
 * Plain Dialog that adds no behaviour beyond what Dialog provides.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;

public class DefectCategorySnagDialog extends Dialog {
    public DefectCategorySnagDialog(Context context) {
        super(context);
    }
}
