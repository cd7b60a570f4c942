/*
 * Hosts a post form supplied by the subclass and sends it from the action bar's second right
 * button. On a fresh start, getFragment creates the form, which gets the intent extras as
 * arguments and is added with commitNow so it exists at once. After recreation the fragment
 * manager has already restored it, so it is found by container id instead.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BaseBBSSendPostFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

/**
 * The post editor screen: the subclass's title, its send text on the right button and its post
 * form, handed the screen's extras; the right button sends the post.
 */
public abstract class AnswerActivity extends AppBaseActivity {

    private BaseBBSSendPostFragment fragment;

    protected abstract BaseBBSSendPostFragment getFragment();

    protected abstract String getAnswerTitle();

    protected abstract String getRightText();

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_answer_activity;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Adding a form again after recreation would stack a second one on the restored form.
        if (savedInstanceState == null) {
            fragment = getFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.post_container, fragment).commitNow();
        } else {
            fragment = (BaseBBSSendPostFragment) getSupportFragmentManager().findFragmentById(R.id.post_container);
        }
    }

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
        setTitle(getAnswerTitle());
        setRightBtn2Text(getRightText());
        setRightBtn2Width();
    }

    @Override
    protected void initViewListener() {
        listenRightBtn2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.send();
            }
        });
    }
}
