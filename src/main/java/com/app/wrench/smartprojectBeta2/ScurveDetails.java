package com.app.wrench.smartprojectBeta2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.app.wrench.smartprojectBeta2.model.DashBoard.SCurveDetail;
import com.app.wrench.smartprojectBeta2.model.DashBoard.ScurveResponse;
import com.app.wrench.smartprojectBeta2.presenter.GraphPagePresenter;
import com.app.wrench.smartprojectBeta2.view.GraphPageView;
import com.app.wrench.smartprojectBeta2.widget.TableLayoutEx;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one project's S-curve figures as a table: a header row, then one row per detail returned
 * by the presenter. Month labels come from the launching intent, not from the response.
 */
public class ScurveDetails extends BaseActivityNavigation implements GraphPageView {
    ActionBar actionbar;
    GraphPagePresenter graphPagePresenter;
    CommonService commonService;
    TransparentProgressDialog pd;
    RelativeLayout rl_no_data;
    TextView pid_scurv_tv;
    int pid;
    ArrayList<String> month;
    String project_no;
    List<SCurveDetail> sCurveDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scurve_details);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(this);
        rl_no_data = findViewById(R.id.rl_no_data);
        graphPagePresenter = new GraphPagePresenter(this);
        pid_scurv_tv = findViewById(R.id.pid_scurv_tv);
        // The launching intent must carry extras with "pid" as an Integer. If the extra is
        // missing, unboxing throws here.
        pid = (Integer) getIntent().getExtras().get("pid");  //get from intent
        // String.valueOf turns a missing "project_no" into the text "null" instead of failing.
        project_no = String.valueOf(getIntent().getExtras().get("project_no"));
        // The "xaxis" list supplies the month label for each row by index. It needs at least as
        // many entries as the response has details.
        month = (ArrayList<String>) getIntent().getSerializableExtra("xaxis");
        pid_scurv_tv.setText("Project ID : " + project_no);


        // When offline, no request is made and no progress dialog is shown, so the screen stays
        // empty apart from the toast.
        if (!commonService.checkConnection()) {
            commonService.showToast(getString(R.string.Str_No_Internet_Connection), ScurveDetails.this);
        } else {
            pd.show();
            graphPagePresenter.getScurveDetails(pid); //call api
        }
    }


    @Override
    public void onBackPressed() {
        // Back rebuilds GraphActivity with the project passed under "project_id", a different key
        // from the "pid" read above, and then closes this screen.
        Intent intent = new Intent(this, GraphActivity.class);
        intent.putExtra("project_id", pid);
        intent.putExtra("project_no", project_no);
        startActivity(intent);
        overridePendingTransition(R.anim.exit2, R.anim.enter2);
        finish();
        super.onBackPressed();
    }

    @Override
    public void graphViewResponse(ScurveResponse scurveResponse) {
        // An empty detail list shows the no-data panel instead of building a table. The progress
        // dialog is dismissed on both paths.
        sCurveDetails = scurveResponse.getSCurveDetails();
        if (sCurveDetails.size() > 0) {
            initTableLayout();
        } else
            rl_no_data.setVisibility(View.VISIBLE);
        pd.dismiss();
    }

    @Override
    public void graphViewError(String error) {
        // On error the progress dialog closes and nothing else is shown.
        pd.dismiss();

    }

    /**
     * Column order is fixed: month, then periodic and cumulative values for planned, forecast and
     * actual, seven cells in all. The header cells and each data row's cells must be added in the
     * same order, or the values end up under the wrong headings.
     */
    public void initTableLayout() {
        TableLayoutEx tl = (TableLayoutEx) findViewById(R.id.custom_table_main);
        TableRow r2 = new TableRow(this);  //set table header

        TextView monthViewRow = new TextView(this);  // create a new TextView for the header for n.month
        monthViewRow.setText(" Month ");
        monthViewRow.setGravity(Gravity.CENTER);
        monthViewRow.setPadding(10,20,10,20);
        monthViewRow.setTypeface(null, Typeface.BOLD);
        monthViewRow.setTextColor(Color.BLACK);
        r2.addView(monthViewRow);

        TextView keyViewRow = new TextView(this); // create a new TextView for the header for periodic planned progress
        keyViewRow.setText(" Periodic Planned Progress ");
        keyViewRow.setTextColor(Color.BLACK);
        keyViewRow.setTypeface(null, Typeface.BOLD);
        keyViewRow.setPadding(10,10,10,10);
        r2.addView(keyViewRow);

        TextView valueViewRow = new TextView(this); // create a new TextView for the header for cumulative planned progress
        valueViewRow.setText(" Cumulative Planned Progress ");
        valueViewRow.setTextColor(Color.BLACK);
        valueViewRow.setTypeface(null, Typeface.BOLD);
        valueViewRow.setPadding(10,10,10,10);
        r2.addView(valueViewRow);

        TextView valueViewRow2 = new TextView(this); // create a new TextView for the header for periodic forecast progress
        valueViewRow2.setText(" Periodic Forecast Progress ");
        valueViewRow2.setTextColor(Color.BLACK);
        valueViewRow2.setTypeface(null, Typeface.BOLD);
        valueViewRow2.setPadding(10,10,10,10);
        r2.addView(valueViewRow2);

        TextView valueViewRow3 = new TextView(this); // create a new TextView for the header for cumulative forecast progress
        valueViewRow3.setText(" Cumulative Forecast Progress ");
        valueViewRow3.setTextColor(Color.BLACK);
        valueViewRow3.setTypeface(null, Typeface.BOLD);
        valueViewRow3.setPadding(10,10,10,10);
        r2.addView(valueViewRow3);

        TextView valueViewRow4 = new TextView(this); // create a new TextView for the header for periodic actual progress
        valueViewRow4.setText(" Periodic Actual Progress ");
        valueViewRow4.setTextColor(Color.BLACK);
        valueViewRow4.setTypeface(null, Typeface.BOLD);
        valueViewRow4.setPadding(10,10,10,10);
        r2.addView(valueViewRow4);

        TextView valueViewRow5 = new TextView(this); // create a new TextView for the header for cumulative actual progress
        valueViewRow5.setText(" Cumulative Actual Progress ");
        valueViewRow5.setTextColor(Color.BLACK);
        valueViewRow5.setTypeface(null, Typeface.BOLD);
        valueViewRow5.setPadding(10,10,10,10);
        r2.addView(valueViewRow5);

        tl.addView(r2);   //add table header row

        // set table details
        for (int i = 0; i < sCurveDetails.size(); i++) {
            TableRow r3 = new TableRow(this);

            TextView nMonthView = new TextView(this); // create a new TextView for the n month
            // month.get(i) throws IndexOutOfBoundsException when the intent gave fewer labels than
            // there are details.
            nMonthView.setText("" + month.get(i));
            nMonthView.setPadding(10,10,10,10);
            nMonthView.setTextColor(Color.BLACK);
            nMonthView.setGravity(Gravity.CENTER);
            r3.addView(nMonthView); // add the TextView to the new row in the table

            TextView keyView = new TextView(this); // create a new TextView for periodic planned progress
            // "##.##" keeps at most two decimals (rounded half-even) and drops trailing zeros, so
            // 3.456 becomes "3.46" and 12.50 becomes "12.5". Values below 1 lose the leading zero,
            // so 0.5 becomes ".5". The same pattern is used for every value column.
            keyView.setText(new DecimalFormat("##.##").format(sCurveDetails.get(i).getPeriodicPlannedProgress()));
            keyView.setPadding(10,10,10,10);
            keyView.setTextColor(Color.BLACK);
            keyView.setGravity(Gravity.CENTER);
            r3.addView(keyView); // add the TextView to the new row in the table

            TextView ValueView = new TextView(this); // create a new TextView for cumulative planned progress
            ValueView.setText(new DecimalFormat("##.##").format(sCurveDetails.get(i).getCumulativePlannedProgress()));
            ValueView.setPadding(10,10,10,10);
            ValueView.setTextColor(Color.BLACK);
            ValueView.setGravity(Gravity.CENTER);
            r3.addView(ValueView); // add the TextView to the new row in the table

            TextView ValueView2 = new TextView(this); // create a new TextView for periodic forecast progress
            ValueView2.setText(new DecimalFormat("##.##").format(sCurveDetails.get(i).getPeriodicForecastProgress()));
            ValueView2.setPadding(10,10,10,10);
            ValueView2.setTextColor(Color.BLACK);
            ValueView2.setGravity(Gravity.CENTER);
            r3.addView(ValueView2); // add the TextView to the new row in the table

            TextView ValueView3 = new TextView(this); // create a new TextView for cumulative forecast progress
            ValueView3.setText(new DecimalFormat("##.##").format(sCurveDetails.get(i).getCumulativeForecastProgress()));
            ValueView3.setPadding(10,10,10,10);
            ValueView3.setTextColor(Color.BLACK);
            ValueView3.setGravity(Gravity.CENTER);
            r3.addView(ValueView3); // add the TextView to the new row in the table

            TextView ValueView4 = new TextView(this); // create a new TextView for periodic actual progress
            ValueView4.setText(new DecimalFormat("##.##").format(sCurveDetails.get(i).getPeriodicActualProgress()));
            ValueView4.setPadding(10,10,10,10);
            ValueView4.setTextColor(Color.BLACK);
            ValueView4.setGravity(Gravity.CENTER);
            r3.addView(ValueView4); // add the TextView to the new row in the table

            TextView ValueView5 = new TextView(this); // create a new TextView for cumulative actual progress
            ValueView5.setText(new DecimalFormat("##.##").format(sCurveDetails.get(i).getCumulativeActualProgress()));
            ValueView5.setPadding(10,10,10,10);
            ValueView5.setTextColor(Color.BLACK);
            ValueView5.setGravity(Gravity.CENTER);
            r3.addView(ValueView5); // add the TextView to the new row in the table

            tl.addView(r3);   //add table details row
        }
    }

}
