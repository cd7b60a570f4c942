package com.huawei.it.xinsheng.lib.publics.app.login;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

/**
 * The larger app's sign-in screen, as far as this module opens it: it asks the visitor to sign in.
 */
public class LoginActivity extends AppBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_simple_screen;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Shows only a fixed title and hint. The screen reads no extras.
        setTitle(R.string.login);
        ((TextView) findViewById(R.id.tv_screen_text)).setText(R.string.login_hint);
    }
}
