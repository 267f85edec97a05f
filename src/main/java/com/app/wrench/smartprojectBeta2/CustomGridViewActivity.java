/*
 * Supplies grid cells from two parallel arrays: position i takes its label from the string array
 * and its icon from the resource array. The count comes from the labels alone, so the icon array
 * must be at least as long as the label array. getItem returns the label string, and the item id
 * is simply the position.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter of the home page grid (despite the name, not an activity). Each cell shows one label
 * with the icon at the same index; HomePage dispatches taps by the label text.
 */
public class CustomGridViewActivity extends BaseAdapter {

    private Context mContext;
    private final String[] gridViewString;
    private final int[] gridViewImageId;

    public CustomGridViewActivity(Context context, String[] gridViewString, int[] gridViewImageId) {
        mContext = context;
        this.gridViewString = gridViewString;
        this.gridViewImageId = gridViewImageId;
    }

    @Override
    public int getCount() {
        return gridViewString.length;
    }

    @Override
    public Object getItem(int position) {
        return gridViewString[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its text and image are overwritten. A new cell is
        // inflated without being attached to the parent, because the grid attaches the returned
        // view itself.
        View gridViewAndroid = convertView;
        if (gridViewAndroid == null) {
            gridViewAndroid = LayoutInflater.from(mContext).inflate(R.layout.home_grid_item, parent, false);
        }
        TextView textViewAndroid = gridViewAndroid.findViewById(R.id.home_grid_item_text);
        ImageView imageViewAndroid = gridViewAndroid.findViewById(R.id.home_grid_item_image);
        textViewAndroid.setText(gridViewString[position]);
        imageViewAndroid.setImageResource(gridViewImageId[position]);
        return gridViewAndroid;
    }
}
