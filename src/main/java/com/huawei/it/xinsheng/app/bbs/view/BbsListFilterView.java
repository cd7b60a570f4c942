/*
 * Builds the header bar above a forum list: a sort selector that opens a popup, a filter selector
 * that opens a job-option dialog, a city picker and a search box. Each user choice is forwarded to
 * the owning fragment, which reloads its data, and this view is also the listener that the popup
 * and dialog call back. The text watcher and the font-size receiver are registered only while the
 * root view is attached to a window and are removed on detach. Job-filter selections are kept here
 * between dialog openings so they can be handed back to the next dialog.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.bean.JobOption;
import com.huawei.it.xinsheng.app.bbs.fragment.HuaweiFamilyFragment;
import com.huawei.it.xinsheng.app.bbs.interfacez.FilterChangeListener;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.widget.progressedittext.CopyNoSpaceEditText;
import com.huawei.it.xinsheng.lib.publics.widget.selectcity.SelectCityDialog;
import com.huawei.it.xinsheng.stub.AppConfigs;

import java.util.List;

import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * Acts as both the click listener for its own widgets and the FilterChangeListener passed to
 * SortPopWindow and FilterDialog, so their results come back through the change methods below.
 */
public class BbsListFilterView extends BoxBaseHolder implements View.OnClickListener, FilterChangeListener {

    private LinearLayout containerSort;
    private LinearLayout containerFilter;
    private TextView tvSort;
    private TextView tvFilter;
    private ImageView ivBbsFilter;
    private TextView tvBbsFilter;
    private TextView tvFilterType;
    private TextView tv_filter_city;
    private LinearLayout filterBackgroud;
    private ImageView im_arrow;
    private ImageView ivw_cancel_edit;
    private RelativeLayout rl_find;
    private LinearLayout choose_city;
    private View mRootView;
    private CopyNoSpaceEditText mCopyNoSpaceEditText;
    /**
     * Non-null only while the view is attached; the null checks in the attach listener use it to
     * avoid adding or removing the watcher twice.
     */
    private InnerTextWatcher watcher;

    private View llyViewLine;
    private ImageView ivSortArrow;

    /**
     * Receives every reload request and also holds the current filterType, which this view both
     * reads and writes.
     */
    private HuaweiFamilyFragment fragment;

    private List<JobOption> jobOption;

    /**
     * Set once in the constructor; it makes the thread-count and type labels visible and is
     * forwarded to FilterDialog.
     */
    private boolean isShow;

    private Context context;

    /**
     * Parallel arrays with one slot per job option; they stay null until the first filter click
     * with options present, and are then replaced by whatever the dialog returns.
     */
    private String[] keys;
    private String[] ids;
    private int[] positions;

    public void setJobOption(List<JobOption> jobOption) {
        this.jobOption = jobOption;
    }


    private boolean isShowAdministrative;

    public BbsListFilterView(Context context, HuaweiFamilyFragment fragment, boolean isShow) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        this.isShow = isShow;
        // Reacts to a font-size broadcast by resizing only the sort title, matching the size set
        // at the end of initView.
        mFontSizeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tvSort.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getSortMenuTitleFontSize());
            }
        };

        // Registration is tied to window attachment, so mCopyNoSpaceEditText must already be
        // assigned by initView before the view is first attached.
        getRootView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewDetachedFromWindow(View v) {
                FontMode.unListen(mFontSizeReceiver);
                if (watcher != null) {
                    mCopyNoSpaceEditText.removeTextChangedListener(watcher);
                    watcher = null;
                }
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                FontMode.listen(mFontSizeReceiver);
                if (watcher == null) {
                    watcher = new InnerTextWatcher();
                    mCopyNoSpaceEditText.addTextChangedListener(watcher);
                }
            }
        });
    }

    /**
     * Inflates the layout and looks up every widget, then builds the sort popup and applies
     * colours; the label visibility is only ever switched on here, so with isShow false the
     * layout's own visibility stays.
     */
    protected View initView() {
        mRootView = View.inflate(context, R.layout.layout_bbs_list_filter_view, null);
        filterBackgroud = (LinearLayout) mRootView.findViewById(R.id.ll_filter_background);
        tvBbsFilter = (TextView) mRootView.findViewById(R.id.tv_bbs_filter);
        tvFilterType = (TextView) mRootView.findViewById(R.id.tv_filter_type);
        tv_filter_city = (TextView) mRootView.findViewById(R.id.tv_filter_city);
        im_arrow = (ImageView) mRootView.findViewById(R.id.im_arrow);
        ivw_cancel_edit = (ImageView) mRootView.findViewById(R.id.cancel_edit);
        rl_find = (RelativeLayout) mRootView.findViewById(R.id.rl_find);
        choose_city = (LinearLayout) mRootView.findViewById(R.id.choose_city);

        llyViewLine = mRootView.findViewById(R.id.lly_view_line);

        containerSort = (LinearLayout) mRootView.findViewById(R.id.ll_contain_sort);
        tvSort = (TextView) mRootView.findViewById(R.id.tv_bbs_sort);
        containerFilter = (LinearLayout) mRootView.findViewById(R.id.ll_contain_filter);
        tvFilter = (TextView) mRootView.findViewById(R.id.tv_bbs_filter_title);
        ivBbsFilter = (ImageView) mRootView.findViewById(R.id.iv_bbs_filter);

        mCopyNoSpaceEditText = (CopyNoSpaceEditText) mRootView.findViewById(R.id.et_login_username);
        mCopyNoSpaceEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mCopyNoSpaceEditText.setInputType(InputType.TYPE_CLASS_TEXT);

        if (isShow) {
            tvBbsFilter.setVisibility(View.VISIBLE);
            tvFilterType.setVisibility(View.VISIBLE);
        }

        //设置默认地点
        if (!TextUtils.isEmpty(UserInfo.getUserCityName())) {
            tv_filter_city.setText(UserInfo.getUserCityName());
        }
        // The sort title starts with the collapsed arrow; onClick switches it to expanded and
        // changeUI switches it back.
        setDrawable(ResourceUtil.getDrawable(R.drawable.circle_arrow_collapse));
        // SortPopWindow is anchored to containerSort, so it has to be created after the lookups
        // above.
        createWindow();
        setMode();
        tvSort.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getSortMenuTitleFontSize());
        return mRootView;
    }

    private SortPopWindow sortPopWindow;

    private void createWindow() {
        sortPopWindow = new SortPopWindow(mContext, containerSort, this);
    }

    /**
     * Applies either the day or the night colour set to every themed widget; it can be called
     * again after the mode changes, since it sets each widget's colour in both branches.
     */
    public void setMode() {

        if (ModeInfo.isDay()) {
            llyViewLine.setBackgroundResource(R.color.color_8);
            filterBackgroud.setBackgroundResource(R.color.color_3);
            tvBbsFilter.setTextColor(context.getResources().getColor(R.color.color_4));
            tvFilterType.setTextColor(context.getResources().getColor(R.color.color_4));
            tvSort.setTextColor(context.getResources().getColor(R.color.color_5));
            tvFilter.setTextColor(context.getResources().getColor(R.color.color_4));
            tv_filter_city.setTextColor(ResourceUtil.getColor(R.color.color_4));
            ivBbsFilter.setBackgroundResource(R.drawable.filter_icon_day);
            rl_find.setBackgroundResource(R.drawable.shape_bbs_filter_list);
        } else {
            llyViewLine.setBackgroundResource(R.color.color_15);
            filterBackgroud.setBackgroundResource(2047344792);
            tvBbsFilter.setTextColor(context.getResources().getColor(R.color.color_4));
            tvFilterType.setTextColor(context.getResources().getColor(R.color.color_4));
            tvSort.setTextColor(context.getResources().getColor(R.color.color_12));
            tvFilter.setTextColor(context.getResources().getColor(R.color.color_4));
            tv_filter_city.setTextColor(ResourceUtil.getColor(R.color.color_4));
            ivBbsFilter.setBackgroundResource(R.drawable.filter_icon_night);
            rl_find.setBackgroundResource(R.drawable.shape_bbs_filter_list_night);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        containerSort.setOnClickListener(this);
        containerFilter.setOnClickListener(this);
        tv_filter_city.setOnClickListener(this);
        ivw_cancel_edit.setOnClickListener(this);
        mCopyNoSpaceEditText.setOnKeyListener(new KeyListener());
    }

    /**
     * Dispatches by view id; any other id falls through without action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_contain_sort:
                sortPopWindow.showAtBottom();
                // Colours are applied after showing so the popup matches the current day or night
                // mode.
                sortPopWindow.setMode();
                setDrawable(ResourceUtil.getDrawable(R.drawable.circle_arrow_expand));
                break;
            case R.id.ll_contain_filter:
                // The arrays are allocated only on the first click that finds options and no saved
                // selection; for example three options give keys and ids of three nulls and
                // positions of -1, -1, -1. With null or empty options they remain null and are
                // passed to the dialog as null.
                if (jobOption != null && !jobOption.isEmpty() && keys == null && ids == null && positions == null) {
                    int size = jobOption.size();
                    keys = new String[size];
                    ids = new String[size];
                    positions = new int[size];
                    for (int i = 0; i < size; i++) {
                        positions[i] = -1;
                    }
                }

                // Passes the arrays held here together with the fragment's current filterType and
                // isShow.
                FilterDialog filterDialog = new FilterDialog(context, jobOption, this, fragment.filterType, keys, ids, positions, isShow);
                filterDialog.show();
                break;
            case R.id.tv_filter_city:
                // A picked city updates the label, reloads the fragment's cards for that city id
                // and then stores the name and id, keyed by the English-language flag.
                final SelectCityDialog cityDialog = new SelectCityDialog(context, true, new SelectCityDialog.OnSearchCityClickListener() {
                    @Override
                    public void onSearchCityClick(int pCityID, String pCityName) {
                        tv_filter_city.setText(pCityName);
                        fragment.reLoadCardCity(String.valueOf(pCityID), pCityName);
                        //手动切换地点保存
                        UserInfo.putUserCityName(AppConfigs.isEnglish, pCityName);
                        UserInfo.putUserCityId(AppConfigs.isEnglish, pCityID);
                    }
                });
                cityDialog.show();
                break;
            case R.id.cancel_edit:
                textClear();
                break;
        }
    }

    private BroadcastReceiver mFontSizeReceiver;

    /**
     * Setting empty text fires the attached watcher, which hides the clear icon and sends an empty
     * search string to the fragment.
     */
    public void textClear() {
        if (mCopyNoSpaceEditText != null) {
            mCopyNoSpaceEditText.setText("");
        }
    }

    /**
     * Fills the thread count into the bbs_filter_text format string.
     */
    public void setThreadNum(String threadNum) {
        tvBbsFilter.setText(ResourceUtil.getString(R.string.bbs_filter_text, threadNum));
    }

    public void setFilterType(String filterType) {
        tvSort.setText(ResourceUtil.getString(R.string.bbs_filter_type_text, filterType));
    }

    @Override
    public void changeFilterType(String type, int id) {
        fragment.reloadCardType(type);
        fragment.filterType = id;
    }

    @Override
    public void changeSortType(String type) {
        tvSort.setText(ResourceUtil.getString(R.string.bbs_filter_type_text, type));
        fragment.reLoadReplyData(type);
    }

    /**
     * Storing the returned arrays means the next filter click skips allocation and reopens the
     * dialog with these values.
     */
    @Override
    public void changeJobSelectType(String[] keys, String[] ids, int[] positions) {
        fragment.reLoadJonSelect(keys, ids);
        this.keys = keys;
        this.ids = ids;
        this.positions = positions;
    }

    /**
     * Switches the filter title and icon between the highlighted and normal look, picking day or
     * night resources each time.
     */
    @Override
    public void setFilterViewChecked(boolean pChecked) {
        if (pChecked) {
            tvFilter.setTextColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.color_5 : R.color.color_12));
            ivBbsFilter.setImageResource(ModeInfo.isDay() ? R.drawable.filter_selected_icon_day : R.drawable.filter_selected_icon_night);
        } else {
            tvFilter.setTextColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.color_4 : R.color.color_4));
            ivBbsFilter.setImageResource(ModeInfo.isDay() ? R.drawable.filter_icon_day : R.drawable.filter_icon_night);
        }
    }

    /**
     * Each edit toggles the clear icon and sends the whole current text to the fragment with
     * false; the Enter key in KeyListener sends it with true instead.
     */
    private class InnerTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // Reads the full field text rather than the changed slice, so the icon reflects
            // whether anything at all is left.
            int length = mCopyNoSpaceEditText.getText().toString().length();
            if (length == 0) {
                ivw_cancel_edit.setVisibility(View.GONE);
            } else {
                ivw_cancel_edit.setVisibility(View.VISIBLE);
            }
            fragment.upDataString(false, mCopyNoSpaceEditText.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Only true changes anything: it shows the city picker and search box and hides sort and
     * filter; false leaves the current visibility as it is.
     */
    public void setIsShowAdministrative(boolean pShowAdministrative) {
        isShowAdministrative = pShowAdministrative;

        if (isShowAdministrative) {
            choose_city.setVisibility(View.VISIBLE);
            rl_find.setVisibility(View.VISIBLE);
            containerSort.setVisibility(View.GONE);
            containerFilter.setVisibility(View.GONE);
        }
    }

    public void setFilterVisible(boolean pVisible) {
        containerFilter.setVisibility(pVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so a fixed 20 by 20 pixel
     * box is set first.
     */
    private void setDrawable(Drawable drawableRight) {
        drawableRight.setBounds(0, 0, 20, 20);
        tvSort.setCompoundDrawables(null, null, drawableRight, null);
    }

    private class KeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Matching only ACTION_DOWN sends the search once per press instead of again on key
            // up; returning true consumes the event.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                fragment.upDataString(true, mCopyNoSpaceEditText.getText().toString());
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Puts back the collapsed arrow that replaced the expanded one shown when the sort popup
     * opened.
     */
    @Override
    public void changeUI() {
        setDrawable(ResourceUtil.getDrawable(R.drawable.circle_arrow_collapse));
    }
}
