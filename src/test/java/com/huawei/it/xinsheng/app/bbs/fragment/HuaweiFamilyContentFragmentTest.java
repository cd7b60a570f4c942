/*
 * Robolectric tests of a board's thread list, opened through BoardPage on a 360 by 640 dp screen
 * as a member. They check that the first load of board 3 asks for orderBy 1 with an empty cursor
 * and shows 20 rows. Pulling up sends the last row's reply and creation times as cursors until an
 * empty page stops paging, and pulling down reloads the first page. A row and its second image
 * open the thread and the picture viewer, and a board without read rights only toasts. The pull
 * helpers drag the list's pull view between two heights.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.NewCardDetailActivity;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.forum.ForumServer;

/** A board's thread list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HuaweiFamilyContentFragmentTest {

    private ForumServer server;

    @Before
    public void startForum() throws Exception {
        server = AppDriver.startForum("member");
    }

    @Test
    public void boardThreadsLoadPageByPageAndOpen() {
        BoardPage page = BoardPage.open("Family");
        ForumServer.Request first = BoardPage.lastListRequest(server, "3");
        assertEquals("1", first.param("orderBy"));
        // An empty lastTidrTime marks a first-page request, which is also what the pull-down test
        // expects after reloading.
        assertEquals("", first.param("lastTidrTime"));
        List<String> titles = page.rowTitles();
        // The first page holds 20 rows; the next pull-up adds 5, giving 25.
        assertEquals(20, titles.size());
        assertEquals("Weekend picnic plans", titles.get(0));

        // Rows by card kind: vote, activity and PK summaries, a last reply row.
        List<String> texts = AppDriver.visibleTexts(page.activity);
        assertTrue(texts.toString(), texts.contains("Vote · 42 votes"));
        assertTrue(texts.toString(), texts.contains("Sign-up ends 2026-12-20\nSigned up: 12/50"));
        assertTrue(texts.toString(), texts.contains("Last reply by Chen: Count me in (08:00)"));

        // Pulling up at the end loads the next page from the last row's cursors.
        ListView list = page.list();
        // Scrolling to the last row first makes the drag count as a pull from the end of the list.
        list.setSelection(list.getCount() - 1);
        AppDriver.settle();
        pullUp(page.content().mListHolder.getViewHolderIntance().getPullTorefreshListView());
        ForumServer.Request next = BoardPage.lastListRequest(server, "3");
        // Both cursors are taken from the last loaded row: its reply time and its creation time.
        assertEquals("20261210002300", next.param("lastTidrTime"));
        assertEquals("20261123090000", next.param("lastTidcTime"));
        assertEquals(25, page.rowTitles().size());
        // Later pages stop only at an empty one; after it pulling up asks for nothing.
        for (int pull = 0; pull < 2; pull++) {
            list.setSelection(list.getCount() - 1);
            AppDriver.settle();
            pullUp(page.content().mListHolder.getViewHolderIntance().getPullTorefreshListView());
        }
        ForumServer.Request last = BoardPage.lastListRequest(server, "3");
        assertEquals("20261210001800", last.param("lastTidrTime"));
        // Counting the requests that carry the final cursor proves it was sent once; the empty
        // page it returned stopped paging, so the second pull sent nothing.
        assertEquals(1, server.requests().stream().filter(r -> r.params.containsValue("20261210001800")).count());
        // Still 25 rows, so the empty page added nothing.
        assertEquals(25, page.rowTitles().size());

        // A tap opens the thread, which shows its text from the forum.
        list.setSelection(0);
        AppDriver.settle();
        page.tapRow("Photos from the lake");
        Intent thread = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(NewCardDetailActivity.class.getName(), thread.getComponent().getClassName());
        // Launching the started intent shows that the thread screen loads its text from the forum
        // server.
        NewCardDetailActivity detail = AppDriver.launch(NewCardDetailActivity.class, thread);
        assertTrue(AppDriver.visibleTexts(detail).contains("Photos from the lake\n\nThe full text of \"Photos from the lake\"."));
    }

    @Test
    public void imageTapOpensThePictureViewer() {
        BoardPage page = BoardPage.open("Family");
        View row = page.row("Photos from the lake");
        // Index 1 picks the row's second clickable image, which must carry imageId a3022 and title
        // Lake 2.
        ImageView second = AppDriver.clickableImages(row).get(1);
        second.performClick();
        Intent picture = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("a3022", picture.getStringExtra("imageId"));
        assertEquals("Lake 2", picture.getStringExtra("title"));
        assertEquals("302", picture.getStringExtra("tid"));
        // Only the presence of ShareData is checked, not its content.
        assertNotNull(picture.getSerializableExtra("ShareData"));
        PictureViewActivity viewer = AppDriver.launch(PictureViewActivity.class, picture);
        assertTrue(AppDriver.visibleTexts(viewer).contains("Lake 2"));
    }

    @Test
    public void withoutReadRightATapOnlyToasts() {
        // The member may post in Tech but not read its threads.
        BoardPage page = BoardPage.open("Tech");
        page.tapRow("New phone released");
        assertNull(shadowOf(page.activity).getNextStartedActivity());
        assertEquals("You may not read threads of this board", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullingDownReloadsTheFirstPage() {
        BoardPage page = BoardPage.open("Family");
        ForumServer.Request first = BoardPage.lastListRequest(server, "3");
        ListView list = page.list();
        list.setSelection(0);
        AppDriver.settle();
        // Dragging from 100 to 500 moves downward, pulling from the top of the list.
        pull(page.content().mListHolder.getViewHolderIntance().getPullTorefreshListView(), 100, 500);
        ForumServer.Request again = BoardPage.lastListRequest(server, "3");
        // Reference inequality proves that a new request was logged, not that the first one was
        // found again.
        assertTrue(again != first);
        assertEquals("", again.param("lastTidrTime"));
        assertEquals(20, page.rowTitles().size());
    }

    /**
     * Drags from 500 down to 100, an upward move that pulls from the end of the list.
     */
    private static void pullUp(View pullView) {
        pull(pullView, 500, 100);
    }

    /**
     * Passes the start, the midpoint and toY twice to AppDriver.drag; for example, pullUp gives
     * 500, 300, 100, 100.
     */
    private static void pull(View pullView, float fromY, float toY) {
        AppDriver.drag(pullView, fromY, (fromY + toY) / 2, toY, toY);
    }
}
