/*
 * Pairs an object id with a process id read from JSON; there are only getters, so Gson sets the
 * fields reflectively, and an absent key reads as 0.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NucleusObjectInfo {

    @SerializedName("ObjectId")
    @Expose
    private int ObjectId;

    @SerializedName("ProcessId")
    @Expose
    private int ProcessId;

    public int getProcessId() {
        return ProcessId;
    }

    public int getObjectId() {
        return ObjectId;
    }


}
