/*
 * Builds Retrofit clients for two servers whose base URLs come from the "mypref" shared
 * preferences, under "Server_URL" and "NucleusServerUrl". Each client has an OkHttp interceptor
 * that reads every response body as text. For non-GET calls other than login, it parses that text
 * as a CustomResponse. It then either stores the returned token through CommonService or, when the
 * token is empty, passes the request and chain to CommonService.saveToken2, which may return a
 * request to send instead. Each getter assigns the shared retrofit field, replacing the instance
 * built by the previous call.
 */
package com.app.wrench.smartprojectBeta2.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.CustomResponse;
import com.app.wrench.smartprojectBeta2.interfaces.ApiInterface;
import com.app.wrench.smartprojectBeta2.interfaces.NucleusApiInterface;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {

    SharedPreferences.Editor editor;
    private SharedPreferences sharedpreferences;
    OkHttpClient okHttpClient;
    private Retrofit retrofit = null;
    /**
     * Preference file read by both getters; AttachIntentService reads the same file through the
     * literal "mypref".
     */
    private static final String mypreference = "mypref";

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text. A null body gives an
     * empty string, and an IOException while writing gives a fixed message string instead of
     * throwing.
     */
    private String bodyToString(final RequestBody request) {

        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Appends token=<value> as a URL-encoded form field to the existing form text, keeping the
     * original content type. The ampersand is added only when the original text is non-empty, so
     * "a=1" becomes "a=1&token=xyz" while an empty body becomes just "token=xyz".
     */
    private RequestBody processFormDataRequestBody(RequestBody requestBody, String token) {
        RequestBody tokenPart = new FormBody.Builder()
                .add("token", token).build();

        String copyBody = bodyToString(requestBody);
        String modifiedBody = copyBody +
                ((copyBody.length() > 0) ? "&" : "") +
                bodyToString(tokenPart);

        return RequestBody.create(requestBody.contentType(), modifiedBody);
    }

    /**
     * Adds a "Token" field, with a capital T unlike the form variant, and JSONObject.put replaces
     * any existing Token value. For example {"a":1} becomes {"a":1,"Token":"xyz"}. A body that is
     * not a JSON object makes the method return null instead of a body.
     */
    private RequestBody processApplicationJsonRequestBody(RequestBody requestBody, String token) {

        String copyBody = bodyToString(requestBody);

        try {
            JSONObject json = new JSONObject(copyBody);
            json.put("Token", token);
            requestBody = RequestBody.create(requestBody.contentType(), json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            requestBody = null;
        }

        return requestBody;
    }

    /**
     * Reads Server_URL on every call, so a changed preference applies to the next interface
     * created. Any exception while building the client or Retrofit is logged and rethrown as
     * IllegalStateException.
     */
    public ApiInterface getAPI() {

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences(ApiService.mypreference, Context.MODE_PRIVATE);
        String baseUrl = sharedpreferences.getString("Server_URL", null);

        if (baseUrl.toLowerCase().startsWith("https://"))
            baseUrl += "https/";

        try {

            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);

                    // A response body can be consumed only once, so its text is kept here and
                    // every return path below builds a fresh body from it.
                    String rawJsonResponse = response.body().string();

                    CommonService commonService = new CommonService();
                    Gson gson = new Gson();
                    // Login responses pass through with only a debug log, and GET responses are
                    // not inspected. Only non-GET, non-login calls can store or renew a token.
                    if (request.url().toString().contains("Login")) {
                        Log.d("hello", "hi");
                    } else if (!request.method().equalsIgnoreCase("GET")) {
                        try {

                            // A body that is not a JSON object, or one without a token, throws
                            // here or at getToken. The catch only logs it, so the response still
                            // leaves through the rebuild at the end.
                            CustomResponse responseData = gson.fromJson(rawJsonResponse, CustomResponse.class);

                            // An empty token makes the request go through the token renewal
                            if (responseData.getToken().equalsIgnoreCase("")) {
                                // The chain is passed so saveToken2 can send a retried request. A
                                // null result means there is no retry, and the original response
                                // is returned with its body rebuilt from the text read above.
                                Request newRequest = commonService.saveToken2(request, responseData.getToken(), chain);
                                if (newRequest == null) {
                                    response.body().close();
                                    Log.d("response", response + "");
                                    return response.newBuilder()
                                            .body(ResponseBody.create(response.body().contentType(), rawJsonResponse))
                                            .build();
                                } else
                                    return chain.proceed(newRequest);
                            } else {
                                // A non-empty token goes to CommonService.saveToken, and the
                                // response then continues to the rebuild below.
                                commonService.saveToken(responseData.getToken());
                            }

                        } catch (Exception e) {
                            Log.d("e", e.toString());
                        }
                    }

                    // Create new response
                    return response.newBuilder()
                            .body(ResponseBody.create(response.body().contentType(), rawJsonResponse))
                            .build();
                }
            })
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);


            // baseUrl throws if the URL is malformed or lacks a trailing slash, and the catch
            // turns that into IllegalStateException.
            retrofit = new Retrofit.Builder()
                    .client(httpClient.build())
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


        } catch (Exception e) {
            Log.d("e", e.toString());
            throw new IllegalStateException(e);
        }
        return retrofit.create(ApiInterface.class);
    }


    /**
     * Same construction as getAPI, but for the NucleusServerUrl preference and without the
     * "https/" suffix.
     */
    public NucleusApiInterface getNucleusAPI() {

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences(ApiService.mypreference,
                Context.MODE_PRIVATE);
        String baseUrl = sharedpreferences.getString("NucleusServerUrl", null);

        try {

            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);

                    String rawJsonResponse = response.body().string();

                    CommonService commonService = new CommonService();
                    Gson gson = new Gson();
                    // Login and GET are excluded in one condition here, and login responses are
                    // not logged.
                    if (!request.url().toString().contains("Login") &&
                            !request.method().equalsIgnoreCase("GET")) {
                        try {

                            CustomResponse responseData = gson.fromJson(rawJsonResponse, CustomResponse.class);

                            // An empty token makes the request go through the token renewal
                            if (responseData.getToken().equalsIgnoreCase("")) {
                                // Same renewal branch as in getAPI, without its response log.
                                Request newRequest = commonService.saveToken2(request, responseData.getToken(), chain);
                                if (newRequest == null) {
                                    response.body().close();
                                    return response.newBuilder()
                                            .body(ResponseBody.create(response.body().contentType(), rawJsonResponse))
                                            .build();
                                } else
                                    return chain.proceed(newRequest);
                            } else {
                                commonService.saveToken(responseData.getToken());
                            }

                        } catch (Exception e) {
                            Log.d("e", e.toString());
                        }
                    }

                    // Create new response
                    return response.newBuilder()
                            .body(ResponseBody.create(response.body().contentType(), rawJsonResponse))
                            .build();
                }
            })
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);

            retrofit = new Retrofit.Builder()
                    .client(httpClient.build())
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


        } catch (Exception e) {
            Log.d("e", e.toString());
            throw new IllegalStateException(e);
        }
        return retrofit.create(NucleusApiInterface.class);
    }
}
