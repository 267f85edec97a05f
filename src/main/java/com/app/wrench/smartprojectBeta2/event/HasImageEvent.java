package com.app.wrench.smartprojectBeta2.event;

/**
 * Carries one string, set at construction and read back through getHasEvent.
 */
public class HasImageEvent {
    String hasEvent;

    public HasImageEvent(String hasEvent) {
        this.hasEvent = hasEvent;
    }

    public String getHasEvent() {
        return hasEvent;
    }
}
