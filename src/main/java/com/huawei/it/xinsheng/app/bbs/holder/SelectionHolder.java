/*
 * Drives a filter bar of up to three selectors for HuaweiFamilyFragment and sends every choice
 * back to that fragment. initView inflates the bar and creates two ListPopupWindow instances
 * anchored to bottomLine; setFirstData and setSecondData call into those windows directly, so they
 * must come after it. A click opens the first popup, the second popup or (in server mode) a city
 * dialog, or a FilterDialog for job options. Results come back through the PopupWindowListener and
 * FilterChangeListener callbacks, which reload data in the fragment, and the bar hides itself once
 * no selector is visible.
 */
package com.huawei.it.xinsheng.app.bbs.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.TopType;
import com.huawei.it.xinsheng.app.bbs.fragment.HuaweiFamilyFragment;
import com.huawei.it.xinsheng.app.bbs.interfacez.FilterChangeListener;
import com.huawei.it.xinsheng.app.bbs.interfacez.PopupWindowListener;
import com.huawei.it.xinsheng.app.bbs.view.FilterDialog;
import com.huawei.it.xinsheng.app.bbs.view.ListPopupWindow;
import com.huawei.it.xinsheng.app.bbs.bean.JobOption;
import com.huawei.it.xinsheng.lib.publics.publics.config.SettingInfo;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.ThemeResult;
import com.huawei.it.xinsheng.lib.publics.widget.selectcity.SelectCityDialog;
import com.huawei.it.xinsheng.lib.publics.widget.selectcity.bean.City;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.utils.ResourceUtil;

public class SelectionHolder extends BoxBaseHolder implements View.OnClickListener, PopupWindowListener, FilterChangeListener {

    private TextView tv_selection_one;
    private View bottomLine;
    private TextView tv_selection_three;
    private RelativeLayout layout_all;

    /**
     * Both windows are anchored to bottomLine. The first gets this as its popup listener and the
     * second as its filter listener, so each reports through a different callback interface.
     */
    private ListPopupWindow mPopuWindow, mPopuWindow2;
    private TextView tv_selection_two;
    private final HuaweiFamilyFragment mFragment;
    /**
     * Passed unchanged to every FilterDialog this holder opens.
     */
    private boolean isShow;

    private List<JobOption> jobOption;
    private List<ThemeResult> mSData;
    private List<ThemeResult> mFData;
    /**
     * The job filter selection is kept between dialog openings. All three arrays stay null until
     * the first opening creates them, and changeJobSelectType later replaces them with whatever
     * the dialog delivers.
     */
    private String[] keys;
    private String[] ids;
    private int[] positions;

    public SelectionHolder(Context mContext, HuaweiFamilyFragment mFragment, boolean isShow) {
        super(mContext);
        this.mFragment = mFragment;
        this.isShow = isShow;
    }

    /**
     * Requires initView to have run, because mPopuWindow is created there. The label shows the
     * first entry's name, or empty text for a null or empty list.
     */
    public void setFirstData(List<ThemeResult> data) {
        mPopuWindow.setData(data);
        mFData = data;
        String s = data == null || data.isEmpty() ? "" : data.get(0).getThemeName();
        tv_selection_one.setText(s);
    }

    public void setSecondData(List<ThemeResult> data) {
        mPopuWindow2.setData(data);
        mSData = data;
        String s = data == null || data.isEmpty() ? "" : data.get(0).getThemeName();
        // The first entry's name is inserted into a formatted resource string, the same format
        // changeSortType uses.
        tv_selection_two.setText(ResourceUtil.getString(2047148969, s));
    }

    private void createWindow() {
        // Windows are created only when absent, so calling this again keeps the existing instances
        // and the data already set on them.
        if (mPopuWindow == null) {
            mPopuWindow = new ListPopupWindow(mContext, bottomLine, this,null);
        }
        if (mPopuWindow2 == null) {
            mPopuWindow2 = new ListPopupWindow(mContext, bottomLine, null,this);
        }
    }

    @Override
    protected View initView() {

        View mRootView = inflate(R.layout.layout_bbs_selection_view);
        layout_all = mRootView.findViewById(R.id.layout_all);
        tv_selection_one = mRootView.findViewById(R.id.tv_selection_one);
        tv_selection_two = mRootView.findViewById(R.id.tv_selection_two);
        tv_selection_three = mRootView.findViewById(R.id.tv_selection_three);
        bottomLine = mRootView.findViewById(R.id.view_bottom_line);
        // In server mode the second selector shows the saved city name, or a default resource
        // string when none is saved. Otherwise its text is left for setSecondData.
        if (mFragment.isServer()) {
            if (TextUtils.isEmpty(SettingInfo.getUserCityName())) {
                tv_selection_two.setText(ResourceUtil.getString(2047148964));
            } else {
                tv_selection_two.setText(SettingInfo.getUserCityName());
            }
        }

        // The windows must exist before setMode runs and before any call to setFirstData or
        // setSecondData.
        createWindow();
        setMode();
        return mRootView;
    }

    public void setCityName(String cityName) {
        tv_selection_two.setText(cityName);
    }

    public void setMode() {
        layout_all.setBackgroundResource(R.color.white);
        tv_selection_one.setTextColor(ResourceUtil.getColor(2047344873));
        tv_selection_two.setTextColor(ResourceUtil.getColor(2047344873));
        tv_selection_three.setTextColor(ResourceUtil.getColor(2047344873));
        bottomLine.setBackgroundColor(ResourceUtil.getColor(2047344753));
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_selection_one.setOnClickListener(this);
        tv_selection_two.setOnClickListener(this);
        tv_selection_three.setOnClickListener(this);
    }

    private void setSwitching(boolean switching) {
        if (mPopuWindow != null) {
            mPopuWindow.setSwitching(switching);
        }
    }

    private void setSwitching2(boolean switching) {
        if (mPopuWindow2 != null) {
            mPopuWindow2.setSwitching(switching);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.tv_selection_one:
                // When the window reports isSwitching, the click only clears that flag and
                // dismisses the window if it is showing. Otherwise the click opens the window.
                if (mPopuWindow.isSwitching()) {
                    mPopuWindow.setSwitching(false);
                    if (mPopuWindow.isShowing())
                        mPopuWindow.dismiss();
                } else {
                    if (!mPopuWindow.isShowing()) {
                        // Only one popup shows at a time: the second window is dismissed and its
                        // switching flag cleared before this one opens.
                        if (mPopuWindow2 != null && mPopuWindow2.isShowing()) {
                            mPopuWindow2.dismiss();
                        }
                        setSwitching2(false);
                        // While its popup is open, the selector is highlighted and gets a trailing
                        // drawable with its intrinsic bounds.
                        tv_selection_one.setTextColor(ResourceUtil.getColor(2047344705));
                        mPopuWindow.showAtBottom(tv_selection_one);
                        mPopuWindow.setMode();
                        Drawable drawable = ResourceUtil.getDrawable(2046951881);
                        ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }

                break;
            case R.id.tv_selection_two:
                if (mFragment.isServer()) {
                    // In server mode the second selector opens a city picker instead of the popup.
                    // A chosen city updates the label, reloads the fragment's cards for it, and
                    // saves its name and id in SettingInfo, where initView reads the name next
                    // time.
                    SelectCityDialog selectCityDialog = new SelectCityDialog(mContext,true, new SelectCityDialog.OnSearchCityClickListener() {
                        @Override
                        public void onSearchCityClick(City city) {
                            tv_selection_two.setText(city.getName());
                            mFragment.reLoadCardCity(String.valueOf(city.getId()), city.getName());
                            SettingInfo.putUserCityName(city.getName());
                            SettingInfo.putUserCityId(String.valueOf(city.getId()));
                        }
                    });
                    selectCityDialog.show();
                    return;
                }
                // Works like the first selector, except that setSwitching(false) on the other
                // window runs before the isShowing check rather than inside it.
                if (mPopuWindow2.isSwitching()) {
                    mPopuWindow2.setSwitching(false);
                    if (mPopuWindow2.isShowing())
                        mPopuWindow2.dismiss();
                } else {
                    setSwitching(false);
                    if (!mPopuWindow2.isShowing()) {
                        if (mPopuWindow != null && mPopuWindow.isShowing()) {
                            mPopuWindow.dismiss();
                        }
                        tv_selection_two.setTextColor(ResourceUtil.getColor(2047344705));
                        mPopuWindow2.showAtBottom(tv_selection_two);
                        mPopuWindow2.setMode();
                        Drawable drawable = ResourceUtil.getDrawable(2046951881);
                        ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }
                break;
            case R.id.tv_selection_three:
                // With no job options, the third selector does nothing.
                if (jobOption == null || jobOption.isEmpty()) {
                    return;
                }
                // The arrays are created once, on the first opening, sized to the number of job
                // options, with every position set to -1. For example, three options give keys and
                // ids of three nulls and positions {-1, -1, -1}. Later openings reuse them, so the
                // dialog starts from the previous selection.
                if (keys == null && ids == null && positions == null) {
                    int size = jobOption.size();
                    keys = new String[size];
                    ids = new String[size];
                    positions = new int[size];
                    for (int i = 0; i < size; i++) {
                        positions[i] = -1;
                    }

                }
                FilterDialog filterDialog = new FilterDialog(mContext, jobOption, this, mFragment.filterType, keys, ids, positions,isShow);
                filterDialog.show();
                break;
        }
    }

    public void setJobOption(List<JobOption> jobOption) {
        this.jobOption = jobOption;
        // The third selector is visible only when job options exist, and the bar's visibility is
        // then checked again.
        tv_selection_three.setVisibility(isJob() ? View.VISIBLE : View.GONE);
        needHideRootView();
    }

    private boolean isJob() {
        return jobOption != null && !jobOption.isEmpty();
    }

    /**
     * The parameter shadows the isShow field and only changes the first selector's visibility.
     */
    public void toggleShowSelectionOne(boolean isShow) {
        if (tv_selection_one != null) {
            tv_selection_one.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        needHideRootView();
    }

    public void toggleShowSelectionTwo(boolean isShow) {
        if (tv_selection_two != null) {
            tv_selection_two.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        needHideRootView();
    }

    /**
     * The whole bar is hidden only when all three selectors are GONE or INVISIBLE. Any one visible
     * selector shows it.
     */
    private void needHideRootView() {
        if (tv_selection_one.getVisibility() == View.VISIBLE || tv_selection_two.getVisibility() == View.VISIBLE
                || tv_selection_three.getVisibility() == View.VISIBLE) {
            layout_all.setVisibility(View.VISIBLE);
        } else {
            layout_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh(int typeId, String className) {
        // Called from the first popup: the chosen class name becomes the label, and the fragment
        // gets the new type id before switching to the all-threads view.
        tv_selection_one.setText(className);
        mFragment.setTypeId("" + typeId);
        mFragment.setCurrentFragmetn(TopType.ALL_THREADS);
    }

    @Override
    public void refreshOnChangeDist(String typeId, String distId) {
        // Both the section id and the type id are set on the fragment before it switches to the
        // all-threads view.
        mFragment.setSectionId(distId);
        mFragment.setTypeId(typeId);
        mFragment.setCurrentFragmetn(TopType.ALL_THREADS);
    }

    @Override
    public void changeFilterType(String filterType, int position) {
        // Reloads cards by the filter string, then stores the chosen position on the fragment,
        // which passes it to the next FilterDialog.
        mFragment.reloadCardType(filterType);
        mFragment.filterType = position;
    }

    @Override
    public void changeSortType(String sortType) {
        // Uses the same label format as setSecondData, then reloads replies with the new sort
        // type.
        tv_selection_two.setText(ResourceUtil.getString(2047148969, sortType));
        mFragment.reLoadReplyData(sortType);
    }


    @Override
    public void changeJobSelectType(String[] keys, String[] ids, int[] positions) {
        // The arrays are stored as given, so the next FilterDialog opening starts from this
        // selection.
        mFragment.reLoadJonSelect(keys, ids);
        this.keys = keys;
        this.ids = ids;
        this.positions = positions;
    }

    @Override
    public void setFilterViewChecked(boolean isCheck) {
        // The checked and unchecked states each use their own colour and drawable.
        // setCompoundDrawables needs explicit bounds, so each drawable is bounded to its minimum
        // width and height.
        if (isCheck) {
            tv_selection_three.setTextColor(ResourceUtil.getColor(2047344712));
            Drawable drawable_up = ResourceUtil.getDrawable(2046952213);
            drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
            tv_selection_three.setCompoundDrawables(null, null, drawable_up, null);
        } else {
            tv_selection_three.setTextColor(ResourceUtil.getColor(2047344838));
            Drawable drawable_up = ResourceUtil.getDrawable(2046952212);
            drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
            tv_selection_three.setCompoundDrawables(null, null, drawable_up, null);
        }
    }

    @Override
    public void changeUI() {

    }

    /**
     * Passes the configuration change on to whichever popups exist.
     */
    public void onConfigurationChanged() {
        if (mPopuWindow != null) {
            mPopuWindow.onConfigurationChanged();
        }
        if (mPopuWindow2 != null) {
            mPopuWindow2.onConfigurationChanged();
        }
    }
}
