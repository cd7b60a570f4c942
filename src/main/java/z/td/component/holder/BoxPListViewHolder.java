/*
 * Builds, on first request, a frame holding a pull-to-refresh list with a full-size state text
 * laid over it. The setState methods write text into that overlay and show it, and setStateSuccess
 * hides it so the list shows through. Because BoxBaseHolder builds lazily, each public method
 * calls getRootView first, so the views exist before they are touched.
 */
package z.td.component.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import z.td.component.holder.base.BoxBaseHolder;

/**
 * A pull-to-refresh list in a box that shows, in its place, loading, empty or error text.
 */
public class BoxPListViewHolder extends BoxBaseHolder {

    private PullToRefreshListView pullView;
    private TextView stateView;
    private String emptyDes;

    public BoxPListViewHolder(Context context) {
        super(context);
    }

    /**
     * Hook for a different list view; it runs inside initView, during the first getRootView.
     */
    protected PullToRefreshListView createPullView(Context context) {
        return new PullToRefreshListView(context);
    }

    @Override
    protected View initView() {
        FrameLayout box = new FrameLayout(mContext);
        pullView = createPullView(mContext);
        box.addView(pullView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stateView = new TextView(mContext);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextColor(mContext.getResources().getColor(R.color.list_state_text));
        box.addView(stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Hidden at first, so the list shows until a state is set.
        stateView.setVisibility(View.GONE);
        return box;
    }

    public PullToRefreshListView getPullTorefreshListView() {
        getRootView();
        return pullView;
    }

    public void setEmptyDesString(String emptyDes) {
        this.emptyDes = emptyDes;
    }

    public void setStateLoading() {
        showState(mContext.getString(R.string.list_state_loading));
    }

    public void setStateEmpty() {
        // Text set with setEmptyDesString wins; otherwise the default empty text is shown.
        showState(emptyDes != null ? emptyDes : mContext.getString(R.string.list_state_empty));
    }

    public void setStateError(String msg) {
        // msg is formatted into the error string resource.
        showState(mContext.getString(R.string.list_state_error, msg));
    }

    public void setStateSuccess() {
        getRootView();
        stateView.setVisibility(View.GONE);
    }

    private void showState(String text) {
        getRootView();
        stateView.setText(text);
        stateView.setVisibility(View.VISIBLE);
    }
}
