package z.td.component.holder.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of screen that builds its own view and can be placed into a container.
 */
public abstract class BaseHolder<T> {

    protected Context mContext;
    private View mRootView;
    private T mData;

    public BaseHolder(Context context) {
        this.mContext = context;
        // initView runs here, before the subclass's fields are set. It must not read them, and a
        // field it sets must have no initialiser, or the initialiser overwrites it.
        this.mRootView = initView();
        initListener();
    }

    protected abstract View initView();

    protected void initListener() {
    }

    public View getRootView() {
        return mRootView;
    }

    /** Replaces the container's children with this holder's view. */
    public void addSelf2View(ViewGroup container) {
        placeInto(mRootView, container);
    }

    /** Moves root out of its parent, if any, and makes it the container's only child. */
    static void placeInto(View root, ViewGroup container) {
        // A view can have only one parent and addView fails otherwise, so the root leaves its old
        // parent first.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.removeAllViews();
        container.addView(root);
    }

    public void setData(T data) {
        this.mData = data;
        // Setting data always redraws at once.
        refreshView();
    }

    public T getData() {
        return mData;
    }

    protected void refreshView() {
    }
}
