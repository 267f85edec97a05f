/*
 * Shows a list of dashboard reports fetched through DashboardNewPresenter and opens the chosen
 * report's URL in a Custom Tab. onCreate builds the views first. When online, it then shows the
 * progress dialog and asks the presenter for reports. Results arrive through the DashboardNewView
 * callbacks dashBoardNewSuccess and dashBoardNewError, and both of them dismiss that dialog. A
 * non-empty report list goes to the inner DashboardAdapter, whose rows read that same list on bind
 * and on click; an empty list instead gets a "no data" placeholder stacked onto rl_dashboard. When
 * offline at start, only a toast appears and no request is made.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.model.Utilities.GetReportsforDashboardResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.Report;
import com.app.wrench.smartprojectBeta2.presenter.DashboardNewPresenter;
import com.app.wrench.smartprojectBeta2.view.DashboardNewView;

import java.util.List;

public class DashboardNew extends BaseActivityNavigation implements DashboardNewView {

    ActionBar actionbar;
    /**
     * Shown just before the report request in onCreate and dismissed by both result callbacks.
     */
    TransparentProgressDialog pd;
    CommonService commonService;
    DashboardNewPresenter dashboardNewPresenter;
    RecyclerView dashboard_recycler_view;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Root layout that receives the no-data placeholder when the report list is empty.
     */
    RelativeLayout rl_dashboard;

    /**
     * Views are set up before the presenter is created and called, because the success callback
     * writes into dashboard_recycler_view and rl_dashboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        initViews();
        pd = new TransparentProgressDialog(this);
        dashboardNewPresenter = new DashboardNewPresenter(this);
        if (!this.commonService.checkConnection()) {
            this.commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
        } else {
            pd.show();
            dashboardNewPresenter.getDashboardNew();
        }
    }

    private void initViews() {
        rl_dashboard = (RelativeLayout) findViewById(R.id.rl_dashboard);
        dashboard_recycler_view = (RecyclerView) findViewById(R.id.dashboard_recycler_view);
        // The RecyclerView's own size does not depend on its rows, so adapter changes need not
        // trigger a relayout of the view itself.
        dashboard_recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this.getApplicationContext());
        dashboard_recycler_view.setLayoutManager(layoutManager);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked while offline: only a toast is shown and the activity stays
        // open.
        if (!this.commonService.checkConnection()) {
            this.commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
        } else {
            super.onBackPressed();
            Intent intent = new Intent(this, HomePage.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the current task, so HomePage
            // starts as the root of a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();
        }
    }

    @Override
    public void dashBoardNewSuccess(GetReportsforDashboardResponse reportsforDashboardResponse) {
        // Dismissed first so the dialog closes even if handling the response throws below.
        pd.dismiss();
        try {
            // A null report list throws on size() and lands in the catch, so nothing is shown
            // beyond the dismissed dialog.
            List<Report> dataList = reportsforDashboardResponse.getReports();
            if (dataList.size() == 0) {
                // No reports: show a "no data" placeholder instead of the list
                ScrollView middleScroll = new ScrollView(this);
                middleScroll.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                middleScroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                middleScroll.setId(10001);

                final LinearLayout middleLinear = new LinearLayout(this);
                middleLinear.setOrientation(LinearLayout.VERTICAL);
                middleLinear.setId(10001);

                ImageView noDataImageView = new ImageView(this);
                TextView noDataTextView = new TextView(this);
                noDataTextView.setText(R.string.Str_No_Data_Available);
                noDataTextView.setTextColor(getResources().getColor(R.color.text_color_label));
                noDataTextView.setTypeface(Typeface.SANS_SERIF);
                noDataTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // When commonService.getScreenSizes() exceeds 8, the image is scaled to a fixed
                // 700 by 700 pixels, the text is 24sp, and the params are full size. Otherwise the
                // drawable is used unscaled, the text is 20sp, and the height wraps its content.
                if (commonService.getScreenSizes()>8) {
                    Drawable bmDrawable = getResources().getDrawable(R.drawable.no_data_found);
                    // This cast requires no_data_found to load as a BitmapDrawable; any other
                    // drawable type throws ClassCastException, which the outer catch absorbs.
                    Bitmap bitmap = ((BitmapDrawable) bmDrawable).getBitmap();
                    Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 700, 700, true));
                    noDataImageView.setImageDrawable(d);
                    noDataTextView.setTextSize(24);
                    LinearLayout.LayoutParams noDataImageViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    middleLinear.addView(noDataImageView, noDataImageViewParams);
                    middleLinear.addView(noDataTextView, noDataImageViewParams);
                    noDataImageViewParams.setMargins(0, 50, 0, 50);
                    middleLinear.setGravity(Gravity.CENTER);
                    middleScroll.addView(middleLinear,noDataImageViewParams);
                } else {
                    noDataImageView.setImageResource(R.drawable.no_data_found);
                    noDataTextView.setTextSize(20);
                    LinearLayout.LayoutParams noDataImageViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    middleLinear.addView(noDataImageView, noDataImageViewParams);
                    middleLinear.addView(noDataTextView, noDataImageViewParams);
                    noDataImageViewParams.setMargins(0, 50, 0, 50);
                    middleLinear.setGravity(Gravity.CENTER);
                    middleScroll.addView(middleLinear,noDataImageViewParams);
                }
                // The placeholder is stacked over the existing children of rl_dashboard; in this
                // branch the RecyclerView is left without an adapter.
                rl_dashboard.addView(middleScroll);
            } else {
                // The adapter keeps this list by reference, so binding and clicks read the same
                // reports.
                DashboardNew.DashboardAdapter adapter = new DashboardNew.DashboardAdapter(dataList);
                dashboard_recycler_view.setAdapter(adapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dashBoardNewError(String s) {
        // Only the progress dialog is closed; the error text is not shown anywhere and the list
        // stays empty.
        pd.dismiss();
    }

    /**
     * Binds each Report to a dashboard_new_row view showing its config id and report name; tapping
     * a row opens that report's URL.
     */
    public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {
        List<Report> reportList = null;

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView config_id;
            private TextView report_name;

            public ViewHolder(View itemView) {
                super(itemView);
                config_id = (TextView) itemView.findViewById(R.id.config_id);
                report_name = (TextView) itemView.findViewById(R.id.report_name);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Position is read at click time so the report chosen matches the row's current
                // place in the adapter.
                int position = getAdapterPosition();
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), DashboardNew.this);
                } else {
                    // Opens the report URL in a Custom Tab whose toolbar is tinted with
                    // colorPrimary; when offline, only the toast above is shown.
                    final CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    customTabsIntent.launchUrl(DashboardNew.this, Uri.parse(reportList.get(position).getReportUrl()));

                }
            }
        }

        public DashboardAdapter(List<Report> data) {
            this.reportList = data;
        }

        @Override
        public DashboardNew.DashboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dashboard_new_row, parent, false);
            return new DashboardNew.DashboardAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DashboardNew.DashboardAdapter.ViewHolder holder, int position) {
            // Concatenating with an empty string turns the id into a String, so the CharSequence
            // overload of setText is used rather than the resource-id one.
            holder.config_id.setText("" + reportList.get(position).getConfigId());
            holder.report_name.setText(reportList.get(position).getReportName());
        }

        @Override
        public int getItemCount() {
            // The count follows the list passed in; here the adapter is only built for a non-empty
            // list.
            return reportList.size();
        }
    }
}
