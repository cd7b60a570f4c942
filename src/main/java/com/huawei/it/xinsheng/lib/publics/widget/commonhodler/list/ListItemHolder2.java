package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;

import z.td.component.holder.base.BaseHolder;

/**
 * A thread row with the thread's own part under its text: its images, or its vote, activity or PK
 * summary, drawn by descHolder from the same row data.
 */
public class ListItemHolder2 extends ListItemHolder {

    /**
     * Gets the same row data as the row itself.
     */
    private final BaseHolder<?> descHolder;

    public ListItemHolder2(Context context, BaseHolder<?> descHolder) {
        this(context, descHolder, null);
    }

    public ListItemHolder2(Context context, BaseHolder<?> descHolder, BaseHolder<?> operateHolder) {
        super(context, operateHolder);
        this.descHolder = descHolder;
        // The desc area becomes visible once this is added.
        addDescHolder(descHolder);
    }

    @Override
    protected void showThumb(IListItemBaseable data) {
        // The desc part draws the thread's own content, so the side thumbnail is always hidden.
        ivThumb.setVisibility(View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void refreshView() {
        // The row's own fields are set first, then the desc part gets the same data.
        super.refreshView();
        ((BaseHolder<Object>) descHolder).setData(getData());
    }
}
