package com.app.wrench.smartprojectBeta2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.model.Utilities.PasswordPoliciesMainResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.PasswordPoliciesResponse;
import com.app.wrench.smartprojectBeta2.presenter.PasswordPolicyPresenter;
import com.app.wrench.smartprojectBeta2.view.PasswordPolicyView;

import java.util.List;

public class CustomDialog_changePwd extends Dialog implements PasswordPolicyView{

    CommonService commonService;

    TransparentProgressDialog pd;

    //region Text View For Displaying Dialog Headings
    TextView popup_msg_heading,popup_msg;
    //endregion
    Context context1;

    //region Buttons to handle on click of the OK Button
    Button popup_btn;
    //endregion

    String msg;
    PasswordPolicyPresenter passwordPolicyPresenter;
    String policy_msg;

    public CustomDialog_changePwd(Context context,String msg) {
        super(context);
        context1 = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //region Setting The Window Properties To Avoid Title Bar Displaying Above The Content
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //endregion

        //region Assigning the layout to be used in respect to the content being displayed on the dialog
        setContentView(R.layout.custom_dialog_change_pwd);
        //endregion

        //region Initializing the commonService Object
        commonService = new CommonService();
        //endregion
        pd = new TransparentProgressDialog(context1);
        // The presenter reports back through passwordPolicyResponse or passwordPolicyError on this
        // dialog.
        passwordPolicyPresenter = new PasswordPolicyPresenter(this);

        //region Checking Internet Availability
        if (!commonService.checkConnection()) {
            // With no connection, no request is made and no progress dialog is shown, so the
            // failure text is never filled in.
            commonService.showToast(context1.getString(R.string.Str_Show_Toast_Error), context1);
        }
        else {
            //region Showing The Progress Dialog
            pd.show();
            //endregion

            //region API Call For Fetching The Password Policies
            passwordPolicyPresenter.getPasswordPolicyRequest();
            //endregion
        }
        //endregion

        popup_msg_heading = (TextView)findViewById(R.id.popup_msg_heading);
        popup_msg = (TextView)findViewById(R.id.popup_msg);

        // Any message other than the policy-failure text counts as a successful reset, and its
        // text is shown now. The failure text is filled in later by passwordPolicyResponse. The
        // match ignores case.
        if(!msg.equalsIgnoreCase("The value provided for the password does not meet the length, complexity or history requirement.")){
            popup_msg_heading.setText("Password reset success");
            // An empty message gets the default success sentence instead of a blank body.
            if(msg.equals("")){
                popup_msg.setText("Password has been successfully reset");
            }
            else{
                popup_msg.setText(msg);
            }
        }


        //region Initializing the buttons to handle on click of the OK Button
        popup_btn = (Button)findViewById(R.id.popup_btn);
        //endregion

        //region When The User Click On OK Button On Dialog
        popup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(msg.equalsIgnoreCase("The value provided for the password does not meet the length, complexity or history requirement.")){
                    dismiss();
                }
                else{
                    dismiss();
                }
            }
        });
        //endregion



    }

    /**
     * Indents every line of the text by the given pixel margins. The span covers the whole string,
     * from 0 to its length.
     */
    static SpannableString createIndentedText(String text, int marginFirstLine, int marginNextLines) {
        SpannableString result = new SpannableString(text);
        result.setSpan(new LeadingMarginSpan.Standard(marginFirstLine, marginNextLines), 0, text.length(), 0);
        return result;
    }

    @Override
    public void passwordPolicyResponse(PasswordPoliciesMainResponse passwordPoliciesMainResponse) {

        //region Dismissing The Progress Dialog
        pd.dismiss();
        //endregion

        //region Declaring The Password Policy List
        List<PasswordPoliciesResponse> passwordPoliciesResponses;
        //endregion

        passwordPoliciesResponses = passwordPoliciesMainResponse.getPasswordPoliciesResponse();

        // Only the last entry's display text is kept. With an empty list, policy_msg keeps its
        // earlier value, which starts as null.
        for(int i = 0; i < passwordPoliciesResponses.size(); i++) {

            policy_msg = passwordPoliciesResponses.get(i).getDisplayPloicies();

        }

        // The failure heading and policy text are applied only for the failure message. Any other
        // message leaves onCreate's success text in place.
        if(msg.equalsIgnoreCase("The value provided for the password does not meet the length, complexity or history requirement.")){
            Log.d("ccc",String.valueOf(policy_msg));
            popup_msg_heading.setText("Password reset failed");

            // Both margins are 10 px, so the heading line and every policy line start 10 px in.
            // The blank line separates them.
            SpannableString spannableString = createIndentedText("Password Reset Failed \n\n"+policy_msg,10,10);

            popup_msg.setText(spannableString);

            popup_msg.setGravity(Gravity.LEFT);

        }
    }

    /**
     * On error only the progress dialog is closed, and the views keep what onCreate set.
     */
    @Override
    public void passwordPolicyError(String message) {

        //region Dismissing The Progress Dialog
        pd.dismiss();
        //endregion
    }
}
