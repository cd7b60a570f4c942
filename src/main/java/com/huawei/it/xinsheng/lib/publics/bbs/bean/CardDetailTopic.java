/*
 * Holds one post of a detail page as string fields that start as "", plus an attachment list that
 * starts empty. This lets a post that is only partly filled be read without null checks.
 * getListAttach returns the held list itself, so adding to it changes the post.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import java.util.ArrayList;

/**
 * One post of a thread's detail page (the opening post or a floor): its author, text and
 * attachments.
 */
public class CardDetailTopic {

    /**
     * The only public field: it is read and written directly, with no getter or setter.
     */
    public String tid = "";
    private String pid = "";
    private String content = "";
    private String credit_score = "";
    private String cTime = "";
    private String faceurl = "";
    private String follor = "";
    private String maskId = "";
    private String maskName = "";
    private String trueName = "";
    private String isPubUser = "";
    private String mModel = "";
    private String uid = "";
    private String istips = "";
    private String tipscount = "";
    /**
     * Only the starting value is sure to be non-null; setListAttach stores whatever list it is
     * given.
     */
    private ArrayList<AttachResult> listAttach = new ArrayList<>();

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }

    public void setFollor(String follor) {
        this.follor = follor;
    }

    public String getMaskId() {
        return maskId;
    }

    public void setMaskId(String maskId) {
        this.maskId = maskId;
    }

    public String getMaskName() {
        return maskName;
    }

    public void setMaskName(String maskName) {
        this.maskName = maskName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setIsPubUser(String isPubUser) {
        this.isPubUser = isPubUser;
    }

    public void setmModel(String mModel) {
        this.mModel = mModel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setIstips(String istips) {
        this.istips = istips;
    }

    public void setTipscount(String tipscount) {
        this.tipscount = tipscount;
    }

    public ArrayList<AttachResult> getListAttach() {
        return listAttach;
    }

    public void setListAttach(ArrayList<AttachResult> listAttach) {
        this.listAttach = listAttach;
    }
}
