package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.holder.base.BaseHolder;

/**
 * The summary of a weekend event thread: sign-ups of the places, and the closing time.
 */
public class CardWeekDescHolder extends BaseHolder<CardWeekDescHolder.ICardWeekDescHolderAble> {

    public interface ICardWeekDescHolderAble {
        String getWeekEnrollNum();

        String getWeekEnrollTotalNum();

        String getWeekEnrollEndTime();
    }

    private TextView tvDesc;

    public CardWeekDescHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        tvDesc = new TextView(mContext);
        tvDesc.setTextColor(mContext.getResources().getColor(R.color.card_desc_text));
        tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.card_desc_bg));
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        tvDesc.setPadding(padding, padding, padding, padding);
        return tvDesc;
    }

    @Override
    protected void refreshView() {
        ICardWeekDescHolderAble data = getData();
        tvDesc.setText(mContext.getString(R.string.week_card_enroll, data.getWeekEnrollNum(), data.getWeekEnrollTotalNum(), data.getWeekEnrollEndTime()));
    }
}
