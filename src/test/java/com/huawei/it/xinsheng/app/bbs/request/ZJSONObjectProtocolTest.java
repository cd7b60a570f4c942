/*
 * Runs ZJSONObjectProtocol subclasses against a local forum server and checks both what reaches
 * the listener and what the server logged as sent. Each test gives a small subclass its URL,
 * params and paging switches, then calls setListener and loadData. AppDriver.settle() lets the
 * reply arrive before the asserts run. The tests cover the answer protocol's URL paging and
 * cookie, paging sent in the body or left out, a bare array coming back wrapped, code-zero
 * answers, 404 errors and the no-network path. They also cover the holder listener, which fills a
 * pull-to-refresh list and sets its pull mode.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.forum.ForumServer;
import z.td.component.holder.PullListViewHolder;
import z.td.component.holder.base.BaseHolder;

@RunWith(RobolectricTestRunner.class)
public class ZJSONObjectProtocolTest {

    /**
     * Set anew before each test; its request log keeps growing across the loads within one test,
     * which lastRequest relies on.
     */
    private ForumServer server;
    /**
     * Robolectric's application context, used where no activity has to be finished or host a view.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startForum() throws Exception {
        // Logs in as "member", which is why the sent requests carry the cookie
        // xs_sso=sso-member-1001.
        server = AppDriver.startForum("member");
    }

    /** What reaches the listener, and whether every call came on the main thread. */
    static class Recorder implements ZNetRequestListener<JSONObject> {
        /**
         * Callback names in arrival order, e.g. ["pre", "response"] on success or ["error"] alone
         * when there is no network.
         */
        final List<String> calls = new ArrayList<>();
        JSONObject response;
        VolleyError error;
        /**
         * Starts true and is ANDed on every recorded call, so one call off the main looper leaves
         * it false for good.
         */
        boolean onMainThread = true;

        private void call(String name) {
            calls.add(name);
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override public void onResponse(JSONObject response) { this.response = response; call("response"); }
        @Override public void onErrorResponse(VolleyError error) { this.error = error; call("error"); }
        @Override public void onNetRequestPre() { call("pre"); }
        /**
         * The local and save callbacks are not recorded, so calls only ever holds "pre",
         * "response" and "error".
         */
        @Override public void saveDataToLocal(JSONObject data) { }
        @Override public void onLocalRequestPre() { }
        @Override public void onLocalRequestAfter() { }
        @Override public void onNetRequestAfter() { }
    }

    /** The replies of floor 90011 of help thread 9001, two a page. */
    static class Replies extends ZJSONAnswerObjectProtocol {
        Replies(Context context) { super(context); }
        @Override protected String getUrl() { return UrlManager.phpUrlMobile("answer", "replyList"); }
        @Override public JSONObject getJSONobjectParams() { return new JSONObject(Map.of("tid", "9001", "pid", "90011")); }
        /**
         * Two rows a page: the URL gets rowCount "2", and the thread's three replies come back as
         * two on page 1 and one on page 2.
         */
        @Override public int limitNum() { return 2; }
    }

    /** The board ids, a bare array; paging in the body or not at all, with or without the cookie. */
    static class BoardFids extends ZJSONObjectProtocol {
        /**
         * One switch drives both paging and cookie, so the true case sends paging values and the
         * cookie, and the false case sends neither.
         */
        final boolean paging;
        BoardFids(Context context, boolean paging) { super(context); this.paging = paging; }
        @Override protected String getUrl() { return UrlManager.phpUrlMobile("forum", "boardFids"); }
        @Override public JSONObject getJSONobjectParams() { return new JSONObject(Map.of("order", "forum")); }
        /**
         * With this true, the paging values are expected inside the JSON body next to "order", not
         * in the URL.
         */
        @Override public boolean isPostLimitRequest() { return true; }
        @Override public boolean isOpenLimitRequest() { return paging; }
        @Override public boolean isSetCookie() { return paging; }
    }

    /**
     * The listener must be set before loadData. A fresh Recorder per load keeps the calls lists of
     * successive loads apart.
     */
    private Recorder load(ZJSONObjectProtocol protocol) {
        Recorder recorder = new Recorder();
        protocol.setListener(recorder);
        protocol.loadData();
        AppDriver.settle();
        return recorder;
    }

    private ForumServer.Request lastRequest() {
        // The newest logged request; fails on an empty log, so call it only after a load reached
        // the server.
        return server.requests().get(server.requests().size() - 1);
    }

    @Test
    public void answerProtocolPostsItsParamsWithPagingAndCookieAndHandsEachPageToItsListener() throws Exception {
        Replies replies = new Replies(app);
        Recorder first = load(replies);

        assertEquals(List.of("pre", "response"), first.calls);
        assertTrue(first.onMainThread);
        assertEquals(1, first.response.getInt("code"));
        assertEquals("3", first.response.getString("count"));
        assertEquals(2, first.response.getJSONArray("data").length());
        ForumServer.Request sent = lastRequest();
        assertEquals("POST", sent.method);
        assertEquals("xs_sso=sso-member-1001", sent.headers.get("cookie"));
        // Page numbering starts at 1 on a new protocol.
        assertEquals("1", sent.param("p"));
        assertEquals("2", sent.param("rowCount"));
        // the paging went into the URL, the params into the JSON body
        assertEquals(new JSONObject(Map.of("tid", "9001", "pid", "90011")).toString(),
                new JSONObject(new String(sent.body, StandardCharsets.UTF_8)).toString());

        // nextPage advances the same protocol's page, so the next load asks for p=2 and gets the
        // one remaining reply, cid "3".
        replies.nextPage();
        Recorder second = load(replies);
        assertEquals("2", lastRequest().param("p"));
        assertEquals(1, second.response.getJSONArray("data").length());
        assertEquals("3", second.response.getJSONArray("data").getJSONObject(0).getString("cid"));
    }

    @Test
    public void pagingGoesIntoTheBodyOrIsLeftOutAndABareArrayComesWrapped() throws Exception {
        BoardFids paged = new BoardFids(app, true);
        // Advanced before any load, so the body carries p=2; limit 20 is not set by BoardFids and
        // comes from the protocol itself.
        paged.nextPage();
        Recorder recorder = load(paged);
        JSONObject body = new JSONObject(new String(lastRequest().body, StandardCharsets.UTF_8));
        assertEquals(2, body.getInt("p"));
        assertEquals(20, body.getInt("limit"));
        assertEquals("forum", body.getString("order"));
        // The server's bare array is handed over wrapped in an object under PARSEARRAYNAME.
        assertEquals("[\"-2\",\"3\",\"5\",\"7\"]", recorder.response.getJSONArray(JsonRequestWithCookie.PARSEARRAYNAME).toString());

        load(new BoardFids(app, false));
        ForumServer.Request sent = lastRequest();
        assertFalse(sent.params.containsKey("p"));
        assertFalse(sent.params.containsKey("limit"));
        assertNull(sent.headers.get("cookie"));
    }

    @Test
    public void failuresAndCodeZeroAnswersReachTheListener() throws Exception {
        // Thread 1 with no pid: the server answers code 0 with a desc, and this still arrives as a
        // response, not an error.
        Recorder codeZero = load(new Replies(app) {
            @Override public JSONObject getJSONobjectParams() { return new JSONObject(Map.of("tid", "1")); }
        });
        assertEquals(List.of("pre", "response"), codeZero.calls);
        assertEquals(0, codeZero.response.getInt("code"));
        assertEquals("no such thread", codeZero.response.getString("desc"));

        // An unknown action yields HTTP 404, which goes to onErrorResponse with the status in
        // networkResponse.
        Recorder missing = load(new Replies(app) {
            @Override protected String getUrl() { return UrlManager.phpUrlMobile("answer", "noSuchAction"); }
        });
        assertEquals(List.of("pre", "error"), missing.calls);
        assertTrue(missing.onMainThread);
        assertEquals(404, missing.error.networkResponse.statusCode);
    }

    @Test
    public void withoutNetworkNothingIsSentTheUserIsToldAndTheHostScreenCloses() {
        // A null active network makes the protocol treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built on an Activity, not the application, so that LoadNet has a screen it can finish.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request count before the offline calls, to prove none of them reach the server.
        int sent = server.requests().size();

        Replies replies = new Replies(host);
        Recorder recorder = load(replies);
        // Offline, onNetRequestPre is not called; only the error arrives.
        assertEquals(List.of("error"), recorder.calls);
        assertEquals("No network connection", recorder.error.getMessage());
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());

        // Calling LoadNet directly while offline finishes the host activity and sends nothing.
        replies.LoadNet();
        assertTrue(host.isFinishing());
        assertEquals(sent, server.requests().size());
    }

    /** Reply rows: the text of each reply. */
    static class ReplyRows extends PullListViewHolder<String> {
        ReplyRows(Context context) { super(context); }
        @Override protected int getHolderType(int position) { return 0; }
        @Override protected int getHolderTypeCount() { return 1; }
        /**
         * Each row is a plain TextView showing its string.
         */
        @Override protected BaseHolder<String> getHolder(int position) {
            return new BaseHolder<String>(mContext) {
                @Override protected View initView() { return new TextView(mContext); }
                @Override protected void refreshView() { ((TextView) getRootView()).setText(getData()); }
            };
        }
    }

    @Test
    public void holderListenerShowsEachPageItsCountAndTheErrorInTheList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReplyRows rows = new ReplyRows(host);
        host.setContentView(rows.getRootView());
        List<String> texts = new ArrayList<>();
        Replies replies = new Replies(host);
        replies.setListener(new ZJSONObjectHolderListenerImpl(host, replies, rows) {
            // Size of the latest page, reported through getNowDataNum.
            int count;
            // Appends this page's contents to texts and sets the whole accumulated list, so page 2
            // adds rows: two after page 1, three after page 2.
            @Override public void doAfaterRequestSuccessed(JSONObject response, int datatype) {
                super.doAfaterRequestSuccessed(response, datatype);
                org.json.JSONArray data = response.optJSONArray("data");
                count = data.length();
                for (int i = 0; i < count; i++) {
                    texts.add(data.optJSONObject(i).optString("content"));
                }
                rows.setData(new ArrayList<>(texts));
            }
            // Page 1 returns 2, equal to the limit, and the list offers both pulls. Page 2 returns
            // 1, under the limit, and only pull-from-start remains.
            @Override public int getNowDataNum() { return count; }
        });
        replies.loadData();
        AppDriver.settle();
        PullToRefreshListView pull = rows.getViewHolderIntance().getPullTorefreshListView();
        assertEquals(2, pull.getRefreshableView().getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());
        assertTrue(AppDriver.visibleTexts(host).contains("It worked for me."));

        // The pull-up loads page 2 through the same protocol.
        pullUp(pull);
        assertEquals("2", lastRequest().param("p"));
        assertEquals(3, pull.getRefreshableView().getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull.getMode());
        assertTrue(String.valueOf(pull.getChildAt(0).getContentDescription()).startsWith("Last updated: "));

        Replies noThread = new Replies(host) {
            @Override public JSONObject getJSONobjectParams() { return new JSONObject(Map.of("tid", "1")); }
        };
        // With no overrides, the default listener puts the server's desc into the list as "Could
        // not load: no such thread".
        noThread.setListener(new ZJSONObjectHolderListenerImpl(host, noThread, rows) { });
        noThread.loadData();
        AppDriver.settle();
        assertTrue(AppDriver.visibleTexts(host).contains("Could not load: no such thread"));
    }

    @Test
    public void pageNumberModeOffersBothPullsOnAPageBetweenTheFirstAndTheLast() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReplyRows rows = new ReplyRows(host);
        host.setContentView(rows.getRootView());
        // One row a page, so each page is full and the mode is decided by the page number, not by
        // the row count.
        Replies replies = new Replies(host) {
            @Override public int limitNum() { return 1; }
        };
        replies.setListener(new ZJSONObjectHolderListenerImpl(host, replies, rows) {
            @Override public int getNowDataNum() { return 1; }
            // Page-number mode with three pages: page 1 offers only pull-from-end, and page 2,
            // between first and last, offers both.
            @Override public int limitPullMode() { return LIMIT_PULL_MODE_NUM; }
            @Override public int maxPullPage() { return 3; }
        });
        replies.loadData();
        AppDriver.settle();
        PullToRefreshListView pull = rows.getViewHolderIntance().getPullTorefreshListView();
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, pull.getMode());

        replies.nextPage();
        replies.loadData();
        AppDriver.settle();
        assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());
    }

    /** Scrolls to the end of the list and drags it up, as a finger does. */
    private static void pullUp(PullToRefreshListView pull) {
        // Scrolls to the last row and settles first, because the pull-up only starts once the list
        // is at its end.
        pull.getRefreshableView().setSelection(pull.getRefreshableView().getAdapter().getCount() - 1);
        AppDriver.settle();
        AppDriver.drag(pull, 450, 420, 250, 20);
    }
}
