/*
 * Reads a node id from the launching intent and shows a special-list fragment for it in the
 * container. The screen shows no action bar and leaves the system status bar unchanged.
 */
package com.huawei.it.xinsheng.app.bbs;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.huawei.it.xinsheng.app.bbs.fragment.NormalSpecialListFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

public class NormalSpecialListActivity extends AppBaseActivity {
    private String nodeId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_normal_special_list;
    }

    @Override
    protected boolean isShowActionBar() {
        return false;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        nodeId = getIntent().getStringExtra("nodeId");
    }

    @Override
    protected void initViewData() {
        //添加Fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        NormalSpecialListFragment fragment = NormalSpecialListFragment.newInstance(nodeId);
        // Replacing the contents means any fragment already in the container is swapped out.
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost of losing this transaction if that state is later restored.
        transaction.replace(R.id.ll_fragment_container, fragment)
                .show(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected boolean isChangeSysStatusBar() {
        return false;
    }
}
