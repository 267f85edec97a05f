/*
 * Displays one correspondence item passed in the intent under the key "Correspondence". Sender,
 * recipients, copy list, subject and formatted issue date fill text views, and the HTML message
 * body is loaded into a WebView. A header row toggles an expandable panel and rotates an arrow to
 * match its state. The reply, reply-all and forward icons and the items of the overflow popup only
 * show toasts. Back opens HomePage with a custom transition before this activity closes.
 */
package com.app.wrench.smartprojectBeta2;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CorrespondenceDetails extends BaseActivityNavigation implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private static final String TAG = "CorrespondenceDetails";
    ImageView img_reply, img_reply_all, img_forward, img_more, img_arrow;
    LinearLayout linear_expand;
    ExpandableLinearLayout expandableLayout_correspondence_details;
    CommonService commonService;
    TextView txt_from, txt_cc, txt_to, txt_subject, txt_date, correspondence_mail_name;
    WebView correspondence_msg_details;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set outside the try block, so a failure here is not caught by the handler
        // below.
        setContentView(R.layout.activity_correspondence_details);
        try{
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            commonService = new CommonService();
            expandableLayout_correspondence_details = findViewById(R.id.expandableLayout_correspondence_details);
            txt_from = findViewById(R.id.txt_from);
            txt_cc = findViewById(R.id.txt_cc);
            txt_to   = findViewById(R.id.txt_to);
            txt_subject = findViewById(R.id.txt_subject);
            txt_date = findViewById(R.id.txt_date);
            correspondence_mail_name = findViewById(R.id.correspondence_mail_name);
            linear_expand = findViewById(R.id.linear_expand);
            img_reply = findViewById(R.id.img_reply);
            img_reply_all = findViewById(R.id.img_reply_all);
            img_forward = findViewById(R.id.img_forward);
            img_more = findViewById(R.id.img_more);
            img_arrow = findViewById(R.id.img_arrow);
            correspondence_msg_details = findViewById(R.id.correspondence_msg_details);
            img_reply.setOnClickListener(this);
            img_reply_all.setOnClickListener(this);
            img_forward.setOnClickListener(this);
            img_more.setOnClickListener(this);
            linear_expand.setOnClickListener(this);
            expandableLayout_correspondence_details.setOnClickListener(this);
            // The extra is cast to SmartFolderDocDetails; if it is absent, the null is
            // dereferenced on the next line and the exception is caught below, leaving the fields
            // empty.
            SmartFolderDocDetails correspondence = (SmartFolderDocDetails) getIntent().getSerializableExtra("Correspondence");
            txt_from.setText(correspondence.getMailFrom());
            txt_to.setText(correspondence.getMailTo());
            txt_cc.setText(correspondence.getMailCc());
            txt_subject.setText(correspondence.getMailSubject());
            // The raw issue date goes through CommonService.DateParsor before it is displayed.
            txt_date.setText(commonService.DateParsor(correspondence.getIssueDate()));
            // The message is treated as HTML encoded in UTF-8; loadData takes the string as page
            // content, not as a URL.
            correspondence_msg_details.loadData(correspondence.getMessage(), "text/html", "UTF-8");
        }
        catch(Exception e)
        {
            Log.e(TAG, "onCreate: "+e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try{
            switch (v.getId()){
                case  R.id.img_reply:
                    commonService.showToast("Reply", this);
                    break;
                case R.id.img_reply_all:
                    commonService.showToast("Reply All", this);
                    break;
                case R.id.img_forward:
                    commonService.showToast("Forward", this);
                    break;
                case R.id.linear_expand:

                    // The panel is toggled first and its state is read afterwards, so the arrow
                    // turns to 0 degrees when the panel reports expanded and to 180 degrees
                    // otherwise.
                    expandableLayout_correspondence_details.toggle();
                    if (expandableLayout_correspondence_details.isExpanded()) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(img_arrow, "rotation", 180f, 0f);
                        // Both directions use the same 50 ms rotation, with an interpolator built
                        // from 8 by the library's Utils.
                        animator.setDuration(50);
                        animator.setInterpolator(Utils.createInterpolator(8));
                        animator.start();
                    } else {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(img_arrow, "rotation", 0f, 180f);
                        animator.setDuration(50);
                        animator.setInterpolator(Utils.createInterpolator(8));
                        animator.start();
                    }
                    break;
                case R.id.img_more:
                    PopupMenu popupMenu = new PopupMenu(this, v);
                    // Reach the popup's internal helper to force menu icons to show
                    try {
                        // Only the declared field named mPopup is used, and the loop stops at the
                        // first match; Class.forName on the helper's own class name resolves that
                        // same class, and getMethod finds only a public setForceShowIcon taking a
                        // boolean.
                        Field[] fields = popupMenu.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popupMenu);
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                                Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                                setForceIcons.invoke(menuPopupHelper, true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Any reflection failure is only printed, and the menu still opens without
                        // the forced icons.
                        e.printStackTrace();
                    }
                    // The listener is attached before the menu is inflated and shown, so item taps
                    // reach onMenuItemClick.
                    popupMenu.setOnMenuItemClickListener(this);
                    popupMenu.inflate(R.menu.popup_menu_correspondence_details);
                    popupMenu.show();
                    break;
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "onClick: "+e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        try{
            // HomePage is started before super.onBackPressed closes this activity, and the
            // override plays the exit2 and enter2 animations in place of the default transition.
            Intent intent = new Intent(this, HomePage.class);
            startActivity(intent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            super.onBackPressed();
        }
        catch(Exception e)
        {
            Log.e(TAG, "onBackPressed: "+e.getMessage());
        }


    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        try{
            switch (menuItem.getItemId()){
                case R.id.correspondence_details_additional_info:
                    commonService.showToast("Additional Information", this);
                    break;
                case R.id.correspondence_details_conversation:
                    commonService.showToast("Conversation", this);
                    break;

            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "onMenuItemClick: "+e.getMessage());
        }
        // The toast is shown first; the result returned to the popup then comes from the base
        // class's onMenuItemClick.
        return super.onMenuItemClick(menuItem);

    }
}
