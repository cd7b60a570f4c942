package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.app.circle.CircleCardDetailActivity;
import com.huawei.it.xinsheng.lib.publics.app.login.LoginActivity;
import com.huawei.it.xinsheng.lib.publics.app.search.SearchActivity;

/**
 * Starts the app's screens with the extras they read.
 */
public class ActivitySkipUtils {

    /** The search screen for type (such as "forum") within board fid, starting from keyword. */
    public static void searchSkip(Context context, String type, String fid, String keyword) {
        // context is expected to be an activity: none of these intents carries
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_TYPE, type);
        intent.putExtra(SearchActivity.EXTRA_FID, fid);
        intent.putExtra(SearchActivity.EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    /** The sign-in screen for a visitor. */
    public static void customerLoginSkipVisitor(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** The circle post tid. */
    public static void circleCardDetailSkip(Context context, String tid) {
        Intent intent = new Intent(context, CircleCardDetailActivity.class);
        intent.putExtra(CircleCardDetailActivity.EXTRA_TID, tid);
        context.startActivity(intent);
    }

    /** The forum module's special column screen for the column domain. */
    public static void skipSpecialTopicList(Context context, String domain) {
        // Named by string, so this module needs no compile-time reference to the forum module; if
        // that activity is absent, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent().setClassName(context, "com.huawei.it.xinsheng.app.bbs.specialtopic.SpecialTopicListActivity");
        // This literal key must match the one the target screen reads; it is not a shared
        // constant.
        intent.putExtra("special_column_id", domain);
        context.startActivity(intent);
    }

    /** The forum module's special screen for the special nodeId. */
    public static void skipNormalSpecialList(Context context, String nodeId) {
        Intent intent = new Intent().setClassName(context, "com.huawei.it.xinsheng.app.bbs.NormalSpecialListActivity");
        // Same rule: "nodeId" must match what NormalSpecialListActivity reads.
        intent.putExtra("nodeId", nodeId);
        context.startActivity(intent);
    }
}
