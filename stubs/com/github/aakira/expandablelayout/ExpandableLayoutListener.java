// Stand-in for aakira expandable-layout's ExpandableLayoutListener: the callbacks an expandable
// layout gives while it opens or closes.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {

    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
