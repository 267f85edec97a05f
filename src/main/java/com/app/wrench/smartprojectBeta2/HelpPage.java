package com.app.wrench.smartprojectBeta2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Help screen, opened from the drawer and from the home grid. It shows the help text of
 * activity_help_page inside the navigation drawer.
 */
public class HelpPage extends BaseActivityNavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_page);
        imgViewActionLogo.setVisibility(View.GONE);
        txt_action_logo.setVisibility(View.VISIBLE);
        txt_action_logo.setText(getString(R.string.Str_Help));
    }

    @Override
    public void onBackPressed() {
        // The drawer opens this page as the only screen of a new task; Back then returns to
        // HomePage instead of leaving the app. From the home grid, HomePage is still below.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, HomePage.class);
            startActivity(intent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
        }
        finish();
    }
}
