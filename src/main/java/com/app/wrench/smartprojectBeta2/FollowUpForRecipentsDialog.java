/*
 * Shows a dialog that collects a follow-up message, date and time, then hands them to a
 * FollowUpRecipientListener. The constructor only stores the starting message, date and time, and
 * onCreate puts them into the views. After that, the user can edit the text, tap the date or time
 * to open a picker seeded from the current text, or pick a spinner preset that fills both from the
 * epoch strings in FollowupOptions. OK passes the three strings to the listener only when none is
 * empty. The listener must therefore be set before OK is tapped.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.wrench.smartprojectBeta2.interfaces.FollowUpRecipientListener;
import com.app.wrench.smartprojectBeta2.model.Documents.FollowupOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FollowUpForRecipentsDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    Context context;
    TextView follow_up_dialog_txt_time;
    TextView follow_up_dialog_txt_date;
    Spinner follow_up_dialog_spinner;
    EditText follow_up_dialog_editText;
    Button btn_follow_up_dialog_cancel, btn_follow_up_dialog_ok;
    CommonService commonService;
    FollowupOptions followupOptions;
    /**
     * Seed values for the date and time pickers, refreshed from the field text just before each
     * picker opens.
     */
    private int mYear, mMonth, mDay , mHour, mMinute;
    TextView follow_up_time,follow_up_date;
    private static final String TAG = "FollowUpForRecipentsDia";
    FollowUpRecipientListener followUpRecipientListener;
    String fDate,fTime,fMessage;




    /**
     * Keeps the prefill values and preset source; no views exist yet, so nothing is shown until
     * onCreate runs.
     */
    public FollowUpForRecipentsDialog(Context context, FollowupOptions followupOptions, String date, String time, String message) {
        super(context);
        try {
            this.context = context;
            this.followupOptions = followupOptions;
            this.fDate = date;
            this.fTime = time;
            this.fMessage = message;
        } catch (Exception ex) {
            Log.d(TAG, "FollowUpForRecipentsDialog: "+ex.getMessage());
        }
    }

    public void setFollowUpRecipientListener(FollowUpRecipientListener listener){
        this.followUpRecipientListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_up_for_recipients);
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
            commonService = new CommonService();
            follow_up_dialog_editText = findViewById(R.id.follow_up_dialog_editText);
            btn_follow_up_dialog_cancel = (Button) findViewById(R.id.btn_follow_up_dialog_cancel);
            btn_follow_up_dialog_ok = (Button) findViewById(R.id.btn_follow_up_dialog_ok);
            follow_up_dialog_spinner = (Spinner) findViewById(R.id.follow_up_dialog_spinner);
            follow_up_date = (TextView) findViewById(R.id.follow_up_date);
            follow_up_time = (TextView) findViewById(R.id.follow_up_time);
            follow_up_date.setOnClickListener(this);
            follow_up_time.setOnClickListener(this);
            // The prefilled time and date must match the formats the pickers parse later:
            // "dd/MMM/yyyy" for the date, and "hh:mm a" or "hh:mm" for the time.
            follow_up_time.setText(this.fTime);
            follow_up_date.setText(this.fDate);
            follow_up_dialog_editText.setText(this.fMessage);
            // Puts the cursor after the prefilled message so typing appends to it.
            follow_up_dialog_editText.setSelection(follow_up_dialog_editText.getText().toString().length());
            ArrayAdapter adapter = ArrayAdapter.createFromResource(context, R.array.follow_up_array, R.layout.follow_up_spinner_item);
            adapter.setDropDownViewResource(R.layout.follow_up_spinner_item);
            follow_up_dialog_spinner.setAdapter(adapter);
            // The spinner entries come from the follow_up_array resource; their positions 1 to 4
            // are what onItemSelected maps to the presets.
            follow_up_dialog_spinner.setOnItemSelectedListener(this);
            btn_follow_up_dialog_cancel.setOnClickListener(this);
            btn_follow_up_dialog_ok.setOnClickListener(this);
        } catch (Exception e) {
            Log.d("Error",e+"");
        }
    }
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_follow_up_dialog_cancel:
                    dismiss();
                    break;
                case R.id.btn_follow_up_dialog_ok:
                    // equalsIgnoreCase("") is true only for an empty string, so this checks that
                    // the message, date and time are all non-empty; whitespace-only text passes.
                    if(!follow_up_dialog_editText.getText().toString().equalsIgnoreCase("") &&
                            !follow_up_date.getText().toString().equalsIgnoreCase("") &&
                            !follow_up_time.getText().toString().equalsIgnoreCase("")){

                        followUpRecipientListener.getFollowUpRecipientDetails(
                                follow_up_dialog_editText.getText().toString(),
                                follow_up_date.getText().toString(),
                                follow_up_time.getText().toString());

                        // The dialog closes only after the listener has the values; on the
                        // empty-field path it stays open and shows the toast.
                        dismiss();
                    }
                    else {
                        commonService.showToast(context.getString(R.string.Str_Specify_Follow_Up_Message_And_Date), context);
                    }
                    break;
                case R.id.follow_up_date:
                    final Calendar c = Calendar.getInstance();
                    // An empty date field seeds the picker with today's date; otherwise the shown
                    // text is parsed back. A parse failure throws into the outer catch, which logs
                    // it, and no picker appears.
                    if (follow_up_date.getText().toString().equalsIgnoreCase("")) {
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                    } else {
                        String dateString = follow_up_date.getText().toString();
                        SimpleDateFormat dateParser = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
                        c.setTime(dateParser.parse(dateString));
                        mYear = c.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March
                        // gives 2 and needs no adjustment.
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                    }
                    // Launch Date Picker Dialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // c is the same Calendar used for seeding, so fields not set
                                    // here keep their earlier values; only the formatted day,
                                    // month and year reach the text.
                                    c.set(Calendar.YEAR, year);
                                    c.set(Calendar.MONTH, monthOfYear);
                                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
                                    follow_up_date.setText(sdf.format(c.getTime()));
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                    break;
                case R.id.follow_up_time:
                    final Calendar cal = Calendar.getInstance();
                    // An empty time field seeds the picker with the current hour and minute.
                    if (follow_up_time.getText().toString().equalsIgnoreCase("")) {
                        mHour = cal.get(Calendar.HOUR_OF_DAY);
                        mMinute = cal.get(Calendar.MINUTE);
                    } else {
                        String dateString = follow_up_time.getText().toString();
                        SimpleDateFormat dateParser = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                        // The ParsePosition overload returns null instead of throwing, which
                        // allows a second try without an AM/PM marker. For example, "02:30 PM"
                        // gives HOUR_OF_DAY 14 and minute 30, while "02:30" fails here and the
                        // fallback reads it as 2:30.
                        java.util.Date parsedTime = dateParser.parse(dateString, new java.text.ParsePosition(0));
                        if (parsedTime == null) {
                            // This parse does throw if the text fits neither pattern; the outer
                            // catch logs it and the picker does not open.
                            parsedTime = new SimpleDateFormat("hh:mm", Locale.getDefault()).parse(dateString);
                        }
                        cal.setTime(parsedTime);
                        mHour = cal.get(Calendar.HOUR_OF_DAY);
                        mMinute = cal.get(Calendar.MINUTE);
                    }
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                            new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {
                                    cal.set(Calendar.HOUR, hourOfDay);
                                    cal.set(Calendar.MINUTE, minute);
                                    // The displayed text comes from this Time value, not from cal.
                                    // For example, hourOfDay 14 and minute 5 format as "02:05 PM",
                                    // which the seeding code above can parse again.
                                    java.sql.Time localTime = new java.sql.Time(hourOfDay, minute, 00);
                                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                                    String time = sdf.format(localTime);
                                    follow_up_time.setText(time);

                                }

                            }, mHour, mMinute, false);
                    timePickerDialog.show();
                    break;
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: "+e.getMessage());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 changes nothing, so the constructor's values survive the selection the
        // spinner reports when it is first shown. Positions 1 to 4 each take one FollowupOptions
        // epoch string, format it through CommonService, and split the result at its first space.
        if (position == 1) {
            //"Today";
            String epoch = followupOptions.getToday();
            String parsedDate = commonService.EpochDateParsorFollowUp(epoch);
            // Everything before the first space becomes the date and everything after it becomes
            // the time. For "A B C" that gives the date "A" and the time "B C". The formatted
            // string must contain a space, or substring(0, -1) throws.
            String date = parsedDate.substring(0,parsedDate.indexOf(" "));
            String time = parsedDate.substring(parsedDate.indexOf(" ")+1,parsedDate.length());
            follow_up_date.setText(date);
            follow_up_time.setText(time);
       }
        if (position == 2) {
            //"Tomorrow";
            String epoch = followupOptions.getTomorrow();
            String parsedDate = commonService.EpochDateParsorFollowUp(epoch);
            String date = parsedDate.substring(0,parsedDate.indexOf(" "));
            String time = parsedDate.substring(parsedDate.indexOf(" ")+1,parsedDate.length());
            follow_up_date.setText(date);
            follow_up_time.setText(time);

        }
        if (position == 3) {
            // "This week";
            String epoch = followupOptions.getThisWeek();
            String parsedDate = commonService.EpochDateParsorFollowUp(epoch);
            String date = parsedDate.substring(0,parsedDate.indexOf(" "));
            String time = parsedDate.substring(parsedDate.indexOf(" ")+1,parsedDate.length());
            follow_up_date.setText(date);
            follow_up_time.setText(time);

        }
          if (position == 4) {
            //"Next Week";
              String epoch = followupOptions.getNextWeek();
              String parsedDate = commonService.EpochDateParsorFollowUp(epoch);
              String date = parsedDate.substring(0,parsedDate.indexOf(" "));
              String time = parsedDate.substring(parsedDate.indexOf(" ")+1,parsedDate.length());
              follow_up_date.setText(date);
              follow_up_time.setText(time);
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
