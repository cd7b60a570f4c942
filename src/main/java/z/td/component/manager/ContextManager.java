package z.td.component.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the application context and the main-thread handler for the lib's helpers.
 */
public class ContextManager {

    /** The running application, as the framework knows it. */
    public static Context getAppContext() {
        try {
            // Reads the running application through the framework's ActivityThread, so callers
            // need no context. Any failure becomes an IllegalStateException.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    public static void doSomeDelayedTime(Runnable runnable, long delayMillis) {
        // A runnable posted here always runs on the main thread after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
