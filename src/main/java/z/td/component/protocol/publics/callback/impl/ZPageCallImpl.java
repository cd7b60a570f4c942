package z.td.component.protocol.publics.callback.impl;

import android.content.Context;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import z.td.component.holder.PullListViewHolder;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.IPerformPull;
import z.td.component.protocol.publics.protocol.IProtPageAble;

/**
 * The listener of a paged list: pulling the list down reloads the first page, pulling it up loads
 * the next; each answer {"code":1,...} is read as a T and handed to onResponse, then the list
 * shows empty, or stops offering more pages once curDataSize is under the page size.
 */
public class ZPageCallImpl<T> {

    protected Context mContext;
    private final IProtPageAble<T> protocol;
    private final Class<T> clazz;
    private final PullListViewHolder<?> holder;
    private IPerformPull iPerformPull;
    private int startPage;
    private int page;

    /**
     * dataType is not read here. With a null holder, no pull listener is set and every view update
     * below is skipped.
     */
    public ZPageCallImpl(Context context, IProtPageAble<T> protocol, Class<T> clazz, PullListViewHolder<?> holder, int dataType) {
        this.mContext = context;
        this.protocol = protocol;
        this.clazz = clazz;
        this.holder = holder;
        if (holder != null) {
            pullView().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // A pull-down reloads the first page unless iPerformPull handles it.
                    if (iPerformPull == null || !iPerformPull.onPull(IPerformPull.MODE_DOWN)) {
                        ZPageCallImpl.this.protocol.loadDataForce();
                    }
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // A pull-up asks for the page after the last one that loaded.
                    if (iPerformPull == null || !iPerformPull.onPull(IPerformPull.MODE_UP)) {
                        ZPageCallImpl.this.protocol.loadNextPage();
                    }
                }
            });
        }
    }

    private PullToRefreshListView pullView() {
        return holder.getViewHolderIntance().getPullTorefreshListView();
    }

    public ZPageCallImpl<T> setIPerformPull(IPerformPull iPerformPull) {
        this.iPerformPull = iPerformPull;
        return this;
    }

    /** Whether the page being requested or answered is the first one. */
    public boolean isFirstPage() {
        return page == startPage;
    }

    /** Called by the request before each page. */
    public void onPageStart(int startPage, int page) {
        // Set before the request runs, so isFirstPage already holds in onRequestPre and in the
        // answer callbacks.
        this.startPage = startPage;
        this.page = page;
    }

    public void onRequestPre() {
    }

    public void onResponse(T response, int startP, int p, int limit) {
    }

    /** The number of rows the page counts for; under limit means there is no further page. */
    protected int curDataSize(T response, int startP, int p, int limit) {
        // By default every page counts as full, so the list always offers more and never shows
        // empty; override this to return the real row count.
        return limit;
    }

    public void onErrorResponse(String msg) {
        // Without a holder, an error has nowhere to show.
        if (holder == null) {
            return;
        }
        pullView().onRefreshComplete();
        // A failed first page replaces the list with the error state; a failed later page keeps
        // the shown rows and only shows a toast.
        if (isFirstPage()) {
            holder.setStateError(msg);
        } else {
            ToastEngine.$(msg);
        }
    }

    public void onRequestAfter() {
    }

    /** Reads the server's answer to page p; false when it is an error answer. */
    public boolean onAnswer(String json, int startP, int p, int limit) {
        JSONObject answer = JSON.parseObject(json);
        // An answer with no "code" counts as success; any code other than 1 is an error, and its
        // "desc" is the message.
        if (answer.containsKey("code") && answer.getIntValue("code") != 1) {
            onErrorResponse(answer.getString("desc"));
            return false;
        }
        T response = JSON.parseObject(json, clazz);
        onResponse(response, startP, p, limit);
        // Read after onResponse, so the subclass can count the rows it just took in.
        int size = curDataSize(response, startP, p, limit);
        if (holder != null) {
            pullView().onRefreshComplete();
            // Only an empty first page shows the empty state; an empty later page leaves the rows
            // and just stops the paging.
            if (isFirstPage() && size <= 0) {
                holder.setStateEmpty();
            } else {
                holder.setStateSuccess();
            }
            // With limit 20 and 7 rows, the page is short, so only pull-down stays and pulling up
            // for more stops; a full page keeps both.
            pullView().setMode(size < limit ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        }
        return true;
    }
}
