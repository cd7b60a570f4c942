/*
 * Shows one line, the vote count filled into vote_card_count.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;

import com.huawei.it.xinsheng.app.bbs.R;

/**
 * The summary of a vote thread: how many voted.
 */
public class CardVoteDescHolder extends CardDescTextHolder<CardVoteDescHolder.ICardVoteDescHolderAble> {

    public interface ICardVoteDescHolderAble {
        String zgetVoteCardCount();
    }

    public CardVoteDescHolder(Context context) {
        super(context);
    }

    @Override
    protected void refreshView() {
        ICardVoteDescHolderAble data = getData();
        // The count is passed as the data's string, unparsed and unformatted.
        tvDesc.setText(mContext.getString(R.string.vote_card_count, data.zgetVoteCardCount()));
    }
}
