package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;

/**
 * Sends a visitor to sign in.
 */
public class GuestUtil {

    /** For a visitor opens the sign-in screen and returns true; false for a signed-in user. */
    public static boolean ifGuestGoToLogin(Context context) {
        // UserInfo.isVisitor may read the user from the server on its first call.
        if (!UserInfo.isVisitor()) {
            return false;
        }
        ActivitySkipUtils.customerLoginSkipVisitor(context);
        return true;
    }
}
