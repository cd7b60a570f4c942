package com.huawei.it.xinsheng.lib.mjet2;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;

/**
 * The single sign-on session of the signed-in user (sign-in stand-in).
 */
public class MjetUtil {

    /** The cookie header value of the signed-in user's session, or "" for a visitor. */
    public static String getSSOCookie() {
        String sso = UserInfo.current().optString("sso", "");
        // A stored value "abc" gives "xs_sso=abc". A missing or empty value gives "", never a bare
        // "xs_sso=".
        return sso.isEmpty() ? "" : "xs_sso=" + sso;
    }

    /** As getSSOCookie(); the context is not needed by the sign-in stand-in. */
    public static String getSSOCookie(Context context) {
        return getSSOCookie();
    }
}
