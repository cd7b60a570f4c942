package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The web page screen: here the address is handed to the system's browser (a view intent).
 */
public class XsPage {

    /**
     * Called as XsPage.Companion.skip(...), the same call shape a Kotlin companion object has.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /** Opens url; an empty address opens nothing. */
        public void skip(Context context, String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Uri.parse does not validate; with no app for the address, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                // Android throws when an activity is started from a non-activity context without a
                // new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
