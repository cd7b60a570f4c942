/*
 * Plain holder for one message in an answer floor, tagged by type as MSG_PUMP (1, the default) or
 * MSG_ANSWER (2). Its string fields start empty, and toString prints every field.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

public class AnswerPumpMsgResult {

    public static final int MSG_PUMP = 1;
    public static final int MSG_ANSWER = 2;

    /**
     * Expected to hold one of the two constants above; nothing here checks that it does.
     */
    public int type = MSG_PUMP;
    public String content = "";
    public String cTime = "";
    public String maskId = "";
    public String maskName = "";
    public String pid = "";
    public String fid = "";
    public String tid = "";
    public String parentId = "";
    public String masterId = "";
    public String floorId = "";

    public AnswerPumpMsgResult() {

    }

    @Override
    public String toString() {
        return "AnswerPumpMsgResult [type=" + type + ", content=" + content
                + ", cTime=" + cTime + ", maskId=" + maskId + ", maskName="
                + maskName + ", pid=" + pid + ", fid=" + fid + ", tid=" + tid
                + ", parentId=" + parentId + ", masterId=" + masterId
                + ", floorId=" + floorId + "]";
    }

}
