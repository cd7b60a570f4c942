package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.request.Requester;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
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
            // The whole file is read into memory before sending.
            return uploadFile(context, url, Files.readAllBytes(new File(path).toPath()), path);
        } catch (IOException e) {
            LogUtil.e("UploadFileUtil", "cannot read " + path + ": " + e);
            // A missing or unreadable file yields "" and no request is made.
            return "";
        }
    }

    /** Uploads data under the file name of path. */
    public static String uploadFile(Context context, String url, byte[] data, String path) {
        // nanoTime makes the boundary differ from call to call; the boundary must not occur inside
        // data.
        String boundary = "----xs" + System.nanoTime();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Only the file name, without its directories, goes into the form field.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + new File(path).getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            body.write(data);
            // The closing boundary ends with two dashes, as multipart requires.
            body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            // Read timeout 20000 ms; the connect timeout stays 10 s inside Requester.post.
            return Requester.post(url, "multipart/form-data; boundary=" + boundary, body.toByteArray(), 20000);
        } catch (IOException e) {
            LogUtil.e("UploadFileUtil", "upload to " + url + " failed: " + e);
            return "";
        }
    }
}
