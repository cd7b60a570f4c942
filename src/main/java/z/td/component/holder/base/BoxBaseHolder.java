package z.td.component.holder.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import z.td.component.utils.ResourceUtil;

/**
 * A piece of screen that builds its view the first time the view is asked for, so a subclass can
 * set its own fields in its constructor first.
 */
public abstract class BoxBaseHolder {

    protected Context mContext;
    private View boxRootView;

    public BoxBaseHolder(Context context) {
        this.mContext = context;
    }

    protected abstract View initView();

    protected void initListener() {
    }

    public View getRootView() {
        // The view is built once, on the first call, and initListener runs only after it exists.
        // Later calls return the same view.
        if (boxRootView == null) {
            boxRootView = initView();
            initListener();
        }
        return boxRootView;
    }

    /** Replaces the container's children with this holder's view. */
    public void addSelf2View(ViewGroup container) {
        BaseHolder.placeInto(getRootView(), container);
    }

    protected View inflate(int layoutId) {
        return ResourceUtil.inflate(mContext, layoutId);
    }
}
