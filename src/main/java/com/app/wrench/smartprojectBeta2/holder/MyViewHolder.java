/*
 * Caches the child views of one document list row so an adapter can fill them without searching
 * the view tree on every bind. The constructor resolves each view once from the inflated row and
 * keeps it in a public field. The holder keeps no other state and runs no logic of its own; letter
 * is never assigned here.
 */
package com.app.wrench.smartprojectBeta2.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

/**
 * Row of a document list for a document that has a description (layout document_list_item). The
 * adapter fills the views; letter holds the text shown in the round icon.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    public String letter;
    public ImageView circleImageView;
    public TextView document_list_name, document_list_description;
    public TextView doc_list_docno, doc_list_desc, doc_list_internal, doc_list_project, doc_list_createdon;
    public RelativeLayout btn_document_list_expand;
    /**
     * Found by id like the other fields; the holder keeps no expanded or collapsed flag of its
     * own.
     */
    public ExpandableLinearLayout expandableLayout;
    public LinearLayout document_list_linear_layout;
    public ImageView list_item_img_send, list_item_img_attach, list_item_img_download, list_item_img_right,
            list_item_img_item_workspace;

    /**
     * RecyclerView reuses one holder for many rows, so these lookups run once per holder rather
     * than once per bind. findViewById returns null for an id missing from the inflated layout,
     * and that would only fail later as a NullPointerException where the field is used.
     */
    public MyViewHolder(View itemView) {
        super(itemView);
        circleImageView = itemView.findViewById(R.id.list_item_genre_icon);
        document_list_name = itemView.findViewById(R.id.document_list_name);
        document_list_description = itemView.findViewById(R.id.document_list_description);
        doc_list_docno = itemView.findViewById(R.id.doc_list_docno);
        doc_list_desc = itemView.findViewById(R.id.doc_list_desc);
        doc_list_internal = itemView.findViewById(R.id.doc_list_internal);
        doc_list_project = itemView.findViewById(R.id.doc_list_project);
        doc_list_createdon = itemView.findViewById(R.id.doc_list_createdon);
        btn_document_list_expand = itemView.findViewById(R.id.btn_document_list_expand);
        expandableLayout = itemView.findViewById(R.id.expandableLayout);
        document_list_linear_layout = itemView.findViewById(R.id.document_list_linear_layout);
        list_item_img_send = itemView.findViewById(R.id.list_item_img_send);
        list_item_img_attach = itemView.findViewById(R.id.list_item_img_attach);
        list_item_img_download = itemView.findViewById(R.id.list_item_img_download);
        list_item_img_right = itemView.findViewById(R.id.list_item_img_right);
        list_item_img_item_workspace = itemView.findViewById(R.id.list_item_img_item_workspace);
    }
}
