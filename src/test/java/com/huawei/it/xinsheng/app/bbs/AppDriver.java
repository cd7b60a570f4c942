package com.huawei.it.xinsheng.app.bbs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.forum.ForumServer;

/**
 * Runs the app as the start and the tests do: the forum stand-in started and the app pointed at
 * it, the signed-in user chosen, a screen built, its work let finish, and its screen read.
 */
public class AppDriver {

    /** Starts the forum stand-in with its seed data, signed in as user (visitor, member, admin). */
    public static ForumServer startForum(String user) throws IOException {
        ForumServer server = ForumServer.start();
        // Cleared on each start, so every run begins from the same seed data.
        server.reset();
        System.setProperty("forum.user", user);
        // Must be set before any screen is launched, so their requests go to this server.
        com.huawei.it.xinsheng.lib.publics.publics.config.UrlController.HTTP_REQUEST_FORUM_URL = server.baseUrl();
        Robolectric.setupContentProvider(standin.device.MediaStoreStandIn.class, android.provider.MediaStore.AUTHORITY);
        return server;
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() runs create, start and resume; settle then lets the first requests answer.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        settle();
        return controller.get();
    }

    public static Intent intent(Class<? extends Activity> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }

    /** Lets the main looper, its delayed work and the requests to the stand-in finish. */
    public static void settle() {
        // 40 rounds of 100 ms looper time, each with 25 ms real sleep, give background threads
        // about 1 s to post their answers back.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever the last answers posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the user sees on the activity's screen, in drawing order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow());
    }

    /** The texts the user sees in a window (a screen's, a dialog's), in drawing order. */
    public static List<String> visibleTexts(android.app.Dialog dialog) {
        return visibleTexts(dialog.getWindow());
    }

    private static List<String> visibleTexts(android.view.Window window) {
        List<String> texts = new ArrayList<>();
        collect(window.getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown checks the ancestors too, so a hidden group hides its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are empty or only whitespace are left out; the others are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out is drawn at 480x800.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The first shown view of the given class in view's tree (view itself included), or null. */
    public static <V extends View> V find(View view, Class<V> type) {
        // Depth first, so the first match in drawing order wins.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags view from y to y as a finger does (one point per y), then lets the work finish. */
    public static void drag(View view, float... ys) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first point is the down event and the last is the up event; with a single y,
            // only a down is sent.
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // Points are 20 ms apart at a fixed x of 100.
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + i * 20, action, 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** The requests of action act the stand-in received, oldest first. */
    public static List<ForumServer.Request> requests(ForumServer server, String act) {
        List<ForumServer.Request> found = new ArrayList<>();
        for (ForumServer.Request request : server.requests()) {
            if (act.equals(request.param("act"))) {
                found.add(request);
            }
        }
        return found;
    }

    /** A plain FragmentActivity hosting fragment in its content, its work let finish. */
    public static android.support.v4.app.FragmentActivity host(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentActivity activity = launch(android.support.v4.app.FragmentActivity.class,
                intent(android.support.v4.app.FragmentActivity.class));
        // commitNow attaches the fragment before settle, so its first requests are waited for.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    /** The shown image views that take a tap in view's tree, in drawing order. */
    public static List<android.widget.ImageView> clickableImages(View view) {
        List<android.widget.ImageView> images = new ArrayList<>();
        // Only views with a click listener count; hidden ones are skipped.
        if (view instanceof android.widget.ImageView && view.isShown() && view.hasOnClickListeners()) {
            images.add((android.widget.ImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                images.addAll(clickableImages(((ViewGroup) view).getChildAt(i)));
            }
        }
        return images;
    }
}
