package com.huawei.it.xinsheng.lib.publics.bbs.fragment;

/**
 * An award thread: a post offering a reward.
 */
public class BBSAwardFragment extends BaseBBSSendPostFragment {

    @Override
    protected String getSign() {
        // Sent as sign; being non-null, it makes this a new thread with a required subject.
        return "award";
    }
}
