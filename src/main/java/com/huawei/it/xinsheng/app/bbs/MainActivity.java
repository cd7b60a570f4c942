/*
 * Hosts the forum fragment in the content frame without the base action bar. It adds the fragment
 * only when the fragment manager does not already hold one there.
 */
package com.huawei.it.xinsheng.app.bbs;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.huawei.it.xinsheng.app.bbs.fragment.BbsFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.ActivityUtils;

public class MainActivity extends AppBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isShowActionBar() {
        // The forum fragment draws its own title row, or its own action bar for a single board.
        return false;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setIsFinishLeft(false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the old fragment into
        // contentFrame. Reusing it avoids stacking a second instance on top.
        BbsFragment bbsFragment = (BbsFragment) fragmentManager.findFragmentById(R.id.contentFrame);
        if (bbsFragment == null) {
            bbsFragment = BbsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(fragmentManager, bbsFragment, R.id.contentFrame);
        }
    }
}
