package z.td.component.holder;

import android.content.Context;

/**
 * The pull-to-refresh list whose list scrolls together with collapsing bars around it.
 */
public abstract class PullNestedlListViewHolder<T> extends PullListViewHolder<T> {

    public PullNestedlListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected BoxPListViewHolder createBox(Context context) {
        return new BoxPNestedListViewHolder(context);
    }
}
