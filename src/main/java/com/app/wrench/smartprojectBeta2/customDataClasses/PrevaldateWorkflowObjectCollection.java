/*
 * Pairs an object id with a count as two int properties, both 0 until set, which the accessors
 * only store and return.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class PrevaldateWorkflowObjectCollection {
    private int Objectid;
    private int count;

    public int getObjectid() {
        return Objectid;
    }

    public void setObjectid(int objectid) {
        Objectid = objectid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
