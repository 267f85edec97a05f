/*
 * Fetches the application configuration from the server on whichever thread runs it. The
 * constructor opens the mypref preferences. run builds the address and a JSON body of session
 * values from them, posts it to Utilities/GetApplicationConfiguration and parses the reply with
 * Gson into a field. getApplicationConfigResponse returns that field once run has finished.
 */
package com.app.wrench.smartprojectBeta2.FileManageHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApplicationConfigResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class RestrictedFileSizeHandler implements Runnable {

    //region Declaration
    private static final String TAG = "RestrictedFileSizeHandl";
    SharedPreferences sharedpreferences;
    ApplicationConfigResponse applicationConfigResponse;
    String mypreference = "mypref";
    //endregion

    public RestrictedFileSizeHandler() {
         // The application context must already exist, since the preferences are opened here
         // rather than in run.
         this.sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
    }

    @Override
    public void run() {

        String url = "";
        String inputLine = "";
        HttpURLConnection connection = null;

        try {
            String serverURL = sharedpreferences.getString("Server_URL", null);

            // Same https/ path rule as the file type fetch; here a missing Server_URL throws
            // inside the try and is caught below.
            if (serverURL.toLowerCase().startsWith("https://") && sharedpreferences.getInt("EndHttps", 0) == 0) {
                serverURL = serverURL + "https/";
            }
            url = serverURL + "Utilities/GetApplicationConfiguration";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("LoginName", sharedpreferences.getString("Username",""));
            jsonObject.put("Token", sharedpreferences.getString("Token",""));
            jsonObject.put("ServerId", sharedpreferences.getInt("ServerId", -1));

            URL urlConnection = new URL(url);
            connection = (HttpURLConnection) urlConnection.openConnection();

            connection.setRequestMethod("POST");
            // Only connecting is capped at 500 ms; reading has no timeout set.
            connection.setConnectTimeout(500);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

            byte[] outputBytes = jsonObject.toString().getBytes("UTF-8");
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(outputBytes);
            outputStream.close();

            int responseCode = connection.getResponseCode();
            // A non-OK status leaves inputLine empty, which Gson parses to null, so the field is
            // overwritten with null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader1 = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = "";
                while ((line = bufferedReader1.readLine()) != null) {
                    inputLine = inputLine + line;

                }
                bufferedReader1.close();
            }
            Gson gson = new Gson();
            Type type = new TypeToken<ApplicationConfigResponse>() {
            }.getType();
            applicationConfigResponse = gson.fromJson(inputLine, type);
            Log.d(TAG, "run: " + applicationConfigResponse);

        } catch (IOException e) {
            // Both handlers log only a fixed message and leave the field untouched, so after an
            // earlier successful run a failed rerun still returns the old configuration.
            Log.d(TAG, "run: " );

        }

        catch (Exception e) {
            Log.d(TAG, "run: " );

        }
        finally {
            if (connection != null) {
                // Releases the connection on every path.
                connection.disconnect();
            }
        }
    }

    public ApplicationConfigResponse getApplicationConfigResponse() {
        return applicationConfigResponse;
    }
}
