package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.app.login.LoginActivity;

/**
 * Sends a visitor to sign in.
 */
public class GuestUtil {

    /** For a visitor opens the sign-in screen and returns true; false for a signed-in user. */
    public static boolean ifGuestGoToLogin(Context context) {
        if (!UserInfo.isVisitor()) {
            return false;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return true;
    }
}
