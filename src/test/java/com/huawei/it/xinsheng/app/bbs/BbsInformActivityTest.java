/*
 * Tests the report screen, opened directly with string extras, in four outcomes: a full report is
 * stored and the screen closes; blank or 500-character text is refused locally; the server refuses
 * a report without a tid; there is no network. Every test gets a new forum server.
 * server.requests() shows whether anything was sent, and ShadowToast records each message the
 * screen shows.
 */
package com.huawei.it.xinsheng.app.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.forum.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class BbsInformActivityTest {

    private ForumServer server;

    @Before
    public void startForum() throws Exception {
        server = AppDriver.startForum("member");
    }

    /**
     * Extras are read as key, value pairs. The loop condition i + 1 < length drops an odd trailing
     * key, so ("tid", "101", "fid") puts only tid.
     */
    private static BbsInformActivity open(String... extras) {
        Intent intent = AppDriver.intent(BbsInformActivity.class);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppDriver.launch(BbsInformActivity.class, intent);
    }

    /**
     * The button is returned so tests can check that it is disabled while a request is pending and
     * enabled again afterwards.
     */
    private static Button send(BbsInformActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_inform_content)).setText(text);
        Button button = (Button) activity.findViewById(R.id.btn_inform);
        button.performClick();
        return button;
    }

    @Test
    public void reportWithEveryFieldIsStoredThenTwoToastsAndTheScreenCloses() {
        BbsInformActivity activity = open("tid", "101", "fid", "3", "p", "2", "floor", "12楼",
                "maskId", "m7", "fmaskId", "f9");

        // The text has leading and trailing spaces and an inner newline. The stored content is
        // "Spam & ads= 100% 广告": the ends are trimmed and the newline is gone.
        send(activity, "  Spam & ads\n= 100% 广告  ");
        AppDriver.settle();

        assertEquals(1, server.data.list("reports").size());
        JSONObject report = server.data.list("reports").getJSONObject(0);
        assertEquals("101", report.getString("tid"));
        assertEquals("3", report.getString("fid"));
        assertEquals("2", report.getString("p"));
        // The floor extra "12楼" is stored as "12", with only the number kept.
        assertEquals("12", report.getString("floor"));
        assertEquals("m7", report.getString("maskId"));
        assertEquals("f9", report.getString("fmaskId"));
        assertEquals("Spam & ads= 100% 广告", report.getString("content"));
        // Exactly two toasts appear: the app's own inform_success string and the message the
        // server sent back with the report number.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.inform_success)));
        assertTrue(ShadowToast.showedToast("Report 1 on thread 101 received; the board's admins will look at it"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankOrTooLongTextOnlyShowsItsToast() {
        BbsInformActivity activity = open("tid", "101", "fid", "3");

        Button button = send(activity, " \n  ");
        AppDriver.settle();
        assertEquals(activity.getString(R.string.input_inform_content_null), ShadowToast.getTextOfLatestToast());

        // 500 characters is over the limit. Both this check and the blank check stop before any
        // request, so the server log stays empty.
        send(activity, "x".repeat(500));
        AppDriver.settle();
        assertEquals(activity.getString(R.string.input_remark_content_limit), ShadowToast.getTextOfLatestToast());

        assertTrue(server.requests().isEmpty());
        assertTrue(button.isClickable());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusalShowsTheServersReasonAndTheButtonWorksAgain() {
        BbsInformActivity activity = open("fid", "3", "floor", "2楼");

        Button button = send(activity, "Offensive words");
        // The button stops being clickable as soon as the report is sent, before settle lets the
        // refusal arrive and turn it back on.
        assertFalse(button.isClickable());
        AppDriver.settle();

        assertEquals("The report lacks its tid", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isClickable());
        assertTrue(server.data.list("reports").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noNetworkShowsTheNetworkToastSendsNothingAndTheButtonWorksAgain() {
        BbsInformActivity activity = open("tid", "101", "fid", "3");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to a disconnected Wi-Fi network, so the screen must detect
        // this itself and send nothing.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        Button button = send(activity, "Offensive words");
        AppDriver.settle();

        assertEquals(activity.getString(R.string.inform_network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(button.isClickable());
        assertTrue(server.requests().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
