/*
 * Holds one level's caption, value and name as read from JSON. With getters only and
 * package-private fields, values come from Gson or from code in the same package. Absent keys stay
 * null.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LevelDetails {
    @SerializedName("LevelCaption")
    @Expose
    String LevelCaption;
    @SerializedName("LevelValue")
    @Expose
    String LevelValue;
    @SerializedName("LevelName")
    @Expose
    String LevelName;

    public String getLevelName() {
        return LevelName;
    }

    public String getLevelValue() {
        return LevelValue;
    }

    public String getLevelCaption() {
        return LevelCaption;
    }

}
