/*
 * Loads one bitmap per request on a new background thread and delivers it on the main thread
 * through a handler. The listener form reports the start at once on the caller's thread, then
 * posts either success or an error. The ImageView form builds such a listener and marks the view
 * with its address, so only the latest request for that view is shown.
 */
package z.td.component.manager.image.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.huawei.it.xinsheng.app.bbs.R;

import java.io.InputStream;
import java.net.URL;

import z.td.component.manager.image.interfaces.OnImageLoadListener;

/**
 * Loads images (http(s):// or file:// addresses, or plain file paths) in the background and hands
 * them to an ImageView or a listener on the main thread.
 */
public class ImageEngine {

    /**
     * The single shared instance, reached through get().
     */
    private static final ImageEngine INSTANCE = new ImageEngine();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageEngine get() {
        return INSTANCE;
    }

    public void displayImage(Context context, ImageView view, String url) {
        displayImage(context, view, url, 0, 0);
    }

    /** Shows loadingRes while the image loads and failRes if it cannot be loaded (0: none). */
    public void displayImage(Context context, final ImageView view, final String url, int loadingRes, final int failRes) {
        if (loadingRes != 0) {
            view.setImageResource(loadingRes);
        }
        // The view remembers the address it waits for, so a recycled row keeps only its newest image.
        view.setTag(R.id.image_engine_url, url);
        displayImage(context, url, new OnImageLoadListener() {
            @Override
            public void onLoadStart(String url, android.graphics.drawable.Drawable drawable) {
            }

            @Override
            public void onLoadError(String address, android.graphics.drawable.Drawable drawable, Throwable e) {
                // The failure image shows only if one was given and the view still waits for this
                // address.
                if (failRes != 0 && address.equals(view.getTag(R.id.image_engine_url))) {
                    view.setImageResource(failRes);
                }
            }

            @Override
            public void onLoadComplete(String address, android.graphics.drawable.Drawable drawable, Bitmap bitmap) {
                // Drops stale results: if a recycled row asked for A and then B, and A finishes
                // last, the tag is B and A is ignored.
                if (address.equals(view.getTag(R.id.image_engine_url))) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    public void displayImage(Context context, final String url, final OnImageLoadListener listener) {
        listener.onLoadStart(url, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable error = null;
                try {
                    bitmap = load(url);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap image = bitmap;
                // A decode that yields no bitmap and throws no exception is still reported as a
                // failure.
                final Throwable failure = error != null ? error : new IllegalArgumentException("not an image: " + url);
                // The callbacks touch views, so they run on the main looper.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (image != null) {
                            listener.onLoadComplete(url, null, image);
                        } else {
                            listener.onLoadError(url, null, failure);
                        }
                    }
                });
            }
        }, "ImageEngine").start();
    }

    private static Bitmap load(String url) throws Exception {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // An address without a scheme marker is a local path and is decoded directly; anything
        // containing :// goes through java.net.URL.
        if (!url.contains("://")) {
            return BitmapFactory.decodeFile(url);
        }
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
