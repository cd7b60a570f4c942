package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * The forum server's address. It is a setting: the system property "forum.server.url" (for
 * example http://localhost:8080/), read when the app starts.
 */
public class UrlController {

    /**
     * The address is read once, when the class loads; it must end with "/" because index.php is
     * appended directly.
     */
    public static String HTTP_REQUEST_FORUM_URL = System.getProperty("forum.server.url", "http://localhost/");

    /** The server's php address for app, mod and act, with the params as name, value pairs. */
    public static String getPHPUrlByFormat(String app, String mod, String act, String[] params) {
        StringBuilder url = new StringBuilder(HTTP_REQUEST_FORUM_URL)
                .append("index.php?app=").append(app).append("&mod=").append(mod).append("&act=").append(act);
        // A last name without a value is dropped, and a null value is sent as "name=".
        for (int i = 0; params != null && i + 1 < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(params[i + 1] == null ? "" : params[i + 1]);
        }
        return url.toString();
    }
}
