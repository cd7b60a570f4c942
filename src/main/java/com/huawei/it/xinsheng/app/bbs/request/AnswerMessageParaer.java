/*
 * Turns JSON responses for a question-and-answer thread into result beans using org.json.
 * parseAnswerRequest reads code and desc, and only when code is 1 fills the thread fields, the
 * first topic post with its attachments, the question info and the answer floors. Each floor in
 * turn gets its follow-up messages and its reply list, with thread and floor ids copied down into
 * every child. parseAnswerReplyResult parses one reply list on its own. The private helpers throw
 * JSONException upward, where each public method catches and logs it and returns the partly filled
 * object.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.it.xinsheng.app.bbs.bean.AnswerCommentMsgResult;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerFloorResult;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerPumpMsgResult;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerQuestionInfo;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerReplyResult;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerRequestResult;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.AttachResult;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.CardDetailTopic;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z.td.component.manager.ContextManager;
import z.td.component.utils.LogUtil;

public class AnswerMessageParaer {

    private static final String TAG = "AnswerMessageParaer";
    /*** 解析数据 */
    public static AnswerRequestResult parseAnswerRequest(String response) {
        // Always returned and never null; for empty input nothing is set on it.
        AnswerRequestResult arr = new AnswerRequestResult();
        CardDetailTopic cardDetailTopic = new CardDetailTopic();
        int code;
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // A missing or non-numeric code becomes -1, which skips the body below.
                code = json.optInt("code", -1);
                // A missing desc falls back to a string resource read through the app context.
                String desc = json.optString("desc", ContextManager.getAppContext().getString(2047148590));
                try{
                    desc = new String(desc.getBytes("UTF-8"), "UTF-8");
                }catch (UnsupportedEncodingException e){
                    // On failure desc keeps the value read above.
                    LogUtil.$_sys("---Exception---" + e.getMessage());
                }
                arr.setCode(code);
                arr.setDesc(desc);
                // Only code 1 fills the rest; any other code leaves just code and desc set.
                if (code == 1) {
                    // optString without a default gives an empty string for absent keys.
                    arr.setCount(json.optString("count"));
                    arr.setDing(json.optString("ding"));
                    arr.setIsTips(json.optString("istips"));
                    arr.setShareImageUrl(json.optString("img_url"));
                    arr.setShareSummary(json.optString("summary"));
                    arr.setShareUrl(json.optString("share_url"));
                    arr.setHaveCollection(json.optString("haveCollection"));
                    arr.setIs_share(json.optString("is_share"));
                    // hide and nocopy are the only thread fields with explicit defaults, -1 and 0,
                    // instead of an empty string.
                    arr.hide = json.optString("hide", "-1");
                    arr.setTitle(json.optString("title"));
                    arr.setIslock(json.optString("islock"));
                    arr.setViewCount(json.optString("viewCount"));
                    arr.setReplycount(json.optString("replycount"));
                    arr.setFid(json.optString("fid"));
                    arr.setTid(json.optString("tid"));
                    arr.setBoardName(json.optString("boardName"));
                    arr.setTclassName(json.optString("tclassName"));
                    arr.setTclass(json.optString("tclass"));
                    arr.setStartTime(json.optString("startTime"));
                    arr.setEndTime(json.optString("endTime"));
                    arr.setIsVote(json.optString("isVote"));
                    arr.setUid(json.optString("uid"));
                    arr.nocopy = json.optString("nocopy", "0");
                    // getJSONArray throws when topic is absent or not an array; the catch below
                    // then returns arr without topic, question or floors.
                    JSONArray array = json.getJSONArray("topic");
                    if (array != null && array.length() > 0) {
                        // Only the first topic entry is read; any further entries are ignored.
                        JSONObject object = array.getJSONObject(0);
                        cardDetailTopic = new CardDetailTopic();
                        cardDetailTopic.setPid(object.optString("pid"));
                        cardDetailTopic.setContent(object.optString("content"));
                        cardDetailTopic.setCredit_score(object.optString("credit_score"));
                        cardDetailTopic.setcTime(object.optString("cTime"));
                        cardDetailTopic.setFaceurl(object.optString("faceurl"));
                        cardDetailTopic.setFollor(object.optString("follor"));
                        cardDetailTopic.setMaskId(object.optString("maskId"));
                        cardDetailTopic.setMaskName(object.optString("maskName"));
                        cardDetailTopic.setTrueName(object.optString("trueUserName", ""));
                        cardDetailTopic.setIsPubUser(object.optString("isPubUser", ""));
                        cardDetailTopic.setmModel(object.optString("mModel", ""));
                        cardDetailTopic.setUid(object.optString("uid", ""));

                        // attach is required as well: if it is missing, the exception aborts
                        // before setResult, so the post, the question info and the floors are all
                        // lost.
                        JSONArray jArray = object.getJSONArray("attach");
                        if (jArray != null) {
                            ArrayList<AttachResult> listAttach = new ArrayList<>();
                            int length = jArray.length();
                            // Attachments keep the order of the JSON array.
                            for (int i = 0; i < length; i++) {
                                JSONObject jObject = jArray.getJSONObject(i);
                                AttachResult oneAttach = new AttachResult();
                                oneAttach.setAttachId(jObject.optString("attachId"));
                                oneAttach.setThumb_url(jObject.optString("thumb_url"));
                                oneAttach.setDownload(jObject.optString("download"));
                                oneAttach.setExtension(jObject.optString("extension"));
                                oneAttach.setSize(jObject.optString("size"));
                                oneAttach.setUrl(jObject.optString("url"));
                                oneAttach.setName(jObject.optString("name"));
                                oneAttach.setStatus(jObject.optString("status"));
                                listAttach.add(oneAttach);
                            }
                            cardDetailTopic.setListAttach(listAttach);
                        }
                        // Set only when topic has at least one entry.
                        arr.setResult(cardDetailTopic);
                    }

                    // optJSONObject returns null for a missing key; getAnswerQuestionInfo then
                    // returns an empty info object.
                    JSONObject question = json.optJSONObject("question_info");
                    arr.setQuestion(getAnswerQuestionInfo(question));
                    // Floors receive the thread's tid and fid, and the topic post's maskId as
                    // masterId.
                    arr.setListResults(getFloorResults(json, arr.getTid(), arr.getFid(), arr.getResult().getMaskId()));
                }

            } catch (JSONException e) {
                // Failures are logged, not rethrown; arr keeps whatever was set before the throw.
                LogUtil.e(TAG, Log.getStackTraceString(e));
            }
        }
        return arr;
    }

    /**
     * Returns a list that is never null, empty when json is null or result is absent or empty.
     */
    private static List<AnswerFloorResult> getFloorResults(JSONObject json,
                                                           String tid,
                                                           String fid,
                                                           String masterId) throws JSONException {
        AnswerFloorResult afr;
        JSONArray array;
        List<AnswerFloorResult> listAnswerFloorResult = new ArrayList<>();
        if (json != null) {
            array = json.optJSONArray("result");
            if (array != null && array.length() > 0) {
                // Each entry must be an object; getJSONObject throws otherwise, and the exception
                // propagates so no floors are stored.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    afr = new AnswerFloorResult();
                    afr.setContent(object.optString("content"));
                    afr.setCredit_score(object.optString("credit_score"));
                    afr.setcTime(object.optString("cTime"));
                    afr.setFaceurl(object.optString("faceurl"));
                    afr.setFollor(object.optString("follor"));
                    afr.setIsPubUser(object.optString("isPubUser"));
                    afr.setIstips(object.optString("istips"));
                    afr.setMaskId(object.optString("maskId"));
                    afr.setMaskName(object.optString("maskName"));
                    afr.setPid(object.optString("pid"));
                    // fid and tid come from the thread, not from the floor's JSON.
                    afr.setFid(fid);
                    afr.tid = tid;
                    afr.setTipscount(object.optString("tipscount"));
                    afr.setTrueName(object.optString("trueUserName"));
                    afr.setmModel(object.optString("mModel", ""));
                    // Follow-ups get this floor's pid, the thread ids, the topic maskId as
                    // masterId and this floor's maskId as floorId; for example, a floor with pid
                    // p1 and maskId m2 in a thread whose topic maskId is m1 gives each follow-up
                    // pid p1, masterId m1 and floorId m2.
                    afr.setQuestions(getAnswerResults(object, afr.getPid(), tid, fid, masterId, afr.getMaskId()));
                    // Reply comments get this floor's pid plus the thread's tid and fid.
                    afr.setReply(getReplyResults(object, afr.getPid(), tid, fid));
                    listAnswerFloorResult.add(afr);
                }
            }
        }
        return listAnswerFloorResult;
    }

    /**
     * Never returns null: a null question yields an info object with nothing set.
     */
    private static AnswerQuestionInfo getAnswerQuestionInfo(JSONObject question) throws JSONException {
        AnswerQuestionInfo info = new AnswerQuestionInfo();
        if (question != null) {
            info.setCredit(question.optString("credit"));
            info.setPid(question.optString("pid"));
            info.setRemarks(question.optString("remarks"));
            info.setStatus(question.optString("status"));
            info.setTid(question.optString("tid"));
            info.setAcceptTime(question.optString("acceptTime"));
            info.setuTime(question.optString("uTime"));
        }
        return info;
    }

    /**
     * json here is a single floor object; its question array holds that floor's follow-up
     * messages.
     */
    private static List<AnswerPumpMsgResult> getAnswerResults(JSONObject json, String pid, String tid, String fid, String masterId, String floorId) throws JSONException {
        JSONArray array;
        AnswerPumpMsgResult arr;
        List<AnswerPumpMsgResult> listAnswerPumpMsgResult = new ArrayList<>();
        if (json != null) {
            array = json.optJSONArray("question");
            // A missing or empty array returns the empty list, so the result is never null.
            if (array == null || array.length() == 0) {
                return listAnswerPumpMsgResult;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = array.getJSONObject(i);
                arr = new AnswerPumpMsgResult();
                arr.content = object1.optString("content");
                arr.cTime = object1.optString("cTime");
                arr.maskId = object1.optString("maskId");
                arr.maskName = object1.optString("maskName");
                // A follow-up without a type is treated as AnswerPumpMsgResult.MSG_PUMP.
                arr.type = object1.optInt("type", AnswerPumpMsgResult.MSG_PUMP);
                arr.parentId = object1.optString("parentId");
                // The ids below come from the arguments, not from the message JSON.
                arr.pid = pid;
                arr.tid = tid;
                arr.fid = fid;
                arr.masterId = masterId;
                arr.floorId = floorId;
                listAnswerPumpMsgResult.add(arr);
            }
        }
        return listAnswerPumpMsgResult;
    }

    /**
     * Returns an empty result when object is null or has no replyList; count and data are set only
     * when replyList exists.
     */
    private static AnswerReplyResult getReplyResults(JSONObject object, String pid, String tid, String fid) throws JSONException {
        JSONObject json;
        JSONArray array;
        AnswerReplyResult result = new AnswerReplyResult();
        if (object != null) {
            json = object.optJSONObject("replyList");
            if (json != null) {
                result.setCount(json.optString("count"));
                // data is set to this list even when the data array is missing or empty.
                List<AnswerCommentMsgResult> listAnswerCommentMsgResult = new ArrayList<>();
                array = json.optJSONArray("data");
                if (array != null && array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object1 = array.getJSONObject(i);
                        AnswerCommentMsgResult arr = new AnswerCommentMsgResult();
                        arr.content = object1.optString("content");
                        arr.cTime = object1.optString("cTime");
                        arr.maskId = object1.optString("maskId");
                        arr.maskName = object1.optString("maskName");
                        arr.toMaskId = object1.optString("toMaskId");
                        arr.toMaskName = object1.optString("toMaskName");
                        arr.parentId = object1.optString("parentId");
                        arr.cid = object1.optString("cid");
                        arr.pid = pid;
                        arr.tid = tid;
                        arr.fid = fid;
                        listAnswerCommentMsgResult.add(arr);
                    }
                }
                result.setData(listAnswerCommentMsgResult);
            }
        }
        return result;
    }


    /***
     * 获取评论返回的数据
     */
    public static AnswerReplyResult parseAnswerReplyResult(JSONObject json, String tid, String pid, String fid) {
        // Parameter order is tid, pid, fid, unlike getReplyResults, which takes pid, tid, fid;
        // swapping them stores the ids in the wrong fields.
        AnswerReplyResult result = new AnswerReplyResult();
        AnswerCommentMsgResult msg;
        JSONArray arrays;
        JSONObject object;
        if (json != null) {
            List<AnswerCommentMsgResult> listAnswerCommentMsgResult = new ArrayList<>();
            try {
                // count is set before the loop, so it survives a failure inside it.
                result.setCount(json.optString("count"));
                arrays = json.optJSONArray("data");
                if (arrays != null && arrays.length() > 0) {
                    for (int i = 0; i < arrays.length(); i++) {
                        object = arrays.getJSONObject(i);
                        msg = new AnswerCommentMsgResult();
                        msg.cid = object.optString("cid");
                        msg.content = object.optString("content");
                        msg.cTime = object.optString("cTime");
                        msg.fid = fid;
                        msg.maskId = object.optString("maskId");
                        msg.maskName = object.optString("maskName");
                        msg.parentId = object.optString("parentId");
                        msg.pid = pid;
                        msg.tid = tid;
                        msg.toMaskId = object.optString("toMaskId");
                        msg.toMaskName = object.optString("toMaskName");
                        listAnswerCommentMsgResult.add(msg);
                    }
                    // Unlike getReplyResults, data is set only when the array has entries; a
                    // missing or empty array, or a failure mid-loop, leaves it unset.
                    result.setData(listAnswerCommentMsgResult);
                }
            } catch (JSONException e) {
                LogUtil.e(TAG, Log.getStackTraceString(e));
            }
        }
        // Returned even for null json, with nothing set.
        return result;
    }
}
