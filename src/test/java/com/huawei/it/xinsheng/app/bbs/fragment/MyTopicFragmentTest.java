/*
 * Drives MyTopicFragment, hosted in a bare FragmentActivity, against a ForumServer started for a
 * named user. Each test calls open first; open fills the three fields that all helpers read. The
 * tests then check the myTopicList requests the server recorded, the adapter rows, the texts on
 * screen and the intents started by taps. The helpers reach the ListView inside the fragment's
 * pull-to-refresh holder. They map a thread id to its adapter position, and scroll a row into view
 * before tapping it or pulling past the end, so that its child view exists.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.bean.ModuleResultWapper;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResult;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.NewCardDetailActivity;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder.IListHolderable;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.forum.ForumServer;

/** My topics: MyTopicFragment hosted by a plain FragmentActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyTopicFragmentTest {

    /**
     * Set by open; the requests it records show the page, row count and session cookie the
     * fragment sent.
     */
    private ForumServer server;
    private FragmentActivity activity;
    /**
     * Read by pullView through its mListHolder field, so the fragment must already be hosted
     * before any helper runs.
     */
    private MyTopicFragment fragment;

    /**
     * The ForumServer must start before the fragment is hosted, because hosting triggers the first
     * myTopicList request.
     */
    private void open(String user) throws Exception {
        server = AppDriver.startForum(user);
        fragment = new MyTopicFragment();
        activity = AppDriver.host(fragment);
    }

    @Test
    public void membersThreadsLoadPageByPageAndOpen() throws Exception {
        open("member");

        // get(0) is the request made while hosting; later pulls append to the same list in order.
        ForumServer.Request first = AppDriver.requests(server, "myTopicList").get(0);
        assertEquals("1", first.param("isall"));
        assertEquals("1", first.param("currentPage"));
        assertEquals("20", first.param("rowCount"));
        assertEquals("xs_sso=sso-member-1001", first.headers.get("cookie"));
        // 20 threads, each after a line, and the last replies of 301 and 307: 42 rows.
        assertEquals(42, list().getAdapter().getCount());
        assertTrue(data(0) instanceof LineBean);
        assertEquals("501", ((ModuleResultWapper) data(1)).getTid());
        // Looked up by thread id rather than fixed index, since rows are interleaved with line and
        // last-reply rows.
        int picnic = position("301");
        assertTrue(data(picnic + 1) instanceof ModuleResult.LastPost);
        List<String> texts = AppDriver.visibleTexts(activity);
        int title = texts.indexOf("Weekend picnic plans");
        assertTrue(texts.toString(), title >= 0);
        assertTrue(texts.toString(), texts.contains("Last reply by Chen: Count me in (08:00)"));
        assertFalse(texts.toString(), texts.contains("Family chat 9"));

        // Pulling up loads page 2 (the other 7 threads); page 3 is empty and ends the paging.
        assertEquals(PullToRefreshBase.Mode.BOTH, pullView().getMode());
        // Page 2 adds 7 threads, each with its line row, and 2 last-reply rows are already
        // present, giving 27 threads × 2 + 2 = 56 rows.
        pullUp();
        assertEquals("2", AppDriver.requests(server, "myTopicList").get(1).param("currentPage"));
        assertEquals(27 * 2 + 2, list().getAdapter().getCount());
        pullUp();
        assertEquals("3", AppDriver.requests(server, "myTopicList").get(2).param("currentPage"));
        // Still 56: page 3 returned no threads, so the count is unchanged while the mode drops to
        // pull-from-start only.
        assertEquals(56, list().getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pullView().getMode());

        // A tap on a thread row opens it.
        tapRow(picnic);
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCardDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("301", thread.getStringExtra(NewCardDetailActivity.EXTRA_TID));

        // A tap on the lake's second picture opens the picture viewer with that picture.
        View row = rowView(position("302"));
        // Index 1 of the clickable images is the second picture; the extras below carry its title
        // and image id along with the thread id.
        AppDriver.clickableImages(row).get(1).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("0", picture.getStringExtra("dis_mode"));
        assertEquals("forum", picture.getStringExtra("type"));
        assertEquals("Lake 2", picture.getStringExtra("title"));
        assertEquals("a3022", picture.getStringExtra("imageId"));
        assertEquals("302", picture.getStringExtra("tid"));
        assertFalse(picture.getBooleanExtra("isLock", true));
    }

    @Test
    public void anotherUserSeesTheirOwnThreadsOnOnePage() throws Exception {
        open("admin");

        // The admin session differs from the member one, so the cookie checks that each user's own
        // session is sent.
        assertEquals("xs_sso=sso-admin-1002", AppDriver.requests(server, "myTopicList").get(0).headers.get("cookie"));
        List<String> tids = new ArrayList<>();
        // Only ModuleResultWapper rows are threads; line and last-reply rows are skipped so the
        // list holds thread ids in display order.
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            if (data(i) instanceof ModuleResultWapper) {
                tids.add(((ModuleResultWapper) data(i)).getTid());
            }
        }
        assertEquals(List.of("702", "703", "309"), tids);
        assertTrue(AppDriver.visibleTexts(activity).contains("Family chat 9"));
        // A first page of five or fewer threads offers no further page.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pullView().getMode());
    }

    @Test
    public void rowsThatDoNotOpenAndTheAnswerFlagOfLastReplies() throws Exception {
        open("member");

        // Board 5 gives the member no READ_THREAD: its thread stays closed; so do reply and line rows.
        tapRow(position("501"));
        // position + 1 is the last-reply row that follows thread 301.
        tapRow(position("301") + 1);
        // Row 0 is the line row before the first thread.
        tapRow(0);
        // Null means none of the three taps started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Thread 307 is a help thread (sign 89): its last reply is an answer, tied to the thread.
        ModuleResult.LastPost answer = (ModuleResult.LastPost) data(position("307") + 1);
        assertTrue(answer.isAnsWer());
        assertEquals("307", answer.getTid());
        assertFalse(((ModuleResult.LastPost) data(position("301") + 1)).isAnsWer());
    }

    @Test
    public void visitorWithoutSessionSeesTheRefusal() throws Exception {
        open("visitor");

        // No cookie header is sent for the visitor, and the server's refusal leaves the adapter
        // empty and shows its message.
        assertNull(AppDriver.requests(server, "myTopicList").get(0).headers.get("cookie"));
        assertEquals(0, list().getAdapter().getCount());
        assertTrue(AppDriver.visibleTexts(activity).toString(),
                AppDriver.visibleTexts(activity).contains("Could not load: not signed in"));
    }

    /**
     * Goes through the fragment's list holder, so it works only after open has hosted the
     * fragment.
     */
    private PullToRefreshListView pullView() {
        return fragment.mListHolder.getViewHolderIntance().getPullTorefreshListView();
    }

    private ListView list() {
        return pullView().getRefreshableView();
    }

    private Object data(int position) {
        // Each adapter item wraps its bean; getHolderData unwraps it so tests can check type and
        // thread id.
        return ((IListHolderable) list().getAdapter().getItem(position)).getHolderData();
    }

    private int position(String tid) {
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            if (data(i) instanceof ModuleResultWapper && tid.equals(((ModuleResultWapper) data(i)).getTid())) {
                return i;
            }
        }
        // Failing with the thread id makes a missing row show which thread was expected.
        throw new AssertionError("no row for thread " + tid);
    }

    /** The row's view on screen, scrolled to. */
    private View rowView(int position) {
        // setSelection scrolls the target row on screen; settle lets layout run so its child view
        // exists.
        list().setSelection(position);
        AppDriver.settle();
        // ListView only holds children for visible rows, so the child index is the position minus
        // the first visible position.
        return list().getChildAt(position - list().getFirstVisiblePosition());
    }

    private void tapRow(int position) {
        // Passes the row's real view, which the picture and thread handlers can read, with the
        // position doubling as item id.
        list().performItemClick(rowView(position), position, position);
        AppDriver.settle();
    }

    /** Scrolls to the end of the list and drags it up, as a finger does. */
    private void pullUp() {
        // Scrolling to the last row comes first, because the drag only loads more once the list
        // shows its end.
        rowView(list().getAdapter().getCount() - 1);
        AppDriver.drag(pullView(), 900, 850, 700, 500);
    }
}
