/*
 * Holds a help thread's question as seven string fields. Each starts as "", so a field that is
 * never set reads as empty rather than null. Credit, pid and status can be read back.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

/**
 * The question of a help thread: its reward credit, state and the accepted answer's floor.
 */
public class AnswerQuestionInfo {

    /**
     * Credit stays text; any arithmetic on it needs a parse first.
     */
    private String credit = "";
    private String pid = "";
    private String remarks = "";
    private String status = "";
    private String tid = "";
    private String acceptTime = "";
    private String uTime = "";

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setuTime(String uTime) {
        this.uTime = uTime;
    }
}
