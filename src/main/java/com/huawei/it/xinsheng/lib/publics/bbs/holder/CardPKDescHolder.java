/*
 * Writes two lines, the yes side first and then the no side, each through pk_card_side with the
 * side's opinion, vote count and rounded percent.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;

import com.huawei.it.xinsheng.app.bbs.R;

/**
 * The summary of a PK (debate) thread: each side's opinion, votes and share.
 */
public class CardPKDescHolder extends CardDescTextHolder<CardPKDescHolder.ICardPKDescHolderAble> {

    /**
     * The card's data implements this; refreshView reads all six values.
     */
    public interface ICardPKDescHolderAble {
        String getYesOpinion();

        String getNoOpinion();

        String getYesCount();

        String getNoCount();

        float getYesPercent();

        float getNoPercent();
    }

    public CardPKDescHolder(Context context) {
        super(context);
    }

    @Override
    protected void refreshView() {
        ICardPKDescHolderAble data = getData();
        // Each percent is rounded on its own, so the two may not add up to 100: 33.5 and 66.5 give
        // 34 and 67.
        tvDesc.setText(mContext.getString(R.string.pk_card_side, data.getYesOpinion(), data.getYesCount(), Math.round(data.getYesPercent()))
                + "\n" + mContext.getString(R.string.pk_card_side, data.getNoOpinion(), data.getNoCount(), Math.round(data.getNoPercent())));
    }
}
