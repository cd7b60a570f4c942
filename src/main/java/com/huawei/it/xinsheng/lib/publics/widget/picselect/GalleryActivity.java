/*
 * Lists image files from the public Pictures folder in a grid and returns the tapped one. Files
 * are sorted by path and kept when the name ends in png, jpg, jpeg or gif in any case, then
 * wrapped as LargeImageObject for SkeletonizePictureAdapter. The tapped cell's position indexes
 * that same list, and its path goes back as a one-element list of PhotoBean.
 */
package com.huawei.it.xinsheng.lib.publics.widget.picselect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.adapter.SkeletonizePictureAdapter;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The larger app's gallery, as far as this module opens it: the pictures in the device's
 * pictures folder, newest name last; a tap hands that one back under "imagePaths".
 */
public class GalleryActivity extends AppBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_gallery;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitle(R.string.lib_gallery);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        final ArrayList<LargeImageObject> images = new ArrayList<>();
        // listFiles gives null when the folder is missing or cannot be read; the grid then stays
        // empty.
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // Only plain files in the folder itself count; subfolders are skipped, not
                // searched.
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif"))) {
                    LargeImageObject image = new LargeImageObject();
                    image.setImageUrl(file.getPath());
                    images.add(image);
                }
            }
        }
        GridView grid = (GridView) findViewById(R.id.lib_gallery_grid);
        // Shown instead of the grid when the list has no images.
        grid.setEmptyView(findViewById(R.id.lib_gallery_empty));
        grid.setAdapter(new SkeletonizePictureAdapter(this, images));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<PhotoBean> chosen = new ArrayList<>();
                chosen.add(new PhotoBean(images.get(position).getImageUrl()));
                // RESULT_OK with the list under imagePaths, after which the screen closes.
                setResult(RESULT_OK, new Intent().putExtra("imagePaths", chosen));
                finish();
            }
        });
    }
}
