// Stand-in for aakira expandable-layout's ExpandableLayout: what both expandable layouts offer.
package com.github.aakira.expandablelayout;

public interface ExpandableLayout {

    /** Opens the layout when it is closed, closes it when it is open. */
    void toggle();

    void expand();

    void collapse();

    boolean isExpanded();

    /** Sets the state at once, without calling the listener. */
    void setExpanded(boolean expanded);

    void setListener(ExpandableLayoutListener listener);
}
