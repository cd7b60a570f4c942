package com.huawei.it.xinsheng.lib.publics.widget.picturebrowser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

import java.io.File;

import z.td.component.manager.image.engine.ImageEngine;

/**
 * The larger app's viewer of a picture file, as far as this module opens it: the picture at the
 * path it is handed, under its file name.
 */
public class SourcePictureViewActivity extends AppBaseActivity {

    /**
     * path is a file path. Its last name part becomes the title.
     */
    public static void skipActivityToThere(Activity activity, String path) {
        activity.startActivity(new Intent(activity, SourcePictureViewActivity.class).putExtra("path", path));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_picture_view;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // path must be given, because new File(null) throws.
        String path = getIntent().getStringExtra("path");
        ((TextView) findViewById(R.id.tv_picture_title)).setText(new File(path).getName());
        ImageEngine.get().displayImage(this, (ImageView) findViewById(R.id.iv_picture), path);
        setTitle(R.string.picture);
    }
}
