/*
 * Wraps a GridView in the pull-to-refresh frame and passes the adapter and item clicks through to
 * the inner grid.
 */
package com.huawei.it.xinsheng.lib.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A grid that can be pulled to refresh and to load more.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built with only the context, so XML attributes set on this view apply to the outer layout,
     * not to the grid.
     */
    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
