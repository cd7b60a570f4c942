/*
 * Shows a right-anchored filter panel that picks a sort type from a grid and, when job options and
 * keys are given, one option per job group. Taps change only pending state (tempFilterType and the
 * temp arrays). Complete copies that state into the committed fields and the caller's arrays,
 * notifies the FilterChangeListener and dismisses. Cancel clears everything back to type 0 and no
 * job selection but leaves the dialog open. onCreate must run before setMode, because setMode uses
 * views and the adapter created there.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.adapter.FilterTypeAdapter;
import com.huawei.it.xinsheng.app.bbs.bean.JobOption;
import com.huawei.it.xinsheng.app.bbs.bean.JobOptionData;
import com.huawei.it.xinsheng.app.bbs.interfacez.FilterChangeListener;
import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.cardCommentinput.WrapGridView;
import com.huawei.it.xinsheng.lib.publics.widget.filter.SimpleHeaderGridLayoutHolder;
import com.huawei.it.xinsheng.stub.AppConfigs;

import java.util.ArrayList;
import java.util.List;

import z.td.component.utils.ResourceUtil;
import z.td.component.utils.ScreenUtil;

/**
 * 筛选弹出框
 */
public class FilterDialog extends Dialog implements View.OnClickListener, SimpleHeaderGridLayoutHolder.IItemClickListener {
    /**
     * Committed index into filterTypeList; it is reported through changeFilterType on Complete.
     */
    private int filterType;//排序方式
    /**
     * Pending index from the last tap on the type grid; it is committed only when typeChange is
     * true.
     */
    private int tempFilterType;//排序方式
    private FilterTypeAdapter adapter;
    private Context context;
    private RelativeLayout rlContent;
    private TextView tvFilterTitle;
    private View filterLine;
    private TextView tvFilterType;
    private WrapGridView gvFilterType;
    private TextView filterCancel;
    private TextView filterComplete;
    private boolean typeChange = false;
    private boolean sortChange = false;
    private ArrayList<String> filterTypeList;
    private LinearLayout jobDetailLinearLayout;
    private FilterChangeListener listener;
    private TextView tvFilterTime;
    private WrapGridView gvFilterTime;
    private int filterTime;
    //职聘信息筛选
    private List<JobOption> jobOption;
    private List<SimpleHeaderGridLayoutHolder> simpleHeaderGridLayoutHolders;
    /**
     * The caller's own arrays, held by reference: Complete writes the chosen values into them, so
     * the caller sees the change even without the callback.
     */
    private String[] keys;
    private String[] ids;
    /**
     * Pending copies indexed by job group; they are null when keys is null.
     */
    private String[] tempKeys;
    private String[] tempIds;
    private int[] tempPositions;
    private int[] positions;
    private boolean isShow;
    /**
     * Set by any job option tap and cleared by Cancel; Complete passes it to setFilterViewChecked.
     */
    private boolean isFilter;

    /**
     * Expects ids and positions to be at least as long as keys, since all three are read with the
     * same index.
     */
    public FilterDialog(Context context, List<JobOption> jobOption, FilterChangeListener listener, int filterType, String[] keys, String[] ids, int[] positions, boolean showType) {
        super(context, 2047279146);
        this.context = context;
        this.jobOption = jobOption;
        this.listener = listener;
        this.filterType = filterType;
        this.keys = keys;
        this.ids = ids;
        this.positions = positions;
        isShow =showType;
        // Temp arrays start as element copies, so taps never touch the caller's arrays until
        // Complete.
        if (keys != null) {
            tempKeys = new String[keys.length];
            tempIds = new String[keys.length];
            tempPositions = new int[keys.length];
            for (int i = 0; i < keys.length; i++) {
                tempKeys[i] = keys[i];
                tempIds[i] = ids[i];
                tempPositions[i] = positions[i];
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ModeInfo.isDay() ? R.layout.layout_filter_pop : R.layout.layout_filter_pop_night);
        setLayout();
        initView();
        setTypeFiterVisiable(isShow);
        initData();
        setAdapter();
        initListener();
        initCheckState();
    }

    /**
     * The highlight is posted 300 ms later so the grid has time to create its child views, since
     * setCheckedState reads getChildAt(position).
     */
    private void initCheckState() {
        //默认选择类型,职聘不显示类型
        gvFilterType.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShow)
                    setCheckedState(gvFilterType, filterType);
            }
        }, 300);

    }

    private void setTypeFiterVisiable(boolean show) {
        tvFilterType.setVisibility(show ? View.VISIBLE : View.GONE);
        gvFilterType.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    /**
     * The panel spans the screen height minus the status bar and 90% of the width, so a 1080 px
     * wide screen gives 972 px, anchored to the right edge.
     */
    private void setLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int height = metric.heightPixels - ScreenUtil.getStatusHeight(context);
        layoutParams.height = height;  //设置高度
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.9);
        window.setGravity(Gravity.RIGHT);
        this.setCanceledOnTouchOutside(true);
        window.setAttributes(layoutParams);
    }

    private void setAdapter() {
        adapter = new FilterTypeAdapter(context, filterTypeList, ModeInfo.isDay());
        gvFilterType.setAdapter(adapter);
    }

    /**
     * The English list has 5 entries and the other has 10, so the same filterType index can name a
     * different label depending on the language.
     */
    private void initData() {
        filterTypeList = new ArrayList<>();
        if (AppConfigs.isEnglish) {
            filterTypeList.add(ResourceUtil.getString(2047148803));
            filterTypeList.add(ResourceUtil.getString(2047148807));
            filterTypeList.add(ResourceUtil.getString(2047148811));
            filterTypeList.add(ResourceUtil.getString(2047148812));
            filterTypeList.add(ResourceUtil.getString(2047148802));
        } else {
            filterTypeList.add(ResourceUtil.getString(2047148803));
            filterTypeList.add(ResourceUtil.getString(2047148807));
            filterTypeList.add(ResourceUtil.getString(2047148804));
            filterTypeList.add(ResourceUtil.getString(2047148811));
            filterTypeList.add(ResourceUtil.getString(2047148809));
            filterTypeList.add(ResourceUtil.getString(2047148806));
            filterTypeList.add(ResourceUtil.getString(2047148814));
            filterTypeList.add(ResourceUtil.getString(2047148805));
            filterTypeList.add(ResourceUtil.getString(2047148812));
            filterTypeList.add(ResourceUtil.getString(2047148808));
        }
    }

    private void initListener() {
        this.filterCancel.setOnClickListener(this);
        this.filterComplete.setOnClickListener(this);
        setItemClick();

    }

    private void setItemClick() {
        gvFilterType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both indices are unchecked because either cell may still be highlighted: the
                // committed one from the initial state, or the one from an earlier tap.
                setUnCheckedState(parent, filterType);
                setUnCheckedState(parent, tempFilterType);
                setCheckedState(parent, position);
                //标记是否点击过类型
                typeChange = true;
                //保存本次点击状态
                tempFilterType = position;
            }
        });


    }

    /**
     * Indexes grid children directly, so position must be a laid-out child of the grid.
     */
    private void setCheckedState(AdapterView gridView, int position) {
        TextView tvFilter = (TextView) gridView.getChildAt(position).findViewById(R.id.tv_filter_time);
        tvFilter.setTextColor(ModeInfo.isDay() ? context.getResources().getColor(2047344762) : context.getResources().getColor(2047344723));
        tvFilter.setBackgroundResource(ModeInfo.isDay() ? 2046951497 : 2046951496);
    }

    private void setUnCheckedState(AdapterView gridView, int position) {
        TextView tvFilter = (TextView) gridView.getChildAt(position).findViewById(R.id.tv_filter_time);
        tvFilter.setTextColor(ModeInfo.isDay() ? context.getResources().getColor(2047344764) : context.getResources().getColor(2047344712));
        tvFilter.setBackgroundResource(ModeInfo.isDay() ? 2046951495 : 2046951494);
    }


    private void initView() {
        this.rlContent = (RelativeLayout) findViewById(R.id.rl_content);
        this.tvFilterTitle = (TextView) findViewById(R.id.tv_filter_title);
        this.filterLine = findViewById(R.id.filter_line);
        this.tvFilterType = (TextView) findViewById(R.id.tv_filter_type);
        this.gvFilterType = (WrapGridView) findViewById(R.id.gv_filter_type);
        this.filterCancel = (TextView) findViewById(R.id.tv_filter_cancel);
        this.filterComplete = (TextView) findViewById(R.id.tv_filter_complete);
        this.jobDetailLinearLayout = (LinearLayout) findViewById(R.id.ly_sort_content);
        initJobSelectViewData();
    }

    /**
     * The job groups are built only when options exist and keys is non-null, so every holder
     * callback can rely on the temp arrays existing.
     */
    private void initJobSelectViewData() {
        if (jobOption == null || jobOption.size() == 0)
            return;
        if (keys == null)
            return;
        simpleHeaderGridLayoutHolders = new ArrayList<>();
        // Group i maps to keys[i], ids[i] and positions[i], and the holder reports i back as
        // listPosition.
        for (int i = 0; i < jobOption.size(); i++) {//数据
            JobOption option = jobOption.get(i);
            List<JobOptionData> dataList = option.getData();
            List<BaseDataBean> baseDataBeen = new ArrayList<>();
            for (int j = 0; j < dataList.size(); j++) {
                JobOptionData datum = dataList.get(j);
                BaseDataBean baseBean = new BaseDataBean(datum.getId(), datum.getName());
                baseDataBeen.add(baseBean);
            }
            // Each group gets its own FrameLayout host, which is appended to the content layout in
            // option order.
            FrameLayout frameLayout = new FrameLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            jobDetailLinearLayout.addView(frameLayout, params);
            SimpleHeaderGridLayoutHolder simpleHeaderGridLayoutHolder = new SimpleHeaderGridLayoutHolder(context);
            simpleHeaderGridLayoutHolders.add(simpleHeaderGridLayoutHolder);
            simpleHeaderGridLayoutHolder.addSelf2View(frameLayout);
            Log.e("FilterDialog", " positions [i"+i+"] ="+positions[i]);
            // positions[i] is the option already chosen in this group, which the holder shows as
            // selected.
            simpleHeaderGridLayoutHolder.setViewData(option.getName(), baseDataBeen, positions[i]);
            simpleHeaderGridLayoutHolder.setItemClickListener(this, i);
            simpleHeaderGridLayoutHolder.setJobSelect(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_cancel://取消重置
                resetCheckState();
                break;
            case R.id.tv_filter_complete://完成
                // Pending job choices are copied into the caller's arrays before the callback
                // receives them.
                if (keys != null) {
                    for (int i = 0; i < keys.length; i++) {
                        keys[i] = tempKeys[i];
                        ids[i] = tempIds[i];
                        positions[i] = tempPositions[i];
                    }
                    listener.changeJobSelectType(keys, ids, positions);
                }
                listener.setFilterViewChecked(isFilter);
                // The type is saved before doFilter, so doFilter reports the newly chosen index
                // rather than the previous one.
                saveCheckState();
                doFilter();
                dismiss();
                break;
        }
    }

    /**
     * Highlights are cleared first, then index 0 is re-highlighted after the delay.
     */
    private void resetCheckState() {
        if (isShow) {
            setUnCheckedState(gvFilterType, filterType);
            setUnCheckedState(gvFilterType, tempFilterType);
        }
        filterType = 0;
        // A type tapped before Cancel is dropped, so Complete keeps index 0.
        typeChange = false;
        initCheckState();
        //重置职聘信息筛选架构
        resetPosition();
    }


    /**
     * The label is read from the grid cell at filterType and passed to the listener together with
     * the index.
     */
    private void doFilter() {
        //类型没改变直接查看选择的类型
        if (isShow) {
            TextView tvFilter = (TextView) gvFilterType.getChildAt(filterType).findViewById(R.id.tv_filter_time);
            String type = tvFilter.getText().toString();
            listener.changeFilterType(type, filterType);
        }
        //更改筛选步骤,判断职聘信息是否点击
        if (jobOption != null && keys == null) {

        }

    }

    public void saveCheckState() {
        // Without a tap since the last reset, the committed index stays as it is.
        filterType = typeChange ? tempFilterType : filterType;
    }


    /**
     * Applies the day or night colours to the panel chrome and the grid cells; it needs onCreate
     * to have run, or the views and the adapter are null.
     */
    public void setMode() {
        if (ModeInfo.isDay()) {
            rlContent.setBackgroundColor(context.getResources().getColor(2047344870));//筛选背景
            tvFilterTitle.setTextColor(context.getResources().getColor(2047344739));//筛选文字颜色
            filterLine.setBackgroundColor(context.getResources().getColor(2047344818));//横线颜色
            tvFilterType.setTextColor(context.getResources().getColor(2047344828));//筛选类型
            filterCancel.setTextColor(context.getResources().getColor(2047344795));//取消
            filterCancel.setBackgroundColor(context.getResources().getColor(2047344870));
            filterComplete.setTextColor(context.getResources().getColor(2047344870));//完成
            filterComplete.setBackgroundColor(context.getResources().getColor(2047344795));

        } else {
            rlContent.setBackgroundColor(context.getResources().getColor(2047344876));//筛选背景
            tvFilterTitle.setTextColor(context.getResources().getColor(2047344710));//筛选文字颜色
            filterLine.setBackgroundColor(context.getResources().getColor(2047344747));//横线颜色
            tvFilterType.setTextColor(context.getResources().getColor(2047344848));//筛选类型
            filterCancel.setTextColor(context.getResources().getColor(2047344723));//取消
            filterCancel.setBackgroundColor(context.getResources().getColor(2047344876));
            filterComplete.setTextColor(context.getResources().getColor(2047344724));//完成
            filterComplete.setBackgroundColor(context.getResources().getColor(2047344723));
        }
        adapter.setMode(ModeInfo.isDay());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (isShow)
            setUnCheckedState(gvFilterType, tempFilterType);
    }

    @Override
    public void onItemClick(int listPosition, int viewPosition) {
        /**职聘信息点击选择**/
        if (jobOption != null) {
            JobOption option = jobOption.get(listPosition);
            String key = option.getKey();
            JobOptionData data = option.getData().get(viewPosition);
            String id = data.getId();
            tempKeys[listPosition] = key;
            tempIds[listPosition] = id;
            tempPositions[listPosition] = viewPosition;
            isFilter = true;
        }
    }

    /**
     * Blanks every pending entry to empty strings and -1. A following Complete writes these blanks
     * into the caller's arrays.
     */
    private void resetPosition(){
        isFilter = false;
        if (simpleHeaderGridLayoutHolders == null || simpleHeaderGridLayoutHolders.size() == 0)
            return;
        if (tempKeys==null)
            return;
        for (SimpleHeaderGridLayoutHolder simpleHeaderGridLayoutHolder : simpleHeaderGridLayoutHolders) {
            simpleHeaderGridLayoutHolder.resetPosition();
        }
        for (int i = 0; i < keys.length; i++) {
            tempKeys[i] ="";
            tempIds[i] ="";
            tempPositions[i] = -1;
        }

    }

}
