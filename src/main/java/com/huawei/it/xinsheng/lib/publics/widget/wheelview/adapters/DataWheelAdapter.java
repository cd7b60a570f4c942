package com.huawei.it.xinsheng.lib.publics.widget.wheelview.adapters;

import android.content.Context;

/**
 * The items of one picker column: how many, the text of each, and which one shows first.
 */
public abstract class DataWheelAdapter {

    protected final Context context;

    public DataWheelAdapter(Context context) {
        this.context = context;
    }

    /** The position the column starts at; one outside the items counts as the first. */
    public abstract int getCurrentShowPosition();

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    /** The column's item texts, in order. */
    public CharSequence[] getItems() {
        // Calls getItemText once per index from 0 to getItemsCount() - 1; a count of 0 gives an
        // empty array.
        CharSequence[] items = new CharSequence[getItemsCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = getItemText(i);
        }
        return items;
    }
}
