/*
 * Signs in to the server saved in the "mypref" preferences by posting the stored user name and
 * password as JSON to its login endpoint, on whatever thread runs it. run leaves its outcome in
 * three fields, so the getters should be read only after run has returned: the token (null unless
 * the reply has no error), the server's error text, and a connection status of "true", "false" or
 * "timeOut". Every failure, from a bad URL to an unreadable reply, is caught and logged rather
 * than thrown.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.model.Authentication.LoginRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginHandler implements Runnable
{
    /**
     * Stays null unless a reply whose ErrorMsg is JSON null supplies a token.
     */
    String Token;
    /**
     * Stays "true" for every failure except the network exceptions mapped in the catch block.
     */
    String connectionStatus = "true";
    String error ="";
    @Override
    public void run()
    {
        Context context = MyApplication.getAppContext();
        SharedPreferences sharedpreferences = context.getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        // A missing Server_URL becomes the text "null" here, so new URL fails, the catch block
        // logs it and the status stays "true".
        String urlLogin = sharedpreferences.getString("Server_URL",null) + "Access/Login";

        LoginRequest loginRequest=new LoginRequest();
        loginRequest.setLoginName(sharedpreferences.getString("Username", ""));
        loginRequest.setPassword(sharedpreferences.getString("Password", ""));
        loginRequest.setServerId(-1);
        loginRequest.setWorkStationId(sharedpreferences.getString("Imei", "::1"));
        loginRequest.setPasswordEncrypted(0);


        HttpURLConnection conn = null;
        try
        {
            URL obj = new URL(urlLogin);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("LoginName",sharedpreferences.getString("Username",""));
            jsonObject.put("Password", sharedpreferences.getString("Password","")  );
            jsonObject.put("ServerId",-1);
            // Android's org.json removes the key when the value is null, so a login with no stored
            // token sends no Token field.
            jsonObject.put("Token",sharedpreferences.getString("Token",null));
            jsonObject.put("WorkStationId","Android");
            jsonObject.put("PasswordEncrypted", 0);

            conn = (HttpURLConnection) obj.openConnection();
            conn.setRequestMethod("POST");
            // A server slower than 500 ms to connect raises SocketTimeoutException, which the
            // catch block reports as "timeOut".
            conn.setConnectTimeout(500);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            byte[] outputBytes = jsonObject.toString().getBytes("UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(outputBytes);
            os.close();
            int code=conn.getResponseCode();
            String inline="";

            // For any other status inline stays empty, nextValue below throws, and Token and error
            // keep their earlier values.
            if(code==200)
            {
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                String line;
                while ((line = br.readLine()) != null) {
                    inline += line;
                }
                br.close();
            }

            JSONTokener tokener = new JSONTokener(inline);
            JSONObject jsonjsonObjectResponse= (JSONObject)tokener.nextValue();
            // A JSON null ErrorMsg is returned as the text "null", which is why success is tested
            // against that string.
            error = jsonjsonObjectResponse.getString("ErrorMsg");

            if(!error.equalsIgnoreCase("null")){
                Token=null;
            }
            else {
                Token = jsonjsonObjectResponse.getString("Token");
            }

            // throws when the response carries no token, which skips the update below
            jsonjsonObjectResponse.getString("Token");
            Log.d("object", "Login token received");
            SharedPreferences.Editor editorUpdate = sharedpreferences.edit();
            // Reached only when the reply holds a Token key, whatever ErrorMsg says.
            editorUpdate.putString("Password_change", sharedpreferences.getString("Password",""));
            editorUpdate.apply();

        }  catch (Exception e){
            if(e instanceof NoRouteToHostException)
                connectionStatus= "false";
            if(e instanceof ConnectException)
                connectionStatus= "false";
            if(e instanceof NoRouteToHostException)
                connectionStatus= "false";
            if(e instanceof SocketTimeoutException)
                connectionStatus= "timeOut";
            Log.d("e",e.toString());
        } finally {
            if (conn != null)
                conn.disconnect();
        }

    }
    public String getValue(){
        return Token;
    }
    public String getError(){
        return error;
    }
    public String getConnectionStatus(){
        return connectionStatus;
    }
}
