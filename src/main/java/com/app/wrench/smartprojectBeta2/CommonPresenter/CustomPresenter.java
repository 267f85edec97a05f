/*
 * Base for presenters that need the signed-in session. initialValues loads the stored login, token
 * and server id from the private mypref preference file into public fields. It makes a new
 * CommonService on each call, and an ApiService only when none is set yet, so subclasses must call
 * it before reading those fields.
 */
package com.app.wrench.smartprojectBeta2.CommonPresenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.service.ApiService;

public abstract class CustomPresenter {

    //region PrivateField
    public SharedPreferences sharedpreferences;

    public SharedPreferences.Editor editor;
    public String Str_User,Token;
    public Integer serverId;
    public CommonService commonService;
    public ApiService apiService;
    public static final String mypreference = "mypref";
    //endregion

    public void initialValues(){

        sharedpreferences=MyApplication.getAppContext().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        Str_User=sharedpreferences.getString("Login", null);
        Token=sharedpreferences.getString("Token",null);
        // A missing server id reads as -1.
        serverId=sharedpreferences.getInt("ServerId",-1);
        commonService = new CommonService();

        if(apiService==null){
            apiService = new ApiService();
        }


    }
}
