/*
 * Observer told the new keyboard height and the current screen orientation.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
