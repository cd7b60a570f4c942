/*
 * Extends the topic bean with answer-thread data: an accepted flag, the question messages, a reply
 * object and a board id. The constructor creates an empty list and an empty reply, so their
 * getters return non-null values unless a setter stores null.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.CardDetailTopic;

import java.util.ArrayList;
import java.util.List;

public class AnswerFloorResult extends CardDetailTopic {

    public boolean isAccept = false; // 校友圈中是否被采纳
    private List<AnswerPumpMsgResult> questions; // 用户求助信息
    private AnswerReplyResult reply; // 助力解答
    private String fid = ""; // 板块id

    public AnswerFloorResult() {
        questions = new ArrayList<>();
        reply = new AnswerReplyResult();
    }


    public List<AnswerPumpMsgResult> getQuestions() {
        return questions;
    }

    public void setQuestions(List<AnswerPumpMsgResult> questions) {
        this.questions = questions;
    }

    public AnswerReplyResult getReply() {
        return reply;
    }

    public void setReply(AnswerReplyResult reply) {
        this.reply = reply;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
