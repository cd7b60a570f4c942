/*
 * Turns a File into a file-scheme Uri via Uri.fromFile.
 */
package z.td.component.utils;

import android.net.Uri;

import java.io.File;

/**
 * Addresses of files.
 */
public class UriUtils {

    public static Uri fromFile(File file) {
        return Uri.fromFile(file);
    }
}
