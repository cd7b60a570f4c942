package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.holder.base.BaseHolder;

/**
 * The summary of a vote thread: how many voted.
 */
public class CardVoteDescHolder extends BaseHolder<CardVoteDescHolder.ICardVoteDescHolderAble> {

    public interface ICardVoteDescHolderAble {
        String zgetVoteCardCount();
    }

    private TextView tvDesc;

    public CardVoteDescHolder(Context context) {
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
        ICardVoteDescHolderAble data = getData();
        tvDesc.setText(mContext.getString(R.string.vote_card_count, data.zgetVoteCardCount()));
    }
}
