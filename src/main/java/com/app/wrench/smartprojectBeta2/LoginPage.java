/*
 * Login screen that restores saved credentials, asks the presenter for the server's login settings
 * to word the user name hint, and on each tap stores the entered credentials and passes them to
 * the presenter. The presenter answers through the LoginPageView callbacks. A reply with no error
 * and a non-empty token saves the session, clears cached search and module state and opens
 * HomePage; a "Connection" error forgets the server URL and returns to SelectServer. The progress
 * dialog is shown on each tap and dismissed by whichever path ends the attempt.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wrench.smartprojectBeta2.model.Authentication.LoginResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ControlSettingResponse;
import com.app.wrench.smartprojectBeta2.presenter.LoginPagePresenter;
import com.app.wrench.smartprojectBeta2.view.LoginPageView;
import com.google.android.material.textfield.TextInputLayout;

public class LoginPage extends AppCompatActivity implements LoginPageView
{

    public static final String mypreference = "mypref";
    EditText euser, epass;
    Button btnLogin;
    /**
     * Value of the "From" extra, never null; "BackGroundLogin" means an expired session sent the
     * user here.
     */
    String from;
    CheckBox check_rem;
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    /**
     * Shown for the whole login attempt, from the tap until a callback or an early check dismisses
     * it.
     */
    TransparentProgressDialog pd;
    CommonService commonService;
    TextInputLayout textInputLayout;
    LoginPagePresenter loginPagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are added before super.onCreate so the layout can draw under the system
        // bars from the first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_page);
        // MainActivity keeps a static reference to itself until it is destroyed, so this closes
        // the splash screen if it is still open.
        if (MainActivity.getInstance() != null) MainActivity.getInstance().finish();

        Bundle LoginPageBackGround = getIntent().getExtras();
        if (LoginPageBackGround != null) {
            from = LoginPageBackGround.getString("From", "");
        } else {
            from = "";
        }
        commonService = new CommonService();
        if (from.equalsIgnoreCase("BackGroundLogin")) {
            commonService.showToast(" Your session is expired. Please login again", this);
        }
        euser = findViewById(R.id.txtlogin);  //find edittext for username
        epass = findViewById(R.id.txtpassword);   //find edittext for password
        btnLogin = findViewById(R.id.btn_login);   //find button with id  in XML Designer
        check_rem = findViewById(R.id.LoginCheckBox);
        textInputLayout= findViewById(R.id.textInputLayoutUserName);


        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        pd = new TransparentProgressDialog(LoginPage.this);

        String url = sharedpreferences.getString("Server_URL", null);
        String user = sharedpreferences.getString("Username", null);
        String password = sharedpreferences.getString("Password", null);
        // Holds "True" or "false" as written by the login button, or null before the first login.
        String remember = sharedpreferences.getString("Remember", null);

        euser.setText(user);
        euser.setSelection(euser.getText().toString().length());
        loginPagePresenter=new LoginPagePresenter(this);
        // Any saved value other than "false" restores the password and ticks the box; with "false"
        // only the user name is filled in.
        if (remember != null && !remember.equals("false")) {
            euser.setText(user);
            epass.setText(password);
            check_rem.setChecked(true);
            // Puts the cursor at the end of the first field the user is likely to edit.
            if (epass.getText().toString().equals("")) {
                euser.setSelection(euser.getText().length());
            } else {
                epass.setSelection(epass.getText().length());
            }
            // Both branches fetch the control settings, so the hint is refreshed whether or not
            // credentials were remembered.
            loginPagePresenter.getLoginControlSettings();
        } else {
            loginPagePresenter.getLoginControlSettings();
        }


        euser.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Clearing the user name also clears the password and unticks Remember, so someone
                // else's saved password is not reused.
                if (euser.getText().toString().equalsIgnoreCase("")) {
                    epass.setText("");
                    check_rem.setChecked(false);
                }
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View ArgO) {
                pd.show();
                // Each early exit dismisses the dialog itself because no presenter callback will
                // follow.
                if(!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),LoginPage.this);
                    pd.dismiss();
                }
                else if(euser.getText().toString().equals(""))
                {
                    commonService.showToast(getString(R.string.Str_Enter_Valid_login_name),LoginPage.this);
                    pd.dismiss();
                }
                else {
                    LinearLayout ll = (LinearLayout) findViewById(R.id.linear_login);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ll.getWindowToken(), 0);
                    // Username and Password are saved before the request whatever the checkbox
                    // says; Remember only decides whether the password is restored next time.
                    editor = sharedpreferences.edit();
                    editor.putString("Username", euser.getText().toString());
                    editor.putString("Password", epass.getText().toString());
                    if (check_rem.isChecked()) {
                        editor.putString("Remember", "True");
                    } else {
                        editor.putString("Remember", "false");
                    }
                    editor.apply();

                    // The dialog stays up until loginResponseFromView or loginResponseError
                    // dismisses it.
                    loginPagePresenter.loginCheck(euser.getText().toString(),epass.getText().toString(),"Android");


                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void loginResponseFromView(LoginResponse loginResponse) {
        pd.dismiss();

        // A null ErrorMsg with a null or empty token leaves the screen as it is, apart from
        // dismissing the dialog.
        if (loginResponse.getErrorMsg() == null) {

            if (!(loginResponse.getToken() == null || loginResponse.getToken().equalsIgnoreCase(""))) {
                editor = sharedpreferences.edit();
                editor.putString("Token", loginResponse.getToken());
                editor.putInt("ServerId", loginResponse.getServerId());
                editor.putString("Login", loginResponse.getLoginName());
                editor.putInt("UserId", loginResponse.getUserId());
                editor.putString("Password_change",epass.getText().toString());
                // These flags and the removals below reset state cached by an earlier session, so
                // the next user starts with default search and module settings.
                editor.putString("Task Related Item Enabled","false");
                editor.putString("Search window enabled","false");
                editor.remove("searchCriteriaDetailsList");
                editor.remove("searchCustomCriteriaDetailsList");
                editor.remove("searchCustomLovCriteriaDetailsList");
                editor.remove("LocationGranted");
                editor.remove("Lattitude");
                editor.remove("Longitude");
                editor.remove("Altitude");
                editor.remove("Address");
                editor.remove("QRCodeEnabled");
                editor.remove("moduleConfigurationInfoLists");
                editor.remove("snagModuleEnabled");
                editor.remove("Snag edit page search enabled");
                editor.remove("Snag creation page search enabled");
                editor.remove("searchCriteriaDetailsList_task");
                editor.remove("searchCustomCriteriaDetailsList_task");
                editor.remove("searchCustomLovCriteriaDetailsList_task");
                editor.remove("Search String");
                editor.remove("Search String2");
                editor.remove("urlProfile");
                editor.remove("searchCustomClassList");
                editor.remove("imgLoadValue");
                editor.remove("urlProfile_home");
                editor.remove("existing_documt_document_list");
                editor.remove("existing_documt_taskt_details_tab");
                editor.remove("existing_document_attach_search");
                editor.remove("Search window enabled document");
                editor.remove("isSnagNumLoaded");
                editor.remove("myIssueCheckd");
                editor.remove("myNcrCheckd");
                editor.remove("mySnagCheckd");
                editor.remove("myProjCheckd");
                editor.remove("BulkUpdateQuantityEnabled");

                editor.apply();
                // finish removes this screen, so Back from HomePage does not return to the login
                // form.
                Intent i = new Intent(LoginPage.this, HomePage.class);
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                pd.dismiss();
                finish();
            }
        } else {
            // Brackets become spaces, so "[Invalid password]" is shown as " Invalid password ".
            String msg = loginResponse.getErrorMsg().toString().replaceAll("\\[|\\]", " ");

            // Both branches show the same toast; the dialog was already dismissed at the top of
            // this method.
            if (msg.contains("Login Name") || msg.contains("password")) {
                commonService.showToast(msg, LoginPage.this);
                pd.dismiss();
            } else {
                commonService.showToast(msg, LoginPage.this);
            }
        }

    }

    @Override
    public void loginResponseError(String error) {
        pd.dismiss();
        // Only a "Connection" error, in any letter case, discards the saved server and returns to
        // server selection; other errors just close the dialog.
        if (error.equalsIgnoreCase("Connection")) {
            editor = sharedpreferences.edit();
            editor.remove("Server_URL");
            editor.apply();
            Intent i = new Intent(LoginPage.this, SelectServer.class);
            startActivity(i);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        }

    }

    @Override
    public void controlSettingsResponseView(ControlSettingResponse controlSettingResponse) {
        // With neither flag equal to 1 the hint from the layout is kept.
        if (controlSettingResponse.getEmailLoginEnabled() == 1
                && controlSettingResponse.getPhoneLoginEnabled() == 1) {
            textInputLayout.setHint("Login Name/Mobile Number/Email");
        } else if (controlSettingResponse.getEmailLoginEnabled() == 1) {
            textInputLayout.setHint("Login Name/Email");
        } else if (controlSettingResponse.getPhoneLoginEnabled() == 1) {
            textInputLayout.setHint("Login Name/Mobile Number");
        }
        editor = sharedpreferences.edit();
        // Saves whether the server enforces strong passwords so that other screens can read it
        // later from "mypref".
        editor.putInt("StrongPassword", controlSettingResponse.getIsStrongPasswordEnforced());

        editor.apply();


    }

    /**
     * Leaves the layout's hint in place and stores no StrongPassword value.
     */
    @Override
    public void controlSettingsError(String error) {

    }



}
