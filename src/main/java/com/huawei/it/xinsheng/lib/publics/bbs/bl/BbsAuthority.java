package com.huawei.it.xinsheng.lib.publics.bbs.bl;

import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signed-in user's rights in a board: the user's "powers" list for that board, or else the
 * "default" list.
 */
public enum BbsAuthority {
    READ_THREAD("allow_read"),
    POST_THREAD("allow_post"),
    READ_IMAGE("allow_read_image");

    /** The right's name in the forum's board settings. */
    public final String key;

    BbsAuthority(String key) {
        this.key = key;
    }

    public boolean isAllowable(String fid, String tclass) {
        JSONObject powers = UserInfo.current().optJSONObject("powers");
        // With no powers object, nothing is allowed.
        if (powers == null) {
            return false;
        }
        // A board with its own entry uses only that entry, even when it is empty or not an array.
        // "default" applies only when fid is absent.
        JSONArray list = powers.has(fid) ? powers.optJSONArray(fid) : powers.optJSONArray("default");
        for (int i = 0; list != null && i < list.length(); i++) {
            // The list is matched against name(), such as READ_THREAD, not against key; tclass is
            // not consulted.
            if (name().equals(list.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
