/*
 * Receives user group numbers and mobile field settings from Gson; neither list has a setter, and
 * each stays null when its key is absent.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMobileObjectFieldSettingsResponse extends BaseResponse {

    /**
     * The key must match the server's JSON spelling exactly, whatever the Java field is called.
     */
    @SerializedName("UserGoups")
    @Expose
    private List<Integer> UserGoups;
    @SerializedName("mobileObjectFieldSettings")
    @Expose
    private List<MobileObjectFieldSettings> mobileObjectFieldSettings;

    public List<Integer> getUserGoups() {
        return UserGoups;
    }

    public List<MobileObjectFieldSettings> getMobileObjectFieldSettings() {
        return mobileObjectFieldSettings;
    }
}
