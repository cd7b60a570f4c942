package com.huawei.it.xinsheng.app.bbs.specialtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.fragment.SpecialTopicFragment;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlController;
import com.huawei.it.xinsheng.lib.publics.news.bean.SpecialTopicBean;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.forum.ForumServer;

/** Special column: SpecialTopicListActivity, its SpecialFragment and the sort pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpecialTopicListActivityTest {

    private ForumServer server;
    private SpecialTopicListActivity activity;

    /**
     * The column is chosen by its domain, passed as special_column_id.
     */
    private void open(String domain) throws Exception {
        server = AppDriver.startForum("member");
        activity = AppDriver.launch(SpecialTopicListActivity.class,
                AppDriver.intent(SpecialTopicListActivity.class).putExtra("special_column_id", domain));
    }

    @Test
    public void tabsPerSortPagedGridsAndShare() throws Exception {
        open("campus");

        List<String> texts = AppDriver.visibleTexts(activity);
        // The first six texts are the title, Share, the three tabs and the first topic.
        assertEquals(List.of("Campus life", "Share", "Latest", "Most viewed", "Most replied", "Tea house again"),
                texts.subList(0, 6));
        // Page 1 is a full page of 30: more is offered; pulling up adds page 2 (the last 2) and ends it.
        assertEquals(30, grid().getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.BOTH, pull().getMode());
        // Index 29 is the last of the 30, so the drag can start a pull-up.
        grid().setSelection(29);
        AppDriver.settle();
        // A pull-up that fails gives its page back: the next one asks for page 2 again.
        UrlController.HTTP_REQUEST_FORUM_URL = "http://127.0.0.1:1/";
        AppDriver.drag(pull(), 900, 850, 700, 500);
        // The field is static, so the real server is put back before the retry.
        UrlController.HTTP_REQUEST_FORUM_URL = server.baseUrl();
        assertEquals(30, grid().getAdapter().getCount());
        grid().setSelection(29);
        AppDriver.settle();
        AppDriver.drag(pull(), 900, 850, 700, 500);
        // Index 0 is the first load. The failed pull never reached the server, so index 1 is the
        // retry, and it still asks for page 2.
        assertEquals("2", latest().get(1).param("currentPage"));
        assertEquals(32, grid().getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull().getMode());
        // Pulling down asks for page 1 again, which replaces the grid.
        grid().setSelection(0);
        AppDriver.settle();
        AppDriver.drag(pull(), 300, 350, 500, 700);
        // Index 2 is the pull-down.
        assertEquals("1", latest().get(2).param("currentPage"));
        assertEquals(30, grid().getAdapter().getCount());

        // A tap opens the topic's page.
        SpecialTopicBean first = (SpecialTopicBean) grid().getAdapter().getItem(0);
        grid().performItemClick(null, 0, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(first.url, page.getDataString());

        // Each tab's page asks for its own sort (in any order); the pager builds the page beside the current one.
        assertEquals(List.of("hot", "new", "new", "new"), sorts());
        // Latest ("new") and its neighbour Most viewed ("hot") were already built. Selecting Most
        // viewed builds Most replied, which adds "reply".
        clickText("Most viewed");
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_special_topic_list)).getCurrentItem());
        assertEquals(List.of("hot", "new", "new", "new", "reply"), sorts());

        // Shareable: the share button shows the dialog with the name and share_url.
        activity.findViewById(R.id.btn_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(share).toString(),
                AppDriver.visibleTexts(share).contains("Campus life\n" + server.baseUrl() + "special/campus"));
    }

    @Test
    public void notShareableColumnsShareButtonDoesNothing() throws Exception {
        // a sort entry that is no object gives no tab, and the tabs keep their sorts
        server = AppDriver.startForum("member");
        // A null put in front of the sorts must be skipped, not turned into a tab.
        server.data.find("specialColumns", "domain", "photo").getJSONArray("sort").add(0, null);
        ActivityController<SpecialTopicListActivity> controller = Robolectric.buildActivity(SpecialTopicListActivity.class,
                AppDriver.intent(SpecialTopicListActivity.class).putExtra("special_column_id", "photo")).setup();
        AppDriver.settle();
        // a recreated screen (a rotation) keeps one column
        activity = controller.recreate().get();
        AppDriver.settle();
        // After recreation there must still be one fragment, not a second column on top of the
        // restored one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        assertEquals(List.of("Photo walks", "Share", "Latest", "Most viewed", "Snow roofs"),
                AppDriver.visibleTexts(activity).subList(0, 5));
        // Fewer than a page: nothing more is offered.
        assertEquals(3, grid().getAdapter().getCount());
        // 3 rows is fewer than a page of 30, so only the pull from the start is left.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull().getMode());
        activity.findViewById(R.id.btn_right).performClick();
        // (the latest dialog is the loading one, closed)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // each sort's page was asked for before the recreation and after it
        clickText("Most viewed");
        // Photo has two tabs, both already built, so the click adds nothing. Each sort appears
        // twice, once before and once after recreation.
        assertEquals(List.of("hot", "hot", "new", "new"), sorts());
        // the action bar's back arrow closes the screen
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedPageIsToasted() throws Exception {
        AppDriver.startForum("member");
        // The fragment is hosted alone, with a sort the server refuses.
        FragmentActivity host = AppDriver.host(SpecialTopicFragment.newInstance(false, "oldest", "campus"));

        assertEquals("no such sort: oldest", ShadowToast.getTextOfLatestToast());
        // The refused page leaves the grid empty.
        assertEquals(0, AppDriver.find(host.getWindow().getDecorView(), GridView.class).getAdapter().getCount());
    }

    private List<ForumServer.Request> latest() {
        List<ForumServer.Request> found = new java.util.ArrayList<>();
        for (ForumServer.Request request : AppDriver.requests(server, "lists")) {
            // These are the Latest tab's requests, in the order they were sent.
            if ("new".equals(request.param("sortBy"))) {
                found.add(request);
            }
        }
        return found;
    }

    private List<String> sorts() {
        List<String> sorts = new java.util.ArrayList<>();
        for (ForumServer.Request request : AppDriver.requests(server, "lists")) {
            sorts.add(request.param("sortBy"));
        }
        // Sorted, so the order in which the pager builds its pages doesn't matter.
        java.util.Collections.sort(sorts);
        return sorts;
    }

    private PullToRefreshGridView pull() {
        return AppDriver.find(activity.getWindow().getDecorView(), PullToRefreshGridView.class);
    }

    private GridView grid() {
        return pull().getRefreshableView();
    }

    private void clickText(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view showing the text is clicked. This throws if no view shows it.
        found.get(0).performClick();
        AppDriver.settle();
    }
}
