/*
 * Extends the card-detail result with a help thread's uid, time window, opening post and question.
 * The answer floors have no field of their own and live in the parent's topic list. Every field
 * starts non-null, so result and question can be read before any setter runs.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.CardDetailTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * A help thread's detail page: the thread detail, plus its opening post, its question and its
 * answer floors (kept as the detail's floor list).
 */
public class AnswerRequestResult extends CardDetailResultObject {

    private String uid = "";
    private String startTime = "";
    private String endTime = "";
    private CardDetailTopic result = new CardDetailTopic();
    private AnswerQuestionInfo question = new AnswerQuestionInfo();

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public CardDetailTopic getResult() {
        return result;
    }

    public void setResult(CardDetailTopic result) {
        this.result = result;
    }

    public AnswerQuestionInfo getQuestion() {
        return question;
    }

    public void setQuestion(AnswerQuestionInfo question) {
        this.question = question;
    }

    public List<AnswerFloorResult> getListResults() {
        return getListCardDetailTopics();
    }

    public void setListResults(List<AnswerFloorResult> listResults) {
        // The given list is copied into a new ArrayList before it is handed to the parent, so
        // later changes to the caller's list are not carried over by this call.
        setListCardDetailTopics(new ArrayList<>(listResults));
    }
}
