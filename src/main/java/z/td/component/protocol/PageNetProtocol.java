package z.td.component.protocol;

import android.os.Handler;
import android.os.Looper;

import com.huawei.it.xinsheng.lib.mjet2.MjetUtil;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;

/**
 * A paged request: each page is the address plus "&currentPage=N&limit=L" (the names can be
 * changed), fetched in the background and handed to the listener on the main thread.
 */
class PageNetProtocol<T> implements IProtPageAble<T> {

    /**
     * Answers are posted here so the listener always runs on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private String pageName = "currentPage";
    private String limitName = "limit";
    private int startPage = 1;
    private int limit = 20;
    /** The last page loaded. */
    private int page;
    /** Counts the requests; an answer is used only if no later request or stop came after it. */
    private int generation;
    private ZPageCallImpl<T> listener;

    @Override
    public IProtPageAble<T> setPageLimitName(String name) {
        this.limitName = name;
        return this;
    }

    @Override
    public IProtPageAble<T> setPageStartPage(int startPage) {
        this.startPage = startPage;
        return this;
    }

    @Override
    public IProtPageAble<T> setPageLimitNum(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public IProtPageAble<T> setReqUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public IProtPageAble<T> setListener(ZPageCallImpl<T> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void loadData() {
        load(startPage);
    }

    @Override
    public void loadDataForce() {
        load(startPage);
    }

    @Override
    public void loadNextPage() {
        load(page + 1);
    }

    @Override
    public void stopLoad() {
        generation++;
    }

    /**
     * setListener must come before any load; the listener is used at once.
     */
    private void load(final int p) {
        final int request = ++generation;
        // Captured now, so an answer reaches the listener of its own request even if the listener
        // is replaced meanwhile.
        final ZPageCallImpl<T> call = listener;
        call.onPageStart(startPage, p);
        // The listener may still change the address here (cursors of the next page).
        call.onRequestPre();
        final String address = url + (url.contains("?") ? "&" : "?") + pageName + "=" + p + "&" + limitName + "=" + limit;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer = null;
                String error = null;
                try {
                    // With the signed-in user's session cookie, as the app's requests carry it.
                    answer = Requester.getJsonSync(address, MjetUtil.getSSOCookie()).toString();
                } catch (Exception e) {
                    // A message-less exception, or a null answer failing on toString, gives the
                    // text "null" and not a null error.
                    error = String.valueOf(e.getMessage());
                }
                final String json = answer;
                final String failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // An answer overtaken by a later load or by stopLoad is dropped whole, and
                        // onRequestAfter is not called for it.
                        if (request != generation) {
                            return;
                        }
                        // When onAnswer returns false, it has already reported the error itself,
                        // so only a missing answer is reported below.
                        if (json != null && call.onAnswer(json, startPage, p, limit)) {
                            // The page advances only on success, so after a failed next page the
                            // next pull asks for the same page again.
                            page = p;
                        } else if (json == null) {
                            call.onErrorResponse(failure);
                        }
                        // Runs after both success and failure, but never for a dropped answer.
                        call.onRequestAfter();
                    }
                });
            }
        }, "PageNetProtocol").start();
    }
}
