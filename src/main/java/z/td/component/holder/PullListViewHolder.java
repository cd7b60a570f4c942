/*
 * Builds a list screen in BaseHolder's constructor: initView makes a box through the createBox
 * hook, attaches a RowAdapter to the box's inner ListView and returns the box's view. setData
 * stores the row list, and refreshView tells the adapter, which reads rows through getData on
 * every call. Each row's view comes from a holder the subclass supplies for its position and is
 * reused through the view's tag. The remaining methods forward to the ListView or to the box's
 * state overlay.
 */
package z.td.component.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.base.BaseHolder;

/**
 * A pull-to-refresh list of rows: the subclass gives each row's type and the holder that draws
 * it; the rows are the list handed to setData.
 */
public abstract class PullListViewHolder<T> extends BaseHolder<List<T>> {

    /**
     * box and adapter are set in initView, which runs inside the super constructor, so they have
     * no initializers: one would run afterwards and reset them.
     */
    private BoxPListViewHolder box;
    private RowAdapter adapter;

    public PullListViewHolder(Context context) {
        super(context);
    }

    /**
     * Must return a value from 0 up to getHolderTypeCount() minus 1, because ListView uses it to
     * pick recycled views.
     */
    protected abstract int getHolderType(int position);

    protected abstract int getHolderTypeCount();

    protected abstract BaseHolder<T> getHolder(int position);

    protected BoxPListViewHolder createBox(Context context) {
        return new BoxPListViewHolder(context);
    }

    @Override
    protected View initView() {
        box = createBox(mContext);
        adapter = new RowAdapter();
        getListView().setAdapter(adapter);
        return box.getRootView();
    }

    private ListView getListView() {
        return box.getPullTorefreshListView().getRefreshableView();
    }

    /** The box around the list (its states and the pull-to-refresh view). */
    public BoxPListViewHolder getViewHolderIntance() {
        return box;
    }

    public AbsListView getAbsListView() {
        return getListView();
    }

    @Override
    public List<T> getData() {
        List<T> data = super.getData();
        // A missing list reads as empty, so the adapter reports 0 rows before any setData.
        return data != null ? data : new ArrayList<T>(0);
    }

    @Override
    protected void refreshView() {
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /** Redraws every row, for instance after a switch between day and night. */
    public void notifyDataSetChangedForce(boolean isDay) {
        adapter.notifyDataSetInvalidated();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getListView().setOnItemClickListener(listener);
    }

    public void setOnInterceptEvnetCall(PullToRefreshBase.OnInterceptEvnetCall call) {
        box.getPullTorefreshListView().setOnInterceptEvnetCall(call);
    }

    public void setOverScrollEnable(boolean enable) {
        getListView().setOverScrollMode(enable ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }

    /** Reloads the first page as a pull down does; with showAnim the refresh line shows. */
    public void setRefresh(boolean showAnim) {
        box.getPullTorefreshListView().setRefreshing(showAnim);
    }

    public void setSelection(int position) {
        getListView().setSelection(position);
    }

    /**
     * Item click positions include header views, so subtract this count to index into getData.
     */
    public int getHeaderViewsCount() {
        return getListView().getHeaderViewsCount();
    }

    public void setStateLoading() {
        box.setStateLoading();
    }

    public void setStateEmpty() {
        box.setStateEmpty();
    }

    public void setStateError(String msg) {
        box.setStateError(msg);
    }

    public void setStateSuccess() {
        box.setStateSuccess();
    }

    public void setEmptyDesString(String des) {
        box.setEmptyDesString(des);
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return getData().size();
        }

        @Override
        public Object getItem(int position) {
            return getData().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return getHolderType(position);
        }

        @Override
        public int getViewTypeCount() {
            return getHolderTypeCount();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseHolder<T> holder;
            if (convertView == null) {
                // For a new row, the subclass's holder builds the view, which keeps that holder as
                // its tag.
                holder = getHolder(position);
                convertView = holder.getRootView();
                convertView.setTag(holder);
            } else {
                // A recycled row of the same view type, whose tag is the holder set when it was
                // created.
                holder = (BaseHolder<T>) convertView.getTag();
            }
            // Every call rebinds the row, since a recycled view still holds an older item.
            holder.setData(getData().get(position));
            return convertView;
        }
    }
}
