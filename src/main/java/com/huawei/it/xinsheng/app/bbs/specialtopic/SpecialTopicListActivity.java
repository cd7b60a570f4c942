/*
 * Hosts SpecialFragment in the fragment_content container. On first creation it copies the
 * "special_column_id" and "specialName" extras into the fragment's arguments. It also sets up a
 * back button and a share icon on the action bar; SpecialFragment attaches the share click
 * listener only after its data loads.
 */
package com.huawei.it.xinsheng.app.bbs.specialtopic;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

/**
 * <功能简述> APP 专题列表
 */
public class SpecialTopicListActivity extends AppBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // A recreated screen keeps the fragment that the fragment manager restores.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SpecialFragment specialFragment = new SpecialFragment();
        Bundle bundle = new Bundle();
        // SpecialFragment reads this key as its column id.
        bundle.putString("special_column_id", getIntent().getStringExtra("special_column_id"));
        bundle.putString("specialName", getIntent().getStringExtra("specialName"));
        specialFragment.setArguments(bundle);
        transaction.add(R.id.fragment_content, specialFragment);
        transaction.show(specialFragment);
        transaction.commit();
    }

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
        listenBackBtn(null);
        // This sets only the icon; the click handler comes later from SpecialFragment.
        setRightBtnBg(R.drawable.share_special_topic_icon);
    }
}
