package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.holder.base.BaseHolder;

/**
 * The summary of an idea thread: how many took part and its deadline.
 */
public class IdeaDescHolder extends BaseHolder<IdeaDescHolder.IdeaDescHolderAble> {

    public interface IdeaDescHolderAble {
        String numberOfParticipants();

        String deadline();

        String getCardExpire_status();
    }

    private TextView tvDesc;

    public IdeaDescHolder(Context context) {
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
        IdeaDescHolderAble data = getData();
        tvDesc.setText(data.numberOfParticipants() + "\n" + data.deadline());
    }
}
