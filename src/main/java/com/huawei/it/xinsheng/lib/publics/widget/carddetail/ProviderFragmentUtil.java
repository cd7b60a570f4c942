package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Pages of the larger app offered to this module.
 */
public class ProviderFragmentUtil {

    /** The larger app's page of the user's replies in board fid; it is not part of this module. */
    public static Fragment providerForumReplyFragment(Context context, String fid) {
        // A new blank Fragment on each call.
        return new Fragment();
    }
}
