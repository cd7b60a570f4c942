package com.huawei.it.xinsheng.lib.publics.bbs.fragment;

/**
 * An answer thread: a question (sign 89) in its board.
 */
public class BBSAnswerFragment extends BaseBBSSendPostFragment {

    @Override
    protected String getSign() {
        // Sent as the sign of a newThread post. A non-null sign also shows the subject and makes
        // it required.
        return "89";
    }
}
