/*
 * Drives the forum's post editors from a plain host activity. Each test calls an editor's static
 * start method on the host, builds the requested activity with started, fills its fields with type
 * and submits with send. It then checks what the forum server stored and what the board and thread
 * screens show. Before each test, a fresh server is started with "member" and a fresh host is set
 * up, so intents and data never carry over between tests.
 */
package com.huawei.it.xinsheng.app.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.bbs.fragment.BoardPage;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.NewCardDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.forum.ForumServer;

/** The post editors, opened from their starts, send their posts to the forum. */
@RunWith(RobolectricTestRunner.class)
public class BBSAnswerActivityTest {

    private ForumServer server;
    private Activity host;

    @Before
    public void startForum() throws Exception {
        // Kept so the tests can read server.data after a send and find the rows the editors
        // posted.
        server = AppDriver.startForum("member");
        host = host();
    }

    /** A screen of the host app, which calls the start methods. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the host's last start call asked for, built and shown. */
    public static Activity started(Activity host) {
        // getNextStartedActivity removes the intent from the host's queue, so each started call
        // pairs with one earlier start call, in order.
        Intent intent = shadowOf(host).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) shadowOf(intent).getIntentClass();
        // The class comes from the intent's explicit component, and the same intent is passed on,
        // so the editor sees exactly the extras its start method put in.
        return AppDriver.launch(type, intent);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void send(Activity activity) {
        // btn_right_2 is the send button on every editor used here. settle runs before returning,
        // so callers can assert on isFinishing and server data straight away.
        activity.findViewById(R.id.btn_right_2).performClick();
        AppDriver.settle();
    }

    @Test
    public void eachEditorOpensWithItsTitleAndSendText() {
        // A new post passes an empty first argument. The reply editor instead takes a thread id
        // and a quoted text, and that quote shows as its third visible text.
        BBSAwardActivity.start(host, "", "3", "31");
        assertEquals(List.of("Reward post", "Post"), AppDriver.visibleTexts(started(host)));
        BBSIdeaActivity.start(host, "", "3", "31");
        assertEquals(List.of("Call for ideas", "Send"), AppDriver.visibleTexts(started(host)));
        BBSReplyCardActivity.start(host, "1", "3", "31", "The quote");
        assertEquals(List.of("Write a reply", "Reply", "The quote"), AppDriver.visibleTexts(started(host)));
    }

    @Test
    public void aQuestionIsPostedToItsBoardAndAReplyToIt() {
        BBSAnswerActivity.start(host, "", "5", "51");
        Activity answer = started(host);
        assertEquals(List.of("Ask a question", "Send"), AppDriver.visibleTexts(answer));
        type(answer, R.id.post_subject, "Which phone?");
        type(answer, R.id.post_message, "Looking for a small one.");
        send(answer);

        assertTrue(answer.isFinishing());
        // The thread is found by its title because the server assigns its tid. fid "5" and tclass
        // "51" must match the start arguments.
        JSONObject thread = server.data.find("threads", "title", "Which phone?");
        assertEquals("5", thread.getString("fid"));
        assertEquals("51", thread.getString("tclass"));
        assertEquals("89", thread.getString("sign"));
        assertEquals("1001", thread.getString("uid"));
        // its row shows its views and summary; the thread screen shows its text
        BoardPage board = BoardPage.open("Tech");
        View row = board.row("Which phone?");
        assertNotNull(BoardPage.find(row, "0 views · 0 replies"));
        assertNotNull(BoardPage.find(row, "Looking for a small one."));
        // The thread screen's text joins subject and message with a blank line, so the check looks
        // for "Which phone?\n\nLooking for a small one.".
        NewCardDetailActivity.skip(host, thread.getString("tid"), 2);
        assertTrue(AppDriver.visibleTexts(started(host)).contains("Which phone?\n\nLooking for a small one."));

        // The stored thread's tid ties the reply to the new thread. The last argument comes back
        // as the reply's adduction_content.
        BBSReplyCardActivity.start(host, thread.getString("tid"), "5", "51",
                "Looking for a small one.");
        Activity reply = started(host);
        type(reply, R.id.post_message, "This one.");
        send(reply);

        assertTrue(reply.isFinishing());
        JSONObject stored = server.data.find("replies", "tid", thread.getString("tid"));
        assertEquals("This one.", stored.getString("content"));
        assertEquals("Looking for a small one.", stored.getString("adduction_content"));
        assertEquals("1001", stored.getString("uid"));
    }
}
