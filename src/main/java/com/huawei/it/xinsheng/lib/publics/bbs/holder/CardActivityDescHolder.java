package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;

/**
 * The summary of an activity thread: when its sign-up ends and how many signed up.
 */
public class CardActivityDescHolder extends CardDescTextHolder<CardActivityDescHolder.ICardActivityDescHolderAble> {

    public interface ICardActivityDescHolderAble {
        String zgetActivityCardTime();

        String zgetActivityCardDesc();
    }

    public CardActivityDescHolder(Context context) {
        super(context);
    }

    @Override
    protected void refreshView() {
        ICardActivityDescHolderAble data = getData();
        // Two lines, the end time first. A null from the data prints as "null".
        tvDesc.setText(data.zgetActivityCardTime() + "\n" + data.zgetActivityCardDesc());
    }
}
