/*
 * Shows a correspondence settings screen where the user picks a priority and a receive-back date
 * and flips three switches, each change only updating on-screen views. onCreate binds the views,
 * routes every clickable one to this activity's onClick, and prepares a shared Calendar plus a
 * date-set listener. onClick dispatches on the view id. The priority button opens a
 * SingleItemDialog with three fixed choices and the current one preselected, the date button opens
 * a DatePickerDialog seeded from the shared Calendar, and the clear buttons empty a value and hide
 * its row. An arrow image toggles an expandable section and rotates with it.
 */
package com.app.wrench.smartprojectBeta2;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SingleItemDialogListener;
import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.aakira.expandablelayout.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CorrespondenceSetting extends BaseActivityNavigation implements View.OnClickListener {
    LinearLayout linear_clear_followup;
    Switch correspondence_track_switch, correspondence_confidential_switch, correspondence_reply_required_switch;
    ImageView correspondence_settings_img_more, correspondence_settings_followup_browse, correspondence_settings_priority_browse,correspondence_receive_back_date,correspondence_settings_priority_clear,correspondence_receive_back_date_text_clear;
    ExpandableRelativeLayout correspondence_settings_expandableLayout;
    TextView correspondence_follow_up,correspondence_settings_priority,correspondence_receive_back_date_text;
    LinearLayout correspondence_settings_linear_priority_label,correspondence_receive_back_date_label;
    /**
     * Shared between the date picker and its listener, so the picker opens on whatever date was
     * last chosen. Only year, month and day are ever set, so the time part stays at the moment
     * onCreate ran.
     */
    Calendar calendar;
    List<SearchCustomClass> searchCustomClasstemp;
    List<DocTaskStatus> docTaskStatusesListTemp;
    CommonService commonService;
    TransparentProgressDialog pd;
    /**
     * Called by the DatePickerDialog opened in onClick; it writes the chosen day into calendar and
     * shows it in the receive-back row.
     */
    DatePickerDialog.OnDateSetListener date;

    private static final String TAG = "CorrespondenceSetting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correspondence_setting);
        // Every lookup and listener setup runs inside one try. An exception part way through is
        // only logged and leaves the remaining views unbound and without listeners.
        try {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            correspondence_track_switch = findViewById(R.id.correspondence_track_switch);
            correspondence_confidential_switch = findViewById(R.id.correspondence_confidential_switch);
            correspondence_reply_required_switch = findViewById(R.id.correspondence_reply_required_switch);
            correspondence_settings_img_more = findViewById(R.id.correspondence_settings_img_more);
            correspondence_settings_followup_browse = findViewById(R.id.correspondence_settings_followup_browse);
            correspondence_settings_priority_browse = findViewById(R.id.correspondence_settings_priority_browse);
            correspondence_settings_expandableLayout = findViewById(R.id.correspondence_settings_expandableLayout);

            linear_clear_followup = findViewById(R.id.linear_clear_followup);
            correspondence_follow_up = findViewById(R.id.correspondence_follow_up);
            correspondence_settings_priority = findViewById(R.id.correspondence_settings_priority);

            correspondence_receive_back_date = findViewById(R.id.correspondence_receive_back_date);
            correspondence_receive_back_date_text = findViewById(R.id.correspondence_receive_back_date_text);
            correspondence_settings_linear_priority_label = findViewById(R.id.correspondence_settings_linear_priority_label);
            correspondence_settings_priority_clear = findViewById(R.id.correspondence_settings_priority_clear);
            correspondence_receive_back_date_label = findViewById(R.id.correspondence_receive_back_date_label);
            correspondence_receive_back_date_text_clear = findViewById(R.id.correspondence_receive_back_date_text_clear);

            // All clickable views share this activity as listener, and onClick tells them apart by
            // view id. A registered view with no matching case, such as the priority label row,
            // does nothing when tapped.
            correspondence_settings_linear_priority_label.setOnClickListener(this);
            correspondence_settings_img_more.setOnClickListener(this);
            correspondence_track_switch.setOnClickListener(this);
            correspondence_confidential_switch.setOnClickListener(this);
            correspondence_settings_followup_browse.setOnClickListener(this);
            correspondence_reply_required_switch.setOnClickListener(this);
            correspondence_settings_priority_browse.setOnClickListener(this);
            correspondence_receive_back_date.setOnClickListener(this);
            correspondence_settings_priority_clear.setOnClickListener(this);
            correspondence_receive_back_date_text_clear.setOnClickListener(this);

            // Starts the section collapsed, the state from which onPreOpen's 0-to-180 degree
            // rotation of the arrow begins.
            correspondence_settings_expandableLayout.collapse();

            docTaskStatusesListTemp = new ArrayList<>();
            searchCustomClasstemp = new ArrayList<>();
            commonService = new CommonService();
            pd = new TransparentProgressDialog(this);
            calendar = Calendar.getInstance();
            date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Formats as a two-digit day, short month name, four-digit year and a 12-hour
                    // time with an AM/PM marker in the device locale. The hour, minute and second
                    // come from calendar's unchanged time fields.
                    String dueDate = new SimpleDateFormat("dd/MMM/yyyy hh:mm:ss a", Locale.getDefault()).format(calendar.getTime());
                    // Makes the row visible again after a clear had set it to GONE.
                    correspondence_receive_back_date_label.setVisibility(View.VISIBLE);
                    correspondence_receive_back_date_text.setText(dueDate);
                }

            };
            // Rotates the arrow 180 degrees over 50 ms as the section starts opening and back to 0
            // as it starts closing, so the arrow tracks the section's state through each toggle.
            correspondence_settings_expandableLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                }

                @Override
                public void onPreOpen() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(correspondence_settings_img_more, "rotation", 0f, 180f);
                    animator.setDuration(50);
                    animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
                    animator.start();
                }

                @Override
                public void onPreClose() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(correspondence_settings_img_more, "rotation", 180f, 0f);
                    animator.setDuration(50);
                    animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
                    animator.start();
                }

                @Override
                public void onOpened() {
                }

                @Override
                public void onClosed() {
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    /**
     * Dispatches every click wired in onCreate by view id. Any exception is caught and logged, so
     * a failing handler never propagates out of the click.
     */
    @Override
    public void onClick(final View v) {
        try {
            switch (v.getId()) {
                case R.id.correspondence_settings_img_more:
                    correspondence_settings_expandableLayout.toggle();
                    break;
                // The switches toggle their own checked state; these cases only show a toast
                // naming the switch and store nothing.
                case R.id.correspondence_track_switch:
                    commonService.showToast("Correspondence track mail switch", CorrespondenceSetting.this);
                    break;
                case R.id.correspondence_confidential_switch:
                    commonService.showToast("Correspondence confidential switch", CorrespondenceSetting.this);
                    break;
                case R.id.correspondence_reply_required_switch:
                    commonService.showToast("Correspondence Reply required switch", CorrespondenceSetting.this);
                    break;
                case R.id.correspondence_receive_back_date:
                    // Seeds the picker from calendar, so it shows today the first time and the
                    // last picked date afterwards. The chosen values come back through the date
                    // listener built in onCreate.
                    int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                    int mMonth = calendar.get(Calendar.MONTH);
                    int mYear = calendar.get(Calendar.YEAR);
                    DatePickerDialog d = new DatePickerDialog(this, date, mYear, mMonth, mDay);
                    d.show();
                    break;
                case R.id.correspondence_settings_priority_browse:
                    // Builds the fixed choices with id 1 for High, 2 for Medium and 3 for Low,
                    // each labelled from a string resource.
                    List<DocTaskStatus> docPriorityList = new ArrayList<>();
                    DocTaskStatus docTaskStatus3 = new DocTaskStatus();
                    docTaskStatus3.setId(1);
                    docTaskStatus3.setValue(getString(R.string.Str_High));
                    docPriorityList.add(docTaskStatus3);

                    DocTaskStatus docTaskStatus12 = new DocTaskStatus();
                    docTaskStatus12.setId(2);
                    docTaskStatus12.setValue(getString(R.string.Str_Medium));
                    docPriorityList.add(docTaskStatus12);

                    DocTaskStatus docTaskStatus13 = new DocTaskStatus();
                    docTaskStatus13.setId(3);
                    docTaskStatus13.setValue(getString(R.string.Str_Low));
                    docPriorityList.add(docTaskStatus13);

                    List<SearchCustomClass> searchCustomClasses1 = new ArrayList<>();
                    searchCustomClasses1.clear();
                    // Rebuilds the current selection from the displayed text by a case-insensitive
                    // match against the same three labels. For example, shown text equal to the
                    // Medium label gives internal id 2 with the Medium description. Empty text
                    // adds nothing. Text matching none of the labels still adds one
                    // SearchCustomClass with no id or description set.
                    if (!correspondence_settings_priority.getText().toString().equalsIgnoreCase("")) {
                        SearchCustomClass searchCustomClass = new SearchCustomClass();
                        if (correspondence_settings_priority.getText().toString().equalsIgnoreCase(getString(R.string.Str_High))) {
                            searchCustomClass.setInternalId(1);
                            searchCustomClass.setDescription(getString(R.string.Str_High));
                        }
                        if (correspondence_settings_priority.getText().toString().equalsIgnoreCase(getString(R.string.Str_Medium))) {
                            searchCustomClass.setInternalId(2);
                            searchCustomClass.setDescription(getString(R.string.Str_Medium));
                        }
                        if (correspondence_settings_priority.getText().toString().equalsIgnoreCase(getString(R.string.Str_Low))) {
                            searchCustomClass.setInternalId(3);
                            searchCustomClass.setDescription(getString(R.string.Str_Low));
                        }
                        searchCustomClasses1.add(searchCustomClass);
                    }
                    // The listener is attached after show(). The chosen label is copied into the
                    // priority text and its row is shown, while the id passed back is ignored.
                    // Cancelling leaves the previous value in place.
                    final SingleItemDialog singleItemDialog = new SingleItemDialog(this, docPriorityList, null, searchCustomClasses1, "Priority");
                    singleItemDialog.show();
                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String value, int id) {
                                correspondence_settings_priority.setText(value);
                                correspondence_settings_linear_priority_label.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void singleItemDialogCancel() {

                        }
                    });
                    break;
                // Empties the receive-back text and removes its row from the layout. Calendar
                // keeps the last picked date, so the picker still opens on it.
                case R.id.correspondence_receive_back_date_text_clear:
                    correspondence_receive_back_date_text.setText("");
                    correspondence_receive_back_date_label.setVisibility(View.GONE);
                    break;
                // Empties the priority text and removes its row, so the next priority browse finds
                // empty text and preselects nothing.
                case R.id.correspondence_settings_priority_clear:
                    correspondence_settings_priority.setText("");
                    correspondence_settings_linear_priority_label.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: " + e.getMessage());
        }
    }
}
