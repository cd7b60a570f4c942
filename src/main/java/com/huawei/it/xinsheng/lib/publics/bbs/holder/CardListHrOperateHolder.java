package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.holder.base.BaseHolder;

/**
 * The line under a row of the reviewing manager's lists, which marks the row as one to review.
 */
public class CardListHrOperateHolder extends BaseHolder<Object> {

    public CardListHrOperateHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        TextView label = new TextView(mContext);
        // 12 dp sides and half that below, no top padding. At density 2.0 that gives 24 px sides
        // and 12 px bottom.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        label.setPadding(padding, 0, padding, padding / 2);
        label.setTextColor(mContext.getResources().getColor(R.color.card_desc_text));
        // Fixed text; the holder's data is never read.
        label.setText(R.string.hr_operate_label);
        return label;
    }
}
