/*
 * Shows a searchable single-choice list of revisions, sheet sizes, association purposes or users,
 * and hands the chosen item back through a SingleSelectionDialogListener. Each constructor stores
 * the list it is given and may take a preselected item from the first element of another list it
 * is given. onCreate then builds an inner adapter for whichever list is non-null. The dialog and
 * its inner adapter share internalValue, internalValueString and displayValue: row binding reads
 * them to highlight the current choice, row taps write them, and the OK button reads them for the
 * callback. Typing in the search box filters the stored list and installs a fresh adapter over the
 * matches.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AssociationPurposeDetails;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SingleSelectionDialog extends Dialog implements View.OnClickListener {
    EditText edit_txt_single_selection;
    TextView txt_single_selection;
    Button btn_cancel_single_selection, btn_ok_single_selection;
    RecyclerView recycler_view_single_selection;
    SingleSelectionDialogAdapter singleSelectionDialogAdapter;
    /**
     * Each constructor fills the list or lists it takes and leaves the rest null; onCreate, the
     * search watcher, onClick and the adapter's revision branch test these for null to decide
     * which kind of item is shown.
     */
    List<RevisionSeriesDetailsListResponse> revisionSeriesDetailsListResponse = null;
    List<SheetSizeListResponse> sheetSizeListResponses = null;
    List<GetUserListResponse> getUserListResponses = null;
    List<AssociationPurposeDetails> associationPurposeDetailsList = null;
    SingleSelectionDialogListener singleSelectionDialogListener;
    Activity activity;
    /**
     * Numeric id of the current choice for revisions, sheet sizes and purposes, with -1 meaning
     * none; the inner adapter reads it to highlight a row and overwrites it when a row is tapped.
     */
    int internalValue = -1;
    /**
     * Login name of the chosen user, used instead of internalValue when the user list is shown; an
     * empty string means none.
     */
    String internalValueString = "";
    int previous = -1;
    /**
     * Text of the current choice as shown in the list; onClick treats an empty string as nothing
     * chosen, whatever the id fields hold.
     */
    String displayValue;
    LinearLayoutManager layoutManager;
    MobileObjectFieldSettings mobileObjectFieldSettings;
    /**
     * Used here only to show the toast when OK is pressed with nothing chosen.
     */
    CommonService commonService;

    /**
     * Revision mode: only the first element of the last list counts, giving the preselected
     * internal number and shown external number, so a list holding revision {internal 3, external
     * "B"} highlights the row with internal number 3 on opening. That list must be non-null since
     * its size is read at once; an empty one leaves -1 and "" as no choice.
     */
    public SingleSelectionDialog(Activity context, MobileObjectFieldSettings mobileObjectFieldSettings, List<RevisionSeriesDetailsListResponse> revisionSeriesDetailsListResponse, List<RevisionSeriesDetailsListResponse> revisionSeriesDetailsListResponsestemp) {
        super(context);
        this.activity = context;
        if (revisionSeriesDetailsListResponsestemp.size() == 0) {
            internalValue = -1;
            displayValue = "";
        } else {
            internalValue = revisionSeriesDetailsListResponsestemp.get(0).getInternalRevisionNumber();
            displayValue = revisionSeriesDetailsListResponsestemp.get(0).getExternalRevisionNumber();
        }
        this.mobileObjectFieldSettings = mobileObjectFieldSettings;
        this.revisionSeriesDetailsListResponse = revisionSeriesDetailsListResponse;
        this.commonService = new CommonService();
    }

    /**
     * Sheet-size mode; the context is cast to Activity, so passing any other Context throws
     * ClassCastException here. The first element of the last list, if any, supplies the
     * preselected id and label.
     */
    public SingleSelectionDialog(Context context, List<SheetSizeListResponse> sheetSizeListResponses, MobileObjectFieldSettings mobileObjectFieldSettings, List<SheetSizeListResponse> sheetSizeListResponsesTemp) {
        super(context);
        this.activity = (Activity) context;
        this.sheetSizeListResponses = sheetSizeListResponses;
        this.mobileObjectFieldSettings = mobileObjectFieldSettings;
        if (sheetSizeListResponsesTemp.size() == 0) {
            internalValue = -1;
            displayValue = "";
        } else {
            internalValue = sheetSizeListResponsesTemp.get(0).getSheetSizeId();
            displayValue = sheetSizeListResponsesTemp.get(0).getSheetSize();
        }
        this.commonService = new CommonService();
    }

    /**
     * Association-purpose mode; no field settings are taken, so onCreate labels the title and hint
     * from a string resource instead. Preselection comes from the first purpose of the second
     * list.
     */
    public SingleSelectionDialog(Context context, List<AssociationPurposeDetails> associationPurposeDetailsList, List<AssociationPurposeDetails> associationPurposeDetailsListtemp) {
        super(context);
        this.activity = (Activity) context;
        this.associationPurposeDetailsList = associationPurposeDetailsList;
        if (associationPurposeDetailsListtemp.size() == 0) {
            internalValue = -1;
            displayValue = "";
        } else {
            internalValue = associationPurposeDetailsListtemp.get(0).getPurposeId();
            displayValue = associationPurposeDetailsListtemp.get(0).getPurposeDescription();
        }
        this.commonService = new CommonService();
    }

    /**
     * Serves sheet sizes, users or both; the first SearchCustomClass supplies the preselection,
     * stored as an int id when the sheet list is non-null and as a string code when the user list
     * is.
     */
    public SingleSelectionDialog(Context context, List<SheetSizeListResponse> sheetSizeListResponses, List<GetUserListResponse> getUserListResponses, MobileObjectFieldSettings mobileObjectFieldSettings, List<SearchCustomClass> searchCustomClassList) {
        super(context);
        this.activity = (Activity) context;
        this.sheetSizeListResponses = sheetSizeListResponses;
        this.mobileObjectFieldSettings = mobileObjectFieldSettings;
        // Collections.sort reorders the caller's own list by user name. A null or empty user list
        // leaves the field null, so the dialog does not enter user mode and OK reports an int
        // value instead of a login name.
        if (getUserListResponses != null && getUserListResponses.size() > 0) {
            Collections.sort(getUserListResponses, new sortByUsername());
            this.getUserListResponses = getUserListResponses;
        }
        if (searchCustomClassList.size() == 0) {
            internalValue = -1;
            displayValue = "";
        } else {
            if (sheetSizeListResponses != null) {
                internalValue = searchCustomClassList.get(0).getInternalId();
                displayValue = searchCustomClassList.get(0).getDescription();
            }
            // This tests the parameter, not the field, so a non-null but empty user list still
            // sets internalValueString even though user mode stays off.
            if (getUserListResponses != null) {
                internalValueString = searchCustomClassList.get(0).getCode();
                displayValue = searchCustomClassList.get(0).getDescription();
            }
        }
        this.commonService = new CommonService();
    }
    public SingleSelectionDialogListener getSingleSelectionDialogListener() {
        return singleSelectionDialogListener;
    }

    /**
     * Both buttons call the listener stored here, so it has to be set before either button is
     * tapped.
     */
    public void setSingleSelectionDialogListener(SingleSelectionDialogListener singleSelectionDialogListener) {
        this.singleSelectionDialogListener = singleSelectionDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so every findViewById below depends on this
        // order.
        setContentView(R.layout.single_selection_list);
        //For _Show Animation
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);
        } catch (Exception exception) {
            Log.d("Error", "" + exception);
        }
        edit_txt_single_selection = (EditText) findViewById(R.id.edit_txt_single_selection);
        txt_single_selection = (TextView) findViewById(R.id.txt_single_selection);
        recycler_view_single_selection = (RecyclerView) findViewById(R.id.recycler_view_single_selection);

        btn_cancel_single_selection = (Button) findViewById(R.id.btn_cancel_single_selection);
        btn_ok_single_selection = (Button) findViewById(R.id.btn_ok_single_selection);
        // LinearLayoutManager gives a vertical, single-column list; the adapter itself is chosen
        // below per mode.
        layoutManager = new LinearLayoutManager(activity);
        recycler_view_single_selection.setLayoutManager(layoutManager);

        if (revisionSeriesDetailsListResponse != null) {

            txt_single_selection.setText(mobileObjectFieldSettings.getFieldDescription());
            edit_txt_single_selection.setHint("Search " + mobileObjectFieldSettings.getFieldDescription());
            singleSelectionDialogAdapter = new SingleSelectionDialogAdapter(revisionSeriesDetailsListResponse, activity);
            recycler_view_single_selection.setAdapter(singleSelectionDialogAdapter);
        }
        // These checks are not exclusive: when the sheet and user lists are both set, the user
        // adapter assigned next replaces this one, and the title comes from the same field
        // settings either way.
        if (sheetSizeListResponses != null) {
            txt_single_selection.setText(mobileObjectFieldSettings.getFieldDescription());
            edit_txt_single_selection.setHint("Search " + mobileObjectFieldSettings.getFieldDescription());
            singleSelectionDialogAdapter = new SingleSelectionDialogAdapter(sheetSizeListResponses, activity, "sheetSize");
            recycler_view_single_selection.setAdapter(singleSelectionDialogAdapter);
        }
        if (getUserListResponses != null) {
            txt_single_selection.setText(mobileObjectFieldSettings.getFieldDescription());
            edit_txt_single_selection.setHint("Search " + mobileObjectFieldSettings.getFieldDescription());
            singleSelectionDialogAdapter = new SingleSelectionDialogAdapter(getUserListResponses, activity, 1);
            recycler_view_single_selection.setAdapter(singleSelectionDialogAdapter);
        }
        // The association constructor stores no field settings, so title and hint come from a
        // string resource.
        if (associationPurposeDetailsList != null) {
            txt_single_selection.setText(activity.getString(R.string.Str_Association_purpose));
            edit_txt_single_selection.setHint("Search " + activity.getString(R.string.Str_Association_purpose));
            singleSelectionDialogAdapter = new SingleSelectionDialogAdapter(associationPurposeDetailsList, activity, 1.0F);
            recycler_view_single_selection.setAdapter(singleSelectionDialogAdapter);
        }
        // Each keystroke builds a filtered list and a new adapter; the selection fields are left
        // as they are, so a chosen item that survives the filter stays highlighted because binding
        // compares ids rather than positions.
        edit_txt_single_selection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test on the shown text: typing "a1"
                // keeps "A1" and "RA10" but drops "B1", and clearing the box keeps every item
                // since every string contains the empty string.
                if (revisionSeriesDetailsListResponse != null) {
                    String text = s.toString().toLowerCase();
                    List<RevisionSeriesDetailsListResponse> temp = new ArrayList<>();
                    for (int d = 0; d < revisionSeriesDetailsListResponse.size(); d++) {
                        if (revisionSeriesDetailsListResponse.get(d).getExternalRevisionNumber().toLowerCase().contains(text)) {
                            temp.add(revisionSeriesDetailsListResponse.get(d));
                            Log.d("error", revisionSeriesDetailsListResponse.get(d).getExternalRevisionNumber());
                        }
                    }
                    singleSelectionDialogAdapter = new SingleSelectionDialogAdapter(temp, activity);
                    recycler_view_single_selection.setAdapter(singleSelectionDialogAdapter);
                    singleSelectionDialogAdapter.notifyDataSetChanged();
                }
                if (sheetSizeListResponses != null) {
                    String text = s.toString().toLowerCase();
                    List<SheetSizeListResponse> temp = new ArrayList<>();
                    for (int d = 0; d < sheetSizeListResponses.size(); d++) {
                        if (sheetSizeListResponses.get(d).getSheetSize().toLowerCase().contains(text)) {
                            temp.add(sheetSizeListResponses.get(d));
                        }
                    }
                    singleSelectionDialogAdapter = new SingleSelectionDialogAdapter(temp, activity, "sheetSize");
                    recycler_view_single_selection.setAdapter(singleSelectionDialogAdapter);
                    singleSelectionDialogAdapter.notifyDataSetChanged();
                }
                if (associationPurposeDetailsList != null) {
                    String text = s.toString().toLowerCase();
                    List<AssociationPurposeDetails> temp = new ArrayList<>();
                    for (int d = 0; d < associationPurposeDetailsList.size(); d++) {
                        if (associationPurposeDetailsList.get(d).getPurposeDescription().toLowerCase().contains(text)) {
                            temp.add(associationPurposeDetailsList.get(d));
                        }
                    }
                    singleSelectionDialogAdapter = new SingleSelectionDialogAdapter(temp, activity, 1.0F);
                    recycler_view_single_selection.setAdapter(singleSelectionDialogAdapter);
                    singleSelectionDialogAdapter.notifyDataSetChanged();
                }
                // Each block sets the adapter in turn, so when both the sheet and user lists are
                // set this last block's user results are what stays on screen.
                if (getUserListResponses != null) {
                    String text = s.toString().toLowerCase();
                    List<GetUserListResponse> temp = new ArrayList<>();
                    for (int d = 0; d < getUserListResponses.size(); d++) {
                        if (getUserListResponses.get(d).getUserName().toLowerCase().contains(text)) {
                            temp.add(getUserListResponses.get(d));
                        }
                    }
                    singleSelectionDialogAdapter = new SingleSelectionDialogAdapter(temp, activity, 1);
                    recycler_view_single_selection.setAdapter(singleSelectionDialogAdapter);
                    singleSelectionDialogAdapter.notifyDataSetChanged();
                }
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
        // Only the two buttons are registered with this listener in onCreate, so no other ids
        // reach the switch.
        switch (v.getId()) {
            case R.id.btn_cancel_single_selection: {
                // Cancel wipes the choice before notifying, so no choice is left on this instance
                // after this path.
                internalValue = -1;
                internalValueString = "";
                displayValue = "";
                singleSelectionDialogListener.singleSelectedDialogCancel();
                dismiss();
                break;
            }
            case R.id.btn_ok_single_selection: {
                // An empty displayValue is taken as no choice, so a toast is shown and the dialog
                // stays open.
                if (displayValue.equals("")) {
                    commonService.showToast("Select an Item", activity);
                } else {
                    // User mode reports the login name as a string; every other mode reports the
                    // numeric id.
                    if (getUserListResponses == null) {
                        singleSelectionDialogListener.singleSelectedDialogValue(displayValue, internalValue);
                    } else {
                        singleSelectionDialogListener.singleSelecedDialogStringValue(displayValue, internalValueString);
                    }
                    // Clearing after the callback leaves no earlier choice on this instance once
                    // it is dismissed.
                    internalValue = -1;
                    internalValueString = "";
                    displayValue = "";
                    dismiss();
                }
                break;
            }
        }
    }

    /**
     * Orders users by String.compareTo on the user name, which compares UTF-16 code units and is
     * case-sensitive, so "Zara" sorts before "adam" because 'Z' is lower than 'a'.
     */
    public class sortByUsername implements Comparator<GetUserListResponse> {
        @Override
        public int compare(GetUserListResponse getUserListResponse1, GetUserListResponse getUserListResponse2) {
            return getUserListResponse1.getUserName().compareTo(getUserListResponse2.getUserName());
        }
    }

    /**
     * Each instance holds one list, set by whichever constructor built it, and as an inner class
     * it reads and writes the dialog's selection fields directly.
     */
    public class SingleSelectionDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Activity activity;
        List<RevisionSeriesDetailsListResponse> temp2;
        List<SheetSizeListResponse> sheetSizeListResponses2;
        List<GetUserListResponse> getUserListResponses;
        List<AssociationPurposeDetails> associationPurposeDetailsList;

        public SingleSelectionDialogAdapter(List<RevisionSeriesDetailsListResponse> revisionSeriesDetailsListResponse, Activity activity) {
            this.temp2 = revisionSeriesDetailsListResponse;
            this.activity = activity;
        }

        /**
         * All four constructors take a List, and generic types erase to the same List, so the
         * unused third argument (a String, int or float) is what gives each overload a distinct
         * signature; callers pass "sheetSize", 1 or 1.0F only to pick one.
         */
        public SingleSelectionDialogAdapter(List<SheetSizeListResponse> sheetSizeListResponses, Activity activity, String sheetSize) {
            this.sheetSizeListResponses2 = sheetSizeListResponses;
            this.activity = activity;
        }


        public SingleSelectionDialogAdapter(List<GetUserListResponse> getUserListResponses, Activity activity, int i) {
            this.getUserListResponses = getUserListResponses;
            this.activity = activity;
        }

        public SingleSelectionDialogAdapter(List<AssociationPurposeDetails> associationPurposeDetailsList, Activity activity, float v) {
            this.associationPurposeDetailsList = associationPurposeDetailsList;
            this.activity = activity;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the RecyclerView without being added to it, which the RecyclerView does itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.single_selection_dialog_row, viewGroup, false);
            return new SingleSelectionDialogViewHolder(view);
        }

        /**
         * The first check reads the dialog's own list. Here sheetSizeListResponses2,
         * associationPurposeDetailsList and getUserListResponses are this adapter's fields, the
         * last two hiding the dialog's fields of the same names. So the branch for revisions
         * follows how the dialog was built, and the other branches follow which list this adapter
         * was given.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            // The cast holds because onCreateViewHolder only creates
            // SingleSelectionDialogViewHolder instances.
            final SingleSelectionDialogViewHolder singleSelectionDialogViewHolder = (SingleSelectionDialogViewHolder) viewHolder;
            if (revisionSeriesDetailsListResponse != null) {
                singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setText(temp2.get(position).getExternalRevisionNumber());
                // The row is highlighted by id, not position: if internalValue is 4, whichever row
                // holds revision number 4 gets the selection colour after any filter, and every
                // other row is reset to the underline drawable so a recycled view keeps no old
                // highlight.
                if (temp2.get(position).getInternalRevisionNumber() == internalValue) {
                    singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                } else {
                    singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackground(activity.getResources().getDrawable(R.drawable.underline));
                }
                // The listener captures this bind's position; the list inside one adapter never
                // changes, since filtering installs a new adapter, so the position keeps pointing
                // at the same item.
                singleSelectionDialogViewHolder.single_selection_dialog_linear_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        // The tapped row is coloured at once; when an earlier choice existed,
                        // notifyDataSetChanged rebinds every row so the old one loses its colour.
                        // Example: with 4 chosen, tapping the row for 7 sets internalValue to 7
                        // and the refresh underlines row 4. With -1 there was no earlier choice to
                        // clear, so the refresh is skipped.
                        if (internalValue != -1) {
                            internalValue = temp2.get(position).getInternalRevisionNumber();
                            displayValue = temp2.get(position).getExternalRevisionNumber();
                            notifyDataSetChanged();
                        } else {
                            internalValue = temp2.get(position).getInternalRevisionNumber();
                            displayValue = temp2.get(position).getExternalRevisionNumber();
                        }
                    }
                });
            }

            // Sheet-size rows follow the same highlight and tap pattern as revisions, keyed by
            // sheet size id.
            if (sheetSizeListResponses2 != null) {
                singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setText(sheetSizeListResponses2.get(position).getSheetSize());
                if (sheetSizeListResponses2.get(position).getSheetSizeId() == internalValue) {
                    singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                } else {
                    singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackground(activity.getResources().getDrawable(R.drawable.underline));
                }
                singleSelectionDialogViewHolder.single_selection_dialog_linear_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        if (internalValue != -1) {
                            internalValue = sheetSizeListResponses2.get(position).getSheetSizeId();
                            displayValue = sheetSizeListResponses2.get(position).getSheetSize();
                            notifyDataSetChanged();
                        } else {
                            internalValue = sheetSizeListResponses2.get(position).getSheetSizeId();
                            displayValue = sheetSizeListResponses2.get(position).getSheetSize();
                        }
                    }
                });
            }
            // Purpose rows use the purpose id in the same way.
            if (associationPurposeDetailsList != null) {
                singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setText(associationPurposeDetailsList.get(position).getPurposeDescription());
                if (associationPurposeDetailsList.get(position).getPurposeId() == internalValue) {
                    singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                } else {
                    singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackground(activity.getResources().getDrawable(R.drawable.underline));
                }
                singleSelectionDialogViewHolder.single_selection_dialog_linear_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        if (internalValue != -1) {
                            internalValue = associationPurposeDetailsList.get(position).getPurposeId();
                            displayValue = associationPurposeDetailsList.get(position).getPurposeDescription();
                            notifyDataSetChanged();
                        } else {
                            internalValue = associationPurposeDetailsList.get(position).getPurposeId();
                            displayValue = associationPurposeDetailsList.get(position).getPurposeDescription();
                        }
                    }
                });
            }
            // User rows show the user name but match and store the login name, so two users with
            // the same shown name are still kept apart as long as their login names differ.
            if (getUserListResponses != null) {
                singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setText(getUserListResponses.get(position).getUserName());
                if (getUserListResponses.get(position).getLoginName().equals(internalValueString)) {
                    singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                } else {
                    singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackground(activity.getResources().getDrawable(R.drawable.underline));
                }
                singleSelectionDialogViewHolder.single_selection_dialog_linear_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singleSelectionDialogViewHolder.single_selectiion_dialog_row_text_view.setBackgroundColor(activity.getResources().getColor(R.color.background_selection_list));
                        // The empty string plays the role -1 plays above: a refresh runs only when
                        // another user had already been chosen.
                        if (!internalValueString.equalsIgnoreCase("")) {
                            internalValueString = getUserListResponses.get(position).getLoginName();
                            displayValue = getUserListResponses.get(position).getUserName();
                            notifyDataSetChanged();
                        } else {
                            internalValueString = getUserListResponses.get(position).getLoginName();
                            displayValue = getUserListResponses.get(position).getUserName();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The checks run in the same order as onBindViewHolder. The first tests the
            // dialog's list, while the last three test this adapter's own fields.
            if (revisionSeriesDetailsListResponse != null)
                return temp2.size();
            else if (sheetSizeListResponses2 != null)
                return sheetSizeListResponses2.size();
            else if (getUserListResponses != null)
                return getUserListResponses.size();
            else if (associationPurposeDetailsList != null)
                return associationPurposeDetailsList.size();
            else
                return -1;
        }
    }

    /**
     * Looks up the row's text view and clickable layout once per inflated row so binding reuses
     * them.
     */
    public class SingleSelectionDialogViewHolder extends RecyclerView.ViewHolder {
        TextView single_selectiion_dialog_row_text_view;
        LinearLayout single_selection_dialog_linear_row;

        public SingleSelectionDialogViewHolder(View itemView) {
            super(itemView);
            this.single_selectiion_dialog_row_text_view = (TextView) itemView.findViewById(R.id.single_selectiion_dialog_row_text_view);
            this.single_selection_dialog_linear_row = (LinearLayout) itemView.findViewById(R.id.single_selection_dialog_linear_row);
        }
    }

}
