package com.app.wrench.smartprojectBeta2.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.R;
import com.github.johnkil.print.PrintView;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Tree node view for genealogy entries. A node that has children (child == 1) gets the expandable
 * layout with an arrow; any other node gets the leaf layout.
 */
public class SearchTreeItemHolder extends TreeNode.BaseNodeViewHolder<SearchTreeItemHolder.IconTreeItem2> {
    private PrintView arrowView;
    private TextView tvValue;
    private RelativeLayout relativeLayout;

    public SearchTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem2 value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view;
        if (value.child != null && value.child == 1) {
            view = inflater.inflate(R.layout.genealogy_node, null, false);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_genealogy_node);
            arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        } else {
            view = inflater.inflate(R.layout.genealogy_node_no_tree, null, false);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_genealogy_node_no_tree);
        }
        tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.text);
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Only nodes with children have an arrow.
        if (arrowView != null) {
            arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down
                    : R.string.ic_keyboard_arrow_right));
        }
    }

    /**
     * Needs createNodeView to have run first so relativeLayout is set; returns that same layout.
     */
    public RelativeLayout setSelected() {
        relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.background_selection_list));
        return this.relativeLayout;
    }

    public RelativeLayout setUnselected() {
        relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        return this.relativeLayout;
    }

    /**
     * Per-node data: the shown text, the genealogy key, whether the entry has children (1) and its
     * genealogy string.
     */
    public static class IconTreeItem2 {
        public int icon;
        public String text;
        public Integer GenoKey;
        public Integer child;
        public Context context;
        public String genealogyString;

        public IconTreeItem2(int icon, String text, Integer GenoKey, Integer child, Context context, String genealogyString) {
            this.icon = icon;
            this.text = text;
            this.GenoKey = GenoKey;
            this.child = child;
            this.context = context;
            this.genealogyString = genealogyString;
        }
    }
}
