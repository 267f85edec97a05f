/*
 * Shows a number-entry dialog with the same layout and limits as NumberPickerDialog, but it
 * normalizes the starting value through a double and applies looser length checks on OK. onCreate
 * fills the field, splits its text at the dot into integer and fractional fields, and installs a
 * text watcher that sets the fractional field to 0 whenever the text has no dot. The arrows
 * replace the text with its integer part stepped by one. OK compares raw digit lengths, lets a
 * TaskDetailActivity context receive values that fail the decimal-field checks, and closes the
 * dialog whether or not a value was delivered.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.interfaces.NumberPickerDialogListener;

public class NumberPickerDialogNew extends Dialog implements View.OnClickListener {

    Button btn_numberpicker_ok, btn_numberpicker_cancel;
    TextView numberPickerheading;
    ImageView numberpicker_arrow_up, numberpicker_arrow_down;
    EditText txt_numberpicker;
    double numberValue;
    String defaultValue = "0.02";
    int totalSize, decimalSize, integerpart;
    String fieldName, value, outputVal;
    NumberPickerDialogListener numberPickerDialogListener;
    int dotIndex;
    /**
     * Integer and fractional digits held as int; the text watcher forces the fractional value to 0
     * whenever the text holds no dot.
     */
    int intigr_val_frm_string, decimal_val_frm_string;
    CommonService commonService;
    Context context;


    public NumberPickerDialogNew(Context context, int totalSize, int decimalSize, String fieldName, String value) {
        super(context);
        this.totalSize = totalSize;
        this.decimalSize = decimalSize;
        // Digits allowed before the dot; totalSize 5 with decimalSize 2 gives 3.
        this.integerpart = totalSize - decimalSize;
        this.fieldName = fieldName;
        this.value = value;
        this.context = context;

    }

    public void setNumberPickerDialogListener(NumberPickerDialogListener listener) {
        this.numberPickerDialogListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.number_picker_new);

        //Animation style
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);

        } catch (Exception e) {
            Log.d("Error", "" + e);
        }

        commonService = new CommonService();

        numberPickerheading = (TextView) findViewById(R.id.numberPickerheading);
        //Picker Heading
        numberPickerheading.setText(fieldName);

        //Dialog content
        txt_numberpicker = (EditText) findViewById(R.id.txt_numberpicker);
        // The starting text always passes through a double, so "" shows "0.0", "5" shows "5.0" and
        // "1.50" shows "1.5"; value must not be null and must parse as a double.
        if (value.equals("")) {
            numberValue = 0;
            txt_numberpicker.setText("" + numberValue);
        } else {
            numberValue = Double.parseDouble(value);
            txt_numberpicker.setText("" + numberValue);
        }

        numberpicker_arrow_up = (ImageView) findViewById(R.id.numberpicker_arrow_up);
        numberpicker_arrow_down = (ImageView) findViewById(R.id.numberpicker_arrow_down);
        btn_numberpicker_cancel = (Button) findViewById(R.id.btn_numberpicker_cancel);
        btn_numberpicker_ok = (Button) findViewById(R.id.btn_numberpicker_ok);

        //Setting listeners
        numberpicker_arrow_up.setOnClickListener(this);
        numberpicker_arrow_down.setOnClickListener(this);
        btn_numberpicker_cancel.setOnClickListener(this);
        btn_numberpicker_ok.setOnClickListener(this);


        // Splits the normalized text at its dot, e.g. "1.5" gives integer 1 and fraction 5;
        // Integer.parseInt limits the integer part to the int range.
        String value_firsttym = txt_numberpicker.getText().toString();
        dotIndex = value_firsttym.indexOf('.');
        intigr_val_frm_string = Integer.parseInt(value_firsttym.substring(0, dotIndex));


        String value_firsttym_dec = txt_numberpicker.getText().toString();
        Log.d("dec", value_firsttym_dec.substring(value_firsttym_dec.lastIndexOf(".") + 1));
        decimal_val_frm_string = Integer.parseInt(value_firsttym_dec.substring(value_firsttym_dec.lastIndexOf(".") + 1));


        // EditText.setText calls this watcher before returning, so the arrow handlers find
        // decimal_val_frm_string already reset as soon as they write text without a dot.
        txt_numberpicker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String aa = s.toString();
                if (aa.equalsIgnoreCase("")) {
                    decimal_val_frm_string = 0;
                } else if (!aa.contains(".")) {
                    decimal_val_frm_string = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }//End onCreate()

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.numberpicker_arrow_up:
                try {
                    InputMethodManager inputMgr = (InputMethodManager)
                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(txt_numberpicker.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // An empty field becomes "0"; otherwise the text is replaced by its integer part
                // plus one, e.g. "4.5" becomes "5" and "7" becomes "8", and Integer.parseInt
                // throws NumberFormatException on non-numeric text.
                int upValue = 0;

                if (txt_numberpicker.getText().toString().equalsIgnoreCase("")) {
                    txt_numberpicker.setText(upValue + "");
                    upValue = 0;
                } else if (txt_numberpicker.getText().toString().contains(".")) {
                    upValue = Integer.parseInt(txt_numberpicker.getText().toString().substring(0, txt_numberpicker.getText().toString().lastIndexOf("."))) + 1;
                    txt_numberpicker.setText("" + upValue);
                } else {
                    upValue = Integer.parseInt(txt_numberpicker.getText().toString()) + 1;
                    txt_numberpicker.setText("" + upValue);
                }
                intigr_val_frm_string = upValue;
                numberpicker_arrow_down.setVisibility(View.VISIBLE);

                // Re-attach the remembered decimal part to the new integer part
                if (decimal_val_frm_string == 0) {

                } else {
                    txt_numberpicker.setText(intigr_val_frm_string + "." + decimal_val_frm_string);
                }

                break;

            case R.id.numberpicker_arrow_down:
                try {
                    InputMethodManager inputMgr = (InputMethodManager)
                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(txt_numberpicker.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Mirrors the up arrow with a decrement, e.g. "3.5" becomes "2" and "0" becomes
                // "-1"; there is no lower bound.
                int downValue = 0;

                if (txt_numberpicker.getText().toString().equalsIgnoreCase("")) {
                    txt_numberpicker.setText(downValue + "");
                    downValue = 0;
                } else if (txt_numberpicker.getText().toString().contains(".")) {
                    downValue = Integer.parseInt(txt_numberpicker.getText().toString().substring(0, txt_numberpicker.getText().toString().lastIndexOf("."))) - 1;
                    txt_numberpicker.setText("" + downValue);
                } else {
                    downValue = Integer.parseInt(txt_numberpicker.getText().toString()) - 1;
                    txt_numberpicker.setText("" + downValue);
                }
                intigr_val_frm_string = downValue;
                numberpicker_arrow_down.setVisibility(View.VISIBLE);

                if (decimal_val_frm_string == 0) {

                } else {
                    txt_numberpicker.setText(intigr_val_frm_string + "." + decimal_val_frm_string);
                }

                break;

            case R.id.btn_numberpicker_cancel:
                // Cancel notifies the listener before closing, so the listener must already be
                // set.
                numberPickerDialogListener.numberpickerdialogCanceled();
                dismiss();

                break;

            case R.id.btn_numberpicker_ok:

                // OK makes no empty or trailing-dot check, and it compares raw string lengths, so
                // a minus sign counts as an integer digit.
                String enteredValue = txt_numberpicker.getText().toString();
                outputVal = txt_numberpicker.getText().toString();
                Log.d("mmm", outputVal);


                if (decimalSize > 0) {

                    if (txt_numberpicker.getText().toString().contains(".")) {

                        int dotIndex_new = outputVal.indexOf('.');
                        String value_integerpart = outputVal.substring(0, dotIndex_new);
                        Log.d("mmm 1", "" + Integer.parseInt(value_integerpart));


                        String value_decimalpart = enteredValue.substring(enteredValue.lastIndexOf(".") + 1);
                        Log.d("xxx2", "" + value_decimalpart);


                        // Example with totalSize 5 and decimalSize 2: "123.45" is delivered (3 ≤ 3
                        // and 2 ≤ 2), while "1234.5" gets the toast unless the context is a
                        // TaskDetailActivity, which receives the value anyway.
                        if (value_integerpart.length() <= integerpart && value_decimalpart.length() <= decimalSize) {
                            numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                        } else if (context instanceof TaskDetailActivity) {
                            numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                        } else {
                            commonService.showToast("Selected value does not meet the required lengths. Maximum expected Integer length is " + integerpart + " and decimal length is " + decimalSize, context);
                        }
                    } else if (context instanceof TaskDetailActivity) {
                        numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                    } else {
                        commonService.showToast("Selected value does not meet the required length. Expected length is " + decimalSize, context);
                    }
                } else {

                    // Integer-only fields compare the whole text length with totalSize, which
                    // equals integerpart when decimalSize is 0.
                    if (txt_numberpicker.getText().toString().length() <= totalSize) {
                        numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                    } else {
                        commonService.showToast("Selected value does not meet the required length. Expected length is " + integerpart, context);
                    }

                }
                // Runs after every OK branch, so the dialog closes even when a toast rejected the
                // value and the listener received nothing.
                dismiss();
                break;
        }
    }
}
