/*
 * Shows AnswerClickableWindow on a plain Activity and checks which action labels stay visible and
 * which floor a tap reports. The window is configured and bound to a floor before showing. After
 * showLocation and settle, the test collects the visible children of its content row, then clicks
 * two actions. Recorder turns each listener callback into "name fid" and keeps the last floor it
 * received.
 */
package com.huawei.it.xinsheng.app.bbs.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerFloorResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnswerClickableWindowTest {

    @Test
    public void hiddenActionsAreGoneAndATapReportsTheFloorItWasBoundTo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The flag value is passed through as is; together with the calls below it decides which
        // actions are shown.
        AnswerClickableWindow window = new AnswerClickableWindow(activity, 0x11);
        window.setAcceptUseable();
        window.setDeleteUseable();
        // Set before showing; the later assertion checks the window is still not focusable once on
        // screen.
        window.setFocusable(false);
        final List<String> calls = new ArrayList<>();
        Recorder listener = new Recorder(calls);
        AnswerFloorResult first = new AnswerFloorResult();
        AnswerFloorResult floor = new AnswerFloorResult();
        floor.setFid("7");
        // A first binding with no fid, replaced by the next call, so only the second floor should
        // ever be reported.
        window.setAnswerClickListener(listener, first);
        window.setAnswerClickListener(listener, floor);

        // Anchored to the activity's decor view at an offset of 100.
        window.showLocation(activity.getWindow().getDecorView(), 0, 100);
        AppDriver.settle();

        assertTrue(window.isShowing());
        // the focus flag recorded before showing is applied once shown
        assertFalse(window.isFocusable());
        List<String> shown = new ArrayList<>();
        ViewGroup row = (ViewGroup) window.getContentView();
        // Only children that are shown count, so hidden actions drop out of the list.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).isShown()) {
                shown.add(((TextView) row.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(List.of("Copy", "Comment", "Upvote", "Ask more", "Answer"), shown);

        row.findViewById(R.id.tv_click_pump).performClick();
        row.findViewById(R.id.tv_click_comment).performClick();
        // Both clicks report fid 7, so the window passes the floor bound last, not the first one.
        assertEquals(List.of("pump 7", "comment 7"), calls);
        // assertSame confirms the listener got the very object bound, not a copy.
        assertSame(floor, listener.last);
    }

    /**
     * Logs each callback as its name and the floor's fid, in call order, and keeps the last floor
     * received.
     */
    private static class Recorder implements AnswerClickableWindow.AnswerClickListener {
        final List<String> calls;
        AnswerFloorResult last;

        Recorder(List<String> calls) {
            this.calls = calls;
        }

        private void call(String name, AnswerFloorResult data) {
            calls.add(name + " " + data.getFid());
            last = data;
        }

        public void onAccept(AnswerFloorResult data) { call("accept", data); }
        public void onCopy(AnswerFloorResult data) { call("copy", data); }
        public void onComment(AnswerFloorResult data) { call("comment", data); }
        public void onDelete(AnswerFloorResult data) { call("delete", data); }
        public void onPump(AnswerFloorResult data) { call("pump", data); }
        public void onAnswer(AnswerFloorResult data) { call("answer", data); }
        public void onDing(AnswerFloorResult data) { call("ding", data); }
    }
}
