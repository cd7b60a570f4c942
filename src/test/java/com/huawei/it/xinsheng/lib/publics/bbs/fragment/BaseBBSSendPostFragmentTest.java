/*
 * Drives the answer, reply and idea post screens through BBSAnswerActivityTest's host, started,
 * type and send helpers against the local forum server. An empty or blank form gets a toast and
 * sends no POST. An idea left unsent is stored in the bbs_post_drafts preferences, its lastId
 * reopens it, and sending removes that draft. A refused post, or one that cannot reach the server,
 * keeps the screen open with a toast.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.fragment;

import static com.huawei.it.xinsheng.app.bbs.BBSAnswerActivityTest.host;
import static com.huawei.it.xinsheng.app.bbs.BBSAnswerActivityTest.send;
import static com.huawei.it.xinsheng.app.bbs.BBSAnswerActivityTest.started;
import static com.huawei.it.xinsheng.app.bbs.BBSAnswerActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.BBSAnswerActivity;
import com.huawei.it.xinsheng.app.bbs.BBSIdeaActivity;
import com.huawei.it.xinsheng.app.bbs.BBSReplyCardActivity;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.forum.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class BaseBBSSendPostFragmentTest {

    /**
     * Counts only POST requests, so page loads made while opening the screens do not count as
     * sends.
     */
    private static long posts(ForumServer server) {
        return server.requests().stream().filter(r -> "POST".equals(r.method)).count();
    }

    @Test
    public void anEmptyFormGetsAToastAndSendsNothing() throws Exception {
        ForumServer server = AppDriver.startForum("member");
        Activity host = host();
        BBSAnswerActivity.start(host, "", "5", "51");
        Activity answer = started(host);
        // Only the message is filled; the answer form still reports nothing written.
        type(answer, R.id.post_message, "Text without a title");
        send(answer);
        assertEquals("Please write your post first", ShadowToast.getTextOfLatestToast());

        BBSReplyCardActivity.start(host, "1", "5", "51", "quote");
        Activity reply = started(host);
        // A message of spaces alone counts as empty on the reply form.
        type(reply, R.id.post_message, "   ");
        // Cleared so the assertion reads the toast from this send, not the one left by the answer
        // form.
        ShadowToast.reset();
        send(reply);
        assertEquals("Please write your post first", ShadowToast.getTextOfLatestToast());

        assertFalse(answer.isFinishing() || reply.isFinishing());
        assertEquals(0, posts(server));
    }

    @Test
    public void aFormLeftUnsentIsKeptAsADraftAndItsIdReopensIt() throws Exception {
        ForumServer server = AppDriver.startForum("member");
        Activity host = host();
        BBSIdeaActivity.start(host, "", "3", "32");
        // Built with a controller, unlike started(), so the test can pause, stop and destroy it by
        // hand.
        ActivityController<?> left = Robolectric.buildActivity(BBSIdeaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        type(left.get(), R.id.post_subject, "Team lunch");
        type(left.get(), R.id.post_message, "Fridays?");
        // Leaving without sending is what stores the draft.
        left.pause().stop().destroy();
        SharedPreferences drafts = RuntimeEnvironment.getApplication()
                .getSharedPreferences("bbs_post_drafts", Context.MODE_PRIVATE);
        // 0 is only the fallback for when no draft id was stored.
        int draftId = drafts.getInt("lastId", 0);

        // Reopened, changed and left again: kept under the same id.
        BBSIdeaActivity.start(host, draftId);
        ActivityController<?> again = Robolectric.buildActivity(BBSIdeaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        assertEquals(List.of("Call for ideas", "Send", "Team lunch", "Fridays?"), AppDriver.visibleTexts(again.get()));
        type(again.get(), R.id.post_message, "Fridays at noon?");
        again.pause().stop().destroy();
        // Saving the reopened draft keeps its id instead of taking a new one.
        assertEquals(draftId, drafts.getInt("lastId", 0));

        BBSIdeaActivity.start(host, draftId);
        Activity idea = started(host);
        assertEquals(List.of("Call for ideas", "Send", "Team lunch", "Fridays at noon?"), AppDriver.visibleTexts(idea));
        send(idea);

        assertTrue(idea.isFinishing());
        JSONObject thread = server.data.find("threads", "title", "Team lunch");
        assertEquals("3", thread.getString("fid"));
        assertEquals("32", thread.getString("tclass"));
        assertEquals("idea", thread.getString("sign"));
        // The draft's entry, keyed by its id, is gone once the post is sent.
        assertNull(drafts.getString(String.valueOf(draftId), null));
    }

    @Test
    public void aRefusedOrFailedPostKeepsTheScreenWithAToast() throws Exception {
        // As a visitor, the server refuses the post with a permission message.
        AppDriver.startForum("visitor");
        Activity host = host();
        BBSAnswerActivity.start(host, "", "5", "51");
        Activity visitor = started(host);
        type(visitor, R.id.post_subject, "Hi");
        type(visitor, R.id.post_message, "Anyone?");
        send(visitor);
        assertEquals("no permission to post here", ShadowToast.getTextOfLatestToast());

        // Restarted as a member, so the refusals that follow come from the thread id and the
        // network, not from permissions.
        ForumServer server = AppDriver.startForum("member");
        // Thread 999999 does not exist on the server, so the reply is refused with "no such
        // thread".
        BBSReplyCardActivity.start(host, "999999", "5", "51", "");
        Activity reply = started(host);
        type(reply, R.id.post_message, "Hello");
        send(reply);
        assertEquals("no such thread", ShadowToast.getTextOfLatestToast());

        // Port 1 on localhost is unreachable, so the send fails at the network and shows the
        // generic retry toast.
        UrlController.HTTP_REQUEST_FORUM_URL = "http://127.0.0.1:1/";
        send(reply);
        assertEquals("Sending failed, please try again", ShadowToast.getTextOfLatestToast());

        assertFalse(visitor.isFinishing() || reply.isFinishing());
        // Neither the refused answer nor the failed replies left anything stored on the server.
        assertNull(server.data.find("threads", "title", "Hi"));
        assertTrue(server.data.list("replies").isEmpty());
    }
}
