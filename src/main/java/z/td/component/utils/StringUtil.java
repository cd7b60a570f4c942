package z.td.component.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text helpers for addresses and counts.
 */
public class StringUtil {

    /** The text encoded for a URL parameter; null gives "". */
    public static String encodeURL(String text) {
        // A null becomes "", so callers can append the result directly.
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** The name, value pairs as "name=value&..."; with startWithAnd, each pair begins with "&". */
    public static String jointingUrlParams(boolean startWithAnd, String[] params) {
        StringBuilder text = new StringBuilder();
        // Pairs are read two at a time; a trailing name without a value is ignored.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (startWithAnd || i > 0) {
                text.append('&');
            }
            // The names and values are appended as given and not encoded. {"a","1","b","2"} gives
            // "a=1&b=2", or "&a=1&b=2" with startWithAnd.
            text.append(params[i]).append('=').append(params[i + 1]);
        }
        return text.toString();
    }

    /** A count shortened to thousands from 1000 on ("1.2k"); other text is returned as it is. */
    public static String formatNumber2Kilo(String count) {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives "12"; a null count or non-numeric
            // text falls to the catch.
            long number = Long.parseLong(count.trim());
            if (number < 1000) {
                return String.valueOf(number);
            }
            // 1234 gives "1.2k" and 1000 gives "1.0", then "1k"; ROOT keeps "." as the decimal
            // point in every locale.
            String kilo = String.format(java.util.Locale.ROOT, "%.1f", number / 1000.0);
            return (kilo.endsWith(".0") ? kilo.substring(0, kilo.length() - 2) : kilo) + "k";
        } catch (RuntimeException e) {
            // The text is returned unchanged, null included.
            return count;
        }
    }
}
