package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import z.td.component.utils.ResourceUtil;

/**
 * Base of the app's fragments: the subclass builds its view, then its day/night look, data and
 * listeners (as the activities do), so colours set while loading the data stay.
 */
public abstract class AppBaseFragment extends Fragment {

    /** The activity the fragment is attached to. */
    protected Context mContext;
    private android.app.ProgressDialog loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is set on attach; the base never clears it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Until this method returns, getView and getRootView give null, so the hooks below must
        // use the returned view.
        View view = initContentView(savedInstanceState);
        // isBroadcast is false because this call comes from building the view.
        initDayOrNight(ModeInfo.isDay(), false);
        initViewData();
        initViewListener();
        return view;
    }

    protected abstract View initContentView(Bundle savedInstanceState);

    protected void initViewData() {
    }

    protected void initViewListener() {
    }

    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
    }

    /** Whether this fragment is a page of the app's main tabs. */
    protected boolean isTabFragment() {
        return false;
    }

    protected View inflate(int layoutId) {
        return ResourceUtil.inflate(getActivity(), layoutId);
    }

    public Activity getActivityZ() {
        return getActivity();
    }

    /** The argument stored under key, or defaultValue when there is none. */
    @SuppressWarnings("unchecked")
    protected <T> T getArgumentValues(String key, T defaultValue) {
        Bundle arguments = getArguments();
        // With no arguments or no such key this gives defaultValue; a key stored with null gives
        // null.
        if (arguments == null || !arguments.containsKey(key)) {
            return defaultValue;
        }
        // The cast is unchecked: a stored value of another type fails only where the caller uses
        // it as T.
        return (T) arguments.get(key);
    }

    /** Whether the content keeps the screen's side padding. */
    protected boolean isPaddingLR() {
        return false;
    }

    /** Page-view hook of the analytics; nothing is tracked here. */
    protected void performPv() {
    }

    protected String getStringZ(int stringId) {
        return getString(stringId);
    }

    public View getRootView() {
        return getView();
    }

    /** Hands the page's data to the analytics (HwaManager); nothing by default. */
    protected void changeHwaData() {
    }

    /** The analytics token of the page. */
    protected String getToken_module_f_tok() {
        return getClass().getName();
    }

    /** The analytics token of the page's images. */
    protected String getToken_type_fmc_tok() {
        return getClass().getName() + "#image";
    }

    /** Whether the fragment sets the status bar's look itself (initSysStatusBar). */
    protected boolean isChangeSysStatusBar() {
        return false;
    }

    /** Sets the status bar's look for day or night; true when it did. Nothing by default. */
    protected boolean initSysStatusBar(boolean day) {
        return false;
    }

    /**
     * Shows a loading dialog until endLoading. The style is the host app's code for a kind of
     * loading view; this module has one kind.
     */
    protected void startLoading(int style) {
        // This shows at most one dialog, and none while detached. The dialog is cancellable, and a
        // back press leaves loading set, so no new dialog shows until endLoading.
        if (loading == null && getActivity() != null) {
            loading = android.app.ProgressDialog.show(getActivity(), null, null, true, true);
        }
    }

    protected void endLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // This is cleared even when the dialog is not showing, so the next startLoading makes a
        // new dialog.
        loading = null;
    }
}
