package z.td.component.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lenient JSON parsing: null instead of an exception when the text is not of the asked kind.
 */
public class JsonUtil {

    /** The text as a JSON object, or null when it is not one. */
    public static JSONObject parseObject(String text) {
        try {
            // Callers must check for null; malformed text never surfaces a JSONException here.
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The text as a JSON array, or null when it is not one. */
    public static JSONArray parseArray(String text) {
        try {
            // Same rule as parseObject: null means the text is not an array.
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
