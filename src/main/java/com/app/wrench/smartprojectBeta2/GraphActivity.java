/*
 * Shows a project's S-curve as one combined chart, with three cumulative progress series drawn as
 * lines over three periodic progress series drawn as grouped bars, one point per period. onCreate
 * reads the project id and number from the launching intent and prepares empty entry lists. When a
 * connection is available, it shows a progress dialog and asks the presenter for the S-curve
 * details. The presenter answers through graphViewResponse or graphViewError: a response fills the
 * shared entry and label lists, then createChart builds the chart from them, and both callbacks
 * close the dialog. A button opens the details screen, passing the id, the number and the month
 * labels.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.wrench.smartprojectBeta2.model.DashBoard.SCurveDetail;
import com.app.wrench.smartprojectBeta2.model.DashBoard.ScurveResponse;
import com.app.wrench.smartprojectBeta2.presenter.GraphPagePresenter;
import com.app.wrench.smartprojectBeta2.view.GraphPageView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GraphActivity extends BaseActivityNavigation implements GraphPageView {

    ActionBar actionbar;
    GraphPagePresenter graphPagePresenter;
    CommonService commonService;
    /**
     * Hold the parsed start date, the two-digit month and the two-digit year of the period being
     * processed; each pass of the loop in graphViewResponse overwrites them.
     */
    String date,mnth,yr;
    TransparentProgressDialog pd;
    private CombinedChart mChart;
    List<SCurveDetail> sCurveDetails;
    TextView pid_tv;
    CoordinatorLayout parent_graph_ln;
    Button scuve_detail_btn;
    ScrollView chart_scrollview;

    /**
     * Line entries for the cumulative actual, forecast and planned values, one per period with x
     * set to the period index; graphViewResponse fills them and generateLineGraph reads them, so
     * they must be filled before createChart runs.
     */
    ArrayList<Entry> cap,cfp,cpp;
    /**
     * Bar entries for the periodic planned, forecast and actual values, indexed the same way as
     * the line entries and read by generateGroupBarGraph.
     */
    ArrayList<BarEntry> ppp,pfp,pap;
    /**
     * Month labels appended in period order by calculateXaxis; xLabelArray is an array copy taken
     * after the loop, used by the axis formatter and the selection snackbar.
     */
    ArrayList<String> xlabelList;
    String[] xLabelArray;
    /**
     * pid comes from the launching intent; xaxis_count is the number of periods in the last
     * response and sets how many x labels are forced.
     */
    int pid,xaxis_count;
    String project_no;


    /**
     * Configures the chart and fills it from the entry lists; xLabelArray must hold at least one
     * label, because the formatter takes a modulo by its length.
     */
    private void createChart(final String[] xLabelArray) {

        mChart = findViewById(R.id.chart2); // assign id to Chart View

        // Legend Configuration
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setScaleEnabled(true);
        // Bars are drawn first so the lines stay visible on top of them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE });
        Legend l = mChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);


        // Right Axis Configuration
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Both axes are pinned to the same 0–100 range so the left and right scales read alike.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaxValue(100f);

        // Left Axis Configuration
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaxValue(100f);

        final XAxis xAxis = mChart.getXAxis();  // get xaxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // set position to bottom line
        xAxis.setGranularityEnabled(true); // enable granularity
        xAxis.setGranularity(1f);  // one step per period
        // Starting at 0 matches the fromX of 0 passed to groupBars, so the first group begins at
        // the axis edge.
        xAxis.setAxisMinimum(0f);  // start position of axis
        xAxis.setDrawGridLines(false); // hide grid line from x axis
        xAxis.setLabelRotationAngle(-45f);
        // With force set to true, exactly xaxis_count labels are spread evenly from the axis
        // minimum to its maximum.
        xAxis.setLabelCount(xaxis_count,true); // one label per x-axis point
        xAxis.setTextSize(8f);


        xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue ( float value, AxisBase axis){

                    // The modulo keeps the index inside the array: with 5 labels, a value of 6
                    // gives index 1. The int cast truncates, so 2.7 maps to label 2.
                    int index = ((int) value) % xLabelArray.length;
                    return xLabelArray[index];
                }
            });

            CombinedData data = new CombinedData();


            data.setData(generateLineGraph());  // get line set
            data.setData(generateGroupBarGraph());  // get group bar set
            // getXMax covers both sets here; the bars of period i sit between i and i+1, so the
            // maximum lies past the last line point, and the extra 0.25 adds a margin after it.
            xAxis.setAxisMaximum(data.getXMax() + 0.25f); // set xaxis maximum point so the tick truncated can be avoided at the end point

            mChart.setData(data);

        mChart.setDoubleTapToZoomEnabled(false);
        mChart.animateXY(2000, 2000);
        // Zoom is capped at 2× horizontally and 3× vertically.
        mChart.getViewPortHandler().setMaximumScaleX(2f); // set scalable limit of x-axis
        mChart.getViewPortHandler().setMaximumScaleY(3f); // set scalable limit of y-axis
        mChart.setPinchZoom(true);

        // Default OnChartValueSelected Listener Interface
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Cast to int, x gives the period index: a line point sits exactly at i, and a bar
                // moved by groupBars sits between i and i+1, so both truncate to i.
                final float x = e.getX();
                final float y = e.getY();

                Log.d("tadaa", String.valueOf(xLabelArray[(int) x]));

                // "##.##" keeps at most two decimals, so y = 42.567 shows as "42.57", followed by
                // that period's month label in brackets.
                Snackbar snackbar = Snackbar.make(parent_graph_ln , new DecimalFormat("##.##").format(y) + " : ("+xLabelArray[(int) x]+")", Snackbar.LENGTH_LONG);
                View view = snackbar.getView();
                TextView txtv = (TextView)view.findViewById(R.id.snackbar_text);

                // Centres the snackbar text; setTextAlignment needs API 17, so older versions fall
                // back to gravity.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    txtv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                else
                    txtv.setGravity(Gravity.CENTER_HORIZONTAL);

                snackbar.show();


            }
            @Override
            public void onNothingSelected() {
            }
        });

        mChart.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // Stops the surrounding scroll view from taking the gesture while a finger
                        // is on the chart, so drags pan or zoom the chart instead of scrolling the
                        // page; UP and CANCEL hand scrolling back.
                        chart_scrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        chart_scrollview.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // still runs.
                return false;
            }
        });

        mChart.invalidate();


    }


    /**
     * Builds three bar sets on the left axis from the periodic lists and groups them per period;
     * value labels are turned off, so a value is seen only by tapping, which shows it in the
     * snackbar.
     */
    private BarData generateGroupBarGraph() {

        BarDataSet set2 = new BarDataSet(ppp, "PPP");
        set2.setColor(Color.rgb(0, 191, 196));
        set2.setValueTextColor(Color.rgb(0, 191, 196));
        set2.setValueTextSize(10f);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);


        BarDataSet set3 = new BarDataSet(pfp, "PFP");
        set3.setColor(Color.rgb(253, 113, 103));
        set3.setValueTextColor(Color.rgb(253, 113, 103));
        set3.setValueTextSize(10f);
        set3.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarDataSet set4 = new BarDataSet(pap, "PAP");
        set4.setColor(Color.rgb(255, 217, 0));
        set4.setValueTextColor(Color.rgb(255, 217, 0));
        set4.setValueTextSize(10f);
        set4.setAxisDependency(YAxis.AxisDependency.LEFT);


        set2.setDrawValues(false);
        set3.setDrawValues(false);
        set4.setDrawValues(false);

        float groupSpace = 0.31f;
        float barSpace = 0.03f;
        float barWidth = 0.2f;
        // (0.2 + 0.03) * 3 + 0.31 = 1.00 per group
        BarData barData = new BarData(set2, set3, set4);
        barData.setBarWidth(barWidth);


        // Groups are laid out from x = 0 and each is 1 wide, so group i starts at the line
        // point's x of i.
        barData.groupBars(0f, groupSpace, barSpace);
        return barData;
    }



    /**
     * Builds the three cumulative lines. cap_line_set is built from the cpp entries and labelled
     * CPP, and cpp_line_set is built from the cap entries and labelled CAP. The colours set below
     * go with the variable, so color_cpp_line colours the CPP line.
     */
    private LineData generateLineGraph() {



        LineDataSet cap_line_set=new LineDataSet(cpp,"CPP");
        LineDataSet cfp_line_set=new LineDataSet(cfp,"CFP");
        LineDataSet cpp_line_set=new LineDataSet(cap,"CAP");


        //set line thickness
        cap_line_set.setLineWidth(3f);
        cfp_line_set.setLineWidth(3f);
        cpp_line_set.setLineWidth(3f);

        //set value text size
        cap_line_set.setValueTextSize(9f);
        cfp_line_set.setValueTextSize(9f);
        cpp_line_set.setValueTextSize(9f);


        cap_line_set.setCircleColor(Color.rgb(41,121,255));
        cap_line_set.setCircleRadius(4f);

        cfp_line_set.setCircleColor(Color.rgb(255,67,44));
        cfp_line_set.setCircleRadius(4f);

        cpp_line_set.setCircleColor(Color.rgb(0,230,118));
        cpp_line_set.setCircleRadius(4f);


        // Each colour resource is matched to the set that holds the entries its name refers to, as
        // described above.
        int cap_color = getResources().getColor(R.color.color_cpp_line);
        int cfp_color = getResources().getColor(R.color.color_cfp_line);
        int cpp_color = getResources().getColor(R.color.color_cap_line);


        cap_line_set.setColor(cap_color);
        cfp_line_set.setColor(cfp_color);
        cpp_line_set.setColor(cpp_color);

        cap_line_set.setValueTextColor(cap_color);
        cfp_line_set.setValueTextColor(cfp_color);
        cpp_line_set.setValueTextColor(cpp_color);

        cap_line_set.setDrawValues(false);
        cfp_line_set.setDrawValues(false);
        cpp_line_set.setDrawValues(false);


        // line set

        List<ILineDataSet> lineDataSets=new ArrayList<>();
        lineDataSets.add(cap_line_set);
        lineDataSets.add(cfp_line_set);
        lineDataSets.add(cpp_line_set);

        // All three sets share the left axis by default, so they use the same 0–100 scale as the
        // bars.
        return new LineData(lineDataSets);

    }


    /**
     * Turns a two-digit month and a two-digit year into one label and appends it to xlabelList;
     * "03" and "21" give "Mar-21". Any other month string, such as "3" without the leading zero,
     * adds nothing.
     */
    public void calculateXaxis(String mnth ,String yr){

        if (mnth.equals("01")){
            // To get Jan month
            String mname = getMonthName(0, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("02")){
            // To get Feb Month
            String mname = getMonthName(1, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("03")){
            // To get Mar Month
            String mname = getMonthName(2, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("04")){
            // To get Apr Month
            String mname = getMonthName(3, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("05")){
            // To get May Month
            String mname = getMonthName(4, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("06")){
            // To get Jun Month
            String mname = getMonthName(5, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("07")){
            // To get Jul Month
            String mname = getMonthName(6, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("08")){
            // To get Aug Month
            String mname = getMonthName(7, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("09")){
            // To get Sep Month
            String mname = getMonthName(8, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("10")){
            // To get Oct Month
            String mname = getMonthName(9, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("11")){
            // To get Nov Month
            String mname = getMonthName(10, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }else if(mnth.equals("12")){
            // To get Dec Month
            String mname = getMonthName(11, Locale.US, true) + "-"+yr;
            Log.d("mname",mname);
            xlabelList.add(mname);
        }

    }

    /**
     * Returns the name of the month with zero-based index i in the given locale: "%tb" gives the
     * short form, so 2 in Locale.US gives "Mar", and "%tB" gives the full name.
     */
    private String getMonthName(final int i, final Locale locale, final boolean shortNames) {
        final String template = shortNames ? "%tb" : "%tB";
        final Calendar cal = Calendar.getInstance(locale);
        cal.set(Calendar.MONTH, i);
        // Setting day 1 keeps the month from rolling over. On the 31st, setting February alone
        // would resolve past its last day into March, because the calendar is lenient. Fields
        // resolve only when formatted, so both set calls take effect together.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return String.format(locale, template, cal);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(this);
        graphPagePresenter = new GraphPagePresenter(this);
        scuve_detail_btn = (Button)findViewById(R.id.scuve_detail_btn);
        chart_scrollview = (ScrollView)findViewById(R.id.chart_scrollview);

        scuve_detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ScurveDetails.class);
                // Opens the details screen only once an id and a project number are known;
                // xlabelList is passed as the month labels and stays empty until a response has
                // arrived.
                if (pid!=0 && !project_no.equals("") ){
                    intent.putExtra("pid",pid);
                    intent.putExtra("project_no",project_no);
                    intent.putExtra("xaxis",xlabelList);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        });

        //snackbar parent layout
        parent_graph_ln = (CoordinatorLayout)findViewById(R.id.parent_graph_ln);


        //getting pid
        pid = (Integer) getIntent().getExtras().get("project_id");
        project_no = String.valueOf(getIntent().getExtras().get("project_no"));
        Log.d("meee", String.valueOf(project_no));

        pid_tv = (TextView)findViewById(R.id.pid_tv);
        pid_tv.setText("Project ID : " + project_no);


        //x-axis labels
        xlabelList = new ArrayList<>();


        //for lineset
        cap = new ArrayList<>();
        cfp = new ArrayList<>();
        cpp = new ArrayList<>();

        //for barset
        ppp = new ArrayList<>();
        pfp = new ArrayList<>();
        pap = new ArrayList<>();

        // Without a connection only a toast is shown and no chart is built; otherwise the progress
        // dialog stays up until one of the presenter callbacks dismisses it.
        if (!commonService.checkConnection()) {
            commonService.showToast(getString(R.string.Str_Show_Toast_Error), GraphActivity.this);
        } else {
            pd.show();
            graphPagePresenter.getScurveDetails(pid);
        }


    }




    @Override
    public void onBackPressed() {
        // Back returns to DashBoard by starting it explicitly and finishing this activity, with a
        // reverse transition animation.
        Intent intentMain = new Intent(GraphActivity.this, DashBoard.class);
        startActivity(intentMain);
        overridePendingTransition(R.anim.exit2, R.anim.enter2);
        finish();
        super.onBackPressed();
    }


    @Override
    public void graphViewResponse(ScurveResponse response) {
        // Each period index i becomes the x of its three line points and three bars, and the
        // position of its label.
        sCurveDetails = response.getSCurveDetails();
        // Set before createChart, which reads it for the x label count.
        xaxis_count = response.getSCurveDetails().size();

        for (int i=0;i<response.getSCurveDetails().size();i++){

            //line entry
            cap.add(new Entry(i,(float)sCurveDetails.get(i).getCumulativeActualProgress()));
            cfp.add(new Entry(i,(float)sCurveDetails.get(i).getCumulativeForecastProgress()));
            cpp.add(new Entry(i,(float)sCurveDetails.get(i).getCumulativePlannedProgress()));

            //bar entry
            ppp.add(new BarEntry(i,(float)sCurveDetails.get(i).getPeriodicPlannedProgress()));
            pfp.add(new BarEntry(i,(float)sCurveDetails.get(i).getPeriodicForecastProgress()));
            pap.add(new BarEntry(i,(float)sCurveDetails.get(i).getPeriodicActualProgress()));

            // The month and year are cut from fixed positions in the parsed date. Characters 3–5
            // are the month name, turned into its two-digit number, and 9–10 the last two digits
            // of the year, so "15/Mar/2021 12:00 AM" gives "03" and "21".
            Log.d("datee",(date = commonService.DateParsor(sCurveDetails.get(i).getPeriodStartDate())));
            mnth = String.format(Locale.US, "%02d", commonService.getMonth(date.substring(3, 6)) + 1);
            Log.d("yrrr",(yr = date.substring(9,11)));
            calculateXaxis(mnth,yr);



        }

        //xlabel array
        xLabelArray = xlabelList.toArray(new String[xlabelList.size()]);
        Log.d("x-axis Array", String.valueOf(xLabelArray.length));

        // With no labels no chart is built, but the dialog is still dismissed below.
        if (xLabelArray.length>0){
            //create chart
            createChart(xLabelArray);
        }
        pd.dismiss();
    }

    /**
     * The error text is not shown; only the progress dialog is closed, so no chart is drawn.
     */
    @Override
    public void graphViewError(String error) {
        pd.dismiss();
    }
}
