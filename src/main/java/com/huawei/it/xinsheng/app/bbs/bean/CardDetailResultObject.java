/*
 * Holds the parsed detail of one post: status code and message, the topic floor, sharing data,
 * counters, lock, collection and vote flags, board and class names, the regular and hot reply
 * floors, and vote data. Most flags and counters are kept as strings exactly as received and start
 * as empty strings. The count getters turn an empty or null value into "0", so callers can show or
 * parse them without a blank check; the other getters return the raw value. The topic stays null
 * until setTopic is called, while both floor lists and the vote start as empty objects.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import android.text.TextUtils;

import com.huawei.it.xinsheng.lib.publics.widget.cardview.CardDetailVoteResult;

import java.util.ArrayList;

public class CardDetailResultObject {

    /**
     * Has no initializer, so a result whose code was never set reads 0.
     */
    private int code;
    private String desc = "";
    private AnswerFloorResult topic;
    private String isTips = ""; // 1 是否拉票卡片 - 3 是否是助力卡片
    private String shareUrl = "";
    private String shareImageUrl = "";
    private String shareSummary = "";
    private String replycount = "";// 回复数 使用get
    private String title = "";
    private String ding = ""; // 点赞
    private String viewCount = "";
    private String islock = "";
    /**
     * Starts at "1" rather than empty, so getCount returns "1" before any setter runs; an explicit
     * empty or null value still comes back as "0".
     */
    private String count = "1"; // 当前楼层数
    private String haveCollection = "";
    private String fid = "";
    private String tid = "";
    private String isVote = ""; // 是否投过票
    private String tclassName = "";
    private String allow_reply = "";
    private String boardName = "";
    private String tclass = "";
    /**
     * hide and nocopy are public and read directly; their defaults are "-1" and "0" rather than
     * empty.
     */
    public String hide = "-1";// 详情回复列表权限问题
    public String nocopy = "0";// 详情回复spnnable是否可选中
    private String is_share = "";
    private String special = "";
    private String transmit = "";// 0：可以转发，1：不可以转发

    public CardDetailResultObject() {

    }

    /**
     * Both lists start empty so callers can iterate them without a null check, unless a setter
     * later stores null.
     */
    private ArrayList<AnswerFloorResult> listCardDetailTopics = new ArrayList<>();
    private ArrayList<AnswerFloorResult> listCardDetailHotTopics = new ArrayList<>(); // 增加预留字段专门处理普通轨迹里单独的热门点赞数据

    /**
     * Starts as an empty vote object, so getVote is non-null until setVote stores null.
     */
    private CardDetailVoteResult vote = new CardDetailVoteResult();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CardDetailVoteResult getVote() {
        return vote;
    }

    public void setVote(CardDetailVoteResult vote) {
        this.vote = vote;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsTips() {
        return isTips;
    }

    public String getIsVote() {
        return isVote;
    }

    public void setIsVote(String isVote) {
        this.isVote = isVote;
    }

    public String getDing() {
        return ding;
    }

    public void setDing(String ding) {
        this.ding = ding;
    }

    public void setIsTips(String isTips) {
        this.isTips = isTips;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either gives "0"; for example "" becomes "0"
     * and "12" stays "12".
     */
    public String getViewCount() {
        return TextUtils.isEmpty(viewCount) ? "0" : viewCount;
    }

    public String getCount() {
        return TextUtils.isEmpty(count) ? "0" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Same rule as the view count: "" or null becomes "0" and any other value passes through
     * unchanged.
     */
    public String getReplycount() {
        return TextUtils.isEmpty(replycount) ? "0" : replycount;
    }

    public void setReplycount(String replycount) {
        this.replycount = replycount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setTopic(AnswerFloorResult topic) {
        this.topic = topic;
    }

    public String getIslock() {
        return islock;
    }

    public void setIslock(String islock) {
        this.islock = islock;
    }

    public String getHaveCollection() {
        return haveCollection;
    }

    public void setHaveCollection(String haveCollection) {
        this.haveCollection = haveCollection;
    }

    /**
     * Returns null until setTopic has been called, since the field has no initializer.
     */
    public AnswerFloorResult getTopic() {
        return topic;
    }

    public ArrayList<AnswerFloorResult> getListCardDetailTopics() {
        return listCardDetailTopics;
    }

    public void setListCardDetailTopics(
            ArrayList<AnswerFloorResult> listCardDetailTopics) {
        this.listCardDetailTopics = listCardDetailTopics;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTclassName() {
        return tclassName;
    }

    public void setTclassName(String tclassName) {
        this.tclassName = tclassName;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getTclass() {
        return tclass;
    }

    public void setTclass(String tclass) {
        this.tclass = tclass;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public String getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(String allow_reply) {
        this.allow_reply = allow_reply;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getTransmit() {
        return transmit;
    }

    public void setTransmit(String transmit) {
        this.transmit = transmit;
    }

    public ArrayList<AnswerFloorResult> getListCardDetailHotTopics() {
        return listCardDetailHotTopics;
    }

    public void setListCardDetailHotTopics(
            ArrayList<AnswerFloorResult> listCardDetailHotTopics) {
        this.listCardDetailHotTopics = listCardDetailHotTopics;
    }
}
