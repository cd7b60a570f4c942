/*
 * Resource lookups that go through the application context from ContextManager, so callers need no
 * context of their own; only the screen-width and inflate helpers take a caller's context, because
 * the display metrics or layout inflater come from it.
 */
package z.td.component.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import z.td.component.manager.ContextManager;

/**
 * Reads resources through the application context.
 */
public class ResourceUtil {

    private static Context context() {
        return ContextManager.getAppContext();
    }

    public static int getColor(int colorId) {
        return context().getResources().getColor(colorId);
    }

    public static String getString(int stringId) {
        return context().getString(stringId);
    }

    public static String getString(int stringId, Object... formatArgs) {
        return context().getString(stringId, formatArgs);
    }

    public static Drawable getDrawable(int drawableId) {
        return context().getResources().getDrawable(drawableId);
    }

    /**
     * Multiplies by the display density without rounding, so 10 dip at density 2.0 gives 20.0
     * pixels and 3 dip at 1.5 gives 4.5.
     */
    public static float dip2px(float dip) {
        return dip * context().getResources().getDisplayMetrics().density;
    }

    public static float getDimension(int dimenId) {
        return context().getResources().getDimension(dimenId);
    }

    /** The width of the screen in pixels. */
    public static int getScreenDispalyWidth(Context context) {
        // Delegates to ScreenUtil, which reads widthPixels from the given context's display
        // metrics.
        return ScreenUtil.getScreenWidth(context);
    }

    public static View inflate(Context context, int layoutId) {
        // With no parent, the layout root's layout parameters are not applied until the view is
        // added to a parent.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View inflate(Context context, int layoutId, android.view.ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }
}
