/*
 * Screen for recording a new completion percentage, actual finish date and remarks for one task.
 * onCreate reads the task id and current percentage from the intent and shows now as the default
 * date. When online, it also asks GetDefaultNextPercentagePresenter for the allowed range. That
 * response fills max_perc and next_perc, which the send button compares with the entered value
 * before posting through EditTaskSchedulePresenter. The shared dialog pd is shown before each
 * request and dismissed in each success and error callback.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.app.wrench.smartprojectBeta2.model.Wbs.GetDefaultNextPercentageResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;
import com.app.wrench.smartprojectBeta2.presenter.EditTaskSchedulePresenter;
import com.app.wrench.smartprojectBeta2.presenter.GetDefaultNextPercentagePresenter;
import com.app.wrench.smartprojectBeta2.view.EditTaskScheduleView;
import com.app.wrench.smartprojectBeta2.view.GetDefaultNextPercentageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditTaskSchedule extends BaseActivityNavigation implements EditTaskScheduleView, GetDefaultNextPercentageView {

    EditTaskSchedulePresenter editTaskSchedulePresenter;
    GetDefaultNextPercentagePresenter getDefaultNextPercentagePresenter;
    CommonService commonService;
    Button btn_send;
    String Folder_Name;
    /**
     * max_perc and next_perc stay 0 until the range response arrives; enterd_perc keeps the last
     * parsed entry.
     */
    double max_perc, next_perc ,enterd_perc;
    Integer Folder_Number;
    ActionBar actionbar;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    TextView actual_date_edit;
    TransparentProgressDialog pd;
    double progress;
    int taskId;
    String raw_date;
    EditText remarks, percentage;
    /**
     * Stays empty unless the date label has text when Send is pressed.
     */
    String encodedDate = "";
    String remarks_str;
    float compltn_percntge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task_schedule);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        myCalendar = Calendar.getInstance();
        actual_date_edit = findViewById(R.id.actual_date_edit);
        remarks = findViewById(R.id.remarks);
        percentage = findViewById(R.id.percentage);
        btn_send = findViewById(R.id.btn_send);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(EditTaskSchedule.this);
        editTaskSchedulePresenter = new EditTaskSchedulePresenter(this);
        // The label uses a display format, while raw_date uses a second format with seconds that
        // is passed to DateEncode; updateLabel keeps the two in step.
        DateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.getDefault());
        Date now = new Date();
        String time = dateFormat.format(now);
        actual_date_edit.setText(time);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());
        raw_date = sdf.format(myCalendar.getTime());
        getDefaultNextPercentagePresenter = new GetDefaultNextPercentagePresenter(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, taskId and progress stay 0 and Folder_Number stays null.
        if (extras != null) {
            taskId = extras.getInt("taskId");
            Folder_Number = extras.getInt("Folder_Number");
            Folder_Name = extras.getString("Folder_Name");
            progress = extras.getDouble("PercentageComplted");
        }
        // When offline, the range is never fetched, so the later bound checks compare against 0.
        if (!commonService.checkConnection()) {
            commonService.showToast(getString(R.string.Str_Show_Toast_Error), EditTaskSchedule.this);
        } else {
            pd.show();
            getDefaultNextPercentagePresenter.getDefaultNextPercentageDetails(taskId + "");
        }
        datepicker();
        actual_date_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(EditTaskSchedule.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("hhhh", max_perc + "");
                if (!percentage.getText().toString().isEmpty()) {
                    // A true result from checkPointFormat rejects the entry and stops the click
                    // before any other check.
                    if (commonService.checkPointFormat(percentage.getText().toString())) {
                        commonService.showToast(getString(R.string.Str_Enter_Valid_percentage), EditTaskSchedule.this);
                        return;
                    } else {
                        compltn_percntge = Float.parseFloat(percentage.getText().toString());
                    }
                }
                remarks_str = remarks.getText().toString();
                if (!actual_date_edit.getText().toString().isEmpty()) {
                    encodedDate = commonService.DateEncode(raw_date);
                }
                if(!percentage.getText().toString().equalsIgnoreCase("")){
                    enterd_perc = Double.valueOf(percentage.getText().toString());
                }
                // The checks run in order, and the first that fails shows a toast and sends
                // nothing. With max_perc 80 and next_perc 50, an entry of 90 fails the upper-bound
                // check and 40 fails the lower-bound check. When max_perc equals next_perc, only
                // the lower bound applies.
                if (compltn_percntge > 100 || compltn_percntge == 0) {
                    commonService.showToast(getString(R.string.Str_Enter_Valid_percentage), EditTaskSchedule.this);
                } else if (percentage.getText().toString().isEmpty()) {
                    commonService.showToast(getString(R.string.Str_Enter_Valid_percentage), EditTaskSchedule.this);
                } else if (actual_date_edit.getText().toString().isEmpty()) {
                    commonService.showToast(getString(R.string.Str_actual_finish_date), EditTaskSchedule.this);
                } else if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), EditTaskSchedule.this);
                } else if (progress == 99.99) {
                    commonService.showToast(getString(R.string.Str_task_attained_maximum), EditTaskSchedule.this);
                } else if (enterd_perc > max_perc && max_perc!=next_perc) {
                    commonService.showToast(getString(R.string.Str_percentage_greater_than) + max_perc + ".", EditTaskSchedule.this);
                } else if (enterd_perc < next_perc) {
                    commonService.showToast(getString(R.string.Str_percentage_less_than) + next_perc + ".", EditTaskSchedule.this);
                } else if (!(percentage.getText().toString().isEmpty()) || !(actual_date_edit.getText().toString().isEmpty())) {
                    pd.show();
                    // Sends the float compltn_percntge, not the double enterd_perc used in the
                    // bound checks.
                    editTaskSchedulePresenter.getUpdatePercentage_api5(taskId, compltn_percntge, encodedDate, remarks_str);
                }
            }
        });
    }

    private void datepicker() {
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Only the year, month and day change; the time of day stays as it was when
                // myCalendar was created in onCreate.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
    }

    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.getDefault());
        actual_date_edit.setText(sdf.format(myCalendar.getTime()));
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());
        raw_date = sdf1.format(myCalendar.getTime());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void updatePercentage(UpdateProgressResponse updateProgressResponse) {
        pd.dismiss();
        // The branch runs only when showError returns true. Then the first error message decides
        // the outcome, and a missing list leaves str empty through the catch.
        if (commonService.showError(updateProgressResponse.getErrorMsg(), EditTaskSchedule.this)) {
            String str = "";
            try {
                str = updateProgressResponse.getErrorMsg().get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty message counts as success: the screen closes and a toast confirms the
            // update.
            if (str.equalsIgnoreCase("")) {
                pd.dismiss();
                onBackPressed();
                Toast.makeText(EditTaskSchedule.this, getString(R.string.Str_updated_successfully), Toast.LENGTH_SHORT).show();
            } else {
                pd.dismiss();
                // A non-empty message is shown in a dialog that can't be dismissed by tapping
                // outside or pressing back.
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(EditTaskSchedule.this,
                        str);
                customHtmlDialog.setCanceledOnTouchOutside(false);
                customHtmlDialog.setCancelable(false);
                customHtmlDialog.show();

            }
        }
    }

    @Override
    public void updatePercentageError(String error) {
        // A failed update only hides the progress dialog and shows no message.
        pd.dismiss();
    }

    @Override
    public void getDefaultNextPercentageViewResponse(GetDefaultNextPercentageResponse getDefaultNextPercentageResponse) {
        pd.dismiss();
        // The token is saved first, and the range fields are assigned only when both saveToken and
        // showError return true.
        if (commonService.saveToken(getDefaultNextPercentageResponse.getToken(), EditTaskSchedule.this)) {
            if (commonService.showError(getDefaultNextPercentageResponse.getErrorMsg(), EditTaskSchedule.this)) {
                max_perc = getDefaultNextPercentageResponse.getMaxPercentage();
                next_perc = getDefaultNextPercentageResponse.getNextPercetage();
            }
        }
    }

    @Override
    public void getDefaultNextPercentageViewError(String error) {
        // On error the range stays at its previous values, which are 0 on first load.
        pd.dismiss();
    }
}
