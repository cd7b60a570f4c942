package com.huawei.it.xinsheng.lib.publics.app.circle;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

/**
 * The larger app's circle post screen, as far as this module opens it: the post it was handed.
 */
public class CircleCardDetailActivity extends AppBaseActivity {

    /**
     * The key for the post's thread id, read with getStringExtra. An id put as another type reads
     * as null.
     */
    public static final String EXTRA_TID = "tid";

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_simple_screen;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitle(R.string.circle_post);
        ((TextView) findViewById(R.id.tv_screen_text)).setText(getString(R.string.circle_post_id, getIntent().getStringExtra(EXTRA_TID)));
    }
}
