// Stand-in for aakira expandable-layout's ExpandableRelativeLayout: a RelativeLayout that opens
// and closes (see Expansion for how).
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Each override calls Expansion, which shows or hides the view at once; the library's layout
 * animates its size instead.
 */
public class ExpandableRelativeLayout extends RelativeLayout implements ExpandableLayout {

    private final Expansion expansion;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expansion = new Expansion(this, attrs);
    }

    @Override
    public void toggle() {
        expansion.move(!expansion.isExpanded());
    }

    @Override
    public void expand() {
        expansion.move(true);
    }

    @Override
    public void collapse() {
        expansion.move(false);
    }

    @Override
    public boolean isExpanded() {
        return expansion.isExpanded();
    }

    @Override
    public void setExpanded(boolean expanded) {
        expansion.set(expanded);
    }

    @Override
    public void setListener(ExpandableLayoutListener listener) {
        expansion.setListener(listener);
    }
}
