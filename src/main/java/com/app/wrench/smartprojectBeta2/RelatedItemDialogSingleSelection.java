/*
 * Shows a list of related documents in a dialog and reports the one the user taps. The constructor
 * stores the list, using an empty one for null. onCreate attaches an inner adapter to a
 * RecyclerView, and each row shows a document number and description. A tap passes that row's
 * RelatedDocumentsDetail to the listener set through setRelatedItemDialogSingleSelectionListener
 * and closes the dialog. The holder records each row's inflated padding so that bound rows can get
 * it back.
 */
package com.app.wrench.smartprojectBeta2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogSingleSelectionListener;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedDocumentsDetail;

import java.util.ArrayList;
import java.util.List;

public class RelatedItemDialogSingleSelection extends Dialog {
    private static final String TAG="RelatedItemDialogSingle";
    Context context;
    RecyclerView recyclerView=null;
    LinearLayoutManager layoutManager;
    Activity activity;
    private List<RelatedDocumentsDetail> relatedDocumentsDetails;
    RelatedItemDialogSingleSelectionListener relatedItemDialogSingleSelectionListener;

    public RelatedItemDialogSingleSelection(Context context, List<RelatedDocumentsDetail> relatedDocumentsDetails) {
        super(context);
        try {
            if (relatedDocumentsDetails != null) {
                this.relatedDocumentsDetails = relatedDocumentsDetails;
            } else {
                this.relatedDocumentsDetails = new ArrayList<>();
            }
            // The context is cast to Activity, and the result is later used as the context for the
            // layout manager and the row inflater.
            activity = (Activity) context;
        }
        catch (Exception e){
            Log.d(TAG, "RelatedItemDialogSingleSelection: "+e.getMessage());
        }
    }
    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * directly.
     */
    public void setRelatedItemDialogSingleSelectionListener(RelatedItemDialogSingleSelectionListener relatedItemDialogSingleSelectionListener){
        try {
            this.relatedItemDialogSingleSelectionListener = relatedItemDialogSingleSelectionListener;
        }
        catch (Exception e){
            Log.d(TAG, "setRelatedItemDialogSingleSelectionListener: "+e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.related_item_dialog_selection_list);
        try {
            // A transparent window background lets the layout's own background and shape show, and
            // the fade animation style applies when the dialog appears and leaves.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setWindowAnimations(R.style.FadeInAnimation);


            recyclerView = (RecyclerView) findViewById(R.id.recycler_related_item_dialog_selection);
            layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            // Declares that the list's own size does not change with adapter content, which lets
            // RecyclerView skip some layout passes.
            recyclerView.setHasFixedSize(true);
            RelatedItemDialogSingleSelectionAdapter relatedItemDialogSingleSelectionAdapter = new RelatedItemDialogSingleSelectionAdapter(relatedDocumentsDetails);
            recyclerView.setAdapter(relatedItemDialogSingleSelectionAdapter);
        }
        catch (Exception e){
            Log.d("Error",""+e);
        }

    }
    public class RelatedItemDialogSingleSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<RelatedDocumentsDetail> relatedDocumentsDetailsList;
        RelatedDocumentsDetail relatedDocumentsDetail;


        public RelatedItemDialogSingleSelectionAdapter(List<RelatedDocumentsDetail> relatedDocumentsDetailsList) {
            this.relatedDocumentsDetailsList = relatedDocumentsDetailsList;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(activity)
                    .inflate(R.layout.related_item_dialog_selection_list_row, viewGroup, false);

            // Each inflated row gets a holder of the outer class, which onBindViewHolder casts
            // back to.
            return new RelatedItemDialogSingleSelection.RelatedItemDialogSingleSelectionHolder(itemView);
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            RelatedItemDialogSingleSelection.RelatedItemDialogSingleSelectionHolder holder1 = (RelatedItemDialogSingleSelection.RelatedItemDialogSingleSelectionHolder) holder;
            holder1.related_item_dialog_selection_list_row.setText(relatedDocumentsDetailsList.get(position).getDocumentNumber());
            holder1.related_item_dialog_selection_list_row_description.setText(relatedDocumentsDetailsList.get(position).getDocumentDescription());
            // Rows are recycled, so both branches set padding and visibility. With no description,
            // the description view is hidden and the number gets padding 0,20,10,20. Otherwise,
            // the padding captured when the row was inflated is restored and the description is
            // shown again. Without the else branch, a reused row would keep a hidden description.
            if(relatedDocumentsDetailsList.get(position).getDocumentDescription() == null){
                holder1.related_item_dialog_selection_list_row.setPadding(0,20,10,20);
                holder1.related_item_dialog_selection_list_row_description.setVisibility(View.GONE);
            } else {
                holder1.related_item_dialog_selection_list_row.setPadding(holder1.defaultPadding[0],holder1.defaultPadding[1],holder1.defaultPadding[2],holder1.defaultPadding[3]);
                holder1.related_item_dialog_selection_list_row_description.setVisibility(View.VISIBLE);
            }
            holder1.linear_related_item_dialog_selection_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position captured at bind time picks the item that is reported; the
                    // dialog then closes, so one tap gives exactly one selection.
                    relatedDocumentsDetail = relatedDocumentsDetailsList.get(position);
                    relatedItemDialogSingleSelectionListener.relatedItemDialogValue(relatedDocumentsDetail);
                    dismiss();
                }
            });
        }



        @Override
        public int getItemCount() {
            // An empty list, including one made from a null argument, shows no rows.
            return relatedDocumentsDetailsList.size();
        }
    }

    public class RelatedItemDialogSingleSelectionHolder extends RecyclerView.ViewHolder {
        TextView related_item_dialog_selection_list_row,related_item_dialog_selection_list_row_description;
        LinearLayout linear_related_item_dialog_selection_list;
        /**
         * Starts as four zeros and stays that way if the lookups below throw. The order is left,
         * top, right, bottom, matching setPadding.
         */
        int[] defaultPadding = new int[4];


        public RelatedItemDialogSingleSelectionHolder(View view) {
            super(view);
            try {
                related_item_dialog_selection_list_row = (TextView)view.findViewById(R.id.related_item_dialog_selection_list_row);
                related_item_dialog_selection_list_row_description = (TextView)view.findViewById(R.id.related_item_dialog_selection_list_row_description);
                linear_related_item_dialog_selection_list = (LinearLayout)view.findViewById(R.id.linear_related_item_dialog_selection_list);
                // Read right after inflation, before any bind changes it, so it holds the layout's
                // own padding.
                defaultPadding = new int[]{related_item_dialog_selection_list_row.getPaddingLeft(), related_item_dialog_selection_list_row.getPaddingTop(), related_item_dialog_selection_list_row.getPaddingRight(), related_item_dialog_selection_list_row.getPaddingBottom()};
            }
            catch (Exception e){
                Log.d(TAG, "RelatedItemDialogSingleSelectionHolder: "+e.getMessage());
            }

        }
    }

}
