/*
 * Thin wrappers over android.util.Log; each passes msg through String.valueOf, so a null message
 * is logged as the text "null".
 */
package z.td.component.utils;

import android.util.Log;

/**
 * The app's log calls.
 */
public class LogUtil {

    private static final String TAG = "xinsheng";

    public static void $_sys(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void developerLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
