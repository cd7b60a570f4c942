package com.huawei.it.xinsheng.lib.publics.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import z.td.component.protocol.publics.callback.IBaseCall;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Requests to the forum server.
 */
public class Requester {

    /** Code given to onErrorResponse when the server cannot be reached or does not answer JSON. */
    public static final int ERROR_NETWORK = -1;

    /**
     * Fetches url in the background and hands the parsed answer, or the error, to the listener on
     * the main thread.
     */
    public static void reqJson(Context context, final String url, final IBaseCall<JSONObject> listener) {
        inBackground(new Fetch() {
            @Override
            public JSONObject fetch() throws IOException {
                return getJsonSync(url);
            }
        }, listener);
    }

    /** Fetches url and parses the answer, waiting for it; for data the app needs before a screen. */
    public static JSONObject getJsonSync(String url) throws IOException {
        return getJsonSync(url, "");
    }

    /** As getJsonSync(url), sending the cookie (the signed-in user's session) unless it is empty. */
    public static JSONObject getJsonSync(String url, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 10 s each to connect and to read; a timeout raises SocketTimeoutException, which is an
        // IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // cookie must not be null, since isEmpty is called on it.
        if (!cookie.isEmpty()) {
            connection.setRequestProperty("Cookie", cookie);
        }
        try {
            // A status of 400 or above makes getInputStream throw IOException, so error bodies
            // never reach the parser.
            return new JSONObject(readText(connection));
        } catch (org.json.JSONException e) {
            // Parse failures are wrapped so callers handle a single exception type.
            throw new IOException("not JSON: " + url, e);
        }
    }

    /**
     * Posts body (of contentType) to url with the signed-in user's session cookie, waiting for the
     * answer text.
     */
    public static String post(String url, String contentType, byte[] body, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(readTimeout);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        // The session cookie is read anew on every call.
        connection.setRequestProperty("Cookie", com.huawei.it.xinsheng.lib.mjet2.MjetUtil.getSSOCookie());
        // The output stream is closed before the answer is read, which completes the request body.
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return readText(connection);
    }

    /** The connection's answer as text; the connection is closed after it. */
    private static String readText(HttpURLConnection connection) throws IOException {
        // InputStream.readAllBytes exists only from Java 9, which on Android means API level 33.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // disconnect runs even when reading fails.
            connection.disconnect();
        }
    }

    /**
     * Posts params as a form to url with the signed-in user's session cookie, in the background,
     * and hands the parsed answer, or the error, to the listener on the main thread.
     */
    public static void postJson(final String url, final java.util.Map<String, String> params,
            final IBaseCall<JSONObject> listener) {
        inBackground(new Fetch() {
            @Override
            public JSONObject fetch() throws IOException, org.json.JSONException {
                StringBuilder form = new StringBuilder();
                for (java.util.Map.Entry<String, String> param : params.entrySet()) {
                    // Keys and values are form-encoded in UTF-8 in the map's iteration order; a
                    // null value is sent as "null".
                    form.append(form.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(java.net.URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                return new JSONObject(post(url, "application/x-www-form-urlencoded; charset=utf-8",
                        form.toString().getBytes(StandardCharsets.UTF_8), 10000));
            }
        }, listener);
    }

    /** A request's work in the background: its parsed answer. */
    private interface Fetch {
        JSONObject fetch() throws IOException, org.json.JSONException;
    }

    /**
     * Runs fetch in the background and hands its answer, or the error, to the listener on the main
     * thread.
     */
    private static void inBackground(final Fetch fetch, final IBaseCall<JSONObject> listener) {
        // Bound to the main looper whatever thread calls, so every listener callback runs on the
        // main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        // onRequestPre runs synchronously on the caller's thread, before the fetch starts.
        listener.onRequestPre();
        // A new thread for each request, with no pool and no way to cancel it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                String error = null;
                try {
                    answer = fetch.fetch();
                } catch (IOException | org.json.JSONException e) {
                    // valueOf turns a null exception message into the text "null".
                    error = String.valueOf(e.getMessage());
                }
                final JSONObject result = answer;
                final String message = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exactly one of onResponseClass or onErrorResponse runs, and
                        // onRequestAfter follows it.
                        if (result != null) {
                            listener.onResponseClass(result);
                        } else {
                            listener.onErrorResponse(ERROR_NETWORK, message);
                        }
                        listener.onRequestAfter();
                    }
                });
            }
        }, "Requester").start();
    }
}
