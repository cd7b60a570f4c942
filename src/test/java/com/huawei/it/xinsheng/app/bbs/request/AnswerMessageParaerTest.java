/*
 * Parses answer-thread JSON with AnswerMessageParaer, mostly from pages fetched from a ForumServer
 * started before each test. One test reads a whole help thread into topic, question and floors
 * with their pump questions and replies. Others parse a reply page with ids the caller supplies,
 * refused or empty input, and JSON that lacks optional fields. Missing values come back as empty
 * strings or empty lists rather than nulls.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerCommentMsgResult;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerFloorResult;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerPumpMsgResult;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerReplyResult;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerRequestResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnswerMessageParaerTest {

    /**
     * Runs before each test so fetch has a live forum to answer; the member session is sent with
     * each fetch.
     */
    @Before
    public void startForum() throws Exception {
        AppDriver.startForum("member");
    }

    /**
     * Builds the mobile PHP URL from module, action and key-value params, and fetches it
     * synchronously. It returns the JSON as text, because parseAnswerRequest takes a string.
     */
    private static String fetch(String mod, String act, String... params) throws Exception {
        return Requester.getJsonSync(UrlManager.phpUrlMobile(mod, act, params)).toString();
    }

    @Test
    public void helpThreadFromTheForumParsesIntoTopicQuestionAndFloors() throws Exception {
        AnswerRequestResult thread = AnswerMessageParaer.parseAnswerRequest(fetch("answer", "detail", "tid", "9001"));

        assertEquals(1, thread.getCode());
        assertEquals("My badge no longer opens the gate", thread.getTitle());
        assertEquals("Family", thread.getBoardName());
        assertEquals("2", thread.getCount());
        // hide and nocopy are public string fields, read straight off the result.
        assertEquals("-1", thread.hide);
        assertEquals("0", thread.nocopy);
        assertEquals("Since Monday my badge no longer opens the gate. What can I do?", thread.getResult().getContent());
        assertEquals("badge.png", thread.getResult().getListAttach().get(0).getName());
        assertEquals("501", thread.getResult().getListAttach().get(0).getAttachId());
        assertEquals("20", thread.getQuestion().getCredit());
        assertEquals("90012", thread.getQuestion().getPid());

        List<AnswerFloorResult> floors = thread.getListResults();
        assertEquals(2, floors.size());
        AnswerFloorResult first = floors.get(0);
        assertEquals("Have it registered again at the front desk.", first.getContent());
        assertEquals("3", first.getFid());
        // Each floor carries the thread id, so later actions on a floor know its thread.
        assertEquals("9001", first.tid);
        List<AnswerPumpMsgResult> questions = first.getQuestions();
        assertEquals(2, questions.size());
        AnswerPumpMsgResult asked = questions.get(0);
        assertEquals(AnswerPumpMsgResult.MSG_PUMP, asked.type);
        assertEquals(AnswerPumpMsgResult.MSG_ANSWER, questions.get(1).type);
        assertEquals("90011", asked.pid);
        assertEquals("m1001", asked.masterId);
        assertEquals("m1002", asked.floorId);
        // The reply count "3" is the total, while the data holds only the 2 replies on this first
        // page.
        assertEquals("3", first.getReply().getCount());
        assertEquals(2, first.getReply().getData().size());
        AnswerCommentMsgResult reply = first.getReply().getData().get(1);
        assertEquals("It worked for me.", reply.content);
        assertEquals("Wang", reply.toMaskName);
        assertEquals("90011", reply.pid);

        AnswerFloorResult second = floors.get(1);
        // A floor without questions or replies gets empty lists and a count of "0", not nulls.
        assertTrue(second.getQuestions().isEmpty());
        assertEquals("0", second.getReply().getCount());
        assertTrue(second.getReply().getData().isEmpty());
    }

    @Test
    public void replyPageParsesWithTheIdsTheCallerGives() throws Exception {
        // Page 2 with 2 rows per page over 3 replies leaves 1 reply.
        JSONObject page = new JSONObject(fetch("answer", "replyList", "tid", "9001", "pid", "90011", "p", "2", "rowCount", "2"));

        // tid, pid and fid are not read from the page; the parser stamps the passed values onto
        // each reply.
        AnswerReplyResult replies = AnswerMessageParaer.parseAnswerReplyResult(page, "9001", "90011", "3");

        assertEquals("3", replies.getCount());
        assertEquals(1, replies.getData().size());
        AnswerCommentMsgResult reply = replies.getData().get(0);
        assertEquals("3", reply.cid);
        assertEquals("They close at six.", reply.content);
        assertEquals("m1001", reply.toMaskId);
        assertEquals("9001", reply.tid);
        assertEquals("90011", reply.pid);
        // "3" here is the fid argument passed to the parser.
        assertEquals("3", reply.fid);
    }

    @Test
    public void codeZeroOrNoCodeKeepsOnlyCodeAndDesc() throws Exception {
        // Code 0 keeps only the code and desc, so the title stays empty and there are no floors.
        AnswerRequestResult refused = AnswerMessageParaer.parseAnswerRequest(fetch("answer", "detail", "tid", "1"));
        assertEquals(0, refused.getCode());
        assertEquals("no such thread", refused.getDesc());
        assertEquals("", refused.getTitle());
        assertTrue(refused.getListResults().isEmpty());

        // JSON without a code yields code -1 and the description "Request failed".
        AnswerRequestResult bare = AnswerMessageParaer.parseAnswerRequest("{}");
        assertEquals(-1, bare.getCode());
        assertEquals("Request failed", bare.getDesc());

        // An empty string gives an empty desc, and a null JSONObject gives an empty count, rather
        // than throwing.
        assertEquals("", AnswerMessageParaer.parseAnswerRequest("").getDesc());
        assertEquals("", AnswerMessageParaer.parseAnswerReplyResult(null, "1", "2", "3").getCount());
    }

    @Test
    public void missingOptionalFieldsLeaveTheirDefaults() throws Exception {
        // A minimal thread: one topic without question data and one floor with only a pid.
        AnswerRequestResult thread = AnswerMessageParaer.parseAnswerRequest(
                "{\"code\":1,\"tid\":\"7\",\"hide\":\"1\",\"topic\":[{\"maskId\":\"m9\",\"attach\":[]}],\"result\":[{\"pid\":\"70\"}]}");
        assertEquals("1", thread.hide);
        assertEquals("", thread.getQuestion().getCredit());
        AnswerFloorResult floor = thread.getListResults().get(0);
        assertEquals("", floor.getFid());
        assertTrue(floor.getQuestions().isEmpty());
        assertEquals("", floor.getReply().getCount());

        AnswerRequestResult noTopic = AnswerMessageParaer.parseAnswerRequest(
                "{\"code\":1,\"topic\":[],\"result\":[{\"pid\":\"70\",\"question\":[{\"content\":\"?\"}]}]}");
        // With an empty topic array the floor's questions still parse, but masterId stays empty.
        assertEquals("", noTopic.getListResults().get(0).getQuestions().get(0).masterId);

        // An explicit count of "0" with an empty data array gives that count and an empty list.
        AnswerReplyResult noReplies = AnswerMessageParaer.parseAnswerReplyResult(new JSONObject("{\"count\":\"0\",\"data\":[]}"), "1", "2", "3");
        assertEquals("0", noReplies.getCount());
        assertTrue(noReplies.getData().isEmpty());
    }
}
