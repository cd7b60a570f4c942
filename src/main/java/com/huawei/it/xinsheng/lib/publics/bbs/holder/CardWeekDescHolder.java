/*
 * Shows one line from week_card_enroll: the number signed up, the total places, and the closing
 * time.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;

import com.huawei.it.xinsheng.app.bbs.R;

/**
 * The summary of a weekend event thread: sign-ups of the places, and the closing time.
 */
public class CardWeekDescHolder extends CardDescTextHolder<CardWeekDescHolder.ICardWeekDescHolderAble> {

    /**
     * refreshView reads all three values, as strings, exactly as given.
     */
    public interface ICardWeekDescHolderAble {
        String getWeekEnrollNum();

        String getWeekEnrollTotalNum();

        String getWeekEnrollEndTime();
    }

    public CardWeekDescHolder(Context context) {
        super(context);
    }

    @Override
    protected void refreshView() {
        ICardWeekDescHolderAble data = getData();
        // The arguments go in as signed-up number, total, then end time; the format resource must
        // take them in that order.
        tvDesc.setText(mContext.getString(R.string.week_card_enroll, data.getWeekEnrollNum(), data.getWeekEnrollTotalNum(), data.getWeekEnrollEndTime()));
    }
}
