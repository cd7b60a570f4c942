/*
 * Exercises the filter controls of a board's thread list through BoardPage. Each filter is opened
 * by clicking its selection label, then a choice is made in the popup or dialog, and the list
 * reloads. The tests check the parameters of the last topicList request for the board and the
 * label and row titles that follow. pickInPopup and click drive item clicks by position and settle
 * between steps so requests and layout finish.
 */
package com.huawei.it.xinsheng.app.bbs.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.fragment.BoardPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.forum.ForumServer;

/** The filters of a board's thread list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectionHolderTest {

    @Test
    public void categoryAndSortPopupsReloadTheList() throws Exception {
        ForumServer server = AppDriver.startForum("member");
        // Opens the board page for "Family"; its list requests are recorded under board id "3".
        BoardPage page = BoardPage.open("Family");

        // Position 2 of the category grid maps to tclass 32 and labels the selector "Help".
        pickInPopup(page, R.id.tv_selection_one, R.id.select_gv, 2);
        // Takes the latest list request for board 3, so earlier loads of the page do not
        // interfere.
        ForumServer.Request request = BoardPage.lastListRequest(server, "3");
        assertEquals("32", request.param("tclass"));
        assertEquals("Help", label(page, R.id.tv_selection_one));
        List<String> titles = page.rowTitles();
        assertEquals("Vote: next family day", titles.get(0));
        assertEquals(12, titles.size());

        // Position 3 of the sort grid sends orderBy 4, and the earlier category choice is still
        // sent alongside it.
        pickInPopup(page, R.id.tv_selection_two, R.id.select_gv, 3);
        request = BoardPage.lastListRequest(server, "3");
        assertEquals("4", request.param("orderBy"));
        assertEquals("32", request.param("tclass"));
        assertEquals("Sort: Most views", label(page, R.id.tv_selection_two));
        assertEquals("PK: tea or coffee", page.rowTitles().get(0));
    }

    @Test
    public void filterDialogSendsCardTypeAndJobOptions() throws Exception {
        ForumServer server = AppDriver.startForum("member");
        BoardPage page = BoardPage.open("Jobs");
        // The job options came with the first page, so the filter shows.
        page.board().getView().findViewById(R.id.tv_selection_three).performClick();
        // The dialog is fetched before settling, then settle lets its grids lay out their children
        // so click can find them.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.settle();
        AdapterView<?> types = (AdapterView<?>) dialog.findViewById(R.id.gv_filter_type);
        click(types, 1);
        // The job-type grid is nested inside the sort content view, so it is looked up from there
        // rather than from the dialog root.
        AdapterView<?> jobTypes = (AdapterView<?>) dialog.findViewById(R.id.ly_sort_content).findViewById(R.id.gv_grid_options);
        click(jobTypes, 1);
        dialog.findViewById(R.id.tv_filter_complete).performClick();
        AppDriver.settle();

        // The job options and the type each reload the list, and their requests may reach the
        // server in either order; the list shows the second.
        List<String> sent = new java.util.ArrayList<>();
        for (ForumServer.Request request : AppDriver.requests(server, "topicList")) {
            // Only requests for board 7 count; each is logged as sign and jobType so both filters
            // show in one string.
            if ("7".equals(request.param("fid"))) {
                sent.add(request.param("sign") + " " + request.param("jobType"));
            }
        }
        // contains rather than a fixed index, because the two reloads may arrive in either order.
        assertTrue(sent.toString(), sent.contains("image 2"));
        assertEquals(List.of("Designer wanted in Shanghai"), page.rowTitles());

        // Cancel drops a tapped type: Complete then shows the first type, all of the board's threads.
        page.board().getView().findViewById(R.id.tv_selection_three).performClick();
        dialog = ShadowDialog.getLatestDialog();
        AppDriver.settle();
        // Position 2 is tapped only to be discarded by Cancel.
        click((AdapterView<?>) dialog.findViewById(R.id.gv_filter_type), 2);
        dialog.findViewById(R.id.tv_filter_cancel).performClick();
        AppDriver.settle();
        dialog.findViewById(R.id.tv_filter_complete).performClick();
        AppDriver.settle();
        // After Cancel, Complete applies the first type, so all 3 of the board's threads return.
        assertEquals(3, page.rowTitles().size());
    }

    @Test
    public void adminBoardPicksACity() throws Exception {
        ForumServer server = AppDriver.startForum("admin");
        BoardPage page = BoardPage.open("Jobs");
        // An admin sees a city selector as the second label, starting at "All cities".
        assertEquals("All cities", label(page, R.id.tv_selection_two));

        page.board().getView().findViewById(R.id.tv_selection_two).performClick();
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the city dialog sends cityId 1 and relabels the selector "Beijing".
        shadowOf(cities).clickOnItem(1);
        AppDriver.settle();

        ForumServer.Request request = BoardPage.lastListRequest(server, "7");
        assertEquals("1", request.param("cityId"));
        assertEquals("Beijing", label(page, R.id.tv_selection_two));
        assertEquals(List.of("Engineer wanted in Beijing", "Intern wanted in Beijing"), page.rowTitles());
    }

    private static void pickInPopup(BoardPage page, int selector, int grid, int position) {
        page.board().getView().findViewById(selector).performClick();
        // The popup is the latest one the application shadow recorded, so the selector click must
        // come first.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.settle();
        click((AdapterView<?>) popup.getContentView().findViewById(grid), position);
        AppDriver.settle();
    }

    private static void click(AdapterView<?> grid, int position) {
        // getChildAt(position) assumes the grid laid out every child from index 0, which settle
        // ensures.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static String label(BoardPage page, int id) {
        // Reads the label straight from the board fragment's view, which holds the current filter
        // choice.
        return ((TextView) page.board().getView().findViewById(id)).getText().toString();
    }
}
