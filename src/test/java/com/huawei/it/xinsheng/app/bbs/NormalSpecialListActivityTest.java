/*
 * Opens the special-topic list for a node id and checks its header, first page of rows and their
 * holder types. It also checks paging by pulling up from the end, a row tap that opens a web
 * address, and the back button. In the forum data node 41 has 25 threads and node 42 has 4, so
 * only the first test has a second page.
 */
package com.huawei.it.xinsheng.app.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.huawei.it.xinsheng.lib.publics.news.bean.NormalSpecialTopicBean;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder.IListHolderable;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.forum.ForumServer;

/** Special node list: NormalSpecialListActivity with its header and paged threads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NormalSpecialListActivityTest {

    private ForumServer server;
    private NormalSpecialListActivity activity;

    private void open(String nodeId) throws Exception {
        server = AppDriver.startForum("member");
        activity = AppDriver.launch(NormalSpecialListActivity.class,
                AppDriver.intent(NormalSpecialListActivity.class).putExtra("nodeId", nodeId));
    }

    @Test
    public void headerPagedRowsTapAndBack() throws Exception {
        open("41");

        List<String> texts = AppDriver.visibleTexts(activity);
        assertEquals(List.of("Weekend life", "1.9k views · 174 replies", "Weekend picnic plans"), texts.subList(0, 3));
        // 25 threads: page 1 has 20, one or two pictures give the small-image row, three the many-image row.
        assertEquals(20, list().getAdapter().getCount());
        assertEquals(1, row(1).getHolderType());
        assertEquals("302", ((NormalSpecialTopicBean) row(1).getHolderData()).getTid());
        assertEquals(0, row(5).getHolderType());
        assertEquals("306", ((NormalSpecialTopicBean) row(5).getHolderData()).getTid());

        // With more threads than a page, any page with rows offers the next one; an empty page ends it.
        assertEquals(PullToRefreshBase.Mode.BOTH, pull().getMode());
        pullUp();
        // Request 0 loaded the first page. Request 1, sent by the pull, asks for currentPage "2".
        assertEquals("2", AppDriver.requests(server, "index").get(1).param("currentPage"));
        assertEquals(25, list().getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.BOTH, pull().getMode());
        pullUp();
        // The third page comes back empty, so the count stays at 25 and the list stops offering a
        // pull from the end.
        assertEquals(25, list().getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull().getMode());
        assertTrue(AppDriver.visibleTexts(activity).contains("Weekend life"));

        // Row 0 is thread 301. The tap fires an ACTION_VIEW intent for the server's thread page
        // rather than opening an activity of this app.
        list().performItemClick(null, 0, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.baseUrl() + "thread/301.html", page.getDataString());

        activity.findViewById(R.id.iv_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fewerThreadsThanAPageOfferNoMore() throws Exception {
        open("42");

        // 4 threads fill less than a page of 20, so pulling from the end is never offered.
        assertEquals(4, list().getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull().getMode());
    }

    private PullToRefreshListView pull() {
        return AppDriver.find(activity.getWindow().getDecorView(), PullToRefreshListView.class);
    }

    private ListView list() {
        return pull().getRefreshableView();
    }

    private IListHolderable row(int position) {
        return (IListHolderable) list().getAdapter().getItem(position);
    }

    private void pullUp() {
        // Selecting the last row first puts the list at its bottom, where the drag that follows
        // counts as a pull from the end.
        list().setSelection(list().getAdapter().getCount() - 1);
        AppDriver.settle();
        AppDriver.drag(pull(), 900, 850, 700, 500);
    }
}
