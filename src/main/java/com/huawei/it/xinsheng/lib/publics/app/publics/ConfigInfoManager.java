package com.huawei.it.xinsheng.lib.publics.app.publics;

import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;

import org.json.JSONArray;

/**
 * The app's switches and the signed-in user's admin rights, called as ConfigInfoManager.Companion.
 */
public class ConfigInfoManager {

    public static final Companion Companion = new Companion();

    public static class Companion {

        /** Whether the signed-in user administers board fid (its "adminFids"). */
        public boolean isAdmin(String fid) {
            // Ids are compared as strings, so a numeric 12 in the list matches fid "12". With no
            // "adminFids", or a null fid, the answer is false.
            JSONArray fids = UserInfo.current().optJSONArray("adminFids");
            for (int i = 0; fids != null && i < fids.length(); i++) {
                if (fids.optString(i).equals(fid)) {
                    return true;
                }
            }
            return false;
        }

        /** The thread lists offer the card-type filter (on in this app). */
        public boolean isOpenListFilter() {
            return true;
        }

        /** The app has its own bottom bar with the post button (not in this app). */
        public boolean isOpenAppBottomBar() {
            return false;
        }
    }
}
