package com.huawei.it.xinsheng.lib.publics.bbs.fragment;

/**
 * A reply to a thread, quoting its text.
 */
public class BBSReplyCardFragment extends BaseBBSSendPostFragment {

    @Override
    protected String getSign() {
        // Null makes this a reply: no subject, and the post goes to forum/reply with only the
        // message and the target fields.
        return null;
    }
}
