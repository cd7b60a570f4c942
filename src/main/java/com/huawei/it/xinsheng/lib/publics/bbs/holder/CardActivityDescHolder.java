package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.holder.base.BaseHolder;

/**
 * The summary of an activity thread: when its sign-up ends and how many signed up.
 */
public class CardActivityDescHolder extends BaseHolder<CardActivityDescHolder.ICardActivityDescHolderAble> {

    public interface ICardActivityDescHolderAble {
        String zgetActivityCardTime();

        String zgetActivityCardDesc();
    }

    private TextView tvDesc;

    public CardActivityDescHolder(Context context) {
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
        ICardActivityDescHolderAble data = getData();
        tvDesc.setText(data.zgetActivityCardTime() + "\n" + data.zgetActivityCardDesc());
    }
}
