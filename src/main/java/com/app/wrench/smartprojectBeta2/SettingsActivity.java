package com.app.wrench.smartprojectBeta2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.app.wrench.smartprojectBeta2.presenter.SettingsPresenter;
import com.app.wrench.smartprojectBeta2.view.SettingsView;

/**
 * Settings screen: change password and log out. Logging out goes through SettingsPresenter; its
 * reply reaches getLogoutResponse, inherited from BaseActivityNavigation, which clears the session
 * and opens LoginPage, or getLogoutError.
 */
public class SettingsActivity extends BaseActivityNavigation implements SettingsView, View.OnClickListener {

    LinearLayout settings_change_password, settings_logout;
    SettingsPresenter settingsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        try {
            imgViewActionLogo.setVisibility(View.GONE);
            txt_action_logo.setVisibility(View.VISIBLE);
            txt_action_logo.setText(getString(R.string.Str_Settings));
            settings_change_password = findViewById(R.id.settings_change_password);
            settings_logout = findViewById(R.id.settings_logout);
            settings_change_password.setOnClickListener(this);
            settings_logout.setOnClickListener(this);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.settings_change_password) {
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), SettingsActivity.this);
            } else {
                // ChangePassword opens this screen again on Back, so this one is finished.
                startActivity(new Intent(SettingsActivity.this, ChangePassword.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        } else if (view.getId() == R.id.settings_logout) {
            settingsPresenter = new SettingsPresenter(this);
            settingsPresenter.getLogoutSettings();
            pd.show();
        }
    }

    @Override
    public void getLogoutError(String errorMsg) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // HomePage was finished when Settings opened, so it is started again as a new task.
        Intent intent = new Intent(this, HomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.exit2, R.anim.enter2);
        finish();
    }
}
