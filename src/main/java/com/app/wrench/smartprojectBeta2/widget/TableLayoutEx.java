package com.app.wrench.smartprojectBeta2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

/**
 * The table the S-curve screen fills row by row; declared in its layout, hence the (Context,
 * AttributeSet) constructor.
 */
public class TableLayoutEx extends TableLayout {

    public TableLayoutEx(Context context) {
        super(context);
    }

    public TableLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
