/*
 * Swaps the box's list for a NestedListView by overriding the pull view factory, leaving the
 * states and the layout unchanged.
 */
package z.td.component.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.huawei.it.xinsheng.lib.widget.pulltorefresh.NestedListView;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

/**
 * The list box whose list scrolls together with collapsing bars around it (a NestedListView).
 */
public class BoxPNestedListViewHolder extends BoxPListViewHolder {

    public BoxPNestedListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected PullToRefreshListView createPullView(Context context) {
        // An anonymous subclass replaces only the factory for the inner refreshable view.
        return new PullToRefreshListView(context) {
            @Override
            protected ListView createRefreshableView(Context context, AttributeSet attrs) {
                NestedListView list = new NestedListView(context);
                // The replacement list carries android.R.id.list, so lookups by that id still find
                // it.
                list.setId(android.R.id.list);
                return list;
            }
        };
    }
}
