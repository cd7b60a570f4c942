package z.td.component.manager.image.interfaces;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Told when an image starts loading, fails, is ready or is given up.
 */
public interface OnImageLoadListener {

    void onLoadStart(String url, Drawable drawable);

    void onLoadError(String url, Drawable drawable, Throwable e);

    /**
     * Every listener must implement the three abstract methods; onLoadCancel may be left out.
     */
    void onLoadComplete(String url, Drawable drawable, Bitmap bitmap);

    /** Told when the load is given up before it ends; nothing by default. */
    default void onLoadCancel(String url, Drawable drawable) {
    }
}
