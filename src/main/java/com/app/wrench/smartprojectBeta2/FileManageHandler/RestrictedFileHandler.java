/*
 * Fetches the restricted file types from the server on whichever thread runs it. run reads the
 * server address and session values from the mypref preferences, posts them as JSON to
 * Utilities/GetRestrictedFileTypes and parses the reply with Gson into a field. Callers read that
 * field through getRestrictedFileTypesResponse once run has finished; it is null before then and
 * whenever the request fails.
 */
package com.app.wrench.smartprojectBeta2.FileManageHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetRestrictedFileTypesResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class RestrictedFileHandler implements Runnable{
    private static final String TAG = "RestrictedFileHandler";
    GetRestrictedFileTypesResponse getRestrictedFileTypesResponse;
    @Override
    public void run() {

        String url = "";
        String inputLine = "";

        SharedPreferences sharedpreferences =  MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        String serverURL = sharedpreferences.getString("Server_URL", null);
        if (serverURL.toLowerCase().startsWith("https://") && sharedpreferences.getInt("EndHttps", 0) == 0) {
            serverURL = serverURL + "https/";
        }

        url = serverURL + "Utilities/GetRestrictedFileTypes";

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setLoginName(sharedpreferences.getString("Login", null));
        baseRequest.setToken(sharedpreferences.getString("Token", null));
        baseRequest.setServerId(sharedpreferences.getInt("ServerId", -1));

        HttpURLConnection connection = null;
        try {
            // Missing Username or Token values are sent as empty strings and a missing ServerId as
            // -1.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginName", sharedpreferences.getString("Username",""));
            jsonObject.put("Token", sharedpreferences.getString("Token",""));
            jsonObject.put("ServerId", sharedpreferences.getInt("ServerId", -1));

            URL urlConnection = new URL(url);
            connection = (HttpURLConnection) urlConnection.openConnection();

            connection.setRequestMethod("POST");
            // Only connecting is capped at 500 ms; no read timeout is set, so a slow reply can
            // hold the running thread.
            connection.setConnectTimeout(500);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

            byte[] outputBytes = jsonObject.toString().getBytes("UTF-8");
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(outputBytes);
            outputStream.close();

            int responseCode = connection.getResponseCode();

            // Any other status leaves inputLine empty, and Gson turns an empty string into null,
            // so the field ends up null without an exception.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader1 = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = "";
                while ((line = bufferedReader1.readLine()) != null) {
                    inputLine = inputLine + line;

                }
                bufferedReader1.close();
            }
            Gson gson = new Gson();
            Type type = new TypeToken<GetRestrictedFileTypesResponse>() {
            }.getType();
            getRestrictedFileTypesResponse = gson.fromJson(inputLine, type);
            Log.d(TAG, "run: " + getRestrictedFileTypesResponse);

        } catch (Exception e) {
            // Any failure is logged and the stored reply is cleared, so the getter then returns
            // null.
            Log.e(TAG, "run: ", e);
            getRestrictedFileTypesResponse = null;

        } finally {
            // Runs on success and failure alike, so the connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public GetRestrictedFileTypesResponse getRestrictedFileTypesResponse() {
        return getRestrictedFileTypesResponse;
    }
}
