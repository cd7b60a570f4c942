package z.td.component.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for the lists.
 */
public class TimeUtils {

    /** The time now, as a list's "last updated" label shows it. */
    public static String getUpdateTime() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
