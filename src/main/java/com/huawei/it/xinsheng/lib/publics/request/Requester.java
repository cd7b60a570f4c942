package com.huawei.it.xinsheng.lib.publics.request;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Requests to the forum server.
 */
public class Requester {

    /** Fetches url and parses the answer, waiting for it; for data the app needs before a screen. */
    public static JSONObject getJsonSync(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException("not JSON: " + url, e);
        } finally {
            connection.disconnect();
        }
    }
}
