/*
 * A dialog that lets the user tick any number of users in a searchable list, with a select-all
 * checkbox, and hands the chosen users back through a UserDialogListener. Both constructors seed
 * getUserListResponseList, the working selection, from an earlier selection. The search box, the
 * select-all box and each row click rebuild or refresh the adapter, and rows both read and change
 * that shared selection, matching users by login name. OK passes the selection to the listener and
 * Cancel calls its cancel callback, so setuserDialogListener has to be called before either button
 * is pressed.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.UserDialogListener;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;

import java.util.ArrayList;
import java.util.List;

public class UserDialog extends Dialog implements View.OnClickListener {
    UserDialogListener userDialogListener;
    EditText edit_txt_single_selection;
    TextView txt_single_selection;
    RecyclerView recycler_view_single_selection;
    Button btn_cancel_single_selection, btn_ok_single_selection;
    CheckBox check_single_selection;
    Context context;
    Activity activity;
    UserDialogAdapter userDialogAdapter;
    List<GetUserListResponse> getUserListResponses;
    LinearLayoutManager layoutManager;
    int previous = 0;
    /**
     * Whether select-all is on: the checkbox click flips it, and each row click sets it again by
     * comparing the selection's size with the full list's size.
     */
    Boolean globalCheck = false;
    CommonService commonService;
    /**
     * Working selection that every adapter instance reads and edits; OK hands this same list
     * object to the listener.
     */
    List<GetUserListResponse> getUserListResponseList;

    public UserDialog(@NonNull Context context, List<GetUserListResponse> getUserListResponses,List<GetUserListResponse> getUserListResponsePrevious) {
        super(context);
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity=(Activity)context;
        this.getUserListResponses=getUserListResponses;
        commonService = new CommonService();
        // A new list built from the previous selection, so ticking and unticking here does not
        // change the caller's list.
        getUserListResponseList = new ArrayList<>(getUserListResponsePrevious);
    }
    /**
     * The int argument only picks this overload. Each earlier item's code becomes a login name and
     * its description a user name, so code "u1" with description "Ann" becomes a user with login
     * "u1" named "Ann".
     */
    public UserDialog(@NonNull Context context, List<GetUserListResponse> getUserListResponses,List<SearchCustomClass> searchCustomClassPrevious,int i) {
        super(context);
        this.context = context;
        this.activity=(Activity)context;
        this.getUserListResponses=getUserListResponses;
        commonService = new CommonService();
        List<GetUserListResponse> getUserListResponsePrevious=new ArrayList<>();
        for(int l=0;l<searchCustomClassPrevious.size();l++){
            GetUserListResponse getUserListResponse = new GetUserListResponse();
            getUserListResponse.setLoginName(searchCustomClassPrevious.get(l).getCode());
            getUserListResponse.setUserName(searchCustomClassPrevious.get(l).getDescription());
            getUserListResponsePrevious.add(getUserListResponse);
        }
        getUserListResponseList = new ArrayList<>(getUserListResponsePrevious);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_selection_list_user);
        // If styling the window fails, the exception is ignored and the dialog shows with its
        // default window.
        try {
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.getWindow().setWindowAnimations(R.style.FadeInAnimation);
        } catch (Exception ignored) {
        }



        edit_txt_single_selection = findViewById(R.id.edit_txt_single_selection);
        txt_single_selection = findViewById(R.id.txt_single_selection);
        recycler_view_single_selection = findViewById(R.id.recycler_view_single_selection);
        btn_cancel_single_selection = findViewById(R.id.btn_cancel_single_selection);
        btn_ok_single_selection = findViewById(R.id.btn_ok_single_selection);
        check_single_selection = findViewById(R.id.check_single_selection);
        layoutManager = new LinearLayoutManager(activity);
        edit_txt_single_selection.setHint("Search Users");
        recycler_view_single_selection.setLayoutManager(layoutManager);
        userDialogAdapter = new UserDialogAdapter(getUserListResponses, activity);
        recycler_view_single_selection.setAdapter(userDialogAdapter);
        txt_single_selection.setText("Users");
        check_single_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all was on, so this turns it off: the list is rebuilt unfiltered, and
                // selection entries equal (by equals, not by login name) to listed users are
                // removed.
                if (globalCheck) {
                    check_single_selection.setChecked(false);


                    // A new adapter over the full list, so the list shows every user again even if
                    // the search box still holds text.
                    userDialogAdapter = new UserDialogAdapter(getUserListResponses, activity);

                    recycler_view_single_selection.setAdapter(userDialogAdapter);
                    getUserListResponseList.removeAll(getUserListResponses);
                    globalCheck = false;
                } else {
                    check_single_selection.setChecked(true);
                    userDialogAdapter = new UserDialogAdapter(getUserListResponses, activity);
                    recycler_view_single_selection.setAdapter(userDialogAdapter);
                    // Before adding the whole list, any selection entry whose login name matches a
                    // listed user is removed to avoid duplicates. Entries for users outside the
                    // list stay: selection [x, a] and list [a, b] become [x] and then [x, a, b].
                    for (GetUserListResponse user : getUserListResponses) {
                        // Walks backwards so that removing index i does not shift entries that
                        // have not been checked yet.
                        for (int i = getUserListResponseList.size() - 1; i >= 0; i--) {
                            if ((getUserListResponseList.get(i).getLoginName()).equals(user.getLoginName())) {
                                getUserListResponseList.remove(i);
                            }
                        }
                    }
                    getUserListResponseList.addAll(getUserListResponses);
                    globalCheck = true;
                }
            }
        });
        edit_txt_single_selection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Matches on user name only, ignoring case because both sides are lowercased;
                // empty text keeps every user, since every string contains "".
                String charString = s.toString().toLowerCase();
                List<GetUserListResponse> filteredList = new ArrayList<>();
                for (int i = 0; i < getUserListResponses.size(); i++) {
                    if (getUserListResponses.get(i).getUserName().toLowerCase().contains(charString)) {
                        filteredList.add(getUserListResponses.get(i));
                    }
                }
                // A fresh adapter for each keystroke. Ticks survive filtering because binding
                // looks users up in the shared selection rather than in the adapter's own list.
                userDialogAdapter = new UserDialogAdapter(filteredList, activity);
                recycler_view_single_selection.setAdapter(userDialogAdapter);
                userDialogAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btn_cancel_single_selection.setOnClickListener(this);
        btn_ok_single_selection.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_single_selection:
                userDialogListener.userDialogCanceled();
                dismiss();
                break;
            case R.id.btn_ok_single_selection:
                // Sends the live selection list, not a copy, and then closes the dialog.
                userDialogListener.userDialogList(getUserListResponseList);
                dismiss();
                break;
        }
    }

    /**
     * Shows either the full or the filtered user list; the checked state of each row comes only
     * from the outer dialog's selection list.
     */
    public class UserDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<GetUserListResponse> getUserListResponses;
        Activity activity;

        public UserDialogAdapter(List<GetUserListResponse> getUserListResponses, Activity activity) {
            this.getUserListResponses = getUserListResponses;
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.single_selection_checkbox_row, parent, false);
            return new UserDialogHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            UserDialogHolder userDialogHolder = (UserDialogHolder) holder;
            userDialogHolder.single_selectiion_dialog_row_text_view2.setText(getUserListResponses.get(position).getUserName());
            // Holders are recycled, so each bind first resets the row to unchecked with the plain
            // border background, then marks it if the login name is found in the selection.
            userDialogHolder.single_selectiion_dialog_row_text_view.setChecked(false);
            userDialogHolder.single_selectiion_dialog_row_text_view2.setBackground(activity.getResources().getDrawable(R.drawable.search_background_border_two_section_dilaog));
            for (int i = 0; i < getUserListResponseList.size(); i++) {
                if ((getUserListResponseList.get(i).getLoginName()).equals(getUserListResponses.get(position).getLoginName())) {
                    userDialogHolder.single_selectiion_dialog_row_text_view.setChecked(true);
                    userDialogHolder.single_selectiion_dialog_row_text_view2.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                }
            }
            userDialogHolder.single_selection_dialog_linear_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //if not checked
                    if (!userDialogHolder.single_selectiion_dialog_row_text_view.isChecked()) {
                        // The checkbox reflects what the last bind found, so an unchecked row
                        // means this user is not yet selected.
                        getUserListResponseList.add(getUserListResponses.get(position));

                    } else {
                        // Every match is replaced by null instead of removed, so index i stays
                        // valid while looping; the while loop then strips all nulls. For example,
                        // [a, b, a] with a tapped becomes [null, b, null] and then [b].
                        for (int i = 0; i < getUserListResponseList.size(); i++) {
                            if ((getUserListResponseList.get(i).getLoginName()).equals(getUserListResponses.get(position).getLoginName())) {
                                getUserListResponseList.remove(i);
                                getUserListResponseList.add(i, null);
                            }
                        }
                        while (getUserListResponseList.remove(null)) {
                        }
                    }

                    // Compares counts only. With 3 users in the full list, any selection holding 3
                    // entries ticks select-all, even if one entry is a user from an earlier
                    // selection who is not in this list.
                    if (getUserListResponseList.size() == UserDialog.this.getUserListResponses.size()) {
                        check_single_selection.setChecked(true);
                        globalCheck = true;

                    } else {
                        check_single_selection.setChecked(false);
                        globalCheck = false;

                    }
                    // Rebinds every row so the checkboxes and backgrounds match the changed
                    // selection.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return getUserListResponses.size();

        }
    }

    /**
     * Finds the row views: single_selectiion_dialog_row_text_view holds the CheckBox,
     * single_selection_dialog_linear_row the clickable LinearLayout and
     * single_selectiion_dialog_row_text_view2 the TextView.
     */
    public class UserDialogHolder extends RecyclerView.ViewHolder {
        CheckBox single_selectiion_dialog_row_text_view;
        LinearLayout single_selection_dialog_linear_row;
        TextView single_selectiion_dialog_row_text_view2;

        public UserDialogHolder(@NonNull View itemView) {
            super(itemView);
            single_selectiion_dialog_row_text_view = itemView.findViewById(R.id.single_selectiion_dialog_row_text_view);
            single_selection_dialog_linear_row = itemView.findViewById(R.id.single_selection_dialog_linear_row);
            single_selectiion_dialog_row_text_view2 = itemView.findViewById(R.id.single_selectiion_dialog_row_text_view2);
        }
    }

    /**
     * Must be set before the user presses OK or Cancel, because onClick calls the listener
     * directly.
     */
    public void setuserDialogListener(UserDialogListener userDialogListener) {
        this.userDialogListener = userDialogListener;
    }



}
