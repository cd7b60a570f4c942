package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;

/**
 * The summary of an idea thread: how many took part and its deadline.
 */
public class IdeaDescHolder extends CardDescTextHolder<IdeaDescHolder.IdeaDescHolderAble> {

    public interface IdeaDescHolderAble {
        String numberOfParticipants();

        String deadline();

        String getCardExpire_status();
    }

    public IdeaDescHolder(Context context) {
        super(context);
    }

    @Override
    protected void refreshView() {
        IdeaDescHolderAble data = getData();
        // Participants, then deadline, on two lines; the expire status is not shown.
        tvDesc.setText(data.numberOfParticipants() + "\n" + data.deadline());
    }
}
