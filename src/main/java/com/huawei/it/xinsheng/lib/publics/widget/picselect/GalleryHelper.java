package com.huawei.it.xinsheng.lib.publics.widget.picselect;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's gallery; the chosen pictures come back to onActivityResult under
 * "imagePaths" (an ArrayList of PhotoBean).
 */
public class GalleryHelper {

    /**
     * requestCode comes back unchanged to the activity's onActivityResult, so the activity can
     * tell this result apart from others.
     */
    public static void openGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GalleryActivity.class), requestCode);
    }
}
