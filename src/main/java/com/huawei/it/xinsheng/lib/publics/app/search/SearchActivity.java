package com.huawei.it.xinsheng.lib.publics.app.search;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

/**
 * The larger app's search screen, as far as this module opens it: it shows what it searches in.
 */
public class SearchActivity extends AppBaseActivity {

    /**
     * Each extra is read with getStringExtra, so a value put as another type shows as null.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_FID = "fid";
    public static final String EXTRA_KEYWORD = "keyword";

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_simple_screen;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitle(R.string.search);
        ((TextView) findViewById(R.id.tv_screen_text)).setText(getString(R.string.search_in_board,
                getIntent().getStringExtra(EXTRA_TYPE), getIntent().getStringExtra(EXTRA_FID)));
    }
}
