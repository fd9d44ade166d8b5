/*
 * Backs an AdapterView with a list of strings, one TextView cell per entry, and flips a cell's
 * text color between tv_color_6 and vp_pirce each time it is tapped. The tapped state lives in
 * isClick, keyed by position, so getView restores each cell's color when views are recycled.
 * setData replaces the list contents and clears that state.
 */
package com.r631124414.wde.mvp.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.r631124414.wde.R;

import java.util.ArrayList;

/**
 * 技师
 */
public class GridTextAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The caller's list, kept by reference; setData clears and refills it in place.
     */
    private ArrayList<String> mTextList;
    private LayoutInflater inflater;
    /**
     * One flag per position, true while that cell shows the tapped color.
     */
    private SparseBooleanArray isClick = new SparseBooleanArray();

    public GridTextAdapter(Context context, ArrayList<String> textList) {
        this.mContext = context;
        this.mTextList = textList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mTextList.size();
    }

    @Override
    public String getItem(int i) {
        return mTextList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated only when there is no recycled view, and its TextView is cached
        // in the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.text_item_view, parent, false);
            holder.mTextView = (TextView) convertView.findViewById(R.id.tv_technician);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTextView.setText(mTextList.get(position));
        // SparseBooleanArray.get returns false for positions never tapped, so every cell starts in
        // tv_color_6.
        holder.mTextView.setTextColor(mContext.getResources().getColor(isClick.get(position) ? R.color.vp_pirce : R.color.tv_color_6));
        final ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so a recycled view toggles the flag of the
        // position it now shows, not the one it was first made for.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClick.get(position))
                    finalHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.vp_pirce));
                else
                    finalHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.tv_color_6));
                // The flag flips after the color is set, so a first tap reads false, paints
                // vp_pirce and stores true, and a second tap reads true, paints tv_color_6 and
                // stores false.
                isClick.put(position, !isClick.get(position));
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView mTextView;
    }

    public void setData(ArrayList<String> textList) {
        // Null or empty input, or a null current list, leaves the contents and tapped flags
        // unchanged, so this method cannot empty the grid.
        if (this.mTextList != null && textList != null && textList.size() > 0) {
            this.mTextList.clear();
            this.mTextList.addAll(textList);
            isClick.clear();
            notifyDataSetChanged();
        }
    }
}
