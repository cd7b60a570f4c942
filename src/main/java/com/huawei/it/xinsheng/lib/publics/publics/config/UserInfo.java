package com.huawei.it.xinsheng.lib.publics.publics.config;

import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONObject;

import z.td.component.utils.LogUtil;

/**
 * The signed-in user. Sign-in is a stand-in: the user is the one the setting "forum.user" names
 * (visitor, member, admin, ...), read from the forum server's user list; without that user the app
 * runs as a visitor.
 */
public class UserInfo {

    private static String loadedName;
    private static JSONObject user;

    /** The signed-in user's record from the server: uid, name, visitor, sso, powers, adminFids. */
    public static synchronized JSONObject current() {
        String name = System.getProperty("forum.user", "member");
        // The user is read again when forum.user names another user, so a change takes effect on
        // the next call.
        if (user == null || !name.equals(loadedName)) {
            JSONObject found = null;
            try {
                // This blocks on the server; a failure or a missing result keeps the user a
                // visitor until the name changes or isAdmin(true) runs.
                found = Requester.getJsonSync(UrlManager.phpUrlMobile("user", "info", "name", name))
                        .optJSONObject("result");
            } catch (Exception e) {
                LogUtil.e("UserInfo", "sign-in: " + e);
            }
            user = found != null ? found : visitor();
            loadedName = name;
        }
        return user;
    }

    private static JSONObject visitor() {
        JSONObject visitor = new JSONObject();
        try {
            visitor.put("uid", "0").put("name", "visitor").put("visitor", true);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return visitor;
    }

    public static boolean isVisitor() {
        // A record without the visitor flag counts as a visitor.
        return current().optBoolean("visitor", true);
    }

    /** Whether the user administers any board; with refresh the user is read from the server again. */
    public static boolean isAdmin(boolean refresh) {
        if (refresh) {
            synchronized (UserInfo.class) {
                // This is cleared under the class lock, so the current() call below reloads the
                // user.
                user = null;
            }
        }
        org.json.JSONArray fids = current().optJSONArray("adminFids");
        // An empty or absent adminFids means the user is not an admin.
        return fids != null && fids.length() > 0;
    }

    /**
     * The admin switch of the larger app's settings (an admin sees full lists with it on): the
     * setting "forum.adminSwitch" ("on" or "off", default off). Broadcast.TOGGLE_ADMIN_SWITCH tells
     * of a change.
     */
    public static boolean getOpenAdminSwitch() {
        return "on".equals(System.getProperty("forum.adminSwitch", "off"));
    }
}
