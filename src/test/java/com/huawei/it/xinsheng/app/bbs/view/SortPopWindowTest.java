/*
 * Shows SortPopWindow anchored to an activity's decor view and picks the third of its four sort
 * rows. It then checks the listener calls, that the window closes, and that on the next show the
 * check mark and the picked colour sit on that row. The listener is a Recorder that appends each
 * FilterChangeListener call to calls.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.interfacez.FilterChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortPopWindowTest {

    /**
     * Shared with the inner Recorder, which appends one entry per listener call.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void aPickCallsTheListenerClosesAndMovesTheCheckMark() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View anchor = activity.getWindow().getDecorView();
        SortPopWindow window = new SortPopWindow(activity, anchor, new Recorder());

        window.showAtBottom();
        AppDriver.settle();
        assertTrue(window.isShowing());
        ListView list = (ListView) window.getContentView().findViewById(R.id.lv_sort_type);
        // Before any pick, only "Overall" is checked.
        assertEquals(List.of("Overall"), checked(list));

        // Position 2 is the "Region" row.
        list.performItemClick(list.getChildAt(2), 2, 2);
        AppDriver.settle();
        // The sort change comes before changeUI, and no other listener method is called.
        assertEquals(List.of("sort Region", "changeUI"), calls);
        assertFalse(window.isShowing());

        window.showAtBottom();
        AppDriver.settle();
        assertEquals(List.of("Region"), checked(list));
        TextView region = (TextView) list.getChildAt(2).findViewById(R.id.tv_sort_type);
        // The picked row's text takes the fourth_day colour.
        assertEquals(activity.getResources().getColor(R.color.fourth_day), region.getCurrentTextColor());
    }

    /** The rows whose check mark is shown. */
    private static List<String> checked(ListView list) {
        // Asserts exactly four rows are laid out, then collects the names of rows whose
        // iv_check_sort is visible.
        List<String> names = new ArrayList<>();
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.iv_check_sort).getVisibility() == View.VISIBLE) {
                names.add(((TextView) row.findViewById(R.id.tv_sort_type)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Non-static so that it writes into the test's own calls list.
     */
    private class Recorder implements FilterChangeListener {
        public void setFilterViewChecked(boolean isUsFilter) { calls.add("checked"); }
        public void changeUI() { calls.add("changeUI"); }
        public void changeSortType(String sortType) { calls.add("sort " + sortType); }
        public void changeFilterType(String filterType, int dFilterType) { calls.add("filter"); }
        public void changeJobSelectType(String[] names, String[] pids, int[] positions) { calls.add("job"); }
    }
}
