/*
 * Wraps one item holder in a FrameLayout so a list can carry its rows as IListHolderable pairs of
 * a kind and a payload. The constructor puts the item holder's root view inside this frame, full
 * width and content height, and each refresh hands the payload on to the item holder, which draws
 * it. This class carries the kind but never reads it.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import z.td.component.holder.base.BaseHolder;

/**
 * A row of a list: it hands the row's data to the holder that draws that kind of row.
 */
public class ListHolder<T> extends BaseHolder<ListHolder.IListHolderable> {

    /** A row: its kind and its data. */
    public interface IListHolderable {
        int getHolderType();

        Object getHolderData();
    }

    public static IListHolderable createIListHoderable(final int holderType, final Object data) {
        return new IListHolderable() {
            @Override
            public int getHolderType() {
                return holderType;
            }

            @Override
            public Object getHolderData() {
                return data;
            }
        };
    }

    private final BaseHolder<T> itemHolder;

    public ListHolder(Context context, BaseHolder<T> itemHolder) {
        super(context);
        this.itemHolder = itemHolder;
        ((FrameLayout) getRootView()).addView(itemHolder.getRootView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected View initView() {
        return new FrameLayout(mContext);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void refreshView() {
        // Unchecked cast: the payload has to be a T for the item holder to read it.
        itemHolder.setData((T) getData().getHolderData());
    }
}
