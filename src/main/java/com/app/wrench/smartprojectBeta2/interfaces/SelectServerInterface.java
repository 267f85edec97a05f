/*
 * Retrofit service that sends a GET to GetMobileService.php, passing the site name as the sitename
 * query parameter and parsing the reply into a SelectServerModel.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.Authentication.SelectServerModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SelectServerInterface {


    @GET("GetMobileService.php")
    Call<SelectServerModel> getServerUrl(@Query("sitename") String siteName);
}
