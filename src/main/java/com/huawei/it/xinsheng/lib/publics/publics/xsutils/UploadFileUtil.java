package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;

import com.huawei.it.xinsheng.lib.mjet2.MjetUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import z.td.component.utils.LogUtil;

/**
 * Uploads a file as the multipart form field "file" with the signed-in user's session, waiting for
 * the answer; call it off the main thread. Gives the server's answer text, or "" when the upload
 * fails.
 */
public class UploadFileUtil {

    public static String uploadFile(Context context, String url, String path) {
        try {
            return uploadFile(context, url, Files.readAllBytes(new File(path).toPath()), path);
        } catch (IOException e) {
            LogUtil.e("UploadFileUtil", "cannot read " + path + ": " + e);
            return "";
        }
    }

    /** Uploads data under the file name of path. */
    public static String uploadFile(Context context, String url, byte[] data, String path) {
        String boundary = "----xs" + System.nanoTime();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            connection.setRequestProperty("Cookie", MjetUtil.getSSOCookie());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + new File(path).getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                out.write(data);
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            LogUtil.e("UploadFileUtil", "upload to " + url + " failed: " + e);
            return "";
        }
    }
}
