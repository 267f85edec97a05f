package com.app.wrench.smartprojectBeta2.event;

/**
 * Carries two strings, a budgeted quantity and a unit of measure, both fixed at construction; the
 * quantity stays text and nothing here parses it.
 */
public class TaskDetailEvent {
    String displayVal_budgeted_qty;
    String displayVal_uom;

    public TaskDetailEvent(String displayVal_budgeted_qty, String displayVal_uom) {
        this.displayVal_budgeted_qty = displayVal_budgeted_qty;
        this.displayVal_uom = displayVal_uom;
    }

    public String getDisplayVal_budgeted_qty() {
        return displayVal_budgeted_qty;
    }

    public String getDisplayVal_uom() {
        return displayVal_uom;
    }
}
