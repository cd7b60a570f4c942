/*
 * Works the board-settings screen with real touch events: taps go through the window's decor view
 * and drags go to the DragListView, then the saved table is read back as "fid:state:position"
 * strings. The receiver is registered before the screen opens, so tests can check whether saving
 * sent the "module_setting" broadcast. Save (btn_right_2) writes the table, broadcasts and closes
 * the screen. Back closes the screen without writing or broadcasting.
 */
package com.huawei.it.xinsheng.app.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.it.xinsheng.app.bbs.view.DragListView;
import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TSettingModuleAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import z.td.component.constant.Broadcast;

@RunWith(RobolectricTestRunner.class)
public class ModuleSettingActivityTest {

    /**
     * Holds the action of each broadcast received. It stays empty when nothing is sent.
     */
    private final List<String> broadcasts = new ArrayList<>();
    private ModuleSettingActivity activity;
    private DragListView list;

    @Before
    public void openScreen() throws Exception {
        AppDriver.startForum("member");
        Broadcast.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, "module_setting");
        activity = AppDriver.launch(ModuleSettingActivity.class, AppDriver.intent(ModuleSettingActivity.class));
        list = (DragListView) activity.findViewById(R.id.lvw_module_setting);
    }

    @Test
    public void savedSwitchesAndOrderMakeTheHomeTabs() {
        assertEquals(List.of("Board settings", "Save", "Hot", "Family", "Tech", "Jobs"),
                AppDriver.visibleTexts(activity));

        tap(row(2, R.id.tvw_module_name));      // Tech off
        drag(3, 1);                             // Jobs before Family
        tap(activity.findViewById(R.id.btn_right_2));

        // Worked case: the rows start as Hot(-2), Family(3), Tech(5), Jobs(7) at positions 1 to 4.
        // Turning Tech off and dragging Jobs to index 1 gives Hot, Jobs, Family, Tech, with only
        // Tech in state 1.
        assertEquals(List.of("-2:0:1", "7:0:2", "3:0:3", "5:1:4"), table());
        assertEquals(List.of("module_setting"), broadcasts);
        assertTrue(activity.isFinishing());
        MainActivity home = AppDriver.launch(MainActivity.class, AppDriver.intent(MainActivity.class));
        List<String> texts = AppDriver.visibleTexts(home);
        // The action bar's title (the board of the rows last loaded) comes before the tabs.
        int tabs = texts.indexOf("Hot");
        assertEquals(List.of("Hot", "Jobs", "Family"), texts.subList(tabs, tabs + 3));
    }

    @Test
    public void rowTapAndSwitchTapStoreTheSwitch() {
        tap(row(1, R.id.tvw_module_name));      // Family off
        tap(row(2, R.id.slipButton));           // Tech off by its own switch
        tap(row(3, R.id.tvw_module_name));      // Jobs off, then on again
        tap(row(3, R.id.tvw_module_name));
        tap(activity.findViewById(R.id.btn_right_2));

        // Jobs is tapped twice, so it ends switched on (state 0), and the order is unchanged.
        assertEquals(List.of("-2:0:1", "3:1:2", "5:1:3", "7:0:4"), table());
    }

    @Test
    public void dragByTheHandleStoresTheOrderAndAMoveOffTheHandleDoesNot() {
        drag(0, 3);                             // Hot to the end
        View name = row(0, R.id.tvw_module_name);
        Rect from = bounds(name);
        // This move starts on the name, not the handle, so it must not reorder. Hot stays last, as
        // the previous drag left it.
        touch(from.centerX(), from.centerY(), bounds(row(2, R.id.tvw_module_name)).centerY());
        tap(activity.findViewById(R.id.btn_right_2));

        // After Hot moves to the end, the others each shift up one position.
        assertEquals(List.of("3:0:1", "5:0:2", "7:0:3", "-2:0:4"), table());
    }

    @Test
    public void backStoresNothing() {
        List<String> before = table();
        tap(row(0, R.id.tvw_module_name));
        drag(3, 0);
        tap(activity.findViewById(R.id.btn_back));

        assertEquals(before, table());
        assertTrue(activity.isFinishing());
        assertTrue(broadcasts.isEmpty());
    }

    /**
     * The table is read from storage, not from the screen, so it shows only what a save wrote.
     */
    private static List<String> table() {
        List<String> rows = new ArrayList<>();
        for (TBoardBlockResult board : TSettingModuleAdapter.queryAllBoardBlockData()) {
            rows.add(board.getFid() + ":" + board.getnState() + ":" + board.getnPosition());
        }
        return rows;
    }

    private View row(int position, int childId) {
        // getChildAt counts only the children on screen, so the first visible position is
        // subtracted to turn an adapter position into a child index.
        return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(childId);
    }

    /** The view's bounds in the list's coordinates. */
    private Rect bounds(View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // The rectangle is moved from view-local coordinates to the list's, since drag events go
        // straight to the list.
        list.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    /** Drags row from by its handle onto row to. */
    private void drag(int from, int to) {
        Rect handle = bounds(row(from, R.id.ivw_push_position));
        touch(handle.centerX(), handle.centerY(), bounds(row(to, R.id.tvw_module_name)).centerY());
    }

    /** Finger down at (x, y), moved to toY, up there. */
    private void touch(int x, int y, int toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A halfway move comes before the final move, so the list sees a gradual drag rather than
        // a jump.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (y + toY) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    /** A finger tap at the view's centre, as the window delivers it. */
    private void tap(View view) {
        // Window coordinates are used because the tap is sent to the decor view, which routes it
        // down to the view under the point.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Idling the main looper for one second runs the delayed tasks that touch handling posts,
        // before the next step or assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
