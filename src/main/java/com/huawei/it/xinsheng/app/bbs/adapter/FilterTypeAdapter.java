/*
 * Shows one text cell for each string in the given list, coloured for day or night mode. getView
 * reuses convertView when the list hands one back, so each bind sets both the text and the colour
 * again. setMode swaps the palette and calls notifyDataSetChanged so the cells on screen are
 * redrawn in the new colour.
 */
package com.huawei.it.xinsheng.app.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import java.util.List;

/**
 * The card types of the filter dialog, one text cell each.
 */
public class FilterTypeAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> types;
    private boolean isDay;

    public FilterTypeAdapter(Context context, List<String> types, boolean isDay) {
        this.context = context;
        this.types = types;
        this.isDay = isDay;
    }

    public void setMode(boolean isDay) {
        this.isDay = isDay;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_filter_option, null);
        }
        TextView text = (TextView) convertView.findViewById(R.id.tv_filter_time);
        text.setText(types.get(position));
        // The colour is set on every bind because a recycled cell still carries the colour of the
        // mode it was last drawn in.
        text.setTextColor(context.getResources().getColor(isDay ? R.color.filter_text : R.color.filter_text_night));
        return convertView;
    }
}
