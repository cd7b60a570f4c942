/*
 * Plain holder for one comment in an answer thread: author, addressee, text, time and linking ids,
 * all starting as empty strings rather than null.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

public class AnswerCommentMsgResult {

    public String cTime = "";
    public String maskId = "";
    public String maskName = "";
    public String content = "";
    public String toMaskId = "";
    public String toMaskName = "";
    public String pid = "";
    public String fid = "";
    public String tid = "";
    public String parentId = "";
    public String cid = "";
}
