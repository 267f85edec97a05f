/*
 * Callback reporting the chosen snag priority as its label and numeric id.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface SnagPriorityListener {

    public void snagPriorityValueSelected(String priority, int id);
}
