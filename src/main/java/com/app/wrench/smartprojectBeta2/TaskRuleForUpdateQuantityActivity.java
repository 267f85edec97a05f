/*
 * Shows the quantity figures of one task rule and lets the user submit a new earned quantity with
 * a finish date and remarks. onCreate reads taskId, ruleid and ruleDesc from the intent and asks
 * the presenter for the task details. The presenter answers through updateQuantityResponse or
 * updateQuantityError. updateQuantityResponse fills the labels, sets encd_date to the current date
 * and wires the date picker. The send button posts through the presenter, whose answer arrives in
 * sendUpdateQuantityResponse or sendUpdateQuantityError. The progress dialog pd is shown before
 * each presenter call and dismissed in these callbacks.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;
import com.app.wrench.smartprojectBeta2.presenter.TaskRuleForUpdateQuantityPresenter;
import com.app.wrench.smartprojectBeta2.view.TaskRuleForUpdateQuantityView;
import com.app.wrench.smartprojectBeta2.widget.InputFilterDecimal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TaskRuleForUpdateQuantityActivity extends BaseActivityNavigation implements TaskRuleForUpdateQuantityView {
    TransparentProgressDialog pd;
    CommonService commonService;
    TaskRuleForUpdateQuantityPresenter taskRuleForUpdateQuantityPresenter;
    /**
     * Filled from intent extras in onCreate; if the extras bundle is null both stay at the int
     * default 0, and a missing key also yields 0.
     */
    int taskId, ruleid;
    ActionBar actionbar;
    String ruleDesc;

    TextView rule_name;

    TextView budgeted_quantity;

    TextView estimated_quantity;

    TextView forecasted_quantity;

    TextView cumulated_quantity;

    TextView remaining_quantity;

    TextView task_uom;

    TextView actual_finish_date;

    Button btn_send_update_qty;

    EditText new_quantity;

    EditText remarks;

    String act_date;
    /**
     * Encoded finish date passed to sendUpdateQuantity; it stays empty until
     * updateQuantityResponse finds the matching rule, and the send button refuses to submit while
     * it is empty.
     */
    String encd_date = "";
    /**
     * myCalendar holds the date last picked in the dialog and is recreated at the current time by
     * each populateCalendar call.
     */
    Calendar myCalendar, calendar;
    /**
     * Listener built by populateCalendar and shared by both the click and the touch paths that
     * open the picker.
     */
    DatePickerDialog.OnDateSetListener date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_rule_for_update_quantity);

        try {

            actionbar = getSupportActionBar();
            actionbar.setDisplayHomeAsUpEnabled(true);
            commonService = new CommonService();
            pd = new TransparentProgressDialog(this);

            taskRuleForUpdateQuantityPresenter = new TaskRuleForUpdateQuantityPresenter(this);

            calendar = Calendar.getInstance();

            initView();

            Bundle data = getIntent().getExtras();
            if (data != null) {
                taskId = data.getInt("taskId");
                ruleid = data.getInt("ruleid");
                ruleDesc = data.getString("ruleDesc");
            }

            // With no connection only a toast is shown, so no details load, encd_date stays empty
            // and every later send attempt stops at the date check.
            if (!commonService.checkConnection())
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
            else {
                pd.show();
                taskRuleForUpdateQuantityPresenter.getUpdateQuantityDetails(taskId + "");
            }

            // Checks run in a fixed order: connection, empty quantity, missing date, then a
            // trailing decimal point, so only the first failing check produces a toast.
            btn_send_update_qty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strnewqntity = new_quantity.getText().toString();
                    String description = ruleDesc + " - " + "Earned Quantity ";
                    int taskRuleid = ruleid;
                    String strremarks = remarks.getText().toString();
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), TaskRuleForUpdateQuantityActivity.this);
                    } else if (strnewqntity.isEmpty()) {
                        commonService.showToast(getString(R.string.Str_Provide_A_Valid_New_Qunatity), TaskRuleForUpdateQuantityActivity.this);
                    } else if (encd_date.isEmpty()) {
                        commonService.showToast(getString(R.string.Str_Select_Actual_Finish_Date_New), TaskRuleForUpdateQuantityActivity.this);
                    } else if (strnewqntity.endsWith(".")) {
                        // Error message for invalid decimal
                        commonService.showToast(getString(R.string.Str_Enter_A_Valid_Number), TaskRuleForUpdateQuantityActivity.this);
                    } else {
                        pd.show();
                        // The description sent along is the rule description followed by " -
                        // Earned Quantity ".
                        taskRuleForUpdateQuantityPresenter.sendUpdateQuantity(encd_date, Float.parseFloat(strnewqntity), strremarks, taskId, taskRuleid, description);
                    }
                }
            });
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    private void initView() {
        try {
            rule_name = findViewById(R.id.rule_name);
            budgeted_quantity = findViewById(R.id.budgeted_quantity);
            estimated_quantity = findViewById(R.id.estimated_quantity);
            forecasted_quantity = findViewById(R.id.forecasted_quantity);
            cumulated_quantity = findViewById(R.id.cumulated_quantity);
            remaining_quantity = findViewById(R.id.remaining_quantity);
            task_uom = findViewById(R.id.task_uom);
            actual_finish_date = findViewById(R.id.actual_finish_date);
            btn_send_update_qty = findViewById(R.id.btn_send_update_qty);
            new_quantity = findViewById(R.id.new_quantity);
            InputFilter[] filters = new InputFilter[]{new InputFilterDecimal(10, 4)};
            new_quantity.setFilters(filters);
            remarks = findViewById(R.id.remarks);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void updateQuantityResponse(TaskRuleResponse updateQuantityModel) {
        try {
            pd.dismiss();
            // Copying into a new ArrayList throws if the detail list is null; the catch below then
            // leaves every label unfilled, although pd has already been dismissed.
            List<TaskRuleDetail> ruleDetailData = new ArrayList<>(updateQuantityModel.getTaskRuleDetails());
            // Concatenating with "" turns a null getter result into the text "null", which is how
            // a missing value is detected and replaced with "Not Set".
            if (!("null".equalsIgnoreCase("" + updateQuantityModel.getBudgetedQuantity()))) {
                budgeted_quantity.setText("" + updateQuantityModel.getBudgetedQuantity());
            } else {
                budgeted_quantity.setText("Not Set");
            }
            if (!("null".equalsIgnoreCase("" + updateQuantityModel.getRemainingQuantity()))) {
                remaining_quantity.setText("" + updateQuantityModel.getRemainingQuantity());
            } else {
                remaining_quantity.setText("Not Set");
            }
            if (!("null".equalsIgnoreCase("" + updateQuantityModel.getEarnedQuantity()))) {
                cumulated_quantity.setText("" + updateQuantityModel.getEarnedQuantity());
            } else {
                cumulated_quantity.setText("Not Set");
            }
            // An empty unit is shown as a single space.
            if (updateQuantityModel.getTaskUom().equals("")) {
                task_uom.setText(" ");
            } else {
                task_uom.setText(updateQuantityModel.getTaskUom());
            }
            // Only the detail whose rule ID equals ruleid is shown; if none matches, encd_date
            // stays empty and the date label gets no listeners.
            for (int i = 0; i < ruleDetailData.size(); i++) {
                if (ruleid == ruleDetailData.get(i).getRuleID().intValue()) {
                    rule_name.setText(ruleDetailData.get(i).getRuleName());
                    // The estimated field shows the rule's percentage value.
                    estimated_quantity.setText("" + ruleDetailData.get(i).getPercentage());
                    if (!("null".equalsIgnoreCase("" + ruleDetailData.get(i).getForecastedQuantity()))) {
                        forecasted_quantity.setText("" + ruleDetailData.get(i).getForecastedQuantity());
                    } else {
                        // A missing forecast shows "0", not "Not Set" as the quantities above do.
                        forecasted_quantity.setText("0");
                    }

                    String currentDateTimeString = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.getDefault()).format(new Date());
                    actual_finish_date.setText(currentDateTimeString);
                    // Seeds encd_date with the current date so the user can submit without opening
                    // the picker.
                    encd_date = commonService.DateEncode(commonService.DateEncodeConversion());

                    // Must run before the listeners below, because they pass date and read
                    // myCalendar when the picker opens.
                    populateCalendar();
                    actual_finish_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DatePickerDialog datePickerDialog;
                            datePickerDialog = new DatePickerDialog(v.getContext(), date, myCalendar
                                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                    myCalendar.get(Calendar.DAY_OF_MONTH));
                            // Caps the picker one hour past now; at 23:30 the cap falls at 00:30
                            // on the next day, so that day becomes selectable.
                            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
                            datePickerDialog.show();
                        }
                    });
                    // On a finger lift inside the right-hand drawable this opens the picker and
                    // consumes the event; otherwise it returns false so the click listener still
                    // runs.
                    actual_finish_date.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // getCompoundDrawables returns left, top, right and bottom in that
                                // order, so index 2 is the right drawable.
                                final int DRAWABLE_RIGHT = 2;

                                // Open the picker only when the right-hand drawable is tapped
                                if (actual_finish_date.getCompoundDrawables()[DRAWABLE_RIGHT] != null
                                        && event.getX() >= (actual_finish_date.getWidth() - actual_finish_date.getCompoundDrawables()[DRAWABLE_RIGHT]
                                        .getBounds().width())) {
                                    DatePickerDialog touchPickerDialog = new DatePickerDialog(v.getContext(), date, myCalendar
                                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                            myCalendar.get(Calendar.DAY_OF_MONTH));
                                    touchPickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
                                    touchPickerDialog.show();
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Builds a fresh calendar at the current time and a listener that writes the picked date into
     * it; since only year, month and day are set, the time of day stays as it was when this ran.
     */
    private void populateCalendar() {
        try {
            myCalendar = Calendar.getInstance();
            date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // The first format is the input to DateEncode for encd_date, and the second is
                    // the label text, matching the format set in updateQuantityResponse.
                    String myFormat = "dd-MMM-yyyy hh:mm:ss a";
                    String deliveryFormat = "dd/MMM/yyyy hh:mm a";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
                    String actualFinishDate = sdf.format(myCalendar.getTime());
                    SimpleDateFormat sdfd = new SimpleDateFormat(deliveryFormat, Locale.getDefault());
                    String deliveryFinishDate = sdfd.format(myCalendar.getTime());
                    actual_finish_date.setText("" + deliveryFinishDate);
                    encd_date = commonService.DateEncode(actualFinishDate);
                    Log.d("kkkw", encd_date);
                }

            };
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Returns "Not Set" for the literal text "null" in any letter case and otherwise delegates
     * parsing to commonService.
     */
    private String dateFormat(String date) {
        if (!("null".equalsIgnoreCase(date))) {
            return commonService.DateParsorFullFormat(date);
        } else {
            return "Not Set";
        }
    }

    /**
     * The message is ignored; the progress dialog is only closed.
     */
    @Override
    public void updateQuantityError(String strMessage) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * A null or empty error list throws on get(0), which is caught, so strError stays empty and
     * the call counts as a success.
     */
    @Override
    public void sendUpdateQuantityResponse(UpdateProgressResponse data) {
        String strError = "";
        try {
            strError = data.getErrorMsg().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (strError.equalsIgnoreCase("")) {
                pd.dismiss();
                // The screen is closed first and the toast is then shown with this activity as its
                // context.
                onBackPressed();
                commonService.showToast(getString(R.string.Str_updated_successfully), this);
            } else {
                pd.dismiss();
                new CustomHtmlDialog(this, strError).show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void sendUpdateQuantityError(String strMessage) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }
}
