/*
 * Shows one image of a forum thread. initContentView sets the title and keeps the image view;
 * initViewData asks the forum's topicDetail for thread tid and, in the response, looks through
 * result.attach for an entry whose attachId equals the imageId extra, loading its url into that
 * view.
 */
package com.huawei.it.xinsheng.lib.publics.widget.picturebrowser;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONArray;
import org.json.JSONObject;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

/**
 * The larger app's picture viewer, as far as this module opens it: the image "imageId" of thread
 * "tid" (found among the thread's attachments on the forum server), under its "title".
 */
public class PictureViewActivity extends AppBaseActivity {

    /**
     * Set in initContentView and used later in the response callback.
     */
    private ImageView ivPicture;

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_picture_view;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        ((TextView) findViewById(R.id.tv_picture_title)).setText(getIntent().getStringExtra("title"));
        setTitle(R.string.picture);
    }

    @Override
    protected void initViewData() {
        final String imageId = getIntent().getStringExtra("imageId");
        String url = UrlManager.phpUrlMobile("forum", "topicDetail", "tid", getIntent().getStringExtra("tid"));
        Requester.reqJson(this, url, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(JSONObject response) {
                JSONObject thread = response.optJSONObject("result");
                // A missing result or attach makes the loop do nothing and leaves the picture
                // empty.
                JSONArray attach = thread == null ? null : thread.optJSONArray("attach");
                for (int i = 0; attach != null && i < attach.length(); i++) {
                    JSONObject image = attach.optJSONObject(i);
                    // optString gives an empty string for a missing attachId, and a null imageId
                    // never matches. Each matching entry loads its url.
                    if (image.optString("attachId").equals(imageId)) {
                        ImageEngine.get().displayImage(PictureViewActivity.this, ivPicture, image.optString("url"));
                    }
                }
            }
        });
    }
}
