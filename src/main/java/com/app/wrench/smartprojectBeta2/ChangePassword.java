/*
 * Lets the user change their password: onCreate wires the three input fields and the reset button,
 * onClick validates the entries locally and hands the current and new passwords to
 * ResetPasswordPresenter, and the presenter answers through resetPasswordResponse or
 * resetPasswordError. The progress dialog pd is shown just before the request, and each callback
 * path dismisses it. On a reply with no error message, the new password is written to the "mypref"
 * preferences under two keys and the fields are cleared. Back navigation returns to
 * SettingsActivity.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.app.wrench.smartprojectBeta2.model.Administration.ResetPasswordResponse;
import com.app.wrench.smartprojectBeta2.presenter.ResetPasswordPresenter;
import com.app.wrench.smartprojectBeta2.view.ResetPasswordView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ChangePassword extends BaseActivityNavigation implements View.OnClickListener, ResetPasswordView {


    EditText current_pwd, new_pwd, confirm_pwd;
    /**
     * Field text captured at click time; new_pwdStr is read again in resetPasswordResponse, so it
     * must keep the sent value until the reply arrives.
     */
    String current_pwdStr, new_pwdStr, confirm_pwdStr;
    Button reset_btn;
    InputMethodManager imm;
    TransparentProgressDialog pd;
    ActionBar actionbar;
    ResetPasswordPresenter resetPasswordPresenter;

    private SharedPreferences sharedpreferences;
    private static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    String saved_current_pwd_str;
    CommonService commonService;
    /**
     * Filled by resetPasswordResponse: warningMsg from the first warning, err_msg from the last
     * error, both "" when absent.
     */
    String warningMsg, err_msg;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        // Any failure in setup, for example a null support action bar, is logged and skips the
        // remaining wiring, so the button may end up without a listener.
        try {
            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            commonService = new CommonService();
            pd = new TransparentProgressDialog(ChangePassword.this);
            resetPasswordPresenter = new ResetPasswordPresenter(this);
            // Opens the same preferences file by name as ChooserDialog, so keys written here share
            // one store.
            sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            reset_btn = findViewById(R.id.reset_btn);
            current_pwd = findViewById(R.id.current_pwd);
            new_pwd = findViewById(R.id.new_pwd);
            confirm_pwd = findViewById(R.id.confirm_pwd);
            reset_btn.setOnClickListener(this);
        } catch (Exception ex) {
            Log.d("e", ex.toString());
        }
    }     //onCreate()

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; SettingsActivity is then started explicitly
        // with the exit2/enter2 transition.
        super.onBackPressed();
        try {
            startActivity(new Intent(this, SettingsActivity.class));
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.reset_btn) {
                // Hiding the keyboard is best-effort; a failure is printed and does not stop
                // validation.
                try {
                    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(current_pwd.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(new_pwd.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(confirm_pwd.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no connection only a toast is shown; no field is read and nothing is sent.
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), ChangePassword.this);
                } else {
                    current_pwdStr = current_pwd.getText().toString();
                    new_pwdStr = new_pwd.getText().toString();
                    confirm_pwdStr = confirm_pwd.getText().toString();
                    saved_current_pwd_str = sharedpreferences.getString("Password_change", null);
                    // Rules run in order and the first failure wins: current "abc", new "abc",
                    // confirm "xyz" shows the same-password toast, not the mismatch one. Three
                    // empty fields also stop here, since "" equals "".
                    if (current_pwdStr.equals(new_pwdStr)) {
                        commonService.showToast(getString(R.string.Str_Current_Pwd_New_Pwd), ChangePassword.this);
                    } else if (!new_pwdStr.equals(confirm_pwdStr)) {
                        commonService.showToast(getString(R.string.Str_Confirm_New_Mismatch), ChangePassword.this);
                    } else {
                        // The progress dialog stays up until one of the presenter callbacks
                        // dismisses it.
                        pd.show();
                        resetPasswordPresenter.getResetPasswordRequest(current_pwdStr, new_pwdStr);
                    }
                }
            }
        } catch (Exception exception) {
            Log.d("e", exception.toString());
        }
    }

    @Override
    public void resetPasswordResponse(ResetPasswordResponse resetPasswordResponse) {
        try {
            // Copying into an ArrayList throws on a null list, and get(0) throws on an empty one;
            // either way the catch leaves warningMsg as "".
            warningMsg = new ArrayList<>(resetPasswordResponse.getWarningMsg()).get(0);
        } catch (Exception e) {
            e.printStackTrace();
            warningMsg = "";
        }
        try {
            err_msg = "";
            // Each pass overwrites err_msg, so only the last message survives: errors ["A","B"]
            // leave err_msg as "B".
            List<String> errorMsg = new ArrayList<>(resetPasswordResponse.getErrorMsg());
            for (int count = 0; count < errorMsg.size(); count++)
                err_msg = errorMsg.get(count);
        } catch (Exception e) {
            e.printStackTrace();
            err_msg = "";
        }
        try {
            // Server text is matched case-insensitively. The policy-failure text gets a
            // non-cancelable dialog and leaves the fields filled so the user can edit them.
            if (err_msg.equalsIgnoreCase("The value provided for the password does not meet the length, complexity or history requirement."))
            {
                CustomDialog_changePwd customDialog_changePwd = new CustomDialog_changePwd(ChangePassword.this, err_msg);
                customDialog_changePwd.setCancelable(false);
                customDialog_changePwd.show();
                pd.dismiss();
            } else if (err_msg.equalsIgnoreCase("")) {
                editor = sharedpreferences.edit();
                editor.putString("Password_change", new_pwdStr);
                editor.putString("Password", new_pwdStr);
                editor.apply();
                current_pwd.setText("");
                new_pwd.setText("");
                confirm_pwd.setText("");
                CustomDialog_changePwd customDialog_changePwd = new CustomDialog_changePwd(ChangePassword.this, warningMsg);
                customDialog_changePwd.setCancelable(false);
                customDialog_changePwd.show();
                pd.dismiss();
            } else if (err_msg.equalsIgnoreCase("The entered current password is invalid.")) {
                commonService.showToast(err_msg, ChangePassword.this);
                pd.dismiss();
            } else {
                pd.dismiss();
                CustomDialog_changePwd customDialog_changePwd = new CustomDialog_changePwd(ChangePassword.this, err_msg);
                customDialog_changePwd.setCancelable(false);
                customDialog_changePwd.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void resetPasswordError(String err_data) {
        // Only hides the progress dialog; err_data is not shown and the fields keep their text.
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }
}
