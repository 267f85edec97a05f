// Stand-in for aakira expandable-layout's expand/collapse behaviour (a helper of this stand-in,
// not a class of the library): the open/closed state shared by ExpandableLinearLayout and
// ExpandableRelativeLayout. A closed layout is GONE, an open one VISIBLE; the change is immediate
// (no height animation), and the listener is told in the order onPreOpen/onPreClose,
// onAnimationStart, onAnimationEnd, onOpened/onClosed.
// Layouts start closed, like the library's default; app:ael_expanded="true" in a layout file is
// read by name if the layout declares it.
package com.github.aakira.expandablelayout;

import android.util.AttributeSet;
import android.view.View;

final class Expansion {

    private final View view;
    private boolean expanded;
    private ExpandableLayoutListener listener;

    Expansion(View view, AttributeSet attrs) {
        this.view = view;
        boolean start = attrs != null && attrs.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res-auto", "ael_expanded", false);
        set(start);
    }

    boolean isExpanded() {
        return expanded;
    }

    void set(boolean expanded) {
        this.expanded = expanded;
        view.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    void move(boolean open) {
        if (open == expanded) {
            return;
        }
        ExpandableLayoutListener l = listener;
        if (l != null) {
            if (open) {
                l.onPreOpen();
            } else {
                l.onPreClose();
            }
            l.onAnimationStart();
        }
        set(open);
        if (l != null) {
            l.onAnimationEnd();
            if (open) {
                l.onOpened();
            } else {
                l.onClosed();
            }
        }
    }
}
