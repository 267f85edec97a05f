/*
 * Shows a dialog for entering one decimal number whose digit counts are limited by a total size
 * and a decimal size, and passes the accepted text to a NumberPickerDialogListener. onCreate fills
 * the field with the starting value, records its integer and fractional digits, and wires up the
 * arrow images, the two buttons, the keyboard Done action and a text watcher. The arrows step the
 * integer part by one and keep the fractional digits as typed; they apply no size checks. The OK
 * button and the keyboard Done action run the same validation, and only a value that passes
 * reaches the listener before the dialog is dismissed.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.interfaces.NumberPickerDialogListener;

import java.math.BigDecimal;

public class NumberPickerDialog extends Dialog implements View.OnClickListener {

    Button btn_numberpicker_ok, btn_numberpicker_cancel;
    TextView numberPickerheading;
    ImageView numberpicker_arrow_up, numberpicker_arrow_down;
    EditText txt_numberpicker;
    double numberValue;
    String defaultValue = "0.02";
    int totalSize, decimalSize, integerpart;
    /**
     * value is the starting text from the caller and must not be null, because onCreate calls
     * equals on it; outputVal holds the text last submitted through OK or Done.
     */
    String fieldName, value, outputVal;
    NumberPickerDialogListener numberPickerDialogListener;
    int dotIndex;
    /**
     * Integer and fractional digits parsed from the starting text in onCreate; the text watcher
     * resets the fractional one to 0 whenever the text has no dot.
     */
    long intigr_val_frm_string, decimal_val_frm_string;
    /**
     * Set only by hideKeyBoard; the click handlers fetch their own InputMethodManager each time.
     */
    InputMethodManager imm;
    CommonService commonService;
    Context context;


    /**
     * Only stores the limits and texts; the views do not exist until onCreate runs.
     */
    public NumberPickerDialog(Context context, int totalSize, int decimalSize, String fieldName, String value) {
        super(context);
        this.totalSize = totalSize;
        this.decimalSize = decimalSize;
        // Digits allowed before the dot, e.g. totalSize 5 and decimalSize 2 give 3; with
        // decimalSize 0 it equals totalSize.
        this.integerpart = totalSize - decimalSize;
        this.fieldName = fieldName;
        this.value = value;
        this.context = context;

    }

    /**
     * Must be called before the user presses OK or Done, because those paths call the listener
     * directly on a valid value.
     */
    public void setNumberPickerDialogListener(NumberPickerDialogListener listener) {
        this.numberPickerDialogListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.number_picker_new);

        //Animation style
        try {
            // Replaces the default window background with a transparent one; any exception from
            // the window setup is only logged, so the dialog still builds its content.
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
        // An empty starting value shows "0" for integer-only fields and "0.0" (the double 0 turned
        // into text) when decimals are allowed; any other value is shown exactly as given.
        if (value.equals("")) {
            numberValue = 0;
            if (decimalSize == 0) {
                txt_numberpicker.setText("0");
            } else {
                txt_numberpicker.setText("" + numberValue);
            }
        } else {
            txt_numberpicker.setText("" + value);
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



            // Reads the digits before the first dot and treats an empty part, as in ".5", as 0;
            // text that is not a plain integer there makes Long.parseLong throw
            // NumberFormatException, e.g. for "abc".
            String value_firsttym = txt_numberpicker.getText().toString();
            if (value_firsttym.contains(".")) {
                dotIndex = value_firsttym.indexOf('.');
                String intValue = value_firsttym.substring(0, dotIndex);
                if (intValue.equalsIgnoreCase("")) {
                    intigr_val_frm_string =0;
                } else {
                    intigr_val_frm_string = Long.parseLong(intValue);
                }

            } else {
                intigr_val_frm_string = Long.parseLong(value_firsttym);
            }


            String value_firsttym_dec = txt_numberpicker.getText().toString();
            // BigDecimal.toPlainString expands exponent forms, so "1E3" becomes "1000" with no dot
            // and leaves decimal_val_frm_string unchanged; "12.50" yields the fractional text "50"
            // and the value 50.
            BigDecimal bd = new BigDecimal(value_firsttym_dec);
            Log.d("ffff",bd.toPlainString());
            String dddd = bd.toPlainString();

            Log.d("ddd",dddd);
            if(dddd.contains(".")){
                Log.d("dec", dddd.substring(dddd.lastIndexOf(".") + 1));
                decimal_val_frm_string = Long.parseLong(dddd.substring(dddd.lastIndexOf(".") + 1));
            }



        // Handles the soft keyboard's Done key with the same checks as the OK button, so change
        // both together; returning true consumes Done, and every other action returns false so
        // default handling runs.
        txt_numberpicker.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionid, KeyEvent event) {
                Boolean valid = false;


                if (actionid == EditorInfo.IME_ACTION_DONE) {
                    try {
                        // Hiding the keyboard is wrapped so that a failure there does not stop
                        // validation.
                        InputMethodManager inputMgr = (InputMethodManager)
                                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.hideSoftInputFromWindow(txt_numberpicker.getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                        // A trailing dot such as "12." and an empty field are rejected with a
                        // toast, and the dialog stays open.
                        if(txt_numberpicker.getText().toString().endsWith(".")){
                            commonService.showToast("Enter a valid number", context);
                        }else{


                            if(txt_numberpicker.getText().toString().equalsIgnoreCase("")){
                                commonService.showToast("Enter a valid number", context);
                            }else{
                                long integerValue = 0;

                                String xxx = txt_numberpicker.getText().toString();

                                outputVal = txt_numberpicker.getText().toString();
                                Log.d("mmm", outputVal);


                                // A decimalSize above 0 allows a fractional part; the checks run
                                // in the order decimals, total digits, integer digits, so only the
                                // first failure is reported.
                                if (decimalSize > 0) {

                                    if (txt_numberpicker.getText().toString().contains(".")) {

                                        int dotIndex_new = outputVal.indexOf('.');
                                        String value_integerpart = outputVal.substring(0, dotIndex_new);
                                        if (value_integerpart.equalsIgnoreCase("")) {
                                            integerValue = 0;
                                        } else {
                                            integerValue = Long.parseLong(value_integerpart);
                                        }
                                        Log.d("mmm 1", "" + integerValue);


                                        String value_decimalpart = xxx.substring(xxx.lastIndexOf(".") + 1);
                                        Log.d("xxx2", "" + value_decimalpart);

                                        // The minus sign is not counted because the integer is
                                        // made absolute before its digits are counted, and parsing
                                        // drops leading zeros, so "-007.5" counts one integer
                                        // digit.
                                        long intval_length = Math.abs(integerValue);
                                        long total_size_new = value_decimalpart.length() + ("" + intval_length).length();
                                        // Example with totalSize 5 and decimalSize 2: "123.45"
                                        // passes (2 decimals, 5 digits, 3 integer digits),
                                        // "1234.5" fails the integer check with 4 > 3, and "1.234"
                                        // fails the decimal check with 3 > 2.
                                        if (value_decimalpart.length() > decimalSize) {
                                            commonService.showToast("Maximum allowed number of decimals exceeded.", context);
                                        } else if (total_size_new > totalSize) {
                                            commonService.showToast("Maximum allowed value exceeded.", context);
                                        } else if (("" + intval_length).length() > integerpart) {
                                            commonService.showToast("Maximum allowed value exceeded.", context);
                                        } else {
                                            valid = true;
                                        }


                                        if (valid) {
                                            // The listener receives the text exactly as typed, not
                                            // a reformatted number, so "007.50" is passed on as
                                            // "007.50".
                                            numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                                            dismiss();
                                        }
                                    } else {
                                        // Without a dot, only the digit count of the absolute
                                        // value is checked against integerpart, e.g. with
                                        // integerpart 3 "-999" passes and "1000" fails.
                                        long total_size_new = ("" + Math.abs(Long.parseLong(txt_numberpicker.getText().toString()))).length();
                                        if (total_size_new > integerpart) {
                                            commonService.showToast("Maximum allowed value exceeded.", context);
                                        } else {
                                            valid = true;
                                        }

                                        if (valid) {
                                            numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                                            dismiss();
                                        }
                                    }
                                } else {
                                    // Integer-only fields compare the raw text length, so a minus
                                    // sign and leading zeros count here, e.g. "-12" is 3
                                    // characters; one input can raise both the decimals toast and
                                    // the length toast.
                                    String intval_length = txt_numberpicker.getText().toString();
                                    boolean noDecimals = true;
                                    if (intval_length.contains(".")) {
                                        commonService.showToast("Maximum allowed number of decimals exceeded.", context);
                                        noDecimals = false;
                                    }
                                    if (intval_length.length() > integerpart) {
                                        commonService.showToast("Maximum allowed value exceeded.", context);
                                    } else {
                                        // valid needs both the length check and the absence of a
                                        // dot.
                                        valid = noDecimals;
                                    }

                                    if (valid) {
                                        numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                                        dismiss();
                                    }
                                }

                            }
                        }

                     return true;

                    }



                return false;
            }
        });

        // Keeps decimal_val_frm_string at 0 whenever the text is empty or has no dot; text that
        // contains a dot leaves it as it was.
        txt_numberpicker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String aa = s.toString();
                if (aa.equalsIgnoreCase("")) {
                  decimal_val_frm_string =0;
                } else if (!aa.contains(".")) {
                    decimal_val_frm_string =0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }//End onCreate()

    /**
     * Hides the soft keyboard for the number field and keeps the manager in imm; any exception is
     * printed and otherwise ignored.
     */
    private void hideKeyBoard() {

        try {

            imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(txt_numberpicker.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Dispatches on the clicked view's id: the arrows only rewrite the text, Cancel reports
     * cancellation, and OK repeats the Done validation.
     */
    @Override
    public void onClick(View v) {
        long integerValue = 0;
        Boolean valid = false;
        switch (v.getId()) {

            case R.id.numberpicker_arrow_up:
                try {
                    InputMethodManager inputMgr = (InputMethodManager)
                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(txt_numberpicker.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                long upValue = 0;

                // An empty field becomes "0" without stepping; later presses then step from 0.
                if (txt_numberpicker.getText().toString().equalsIgnoreCase("")) {
                    txt_numberpicker.setText(upValue + "");
                    upValue = 0;
                } else if (txt_numberpicker.getText().toString().contains(".")) {

                    // The integer part is everything before the last dot, with an empty part
                    // counted as 0, e.g. "12.50" becomes "13.50" and ".5" becomes "1.5"; the
                    // fractional digits are copied back unchanged, trailing zeros included.
                    String val1 = txt_numberpicker.getText().toString().substring(0, txt_numberpicker.getText().toString().lastIndexOf("."));
                    if (val1.equalsIgnoreCase("")) {
                        integerValue = 0;
                    } else {
                        integerValue = Long.parseLong(txt_numberpicker.getText().toString().substring(0, txt_numberpicker.getText().toString().lastIndexOf(".")));
                    }
                    upValue = integerValue + 1;

                    String decval = txt_numberpicker.getText().toString().substring(txt_numberpicker.getText().toString().lastIndexOf(".") + 1, txt_numberpicker.getText().toString().length());

                    txt_numberpicker.setText("" + upValue + "." + decval);

                } else {
                    // Plain integers step directly, so "7" becomes "8"; non-numeric text makes
                    // Long.parseLong throw NumberFormatException.
                    upValue = Long.parseLong(txt_numberpicker.getText().toString()) + 1;
                    txt_numberpicker.setText("" + upValue);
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
                long downValue = 0;

                if (txt_numberpicker.getText().toString().equalsIgnoreCase("")) {
                    txt_numberpicker.setText(downValue + "");
                    downValue = 0;
                } else if (txt_numberpicker.getText().toString().contains(".")) {

                    String val1 = txt_numberpicker.getText().toString().substring(0, txt_numberpicker.getText().toString().lastIndexOf("."));
                    if (val1.equalsIgnoreCase("")) {
                        integerValue = 0;
                    } else {
                        integerValue = Long.parseLong(txt_numberpicker.getText().toString().substring(0, txt_numberpicker.getText().toString().lastIndexOf(".")));
                    }
                    // Mirrors the up arrow with a decrement, e.g. "3.25" becomes "2.25"; no bound
                    // or size limit applies here, so limits are enforced only when the value is
                    // submitted.
                    downValue = integerValue - 1;

                    String decval = txt_numberpicker.getText().toString().substring(txt_numberpicker.getText().toString().lastIndexOf(".") + 1, txt_numberpicker.getText().toString().length());
                    txt_numberpicker.setText("" + downValue + "." + decval);

                } else {
                    downValue = Long.parseLong(txt_numberpicker.getText().toString()) - 1;
                    txt_numberpicker.setText("" + downValue);
                }

                break;

            case R.id.btn_numberpicker_cancel:
                // The listener call and dismiss share the try, so if either throws, the exception
                // is logged and the dialog stays open.
                try {
                    InputMethodManager inputMgr = (InputMethodManager)
                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(txt_numberpicker.getWindowToken(), 0);
                    numberPickerDialogListener.numberpickerdialogCanceled();
                    dismiss();
                } catch (Exception e) {
                    Log.d("e", e.getMessage());
                }


                break;

            case R.id.btn_numberpicker_ok:
                try {
                    InputMethodManager inputMgr = (InputMethodManager)
                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(txt_numberpicker.getWindowToken(), 0);
                } catch (Exception e) {

                }


                // Same checks as the Done handler, except that the trailing-dot message comes from
                // a string resource; keep both paths in step when changing limits or messages.
                if(txt_numberpicker.getText().toString().endsWith(".")){
                    commonService.showToast(context.getResources().getString(R.string.Str_Enter_A_Valid_Number), context);
                }else{



                    if(txt_numberpicker.getText().toString().equalsIgnoreCase("")){
                        commonService.showToast("Enter a valid number", context);
                    }else{
                        long integerValue_ok = 0;

                        String xxx = txt_numberpicker.getText().toString();

                        outputVal = txt_numberpicker.getText().toString();
                        Log.d("mmm", outputVal);


                        if (decimalSize > 0) {

                            if (txt_numberpicker.getText().toString().contains(".")) {

                                int dotIndex_new = outputVal.indexOf('.');
                                String value_integerpart = outputVal.substring(0, dotIndex_new);
                                if (value_integerpart.equalsIgnoreCase("")) {
                                    integerValue_ok = 0;
                                } else {
                                    integerValue_ok = Long.parseLong(value_integerpart);
                                }
                                Log.d("mmm 1", "" + integerValue_ok);


                                String value_decimalpart = xxx.substring(xxx.lastIndexOf(".") + 1);
                                Log.d("xxx2", "" + value_decimalpart);

                                // Counts digits as the Done handler does: the absolute integer
                                // without sign or leading zeros, plus the fractional digits after
                                // the last dot.
                                long intval_length = Math.abs(integerValue_ok);
                                long total_size_new = value_decimalpart.length() + ("" + intval_length).length();
                                if (value_decimalpart.length() > decimalSize) {
                                    commonService.showToast("Maximum allowed number of decimals exceeded.", context);
                                } else if (total_size_new > totalSize) {
                                    commonService.showToast("Maximum allowed value exceeded.", context);
                                } else if (("" + intval_length).length() > integerpart) {
                                    commonService.showToast("Maximum allowed value exceeded.", context);
                                } else {
                                    valid = true;
                                }


                                // Only a valid value reaches the listener; after any toast the
                                // dialog stays open so the value can be corrected.
                                if (valid) {
                                    numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                                    dismiss();
                                }
                            } else {
                                long total_size_new = ("" + Math.abs(Long.parseLong(txt_numberpicker.getText().toString()))).length();
                                if (total_size_new > integerpart) {
                                    commonService.showToast("Maximum allowed value exceeded.", context);
                                } else {
                                    valid = true;
                                }

                                if (valid) {
                                    numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                                    dismiss();
                                }
                            }
                        } else {

                            // With no decimals allowed, any dot is refused, and the full text
                            // length including a sign must fit in integerpart.
                            String intval_length = txt_numberpicker.getText().toString();
                            boolean noDecimals = true;
                            if (intval_length.contains(".")) {
                                commonService.showToast("Maximum allowed number of decimals exceeded.", context);
                                noDecimals = false;
                            }
                            if (intval_length.length() > integerpart) {
                                commonService.showToast("Maximum allowed value exceeded.", context);
                            } else {
                                valid = noDecimals;
                            }

                            if (valid) {
                                numberPickerDialogListener.numberpickerdialogvalue(outputVal);
                                dismiss();
                            }
                        }

                    }



                }

                break;
        }
    }
}
