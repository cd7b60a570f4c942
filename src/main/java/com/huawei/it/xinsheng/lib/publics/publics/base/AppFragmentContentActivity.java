package com.huawei.it.xinsheng.lib.publics.publics.base;

/**
 * A screen of the larger app that hosts a fragment and lets it name the screen.
 */
public abstract class AppFragmentContentActivity extends AppBaseActivity {

    public void setActivityTitleZ(String title) {
        // This sets the window and action bar title through AppBaseActivity.setTitle.
        setTitle(title);
    }
}
