/*
 * Carries one string, passed to the constructor and read back through getClose.
 */
package com.app.wrench.smartprojectBeta2.event;

public class CloseDialogEvent {
    String close;

    public CloseDialogEvent(String close) {
        this.close = close;
    }

    public String getClose() {
        return close;
    }
}
