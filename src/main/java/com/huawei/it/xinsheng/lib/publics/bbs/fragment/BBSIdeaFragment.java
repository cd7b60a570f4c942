package com.huawei.it.xinsheng.lib.publics.bbs.fragment;

/**
 * An idea thread: a call for ideas.
 */
public class BBSIdeaFragment extends BaseBBSSendPostFragment {

    @Override
    protected String getSign() {
        // Sent as sign; being non-null, it makes this a new thread with a required subject.
        return "idea";
    }
}
