/*
 * Sends and receives in-process intents through LocalBroadcastManager on the application context.
 * Each constant uses its own name as the action, and the static forms take any action string, so
 * senders and receivers are matched only by that string.
 */
package z.td.component.constant;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import z.td.component.manager.ContextManager;

/**
 * The app's own events, sent and received inside the app; each constant's action is its name.
 */
public enum Broadcast {
    SELECT_HEADLINE_MODULE,
    REFRESH_HEADLINE,
    TOGGLE_ADMIN_SWITCH,
    BOUND_UPDATE_VIEW;

    public void send() {
        send(name());
    }

    public void registerReceiver(BroadcastReceiver receiver) {
        registerReceiver(receiver, name());
    }

    public static void send(String action) {
        manager().sendBroadcast(new Intent(action));
    }

    public static void registerReceiver(BroadcastReceiver receiver, String action) {
        manager().registerReceiver(receiver, new IntentFilter(action));
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        // A null receiver is ignored rather than passed to the manager.
        if (receiver != null) {
            manager().unregisterReceiver(receiver);
        }
    }

    private static LocalBroadcastManager manager() {
        // Fetched on each call; getInstance returns the one manager for the application.
        return LocalBroadcastManager.getInstance(ContextManager.getAppContext());
    }
}
