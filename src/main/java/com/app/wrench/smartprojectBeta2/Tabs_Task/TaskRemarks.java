/*
 * Shows a task's remarks in a read-only text field and lets the user edit and save them after a
 * permission check. onCreateView reads the task id and builds the progress dialog, then
 * onViewCreated wires the views and asks TaskRemarksPresenter for the task details. Each presenter
 * callback dismisses the dialog. The icon on edit_btn records the mode. While it shows ic_edit, a
 * tap runs a security check, and a passing result reloads the details and switches to an editable
 * field with tick and clear buttons. A tick tap saves the text, and a successful save or a clear
 * tap restores the read-only layout.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Task;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.app.wrench.smartprojectBeta2.presenter.TaskRemarksPresenter;
import com.app.wrench.smartprojectBeta2.view.TaskRemarksView;

import java.util.ArrayList;
import java.util.List;

public class TaskRemarks extends Fragment implements TaskRemarksView, View.OnClickListener{

    private static final String TAG = "TaskRemarks";
    EditText txt_remarks;

    /**
     * Read from the "Task_Id" argument. It is used for loading, for the security check and for
     * saving.
     */
    int taskId;
    View view;
    public static final String TITLE = "Remarks";
    CommonService commonService;
    TransparentProgressDialog pd;
    TaskRemarksPresenter taskRemarksPresenter;
    ImageView edit_btn, edit_btn_clear;
    TextView txt_remarks_label;
    /**
     * The last remarks received from the server. The clear button puts this value back into the
     * field, which discards any edits.
     */
    String remarks;

    public TaskRemarks() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot false because the fragment's container attaches the returned view
        // itself.
        view = inflater.inflate(R.layout.fragment_task_remarks, container, false);

        if (isAdded()) {
            // If the arguments are missing, the exception is caught and logged, leaving taskId at
            // 0 and commonService and pd null.
            try {
                taskId = getArguments().getInt("Task_Id");
                commonService = new CommonService();
                pd = new TransparentProgressDialog(getContext());
            } catch (Exception e) {
                Log.d(TAG, "onCreateView: " + e.getMessage());

            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (isAdded()) {
                txt_remarks = (EditText) view.findViewById(R.id.txt_remarks);
                edit_btn = (ImageView) view.findViewById(R.id.edit_btn);
                edit_btn_clear = (ImageView) view.findViewById(R.id.edit_btn_clear);
                txt_remarks_label = (TextView) view.findViewById(R.id.txt_remarks_label);

                // The field starts read-only. It becomes editable only after a security check
                // passes in getSecurityResponse.
                txt_remarks.setFocusable(false);
                txt_remarks.setFocusableInTouchMode(false);
                txt_remarks.setCursorVisible(false);
                edit_btn.setOnClickListener(this);
                edit_btn_clear.setOnClickListener(this);

                taskRemarksPresenter = new TaskRemarksPresenter(this);
                taskRemarksPresenter.getTaskDetails(taskId);

                // The dialog stays up until one of the presenter callbacks below dismisses it.
                pd.show();

            }
        } catch (Exception e) {
            Log.d(TAG, "onViewCreated: " + e.getMessage());

        }

    }

    @Override
    public void getTaskRemarksRespons(DisplayTaskDetailsResponse displayTaskDetailsResponse) {
        try {
            pd.dismiss();
            // The remarks are applied only when showError returns true for the response's error
            // message. Otherwise the field keeps its current contents.
            if (commonService.showError(displayTaskDetailsResponse.getErrorMsg(), getContext())) {

                if (isAdded()) {
                    txt_remarks.setText(displayTaskDetailsResponse.getRemarks());
                    // Kept so that cancelling an edit can restore the server copy.
                    remarks = displayTaskDetailsResponse.getRemarks();
                    // Puts the cursor after the last character of the loaded text.
                    txt_remarks.setSelection(txt_remarks.getText().toString().length());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getTaskRemarksRespons: " + e.getMessage());
        }
    }

    @Override
    public void getTaskRemarksError(String error) {
        try {
            // A load failure only dismisses the dialog; the field keeps whatever it already
            // showed.
            pd.dismiss();

        } catch (Exception ex) {

        }
    }

    @Override
    public void updateTaskRemarksResponse(UpdateTaskResponse updateTaskResponse) {
        try {
            pd.dismiss();

            // On success the layout returns to read mode. The label gets weight 0.9, edit_btn gets
            // 0.1 and the clear button is hidden.
            if (commonService.showError(updateTaskResponse.getErrorMsg(), getContext())) {

                commonService.showToast("Task remarks updated successfully.", getContext());
                txt_remarks.setFocusableInTouchMode(false);
                txt_remarks.setFocusable(false);
                txt_remarks.setCursorVisible(false);
                // Hides the soft keyboard using the window token of this fragment's view.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                // Resetting the icon to ic_edit matters: onClick compares against this drawable to
                // decide that the next tap starts a new security check rather than a save.
                edit_btn.setImageResource(R.drawable.ic_edit);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.9f
                );
                txt_remarks_label.setLayoutParams(params);
                LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f
                );
                edit_btn.setLayoutParams(btn_params);
                edit_btn.setImageResource(R.drawable.ic_edit);
                edit_btn_clear.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.d(TAG, "updateTaskRemarksResponse: " + e.getMessage());
        }
    }
    @Override
    public void updateTaskRemarksError(String error) {
        try {
            pd.dismiss();
            // Shows the server's error text in a dialog. The field stays editable, so the user can
            // retry.
            new CommonDialog(getContext(), error).show();
        } catch (Exception ex) {

        }
    }
    @Override
    public void getSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse, int type) {
        try {
            pd.dismiss();
            // Only type 1 is handled, and onClick passes 1 when requesting the edit permission.
            if (type == 1) {
                // Only the first response is read, because onClick sends a single object. An empty
                // failure message means the edit is allowed.
                if (bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {

                    // Reloads the details so that the edit starts from the latest server copy.
                    // When that response arrives it overwrites both the field text and the remarks
                    // field.
                    taskRemarksPresenter = new TaskRemarksPresenter(this);
                    taskRemarksPresenter.getTaskDetails(taskId);
                    pd.show();

                    txt_remarks.setFocusableInTouchMode(true);
                    txt_remarks.setFocusable(true);
                    txt_remarks.setCursorVisible(true);
                    // The tick icon marks edit mode. With it shown, the next edit_btn tap saves
                    // instead of checking permission.
                    edit_btn.setImageResource(R.drawable.ic_tick_black_new);
                    // In edit mode the label takes weight 0.8, and edit_btn and the clear button
                    // take 0.1 each, so the row still sums to 1.0 as in read mode (0.9 + 0.1).
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.8f
                    );
                    txt_remarks_label.setLayoutParams(params);

                    //Move Cursor at the end in editable
                    txt_remarks.setSelection(txt_remarks.getText().length());
                    LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f
                    );
                    // Wrapping the drawable lets the black tint be applied through DrawableCompat.
                    Drawable cancel_icon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_clear_black));
                    DrawableCompat.setTint(cancel_icon, getResources().getColor(R.color.black));

                    edit_btn_clear.setImageDrawable(cancel_icon);
                    edit_btn.setLayoutParams(btn_params);
                    edit_btn_clear.setLayoutParams(btn_params);
                    edit_btn_clear.setVisibility(View.VISIBLE);

                } else {
                    // Failure messages containing "program error" in any letter case are not
                    // shown. All other failure messages appear in a dialog.
                    if (!bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage().toLowerCase().contains("program error")) {
                        new CommonDialog(getContext(), bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage()).show();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            Log.d(TAG, "getSecurityResponse: "+ex.getMessage());
        }


    }

    @Override
    public void getSecuirtyError(String msg) {
        try {
            // A security error only dismisses the dialog, so the field stays read-only.
            pd.dismiss();
        } catch (Exception ex) {

            Log.d(TAG, "getSecuirtyError: " + ex.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        try {


            switch (view.getId()) {

                case R.id.edit_btn:
                    // Detects the mode by comparing the current drawable's constant state with
                    // ic_edit's. A match means read mode, so permission is requested. Otherwise
                    // the tick is showing and the text is saved.
                    if (edit_btn.getDrawable().getConstantState() == (getResources().getDrawable(R.drawable.ic_edit).getConstantState())) {

                        // Builds a one-element list holding just this task's id for the permission
                        // check.
                        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                        SelectedObjects selectedObjects = new SelectedObjects();
                        selectedObjects.setObjectId(taskId);
                        selectedObjectsList.add(selectedObjects);
                        new SecurityPresenter(this).getSecurityValues(1, selectedObjectsList, 1);
                    } else {
                        // Sends the field's current text. updateTaskRemarksResponse restores read
                        // mode only when the save succeeds.
                        taskRemarksPresenter.getTaskremarks(taskId, txt_remarks.getText().toString());
                        pd.show();
                    }
                    break;

                // Cancel makes no server call. It restores the saved remarks and the read-mode
                // weights, makes the field read-only again and hides the keyboard.
                case R.id.edit_btn_clear: {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.9f
                    );
                    txt_remarks_label.setLayoutParams(params);
                    txt_remarks.setText(remarks);

                    LinearLayout.LayoutParams btn_params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f
                    );
                    edit_btn.setLayoutParams(btn_params);
                    edit_btn.setImageResource(R.drawable.ic_edit);
                    edit_btn_clear.setVisibility(View.GONE);

                    txt_remarks.setFocusableInTouchMode(false);
                    txt_remarks.setFocusable(false);
                    txt_remarks.setCursorVisible(false);
                    //Hide Keyboard
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
                break;
            }
        } catch (Exception e) {
            // Any failure in the click handling, such as a missing activity or view, is logged and
            // the tap is ignored.
            Log.d(TAG, "onClick: " + e.getMessage());
        }
    }
}
