/*
 * Shows a report page in an embedded WebView, taking its address from the "ReportUrl" intent
 * extra. onCreate turns on JavaScript, overview mode, wide viewport and built-in zoom, and
 * installs a client that hides progress_bar once a page finishes. The page loads only when online
 * and when the URL is neither null nor empty; otherwise progress_bar stays visible.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

public class DashboardNewDetails extends BaseActivityNavigation {
    WebView webView;
    ProgressBar progress_bar;
    String url;
    CommonService commonService;
    TransparentProgressDialog pd;
    ProgressDialog prDialog;
    ActionBar actionbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new_details);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        progress_bar = (ProgressBar)findViewById(R.id.progress_bar);
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        webView =(WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        // A custom client keeps link navigation inside this WebView instead of handing it to
        // another app; onPageFinished is the only place the progress bar is hidden.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                progress_bar.setVisibility(View.GONE);
            }
        });

        // With no extras, url stays null and nothing is loaded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("ReportUrl");
        }

        if(!commonService.checkConnection()){
            commonService.showToast(getString(R.string.Str_Show_Toast_Error), DashboardNewDetails.this);
        }else {
            if(url != null && !url.equalsIgnoreCase("")){
                webView.loadUrl(url);
            }
        }
    }
}
