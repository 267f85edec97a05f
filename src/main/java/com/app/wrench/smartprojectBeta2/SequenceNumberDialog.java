/*
 * Shows a dialog that lists workflow users, each with a sequence number that can be typed or
 * changed with plus and minus buttons. The constructor copies every incoming WorkflowUserDetails
 * into new objects, so edits made here change only the copies. onCreate binds that copied list to
 * a RecyclerView through the inner adapter, and each row's listeners write directly into the
 * copied entries. OK passes the edited list to the SequenceDialogListener, and Cancel calls
 * sequenceDialogCancel instead. Both buttons hide the keyboard and dismiss the dialog.
 * setBypassDialogListener has to be called before either button is tapped.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.interfaces.SequenceDialogListener;

import java.util.ArrayList;
import java.util.List;

public class SequenceNumberDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recycler_view_sequence;
    Button btn_sequence_cancel, btn_sequence_ok;
    SequenceDialogListener sequenceDialogListener;
    private Button sequence_button;
    /**
     * Working copy shared with the adapter. It holds the current sequence for each user, and null
     * means the field is blank.
     */
    List<WorkflowUserDetails> workflowUserDetailsListCommon;
    LinearLayoutManager layoutManager;
    CommonService commonService;
    Activity activity;

    /**
     * The context has to be an Activity. Otherwise the cast throws, the exception is logged, and
     * commonService and the copy list are never created.
     */
    public SequenceNumberDialog(Context context, List<WorkflowUserDetails> workflowToUserDetailsList) {
        super(context);
        try {
            activity = (Activity) context;
            commonService = new CommonService();
            workflowUserDetailsListCommon = new ArrayList<>();
            // Copies six fields into a new object per entry, so changing sequences here leaves the
            // caller's entries untouched until OK returns the copies.
            for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                workflowUserDetails.setSequence(workflowToUserDetailsList.get(i).getSequence());
                workflowUserDetails.setDocumentId(workflowToUserDetailsList.get(i).getDocumentId());
                workflowUserDetails.setLoginName(workflowToUserDetailsList.get(i).getLoginName());
                workflowUserDetails.setResourceType(workflowToUserDetailsList.get(i).getResourceType());
                workflowUserDetails.setStageId(workflowToUserDetailsList.get(i).getStageId());
                workflowUserDetails.setUsername(workflowToUserDetailsList.get(i).getUsername());
                workflowUserDetailsListCommon.add(workflowUserDetails);
            }
            Log.d("d", "" + workflowUserDetailsListCommon);
        } catch (Exception e) {
            Log.d("val", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks from any view other than the two buttons fall through the switch and do
            // nothing.
            switch (v.getId()) {
                case R.id.btn_sequence_cancel:
                    // The keyboard is hidden only when a view in the dialog has focus, because its
                    // window token is needed for the call.
                    if (SequenceNumberDialog.this.getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SequenceNumberDialog.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    sequenceDialogListener.sequenceDialogCancel();
                    dismiss();
                    break;
                case R.id.btn_sequence_ok:
                    Log.d("type=", "" + workflowUserDetailsListCommon);
                    if (SequenceNumberDialog.this.getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SequenceNumberDialog.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The list handed over is the same one the adapter edited, so it carries every
                    // typed or stepped value, including null for cleared fields.
                    sequenceDialogListener.sequenceDiloagValue(workflowUserDetailsListCommon);
                    dismiss();
                    break;
            }

        } catch (Exception e) {
            Log.d("val", e.toString());
        }
    }


    /**
     * Stores the receiver for OK and Cancel. Until this is called, a button tap throws on the null
     * listener and the exception is only logged.
     */
    public void setBypassDialogListener(SequenceDialogListener sequenceDialogListener) {
        this.sequenceDialogListener = sequenceDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sequence_number_layout);
        try {
            // The transparent window background lets the layout's own shape show, and the fade
            // style animates showing and hiding.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
            recycler_view_sequence = (RecyclerView) findViewById(R.id.recycler_view_sequence);
            btn_sequence_cancel = (Button) findViewById(R.id.btn_sequence_cancel);
            btn_sequence_ok = (Button) findViewById(R.id.btn_sequence_ok);
            layoutManager = new LinearLayoutManager(activity);
            recycler_view_sequence.setLayoutManager(layoutManager);
            recycler_view_sequence.setHasFixedSize(true);
            // The adapter gets the working list itself rather than a copy, which is how row edits
            // reach the list that OK returns.
            SequenceNumberAdapter sequenceNumberAdapter = new SequenceNumberAdapter(workflowUserDetailsListCommon);
            recycler_view_sequence.setAdapter(sequenceNumberAdapter);
            btn_sequence_cancel.setOnClickListener(this);
            btn_sequence_ok.setOnClickListener(this);
        } catch (Exception e) {
            Log.d("Error", "" + e);
        }

    }

    /**
     * Binds one row per user. Each row's listeners close over its position and write straight into
     * the shared list.
     */
    public class SequenceNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<WorkflowUserDetails> workflowToUserDetailsList;

        public SequenceNumberAdapter(List<WorkflowUserDetails> workflowToUserDetailsList) {
            this.workflowToUserDetailsList = workflowToUserDetailsList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.sequence_number_row, parent, false);
            return new SequenceNumberHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                final SequenceNumberHolder sequenceNumberHolder = (SequenceNumberHolder) holder;
                // A recycled holder still carries the watcher from the row it showed before.
                // Removing it first keeps the setText below from writing this row's text into that
                // other position.
                if (sequenceNumberHolder.sequenceWatcher != null) {
                    sequenceNumberHolder.sequence_number.removeTextChangedListener(sequenceNumberHolder.sequenceWatcher);
                }
                sequenceNumberHolder.sequence_user.setText(workflowToUserDetailsList.get(position).getUsername());
                // Both null and 0 display as an empty field. The watcher is detached at this
                // point, so the stored value is not changed by this setText.
                if (workflowToUserDetailsList.get(position).getSequence() == null) {
                    sequenceNumberHolder.sequence_number.setText("");
                } else if (workflowToUserDetailsList.get(position).getSequence() == 0) {
                    sequenceNumberHolder.sequence_number.setText("");
                } else {
                    sequenceNumberHolder.sequence_number.setText(String.valueOf(workflowToUserDetailsList.get(position).getSequence()));
                }
                // Plus raises the stored number by one, for example 3 to 4, and a null sequence
                // starts at 1. The watcher, which is attached by now, also fires on setText and
                // stores the same number.
                sequenceNumberHolder.sequence_plus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SequenceNumberDialog.this.getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(SequenceNumberDialog.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        sequenceNumberHolder.sequence_number.setCursorVisible(true);
                        if (workflowToUserDetailsList.get(position).getSequence() != null) {
                            int i = workflowToUserDetailsList.get(position).getSequence() + 1;
                            sequenceNumberHolder.sequence_number.setText(String.valueOf(i));
                            sequenceNumberHolder.sequence_number.setSelection(sequenceNumberHolder.sequence_number.getText().length());  /*for increment decrement cursor set last*/
                            workflowToUserDetailsList.get(position).setSequence(i);
                        } else {
                            sequenceNumberHolder.sequence_number.setText("1");
                            sequenceNumberHolder.sequence_number.setSelection(sequenceNumberHolder.sequence_number.getText().length());  /*for increment decrement cursor set last*/
                            workflowToUserDetailsList.get(position).setSequence(1);
                        }

                    }
                });
                // Minus lowers the stored number by one, for example 5 to 4. A null sequence is
                // left unchanged, and at 1 the button has no effect.
                sequenceNumberHolder.sequence_minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SequenceNumberDialog.this.getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(SequenceNumberDialog.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        if (workflowToUserDetailsList.get(position).getSequence() != null) {
                            int i = workflowToUserDetailsList.get(position).getSequence() - 1;
                            // the sequence never goes below 1
                            if (i > 0) {
                                sequenceNumberHolder.sequence_number.setText(String.valueOf(i));
                                workflowToUserDetailsList.get(position).setSequence(i);
                            }
                        }

                    }
                });

                // The cursor is made visible again whenever the field is clicked or changes focus.
                sequenceNumberHolder.sequence_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sequenceNumberHolder.sequence_number.setCursorVisible(true);
                    }
                });
                sequenceNumberHolder.sequence_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        sequenceNumberHolder.sequence_number.setCursorVisible(true);
                    }
                });
                // Keeps the model in step with typing: empty text stores null, a lone "0" is
                // replaced with "1", and other text is parsed, so "05" is stored as 5. Replacing
                // "0" calls setText from inside onTextChanged, which runs the watcher again on "1"
                // before the outer call also stores 1.
                sequenceNumberHolder.sequenceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (charSequence.toString().equalsIgnoreCase("")) {
                            workflowToUserDetailsList.get(position).setSequence(null);
                        } else {
                            if (sequenceNumberHolder.sequence_number.length() == 1 && sequenceNumberHolder.sequence_number.getText().toString().equals("0")) {
                                sequenceNumberHolder.sequence_number.setText("1");
                                int i1Int = Integer.parseInt(sequenceNumberHolder.sequence_number.getText().toString());
                                workflowToUserDetailsList.get(position).setSequence(i1Int);
                            } else {
                                int i1Int = Integer.parseInt(sequenceNumberHolder.sequence_number.getText().toString());
                                workflowToUserDetailsList.get(position).setSequence(i1Int);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                // The watcher is attached only after the initial text is set, so binding a row
                // never echoes that text back into the model.
                sequenceNumberHolder.sequence_number.addTextChangedListener(sequenceNumberHolder.sequenceWatcher);


            } catch (Exception e) {
                Log.d("val", e.toString());
            }

        }

        @Override
        public int getItemCount() {
            return workflowToUserDetailsList.size();
        }
    }

    /**
     * Keeps a reference to the row's own TextWatcher so that the next bind of this holder can
     * detach it.
     */
    public class SequenceNumberHolder extends RecyclerView.ViewHolder {
        TextView sequence_user;
        ImageView sequence_minus, sequence_plus;
        EditText sequence_number;
        TextWatcher sequenceWatcher;

        public SequenceNumberHolder(View itemView) {
            super(itemView);
            try {
                sequence_user = (TextView) itemView.findViewById(R.id.sequence_user);
                sequence_minus = (ImageView) itemView.findViewById(R.id.sequence_minus);
                sequence_plus = (ImageView) itemView.findViewById(R.id.sequence_plus);
                sequence_number = (EditText) itemView.findViewById(R.id.sequence_number);
            } catch (Exception e) {
                Log.d("Error", "" + e);
            }

        }
    }
}
