package com.huawei.it.xinsheng.app.bbs.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies to a floor of a help thread: their total count and the replies of this page.
 */
public class AnswerReplyResult {

    /**
     * The total as the server sends it, as a string. It can be larger than the size of data, which
     * holds only this page.
     */
    private String count = "";
    /**
     * Starts empty, not null. setData stores whatever list it is handed, null included.
     */
    private List<AnswerCommentMsgResult> data = new ArrayList<>();

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<AnswerCommentMsgResult> getData() {
        return data;
    }

    public void setData(List<AnswerCommentMsgResult> data) {
        this.data = data;
    }
}
