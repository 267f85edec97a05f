/*
 * Lets the user enter a server address and, at launch, uses saved preferences to decide whether to
 * stay on this screen or move on to the login or home page. onCreate reads Server_URL and Remember
 * from the private mypref preferences and, when both allow it, routes on the string returned by
 * commonService.backgroundLogin. onClick checks the typed address locally, then hands it to the
 * presenter through checkIntentedUrl or checkUrlExists. The presenter is built with this activity
 * as its SelectServerView, and results come back through the view callbacks below. The progress
 * dialog pd is shown while a request is pending, and each callback path dismisses or reshows it.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wrench.smartprojectBeta2.presenter.SelectServerPrsenter;
import com.app.wrench.smartprojectBeta2.view.SelectServerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectServer extends AppCompatActivity implements View.OnClickListener, SelectServerView {
    Button btnsend;
    EditText eurl;
    String url;
    CommonService commonService;
    SelectServerPrsenter selectServerPrsenter;
    TransparentProgressDialog pd;
    /**
     * Name of the private preferences file that holds the confirmed server URL, the backup URL,
     * the Remember flag and the many session keys cleared before HomePage opens.
     */
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    private static final String TAG = "SelectServer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);// draw behind the system bars
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
        try {
            btnsend = (Button) findViewById(R.id.btn_confirm);
            eurl = (EditText) findViewById(R.id.editurl);
            commonService = new CommonService();
            pd = new TransparentProgressDialog(this);
            btnsend.setOnClickListener(this);
            selectServerPrsenter = new SelectServerPrsenter(this);
            sharedpreferences = getSharedPreferences(mypreference,
                    MODE_PRIVATE);
            // A null Server_URL means no server has been confirmed, so the user stays here.
            // ServerUrlBackup defaults to empty and prefills the field with the last address that
            // isValidUrl accepted.
            String key_text = sharedpreferences.getString("Server_URL", null);
            String key_fail_text = sharedpreferences.getString("ServerUrlBackup", "");
            eurl.setText(key_fail_text);
            eurl.setSelection(eurl.getText().toString().length()); //for set cursor position
            if (key_text != null) {
                // Remember is compared to "True" without regard to case, and a missing key reads
                // as "false", so auto login runs only when the flag was stored as true.
                if (sharedpreferences.getString("Remember", "false").equalsIgnoreCase("True")) {
                    // The returned string picks the route: null, "Connection timeout" and the
                    // empty string open LoginPage; "Connection failed" forgets the server and
                    // stays here; any other value counts as a successful login and opens HomePage.
                    String loginResponse = commonService.backgroundLogin("SelectServer");
                    if (loginResponse == null) {
                        Intent intent = new Intent(SelectServer.this, LoginPage.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    } else if (loginResponse.equalsIgnoreCase("Connection timeout")) {
                        commonService.showToast("Auto login attempt failed.", SelectServer.this);
                        Intent intent = new Intent(SelectServer.this, LoginPage.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    } else if (loginResponse.equalsIgnoreCase("Connection failed")) {
                        // With Server_URL removed, the next launch behaves as if no server was
                        // ever chosen, and this screen stays open so a new address can be entered
                        // now.
                        editor = sharedpreferences.edit();
                        editor.remove("Server_URL");
                        editor.apply();
                    } else if (loginResponse.equalsIgnoreCase("")) {
                        Intent intent = new Intent(SelectServer.this, LoginPage.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    } else {
                        // Before HomePage opens, both search-window flags are reset to "false",
                        // and cached search criteria, module configuration, location values and
                        // page-state keys are removed, so the home screen does not start from
                        // values left by an earlier login.
                        editor = sharedpreferences.edit();
                        editor.putString("Task Related Item Enabled", "false");
                        editor.putString("Search window enabled", "false");
                        editor.remove("DocumentAddProjectEnabled");
                        editor.remove("searchCriteriaDetailsList");
                        editor.remove("searchCustomCriteriaDetailsList");
                        editor.remove("searchCustomLovCriteriaDetailsList");
                        editor.remove("searchCriteriaDetailsList_task");
                        editor.remove("searchCustomCriteriaDetailsList_task");
                        editor.remove("searchCustomLovCriteriaDetailsList_task");
                        editor.remove("Search String");
                        editor.remove("Search String2");
                        editor.remove("urlProfile");
                        editor.remove("snagModuleEnabled");
                        editor.remove("moduleConfigurationInfoLists");
                        editor.remove("LocationGranted");
                        editor.remove("QRCodeEnabled");
                        editor.remove("Lattitude");
                        editor.remove("Longitude");
                        editor.remove("Altitude");
                        editor.remove("Address");
                        editor.remove("Snag edit page search enabled");
                        editor.remove("Snag creation page search enabled");
                        editor.remove("imgLoadValue");
                        editor.remove("urlProfile_home");
                        editor.remove("existing_documt_document_list");
                        editor.remove("existing_documt_taskt_details_tab");
                        editor.remove("existing_document_attach_search");
                        editor.remove("Search window enabled document");
                        editor.remove("searchCustomClassList"); //remove search criteria
                        editor.apply();
                        Intent intent = new Intent(SelectServer.this, HomePage.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                        // MainActivity is finished as well, so it does not remain behind HomePage.
                        MainActivity.getInstance().finish();
                    }
                } else {
                    // A server is stored but Remember is off, so the user signs in manually on
                    // LoginPage.
                    Intent intent = new Intent(SelectServer.this, LoginPage.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }

            } else {
                // No server is stored, so MainActivity is closed and this activity becomes the
                // visible screen for entering one.
                MainActivity.getInstance().finish();
            }

        }catch (Exception e){
            Log.d(TAG, "onCreate: "+e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The dialog is shown first. Every local rejection dismisses it, while the branches
            // that call the presenter leave it showing until a callback dismisses it.
            pd.show();
            RelativeLayout r = (RelativeLayout) findViewById(R.id.server_linear);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(r.getWindowToken(), 0);
            // Without a connection, no request is made and only the error toast appears.
            if (commonService.checkConnection()) {
                if (eurl.getText().toString().equals("")) {
                    commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
                    pd.dismiss();
                } else if (eurl.getText().toString().contains(" ")) {
                    commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
                    pd.dismiss();
                } else if (eurl.getText().toString().endsWith("/")) {
                    commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
                    pd.dismiss();
                } else if (eurl.getText().toString().toLowerCase().contains("atomsvc.svc")) {
                    String serverUrl = eurl.getText().toString();
                    String serverUrlFormatting = "";
                    // lower-case the scheme part up to the first ':', keep the rest as typed
                    int i = 0;
                    for (; i < serverUrl.length() && serverUrl.charAt(i) != ':'; i++) {
                        serverUrlFormatting = serverUrlFormatting + serverUrl.toLowerCase().charAt(i);
                    }
                    for (; i < serverUrl.length(); i++) {
                        serverUrlFormatting = serverUrlFormatting + serverUrl.charAt(i);
                    }
                    Log.d("ServerUrl", serverUrlFormatting);
                    serverUrl = serverUrlFormatting.toLowerCase();
                    int countHttp = SelectServer.countSubstring("http", serverUrl);
                    int countHttps = SelectServer.countSubstring("https", serverUrl);
                    Log.d("Http Count:", "" + countHttp);
                    Log.d("Https Count", "" + countHttps);
                    // Rejects a stray dot next to the scheme colon, such as "http:.//host" or
                    // "https.://host".
                    if (eurl.getText().toString().toLowerCase().contains("http:.//") || eurl.getText().toString().toLowerCase().contains("https:.//") || eurl.getText().toString().toLowerCase().contains("http.://") || eurl.getText().toString().toLowerCase().contains("https.://")) {
                        commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
                        pd.dismiss();
                    } else {
                        try {
                            // The raw typed text is sent, not the lowercased copy, so the case of
                            // the path is kept.
                            selectServerPrsenter.checkIntentedUrl(eurl.getText().toString());
                            pd.show();
                        } catch (Exception e) {
                            commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
                            pd.dismiss();
                        }
                    }
                } else {
                    selectServerPrsenter.checkUrlExists(eurl.getText().toString());
                    pd.show();
                }
            } else {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), SelectServer.this);
                pd.dismiss();
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: "+e.getMessage());
        }

    }

    public static Integer countSubstring(String subStr, String str) {
        int count = 0;
        try {
            Matcher matcher = Pattern.compile("\\b" + subStr + "\\b").matcher(str);
            while (matcher.find()) {
                count++;
            }
            return count;
        } catch (Exception e) {
            Log.d(TAG, "countSubstring: "+e.getMessage());
            return null;
        }
    }

    @Override
    public void isValidUrl(String response) {
        try {
            pd.dismiss();
            if (response.equals("WrenchMobil")) {
                editor = sharedpreferences.edit();
                editor.putInt("LoginAttemptCount", 1);
                editor.putString("ServerUrlBackup", eurl.getText().toString());
                editor.apply();
                Intent intent = new Intent(SelectServer.this, LoginPage.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            } else if (response.equals("File Not Found")) {
                commonService.showToast("Internal Server Error.", SelectServer.this);
            } else if (response.toLowerCase().contains("failed")) {
                commonService.showToast("Cannot find requested server.", SelectServer.this);
            } else if (response.equals("")) {
                commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
            } else {
                commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
            }

        }catch (Exception e){
            Log.d(TAG, "isValidUrl: "+e.getMessage());
        }

    }

    @Override
    public void selectServerResponseError(String response) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "selectServerResponseError: "+e.getMessage());
        }

    }

    @Override
    public void selectServerUrlString(String urlLocation) {
        try {
            // Only these two exact casings are accepted, so a location containing "atomsvc.svc" in
            // lowercase falls to the incorrect-URL branch.
            if (urlLocation.contains("AtomSVC.svc") || urlLocation.contains("AtomSVC.SVC")) {
                String changeUrl = urlLocation;
                // Example: ".../AtomSVC.svc/" is trimmed to ".../AtomSVC.svc" before being
                // checked, matching the rule in onClick that rejects a trailing slash.
                if (urlLocation.endsWith("/")) {
                    // remove last character
                    changeUrl = urlLocation.substring(0, urlLocation.length() - 1);
                }
                selectServerPrsenter.checkIntentedUrl(changeUrl);
                pd.show();
            } else {
                commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
                pd.dismiss();
            }
        }catch (Exception e){
            Log.d(TAG, "selectServerUrlString: "+e.getMessage());
        }
    }

    @Override
    public void selectServerError(String response) {
        try {
            commonService.showToast(getString(R.string.Str_Incorrect_Url), SelectServer.this);
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "selectServerError: "+e.getMessage());
        }

    }

}
