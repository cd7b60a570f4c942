/*
 * Each constant makes ShareData whose kind is its own name, "FORUM" or "SPECIAL"; the one-argument
 * create gives an empty address.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez;

import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean.ShareData;

/**
 * The kinds of shared content.
 */
public enum ShareType {
    FORUM, SPECIAL;

    public ShareData create(String title) {
        return create(title, "");
    }

    public ShareData create(String title, String url) {
        return new ShareData(name(), title, url);
    }
}
