package com.huawei.it.xinsheng.lib.publics.bbs.request;

import android.content.Context;

/**
 * Parameters of the forum server's requests.
 */
public class HttpRequests {

    /** The parameters every mobile request carries, each as "&name=value": the app's language. */
    public static String appendRequisiteParams(Context context) {
        // Only the locale's language code, such as "en", with no country part.
        return "&lang=" + context.getResources().getConfiguration().locale.getLanguage();
    }
}
