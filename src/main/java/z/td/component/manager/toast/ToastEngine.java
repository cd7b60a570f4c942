/*
 * Shows short toasts through the application context, so callers need no context; the resource
 * form looks its text up first.
 */
package z.td.component.manager.toast;

import android.widget.Toast;

import z.td.component.manager.ContextManager;

/**
 * Shows the app's short toasts.
 */
public class ToastEngine {

    public static void $(CharSequence text) {
        Toast.makeText(ContextManager.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void $(int stringId) {
        $(ContextManager.getAppContext().getString(stringId));
    }
}
