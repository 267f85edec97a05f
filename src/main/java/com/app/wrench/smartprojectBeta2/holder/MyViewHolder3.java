/*
 * Caches the child views of one task list row so an adapter can fill them without repeated view
 * searches. The constructor looks up every view once from the inflated row. Its ids differ from
 * the document holders for the icon and the expandable section, and its action icons include
 * progress, manual and more in place of attach and download.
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
 * Row of a task list (layout task_list_item_one_header). The adapter fills the views; letter
 * holds the text shown in the round icon.
 */
public class MyViewHolder3 extends RecyclerView.ViewHolder {
    public String letter;
    public ImageView circleImageView;
    public TextView task_list_name, task_name_expnsn, task_percnt_compltn, task_project_id, task_status, resv_doc_no;
    public RelativeLayout btn_task_list_expand;
    public ExpandableLinearLayout expandableLayout_task;
    public LinearLayout task_list_linear_layout;
    public ImageView list_item_img_send, list_item_img_prgrss, list_item_img_manual, list_item_img_more,
            list_item_img_right, list_item_img_item_workspace;

    /**
     * Each lookup happens once per holder, since RecyclerView reuses holders across rows. A
     * missing id leaves the field null until binding code uses it.
     */
    public MyViewHolder3(View itemView) {
        super(itemView);
        // Uses the task-specific icon id, so this holder cannot be fed a document row layout.
        circleImageView = itemView.findViewById(R.id.list_item_genre_icon_task);
        task_list_name = itemView.findViewById(R.id.task_list_name);
        task_name_expnsn = itemView.findViewById(R.id.task_name_expnsn);
        task_percnt_compltn = itemView.findViewById(R.id.task_percnt_compltn);
        task_project_id = itemView.findViewById(R.id.task_project_id);
        task_status = itemView.findViewById(R.id.task_status);
        resv_doc_no = itemView.findViewById(R.id.resv_doc_no);
        btn_task_list_expand = itemView.findViewById(R.id.btn_task_list_expand);
        // Looked up under expandableLayout_task, not expandableLayout, unlike the document row
        // holders.
        expandableLayout_task = itemView.findViewById(R.id.expandableLayout_task);
        task_list_linear_layout = itemView.findViewById(R.id.task_list_linear_layout);
        list_item_img_send = itemView.findViewById(R.id.list_item_img_send);
        list_item_img_prgrss = itemView.findViewById(R.id.list_item_img_prgrss);
        list_item_img_manual = itemView.findViewById(R.id.list_item_img_manual);
        list_item_img_more = itemView.findViewById(R.id.list_item_img_more);
        list_item_img_right = itemView.findViewById(R.id.list_item_img_right);
        list_item_img_item_workspace = itemView.findViewById(R.id.list_item_img_item_workspace);
    }
}
