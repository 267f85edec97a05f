// Stand-in for aakira expandable-layout's ExpandableLinearLayout: a LinearLayout that opens and
// closes (see Expansion for how).
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout implements ExpandableLayout {

    private final Expansion expansion;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expansion = new Expansion(this, attrs);
    }

    /**
     * Marks the layout as a RecyclerView row. Nothing to do here: the state changes at once and is
     * never measured ahead, so a recycled row simply takes what setExpanded gives it.
     */
    public void setInRecyclerView(boolean inRecyclerView) {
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
