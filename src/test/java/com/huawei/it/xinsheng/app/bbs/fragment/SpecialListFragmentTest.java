/*
 * Hosts SpecialListFragment for a signed-in member and checks the series list it builds from the
 * indexSeries request. Rows alternate between series and line rows, so series sit at even
 * positions. The test taps each series and checks the started intent against the series' type:
 * subject by id or name, column, web link, or node. The tap helper clicks by position without a
 * view and reads the next started activity.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.NormalSpecialListActivity;
import com.huawei.it.xinsheng.app.bbs.specialtopic.SpecialTopicListActivity;
import com.huawei.it.xinsheng.lib.publics.app.subject.activity.SubjectContentActivity;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.forum.ForumServer;

/** Specials list: SpecialListFragment in a plain FragmentActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpecialListFragmentTest {

    @Test
    public void listsTheSeriesAndEachTapGoesByType() throws Exception {
        ForumServer server = AppDriver.startForum("member");
        // Hosting the fragment sends the first indexSeries request, which fills the list before
        // the texts are read.
        FragmentActivity activity = AppDriver.host(new SpecialListFragment());

        List<String> texts = AppDriver.visibleTexts(activity);
        assertEquals("Specials", texts.get(0));
        assertEquals("Spring hiking", texts.get(1));
        // A column's count is summed over its topics.
        assertTrue(texts.toString(), texts.contains("2026-12-08 · 7672 joined"));
        // Seven series and a line between each two; under a page of 20 nothing more is offered.
        ListView list = AppDriver.find(activity.getWindow().getDecorView(), ListView.class);
        // Seven series with a line between each two give 7 + 6 = 13 rows; fewer than 20 series
        // means no further page.
        assertEquals(13, list.getAdapter().getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START,
                AppDriver.find(activity.getWindow().getDecorView(), PullToRefreshBase.class).getMode());
        assertEquals("1", AppDriver.requests(server, "indexSeries").get(0).param("currentPage"));

        // Even positions are series rows; odd positions are the line rows between them.
        Intent subject = tap(activity, list, 0);
        assertEquals(SubjectContentActivity.class.getName(), subject.getComponent().getClassName());
        // The default of 0 makes a missing subjectId fail the check rather than throw.
        assertEquals(12L, subject.getLongExtra("subjectId", 0));
        // A subject without an id is opened by its name.
        assertEquals("Travel notes", tap(activity, list, 2).getStringExtra("subjectName"));
        Intent column = tap(activity, list, 4);
        assertEquals(SpecialTopicListActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("campus", column.getStringExtra("special_column_id"));
        Intent link = tap(activity, list, 6);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link is resolved against the server's base URL and opened as a plain ACTION_VIEW
        // intent.
        assertEquals(server.baseUrl() + "page/open-day.html", link.getDataString());
        Intent node = tap(activity, list, 8);
        assertEquals(NormalSpecialListActivity.class.getName(), node.getComponent().getClassName());
        assertEquals("41", node.getStringExtra("nodeId"));
        // Any other type is a node too; a line row leads nowhere.
        assertEquals("42", tap(activity, list, 12).getStringExtra("nodeId"));
        // Position 1 is a line row, so no activity starts and the next started intent is null.
        assertEquals(null, tap(activity, list, 1));
    }

    private static Intent tap(FragmentActivity activity, ListView list, int position) {
        // No view is passed; the fragment's handler is reached with a null view and goes by
        // position alone, which the assertions above depend on.
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }
}
