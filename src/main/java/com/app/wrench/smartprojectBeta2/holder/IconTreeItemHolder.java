package com.app.wrench.smartprojectBeta2.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.wrench.smartprojectBeta2.R;
import com.github.johnkil.print.PrintView;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Tree node view for smart folders. A folder without children (child == 0) gets the leaf layout;
 * any other folder gets the expandable layout with an arrow.
 */
public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private PrintView arrowView;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view;
        if (value.child == 0) {
            view = inflater.inflate(R.layout.genealogy_node_no_tree, null, false);
        } else {
            view = inflater.inflate(R.layout.genealogy_node, null, false);
            arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        }
        TextView tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.text);
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Only folders with children have an arrow.
        if (arrowView != null) {
            arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down
                    : R.string.ic_keyboard_arrow_right));
        }
    }

    /**
     * Per-node data: the folder name, folder id (FolderNumber), whether it has children (child),
     * its object type, its criteria id, its access type and the kind of list it opens (isDoc).
     */
    public static class IconTreeItem {
        public int icon;
        public String text;
        public int FolderNumber;
        public int child;
        public int ObjectType;
        public int FolderCriteriaId;
        public int FolderAccessType;
        public Context context;
        public int isDoc;

        public IconTreeItem(int icon, String text, int FolderNumber, int child, int ObjectType, int FolderCriteriaId,
                            int FolderAccessType, Context context, int isDoc) {
            this.icon = icon;
            this.text = text;
            this.FolderNumber = FolderNumber;
            this.child = child;
            this.ObjectType = ObjectType;
            this.FolderCriteriaId = FolderCriteriaId;
            this.FolderAccessType = FolderAccessType;
            this.context = context;
            this.isDoc = isDoc;
        }
    }
}
