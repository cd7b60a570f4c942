/*
 * Shows one line of text naming the subject it was opened for. The two skipThis overloads start it
 * with either a long id or a name, plus the fromSpecial flag. initContentView shows the id text
 * when the id extra is present and the name text otherwise.
 */
package com.huawei.it.xinsheng.lib.publics.app.subject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

/**
 * The larger app's subject page, as far as this module opens it: the subject it was handed, by
 * id or by name.
 */
public class SubjectContentActivity extends AppBaseActivity {

    public static final String EXTRA_ID = "subjectId";
    public static final String EXTRA_NAME = "subjectName";
    public static final String EXTRA_FROM_SPECIAL = "fromSpecial";

    public static void skipThis(Context context, long subjectId, boolean fromSpecial) {
        context.startActivity(new Intent(context, SubjectContentActivity.class)
                .putExtra(EXTRA_ID, subjectId).putExtra(EXTRA_FROM_SPECIAL, fromSpecial));
    }

    public static void skipThis(Context context, String subjectName, boolean fromSpecial) {
        context.startActivity(new Intent(context, SubjectContentActivity.class)
                .putExtra(EXTRA_NAME, subjectName).putExtra(EXTRA_FROM_SPECIAL, fromSpecial));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_simple_screen;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitle(R.string.subject_page);
        // hasExtra decides which text is shown, not the id's value. An intent from the name
        // overload has no id extra, so it shows the name. 0 is only the fallback getLongExtra
        // gives for a missing value.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_screen_text)).setText(intent.hasExtra(EXTRA_ID)
                ? getString(R.string.subject_page_id, intent.getLongExtra(EXTRA_ID, 0))
                : getString(R.string.subject_page_name, intent.getStringExtra(EXTRA_NAME)));
    }
}
