package z.td.component.manager.image.interfaces;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Told when an image starts loading, fails or is ready.
 */
public interface OnImageLoadListener {

    void onLoadStart(String url, Drawable drawable);

    void onLoadError(String url, Drawable drawable, Throwable e);

    void onLoadComplete(String url, Drawable drawable, Bitmap bitmap);
}
