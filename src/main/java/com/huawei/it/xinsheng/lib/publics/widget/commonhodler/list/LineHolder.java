/*
 * Draws a plain separator: a bare View filled with the list_line color, whose height is set on
 * each refresh from the row's LineBean, given in dp and turned into pixels.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;

import z.td.component.holder.base.BaseHolder;

/**
 * A separator row.
 */
public class LineHolder extends BaseHolder<LineBean> {

    public LineHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.list_line));
        return line;
    }

    @Override
    protected void refreshView() {
        // dp times screen density, truncated by the cast: 1 dp at density 3.0 gives 3 px, while
        // 0.5 dp at density 1.5 gives 0 px.
        int height = (int) (getData().getHeightDp() * mContext.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = getRootView().getLayoutParams();
        params.height = height;
        getRootView().setLayoutParams(params);
    }
}
