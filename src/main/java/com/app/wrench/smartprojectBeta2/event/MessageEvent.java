package com.app.wrench.smartprojectBeta2.event;

/**
 * Carries a task's "Progress Captured As" display value.
 */
public class MessageEvent {
    String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
