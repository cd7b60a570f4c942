/*
 * Base for the card summary holders: initView builds a single padded, tinted TextView, and each
 * subclass writes its text into tvDesc from its own data interface in refreshView.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.holder.base.BaseHolder;

/**
 * A card's summary text on the card's tinted ground; each card kind writes its own text.
 */
public abstract class CardDescTextHolder<T> extends BaseHolder<T> {

    /**
     * Created in initView; the subclasses' refreshView writes into it.
     */
    protected TextView tvDesc;

    public CardDescTextHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        tvDesc = new TextView(mContext);
        tvDesc.setTextColor(mContext.getResources().getColor(R.color.card_desc_text));
        tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.card_desc_bg));
        // Converts 8 dp to pixels: at density 2.0 this is 16 px, and the cast drops any fraction
        // (density 1.5 gives 12).
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        tvDesc.setPadding(padding, padding, padding, padding);
        return tvDesc;
    }
}
