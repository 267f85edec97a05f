/*
 * Builds the row views for a tree of snag items drawn by the AndroidTreeView library, where each
 * TreeNode carries an IconTreeItem. createNodeView picks a layout by the item's isHeader flag,
 * writes the label as code(desc) and keeps that row's RelativeLayout in a field. The library later
 * calls toggle on expand and collapse to swap the arrow icon, and callers use setSelected and
 * setUnselected to recolor the kept layout. These methods read fields that only createNodeView
 * assigns, so it must run first.
 */
package com.app.wrench.smartprojectBeta2.holder;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.github.johnkil.print.PrintView;
import com.unnamed.b.atv.model.TreeNode;

public class SnagTreeItemHolder extends TreeNode.BaseNodeViewHolder<SnagTreeItemHolder.IconTreeItem> {
    private PrintView arrowView;
    private TextView tvValue;
    public static final String mypreference="mypref";
    SharedPreferences.Editor editor;
    TransparentProgressDialog pd;
    SharedPreferences sharedpreferences;
    RelativeLayout relativeLayout;
    public SnagTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The inflater uses the holder's context, but the dialog and preferences are built from
        // the item's own context, so IconTreeItem.context must not be null.
        pd = new TransparentProgressDialog(value.context);
        sharedpreferences = value.context.getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        final View view;
        // Header nodes get the expandable layout with an arrow icon
        if(value.isHeader==1) {
            // With a null root and attachToRoot false, the view comes back unattached so the tree
            // library can place it in its own container.
            view = inflater.inflate(R.layout.genealogy_node, null, false);
            tvValue = (TextView) view.findViewById(R.id.node_value);
            // Example: code "A1" with desc "Crack" shows "A1(Crack)".
            tvValue.setText(value.code+"(" + value.desc + ")");
            relativeLayout=(RelativeLayout)view.findViewById(R.id.relative_genealogy_node);
            arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        }
        else
        {
            view = inflater.inflate(R.layout.genealogy_node_no_tree, null, false);
            tvValue = (TextView) view.findViewById(R.id.node_value);
            tvValue.setText(value.code+"(" + value.desc + ")");
            // Each layout has its own container id, so this lookup must match the layout just
            // inflated, or relativeLayout would end up null.
            relativeLayout=(RelativeLayout)view.findViewById(R.id.relative_genealogy_node_no_tree);
        }

        return view;
    }

    @Override
    public void toggle(boolean active) {
        try
        {
            // true shows the down arrow and false the right arrow. Leaf rows never assign
            // arrowView, so on them this call throws and the catch only logs the case.
            arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down
                    : R.string.ic_keyboard_arrow_right));

        }
        catch (Exception e)
        {
            Log.d("Error","No child");
        }
    }

    public RelativeLayout setSelected()
    {
        // Needs createNodeView to have run; the same layout is returned so the caller can keep or
        // compare it.
        relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
        return this.relativeLayout;
    }
    public  RelativeLayout setUnselected()
    {
        relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        return this.relativeLayout;
    }

    public static class IconTreeItem
    {
        public int icon;
        public String desc;
        public int isHeader;
        public Context context;
        public String code;
        public int defect_category_id;
        /**
         * text is stored as desc; isHeader equal to 1 marks a header row, and any other value
         * gives a leaf row.
         */
        public IconTreeItem(int icon, String text, int isHeader, Context context, String code, int defect_category_id) {
            this.icon = icon;
            this.desc = text;
            this.isHeader = isHeader;
            this.context=context;
            this.code=code;
            this.defect_category_id = defect_category_id;
        }
    }

}
