/*
 * Shows a header over a WrapGridView of named choices and keeps the picked one in selected, where
 * -1 means none. setViewData sets the header, the pick and a copy of the list; a tap stores the
 * tapped position, redraws and calls the listener given to setItemClickListener. The adapter reads
 * the holder's data and fields directly, so each change to the data, the pick or jobSelect is
 * followed by notifyDataSetChanged. A choice is drawn as picked only while jobSelect is true.
 */
package com.huawei.it.xinsheng.lib.publics.widget.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;
import com.huawei.it.xinsheng.lib.publics.widget.cardCommentinput.WrapGridView;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.base.BaseHolder;

/**
 * A titled grid of choices of which one can be picked; a pick is told to the listener with this
 * grid's position in its list and the choice's position.
 */
public class SimpleHeaderGridLayoutHolder extends BaseHolder<List<BaseDataBean>> {

    public interface IItemClickListener {
        void onItemClick(int listPosition, int viewPosition);
    }

    private TextView tvHeader;
    private WrapGridView gridView;
    private OptionAdapter adapter;
    /**
     * Positions start at 0, so -1 matches no cell.
     */
    private int selected = -1;
    private boolean jobSelect;

    public SimpleHeaderGridLayoutHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        LinearLayout root = (LinearLayout) View.inflate(mContext, R.layout.simple_header_grid_holder, null);
        tvHeader = (TextView) root.findViewById(R.id.tv_grid_header);
        gridView = (WrapGridView) root.findViewById(R.id.gv_grid_options);
        adapter = new OptionAdapter();
        gridView.setAdapter(adapter);
        return root;
    }

    public void setViewData(String header, List<BaseDataBean> data, int selectedPosition) {
        tvHeader.setText(header);
        selected = selectedPosition;
        // data must not be null; the copy keeps later changes to the caller's list out of the
        // grid.
        setData(new ArrayList<>(data));
    }

    @Override
    protected void refreshView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * listPosition is fixed when the listener is set and passed back with every tap, so one
     * listener can tell several grids apart.
     */
    public void setItemClickListener(final IItemClickListener listener, final int listPosition) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                adapter.notifyDataSetChanged();
                listener.onItemClick(listPosition, position);
            }
        });
    }

    /** Marks the grid as a job filter: one choice at a time, shown as picked. */
    public void setJobSelect(boolean jobSelect) {
        this.jobSelect = jobSelect;
        adapter.notifyDataSetChanged();
    }

    /** Clears the pick. */
    public void resetPosition() {
        selected = -1;
        adapter.notifyDataSetChanged();
    }

    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero cells until data has been set.
            return getData() == null ? 0 : getData().size();
        }

        @Override
        public Object getItem(int position) {
            return getData().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated only when the grid has no view to reuse; a reused view gets its text,
                // color and background set again below, so the old style does not carry over.
                convertView = View.inflate(mContext, R.layout.item_filter_option, null);
            }
            TextView text = (TextView) convertView.findViewById(R.id.tv_filter_time);
            text.setText(getData().get(position).getName());
            // With jobSelect false every cell uses the plain style, though taps still update
            // selected.
            boolean picked = jobSelect && position == selected;
            text.setTextColor(mContext.getResources().getColor(picked ? R.color.filter_checked_text : R.color.filter_text));
            text.setBackgroundResource(picked ? R.drawable.filter_option_checked : R.drawable.filter_option);
            return convertView;
        }
    }
}
