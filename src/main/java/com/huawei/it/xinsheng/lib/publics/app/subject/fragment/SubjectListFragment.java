/*
 * Shows one line of text naming the subject type it was created for. newInstance stores typeId in
 * the arguments bundle, which Android keeps when the fragment is recreated, and initContentView
 * reads it back. Without newInstance, getArguments is null and that read fails.
 */
package com.huawei.it.xinsheng.lib.publics.app.subject.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;

/**
 * The larger app's subject list, as far as this module opens it: the subject it was handed.
 */
public class SubjectListFragment extends AppBaseFragment {

    public static SubjectListFragment newInstance(String typeId) {
        SubjectListFragment fragment = new SubjectListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("typeId", typeId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        View root = inflate(R.layout.lib_simple_screen);
        ((TextView) root.findViewById(R.id.tv_screen_text)).setText(getString(R.string.subject_list, getArguments().getString("typeId")));
        return root;
    }
}
