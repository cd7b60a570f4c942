/*
 * Robolectric tests of the hot board, the first tab of the forum home, found by a depth-first
 * search of the fragment tree. They check the three sort labels and how rows order by views,
 * replies or collections. They also check which screen a row tap starts: thread detail in mode 1,
 * a question in mode 2, or the circle post screen. A row image opens the picture viewer and a new
 * post opens the post screen. A reader with no rights on board -2 gets only toasts, and a
 * visitor's new post goes to sign-in. Started intents are popped one at a time from the activity's
 * shadow, so each check must follow its tap.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.MainActivity;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.app.circle.CircleCardDetailActivity;
import com.huawei.it.xinsheng.lib.publics.app.login.LoginActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.activity.ThreadActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.HeatFroumBean;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.NewCardDetailActivity;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.forum.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class HeatFroumFragmentTest {

    private ForumServer server;
    private MainActivity activity;

    /** The forum home signed in as user; the hot board is its first tab. */
    private HeatFroumFragment openHotBoard(String user) throws Exception {
        // Starts the forum before launching the home and keeps both in fields, because nextStarted
        // and last read them later.
        server = AppDriver.startForum(user);
        activity = AppDriver.launch(MainActivity.class, AppDriver.intent(MainActivity.class));
        return find(activity.getSupportFragmentManager());
    }

    /**
     * Searches depth-first through each fragment and then its child manager, returning the first
     * instance of type in list order, or null if none matches; null entries are skipped rather
     * than searched. HeatHallFragmentTest reuses it.
     */
    static <T> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment == null ? null : findFragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static HeatFroumFragment find(FragmentManager manager) {
        return findFragment(manager, HeatFroumFragment.class);
    }

    /**
     * Reads the title from the list holder's data rather than from views, so it uses the same
     * positions as tapRow and also works for rows that are not laid out.
     */
    private static String title(HeatFroumFragment page, int position) {
        return ((HeatFroumBean) page.mListHolder.getData().get(position).getHolderData()).getTitle();
    }

    /**
     * getChildAt counts only laid-out rows, so the position is shifted by the first visible one;
     * for example, with position 3 at the top, position 5 is child 2. The row must be on screen or
     * the clicked view is null.
     */
    private static void tapRow(HeatFroumFragment page, int position) {
        ListView list = (ListView) page.mListHolder.getAbsListView();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /**
     * Taps the label child at index and settles so that the list for the new label has loaded
     * before the test asserts on it.
     */
    private void tapLabel(HeatFroumFragment page, int index) {
        ((ViewGroup) page.getView().findViewById(R.id.heat_froum_label)).getChildAt(index).performClick();
        AppDriver.settle();
    }

    /**
     * Each call pops the next intent started from the activity, returning null when nothing new
     * was started.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void hotBoardLabelsSwitchTheListsAndRowsOpenTheirThreads() throws Exception {
        HeatFroumFragment page = openHotBoard("member");
        List<String> texts = AppDriver.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Most viewed", "Most replied", "Most collected")));
        // Row 0 is the divider; by views: 501 (500), 302 (300), the circle post 901 (250).
        assertEquals("New phone released", title(page, 1));
        assertEquals("Photos from the lake", title(page, 2));

        tapRow(page, 1);
        Intent thread = nextStarted();
        assertEquals(NewCardDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("501", thread.getStringExtra("tid"));
        // Mode 1 is what the ordinary thread 501 opens with; the question thread in the next test
        // expects 2.
        assertEquals(1, thread.getIntExtra("mode", 0));

        // An image of the three-image row opens the picture viewer.
        ListView list = (ListView) page.mListHolder.getAbsListView();
        // Child 2 is the row of thread 302, because the list is unscrolled and child 0 is the
        // divider.
        AppDriver.clickableImages(list.getChildAt(2)).get(0).performClick();
        Intent picture = nextStarted();
        assertEquals(PictureViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("302", picture.getStringExtra("tid"));
        assertEquals("forum", picture.getStringExtra("type"));

        tapLabel(page, 1);
        // last returns the newest getBoardTopic request, so it reflects the label that was just
        // tapped.
        assertEquals("reply", last("getBoardTopic").param("type"));
        assertEquals("PK: tea or coffee", title(page, 1));

        // A member may post: the post screen for the hot board.
        page.sendNewCard("Hot");
        Intent post = nextStarted();
        assertEquals(ThreadActivity.class.getName(), post.getComponent().getClassName());
        // -2 is the hot board's fid, the same key whose rights the reader test empties.
        assertEquals("-2", post.getStringExtra("fid"));
        assertEquals("Hot", post.getStringExtra("displayname"));
    }

    @Test
    public void questionThreadsOpenInAnswerModeAndCirclePostsInTheCircleScreen() throws Exception {
        HeatFroumFragment page = openHotBoard("member");
        tapLabel(page, 2);
        // By collections: 304 (3), 307 (2, sign "question,89"), then 901 and 502 (1 each).
        assertEquals("How do I renew my pass?", title(page, 2));
        tapRow(page, 2);
        Intent question = nextStarted();
        assertEquals("307", question.getStringExtra("tid"));
        // The question sign on thread 307 makes it open with mode 2 instead of 1.
        assertEquals(2, question.getIntExtra("mode", 0));

        // Row 3 holds circle post 901, which opens the circle screen rather than thread detail.
        tapRow(page, 3);
        Intent circle = nextStarted();
        assertEquals(CircleCardDetailActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("901", circle.getStringExtra("tid"));
    }

    @Test
    public void withoutTheHotBoardsRightsATapOrANewPostOnlyToasts() throws Exception {
        // The server is started here instead of through openHotBoard because the reader's user
        // record must be added before the home launches.
        server = AppDriver.startForum("reader");
        JSONObject reader = new JSONObject();
        reader.put("uid", "1009");
        reader.put("name", "reader");
        reader.put("visitor", false);
        JSONObject powers = new JSONObject();
        // Board -2 gets an empty rights array while default grants reading and posting, so only
        // the hot board is denied.
        powers.put("-2", new JSONArray());
        powers.put("default", new JSONArray(List.of("READ_THREAD", "POST_THREAD")));
        reader.put("powers", powers);
        server.data.list("users").add(reader);
        activity = AppDriver.launch(MainActivity.class, AppDriver.intent(MainActivity.class));
        HeatFroumFragment page = find(activity.getSupportFragmentManager());

        tapRow(page, 1);
        // Null shows that no screen was started, so the toast is the tap's only effect.
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.hot_no_read_permission), ShadowToast.getTextOfLatestToast());

        page.sendNewCard("Hot");
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.hot_no_post_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVisitorsNewPostGoesToSignIn() throws Exception {
        HeatFroumFragment page = openHotBoard("visitor");
        page.sendNewCard("Hot");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Returns the latest request sent with this act, or null when none was sent.
     */
    private ForumServer.Request last(String act) {
        List<ForumServer.Request> requests = AppDriver.requests(server, act);
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }
}
