package com.huawei.it.xinsheng.lib.publics.widget.picselect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Picture files: crops a picture to an aspect and size in the crop screen.
 */
public class XSFileGetter {

    /** The request code the crop's result comes back with. */
    public static final int REQUEST_CODE_CROP = 512;

    /**
     * Opens the crop screen for the picture at uri, cropping it to aspectX:aspectY and scaling it
     * to outputX x outputY; gives the path of the file the cropped picture will be written to.
     */
    public static String startPhotoZoom(Activity activity, Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        // The external cache is used when there is one, and the internal cache otherwise. The time
        // in the name gives each crop its own file.
        File out = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(activity, CropPictureActivity.class).setData(uri)
                .putExtra("aspectX", aspectX).putExtra("aspectY", aspectY)
                .putExtra("outputX", outputX).putExtra("outputY", outputY)
                .putExtra("output", out.getPath());
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
        // A file is written at this path only if the crop screen returns RESULT_OK. Until then,
        // none may exist there.
        return out.getPath();
    }
}
