/*
 * Places a header line, the view made by createRefreshableView and a footer line in a vertical
 * LinearLayout, with the view taking all the remaining height. onInterceptTouchEvent watches drags
 * and claims one when the view is at its top and is dragged down, or at its end and is dragged up,
 * as far as mode allows. onTouchEvent then starts a refresh on release if the drag was long
 * enough. While refreshing is set, no new pull is taken until onRefreshComplete clears it and
 * hides both lines.
 */
package com.huawei.it.xinsheng.lib.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

/**
 * A scrolling view that can be pulled: pulled down at its top it asks its listener to refresh,
 * pulled up at its end to load more. While that runs a line says so above or below the view, until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Asked on each touch whether the pull may take it (false leaves it to the views around). */
    public interface OnInterceptEvnetCall {
        boolean canInterceptEvent();
    }

    /** The refresh line's texts. */
    public interface ILoadingLayout {
        void setLastUpdatedLabel(CharSequence label);
    }

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /**
     * BOTH by default, so both pull directions work until setMode limits them.
     */
    private Mode mode = Mode.BOTH;
    private OnRefreshListener2<T> listener;
    private OnInterceptEvnetCall interceptCall;
    /**
     * Set by startRefresh and cleared only by onRefreshComplete; while it is true,
     * onInterceptTouchEvent takes no pull.
     */
    private boolean refreshing;
    /**
     * The Y of the last ACTION_DOWN seen while a pull was possible; both the slop test and the
     * release distance are measured from it.
     */
    private float startY;
    /** 1 while pulled down from the top, -1 while pulled up from the end, 0 otherwise. */
    private int pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The distance a finger must move before a drag counts as a pull, in pixels.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = line(context, R.string.pull_refreshing);
        footer = line(context, R.string.pull_loading_more);
        // Runs inside this constructor, before a subclass's own fields are initialised, so an
        // implementation can use only its arguments.
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView line(Context context, int textId) {
        TextView line = new TextView(context);
        line.setText(textId);
        line.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        line.setPadding(0, padding, 0, padding);
        line.setVisibility(GONE);
        return line;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void setOnInterceptEvnetCall(OnInterceptEvnetCall interceptCall) {
        this.interceptCall = interceptCall;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as a pull down does; with showView the refresh line shows meanwhile. */
    public void setRefreshing(boolean showView) {
        // Always starts from the top: the header line is shown (or hidden) and the listener's
        // pull-down method is called.
        startRefresh(true, showView);
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    /**
     * Both flags are unused. The label becomes the header line's content description rather than
     * its visible text.
     */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                header.setContentDescription(label);
            }
        };
    }

    private void startRefresh(boolean fromStart, boolean showView) {
        refreshing = true;
        (fromStart ? header : footer).setVisibility(showView ? VISIBLE : GONE);
        if (listener != null) {
            if (fromStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves every touch to the child view, so no pull can start.
        if (mode == Mode.DISABLED || refreshing || (interceptCall != null && !interceptCall.canInterceptEvent())) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - startY;
                // canScrollVertically(-1) is false only at the top. For example, with a slop of
                // 16px, a 20px downward drag at the top sets pulling to 1, and from then on the
                // gesture comes to onTouchEvent.
                if (dy > touchSlop && mode.allowsStart() && !refreshableView.canScrollVertically(-1)) {
                    pulling = 1;
                } else if (dy < -touchSlop && mode.allowsEnd() && !refreshableView.canScrollVertically(1)) {
                    pulling = -1;
                }
                break;
            default:
                break;
        }
        // Once pulling is set, this returns true and the child view gets a cancel.
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pulling == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            float distance = Math.abs(event.getY() - startY);
            boolean fromStart = pulling > 0;
            pulling = 0;
            // The release must be more than 48dp from the down point, for example 144px at density
            // 3; a shorter pull ends with no refresh.
            if (distance > 48 * getResources().getDisplayMetrics().density) {
                startRefresh(fromStart, true);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture clears the pull without refreshing.
            pulling = 0;
        }
        // Consumes every event of a claimed pull, so it never reaches the child view.
        return true;
    }
}
