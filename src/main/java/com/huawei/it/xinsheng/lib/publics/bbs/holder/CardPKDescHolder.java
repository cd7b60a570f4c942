package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.holder.base.BaseHolder;

/**
 * The summary of a PK (debate) thread: each side's opinion, votes and share.
 */
public class CardPKDescHolder extends BaseHolder<CardPKDescHolder.ICardPKDescHolderAble> {

    public interface ICardPKDescHolderAble {
        String getYesOpinion();

        String getNoOpinion();

        String getYesCount();

        String getNoCount();

        float getYesPercent();

        float getNoPercent();
    }

    private TextView tvDesc;

    public CardPKDescHolder(Context context) {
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
        ICardPKDescHolderAble data = getData();
        tvDesc.setText(mContext.getString(R.string.pk_card_side, data.getYesOpinion(), data.getYesCount(), Math.round(data.getYesPercent()))
                + "\n" + mContext.getString(R.string.pk_card_side, data.getNoOpinion(), data.getNoCount(), Math.round(data.getNoPercent())));
    }
}
