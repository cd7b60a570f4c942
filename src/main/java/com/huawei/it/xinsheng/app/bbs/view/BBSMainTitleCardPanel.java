/*
 * Title bar with three tabs (all threads, my threads, my replies) that tells HuaweiFamilyFragment
 * which page and board to show. Tapping the all-threads tab opens a PopWindow board picker, but
 * only when setThemeData has supplied at least one non-empty list. The picker reports choices back
 * through the PopupWindowListener callbacks refresh, refreshOnChangeDist and changeUI, which push
 * the theme id to the fragment as a string. The isSwitching flag, shared by onClick and those
 * callbacks, decides whether an all-threads tap returns to that page or opens the picker. Label
 * font size follows FontMode broadcasts while the view is attached, and colors follow the day or
 * night state from ModeInfo.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.TopType;
import com.huawei.it.xinsheng.app.bbs.fragment.HuaweiFamilyFragment;
import com.huawei.it.xinsheng.app.bbs.interfacez.PopupWindowListener;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ForumHeadClassResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.text.TextUtil;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.ThemeResult;

import java.util.List;

import z.td.component.holder.base.BoxBaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * 板块title view
 *
 */
public class BBSMainTitleCardPanel extends BoxBaseHolder implements
        View.OnClickListener, PopupWindowListener
{
    /**
     * Tab labels; their font size is set both in initView and by the font broadcast receiver.
     */
    private TextView tvAllThreads, tvMyThreads, tvMyReplies;
    private LinearLayout llAllThreads, llMyThreads, llMyReplies, mBackGround;
    /**
     * mBottonLine is the anchor the picker opens from, so it must be looked up before createWindow
     * runs.
     */
    private View mViewLine_1, mViewLine_2, mBottonLine;

    /**
     * Not changed by onClick; it changes only through setCurType. onClick reads it to skip
     * reloading a tab that is already shown, and setClickTextColor reads it to pick the
     * highlighted label.
     */
    private TopType curType = TopType.ALL_THREADS;// 当前类型
    private int     themeId = 0;                  // 当前板块id

    /**
     * Set true by the my-threads and my-replies taps, so the next all-threads tap goes back to
     * that page instead of opening the picker; every board-selection path resets it to false.
     */
    private boolean   isSwitching = false; // 是否切换返回主页
    /** 点击板块title弹出 popupwindow */
    private PopWindow            mPopWindow;
    /**
     * Stays null until setThemeData. onClick and setDrawable check this and districtResult to
     * decide whether the picker has anything to offer.
     */
    private List<ThemeResult> themeResults;
    private List<ForumHeadClassResult> districtResult;
    private HuaweiFamilyFragment       fragment;
    private Context context;

    public BBSMainTitleCardPanel(Context context, HuaweiFamilyFragment fragment)
    {
        super(context);
        this.context = context;
        this.fragment = fragment;
        // Label text that refresh and initTitleAfterinitViewData compare className against, to
        // swap in a different display string.
        allStr = mContext.getString(2047148895);
        // Reapplies the current top-nav font size to all three labels whenever a font broadcast
        // arrives.
        mFontSizeReceiver = new BroadcastReceiver()
        {

            @Override
            public void onReceive(Context context, Intent intent)
            {
                tvAllThreads.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getTopNavFontSize());
                tvMyThreads.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getTopNavFontSize());
                tvMyReplies.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getTopNavFontSize());

            }
        };
        // Registers the receiver on attach and removes it on detach, so it listens only while the
        // title is on screen and each registration is paired with a removal.
        this.getRootView()
                .addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
                {
                    @Override
                    public void onViewAttachedToWindow(View v)
                    {
                        FontMode.listen(mFontSizeReceiver);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v)
                    {
                        FontMode.unListen(mFontSizeReceiver);
                    }
                });
    }

    private String                  allStr;
    private BroadcastReceiver mFontSizeReceiver;

    @Override
    protected View initView()
    {
        View mRootView = View.inflate(mContext, R.layout.layout_bbs_main_title_view, null);

        // 所有帖子
        llAllThreads = (LinearLayout) mRootView.findViewById(R.id.ll_AllThreads);
        // 我的帖子
        llMyThreads = (LinearLayout) mRootView.findViewById(R.id.ll_MyThread);
        // 我的回复
        llMyReplies = (LinearLayout) mRootView.findViewById(R.id.ll_myreplies);

        tvAllThreads = (TextView) mRootView.findViewById(R.id.tv_allthreads);
        tvMyThreads = (TextView) mRootView.findViewById(R.id.tv_mythreads);
        tvMyReplies = (TextView) mRootView.findViewById(R.id.tv_myreplies);

        mBackGround = (LinearLayout) mRootView.findViewById(R.id.lly_top_title);

        mViewLine_1 = mRootView.findViewById(R.id.circle_pane_line_1);
        mViewLine_2 = mRootView.findViewById(R.id.circle_pane_line_2);
        mBottonLine = mRootView.findViewById(R.id.lly_view_line);

        // Same sizing as the receiver, so the labels start at the current font setting.
        tvAllThreads.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getTopNavFontSize());
        tvMyThreads.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getTopNavFontSize());
        tvMyReplies.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getTopNavFontSize());
        // At this point themeResults is still null, so setDrawable keeps the arrow.
        setDrawable(ResourceUtil.getDrawable(R.drawable.circle_arrow_collapse));
        // Must run in initView because setThemeData, refreshPopNightMode and getCateIdAndDecideReq
        // all dereference mPopWindow.
        createWindow();
        setMode();
        return mRootView;
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        llMyReplies.setOnClickListener(this);
        llMyThreads.setOnClickListener(this);
        llAllThreads.setOnClickListener(this);
    }

    /**
     * 生成板块选择pper
     */
    private void createWindow()
    {
        // Passes this as the PopupWindowListener, so board choices return to refresh,
        // refreshOnChangeDist or changeUI.
        mPopWindow = new PopWindow(mContext, mBottonLine, this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_AllThreads:
                // Coming back from another tab: this tap only switches the page and does not open
                // the picker.
                if (isSwitching)
                {
                    isSwitching = false;
                    fragment.setCurrentFragmetn(TopType.ALL_THREADS);
                }
                else
                {
                    // Opens the picker only if at least one of the two lists holds entries; a null
                    // list counts as empty.
                    if ((mPopWindow != null)
                            && (((themeResults != null) && (!themeResults.isEmpty()))
                                || ((districtResult != null) && (!districtResult.isEmpty()))))
                    {
                        // 显示板块选择pper
                        mPopWindow.showAtBottom();
                        mPopWindow.setMode();
                        // 改变title图标显示
                        setDrawable(ResourceUtil.getDrawable(2046951587));
                    }
                }
                break;
            case R.id.ll_MyThread:
                // Arms the flag so the next all-threads tap returns to the all-threads page.
                isSwitching = true;
                // Skips the fragment switch when this tab is already current.
                if (curType != TopType.MY_THREADS)
                {
                    fragment.setCurrentFragmetn(TopType.MY_THREADS);
                }
                break;

            case R.id.ll_myreplies:
                isSwitching = true;
                isSwitching = true;
                if (curType != TopType.MY_REPLIES)
                {
                    fragment.setCurrentFragmetn(TopType.MY_REPLIES);
                }
                break;
        }

    }

    /**
     * 设置板块数据
     * 
     * @param themeResults
     *            板块列表
     * @param districtResult
     *            板块对应的分区
     */
    public void setThemeData(List<ThemeResult> themeResults,
            List<ForumHeadClassResult> districtResult)
    {
        // 为板块选择popper设置数据
        mPopWindow.setData(themeResults, districtResult);

        // Kept for later onClick and setDrawable checks; both lists must be non-null, because
        // isEmpty is called on each below.
        this.themeResults = themeResults;
        this.districtResult = districtResult;

        if (themeResults.isEmpty() && districtResult.isEmpty())
        {
            // With nothing to pick, the dropdown arrow is removed from the label.
            tvAllThreads.setCompoundDrawables(null, null, null, null);
        }
    }

    // ///////////////
    // ////TextColor
    // ///////////////
    /**
     * 设置颜色
     */
    private void setTextColor()
    {
        // Resets every label, both separators and the arrow to the base colors for the current
        // mode; setClickTextColor relies on this reset before it highlights.
        if (!ModeInfo.isDay())
        {
            {
                tvAllThreads.setTextColor(ResourceUtil
                        .getColor(2047344654));
                tvMyThreads.setTextColor(ResourceUtil
                        .getColor(2047344654));
                tvMyReplies.setTextColor(ResourceUtil
                        .getColor(2047344654));
                mViewLine_1.setBackgroundColor(ResourceUtil
                        .getColor(2047344678));
                mViewLine_2.setBackgroundColor(ResourceUtil
                        .getColor(2047344678));
                setDrawable(ResourceUtil
                        .getDrawable(R.drawable.circle_arrow_collapse_night));
            }
        }
        else
        {
            tvAllThreads.setTextColor(ResourceUtil
                    .getColor(2047344804));
            tvMyThreads.setTextColor(ResourceUtil
                    .getColor(2047344804));
            tvMyReplies.setTextColor(ResourceUtil
                    .getColor(2047344804));
            mViewLine_1.setBackgroundColor(ResourceUtil
                    .getColor(2047344874));
            mViewLine_2.setBackgroundColor(ResourceUtil
                    .getColor(2047344874));
            setDrawable(ResourceUtil
                    .getDrawable(R.drawable.circle_arrow_normal));
        }

    }

    /**
     * 设置选中颜色
     */
    public void setClickTextColor()
    {
        // Reset first, then highlight only the current tab's label. For ALL_THREADS the arrow is
        // also replaced with the mode's highlighted variant.
        setTextColor();
        switch (curType)
        {
            case ALL_THREADS:
                tvAllThreads.setTextColor(ResourceUtil
                        .getColor(2047344660));
                if (!ModeInfo.isDay())
                {
                    setDrawable(ResourceUtil
                            .getDrawable(R.drawable.circle_arrow_collapse_night_orange));
                }
                else
                {
                    setDrawable(ResourceUtil
                            .getDrawable(R.drawable.circle_arrow_collapse));
                }

                break;
            case MY_THREADS:
                tvMyThreads.setTextColor(ResourceUtil
                        .getColor(2047344660));
                break;
            case MY_REPLIES:
                tvMyReplies.setTextColor(ResourceUtil
                        .getColor(2047344660));
                break;

        }
    }

    /**
     * @param isDay
     *            模式刷新popwindow
     */
    public void refreshPopNightMode(boolean isDay)
    {
        if (isDay)
        {
            // Writes directly to the picker's rl_district and rl_types fields, so createWindow
            // must already have run.
            mPopWindow.rl_district.setBackgroundColor(ResourceUtil
                    .getColor(2047344870));
            mPopWindow.rl_types.setBackgroundColor(ResourceUtil
                    .getColor(2047344870));
        }
        else
        {
            mPopWindow.rl_district.setBackgroundColor(ResourceUtil
                    .getColor(2047344678));
            mPopWindow.rl_types.setBackgroundColor(ResourceUtil
                    .getColor(2047344678));
        }
    }

    public void setMode()
    {
        // Covers backgrounds and separators only; label colors are handled by setTextColor.
        if (ModeInfo.isDay())
        {
            mBottonLine.setBackgroundResource(2047344643);
            mBackGround.setBackgroundResource(2047344870);
            mViewLine_1.setBackgroundColor(ResourceUtil
                    .getColor(2047344874));
            mViewLine_2.setBackgroundColor(ResourceUtil
                    .getColor(2047344874));
        }
        else
        {
            mBottonLine.setBackgroundResource(2047344858);
            mBackGround.setBackgroundResource(2047344792);
            mViewLine_1.setBackgroundColor(ResourceUtil
                    .getColor(2047344678));
            mViewLine_2.setBackgroundColor(ResourceUtil
                    .getColor(2047344678));
        }
    }

    @Override
    public void refresh(int themeId, String className)
    {
        // Called by the picker when a board is chosen. The flag is cleared so the next all-threads
        // tap opens the picker again.
        isSwitching = false;
        this.themeId = themeId;
        // When className equals allStr, a separate string resource is shown; otherwise className
        // is shown as given, even if empty.
        if (allStr.equals(className))
        {
            tvAllThreads.setText(context.getString(2047148058));
        }
        else
        {
            tvAllThreads.setText(className);
        }
        // The fragment takes the theme as a string, so themeId 12 is sent as "12".
        fragment.setmTheme("" + themeId);
        fragment.setCurrentFragmetn(TopType.ALL_THREADS);
    }

    public void setCurType(TopType curType)
    {
        this.curType = curType;
    }

    public TopType getCurType()
    {
        return curType;
    }

    /**
     * 主动跳到板块
     */
    public void initTitleAfterinitViewData(int themeId, String className)
    {
        // Same label rule as refresh, but an empty or null className keeps the current text, and
        // the fragment is not touched; the tab colors are then refreshed.
        isSwitching = false;
        this.themeId = themeId;
        if (allStr.equals(className))
        {
            tvAllThreads.setText(context.getString(2047148058));
        }
        else if (!TextUtils.isEmpty(className))
        {
            tvAllThreads.setText(className);
        }
        setClickTextColor();
    }

    /**
     * 选中了其他板块无法获取板块的名称，重新请求数据改变title
     * 首先判断是不是当前的板块，不是去重新请求板块数据
     * @param cateId
     */
    public void getCateIdAndDecideReq(String cateId)
    {
        boolean isHave = false;
        String classNameTemp = null;
        // The picker's id is updated before the search, so it holds the new id whether or not a
        // match is found.
        mPopWindow.id = TextUtil.parseInt(cateId);
        // Requires setThemeData to have run first. Matching is plain string equality, so cateId
        // "7" matches a theme whose id is "7" but not "07".
        for ( ThemeResult aResult : themeResults)
        {
            if (cateId.equals(aResult.getThemeId()))
            {
                isHave = true;
                classNameTemp = aResult.getThemeName();
                break;
            }
        }
        if (isHave)
        {
            // Known board: update the fragment as refresh does, then reuse
            // initTitleAfterinitViewData for the label and colors.
            isSwitching = false;
            themeId = TextUtil.parseInt(cateId);
            fragment.setmTheme("" + themeId);
            fragment.setCurrentFragmetn(TopType.ALL_THREADS);
            initTitleAfterinitViewData(themeId, classNameTemp);
        }
        else
        {
            // Unknown board: its name cannot be found here, so the fragment reloads the board data
            // instead.
            fragment.doRefresh();
        }
    }

    @Override
    public void refreshOnChangeDist(String themeId, String fid)
    {

        isSwitching = false;
        // themeId must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        this.themeId = Integer.parseInt(themeId);
        // The district id is set before the theme and the page switch.
        fragment.setFid(fid);
        // The String parameter shadows the field here, so the fragment receives the text exactly
        // as passed in, not the parsed number.
        fragment.setmTheme("" + themeId);
        fragment.setCurrentFragmetn(TopType.ALL_THREADS);
    }

    @Override
    public void changeUI()
    {
        // Picker callback that puts the label back to the plain collapse arrow.
        setDrawable(ResourceUtil
                .getDrawable(R.drawable.circle_arrow_collapse));
    }

    /**
     * 设置向下箭头drawable选中样式
     */
    private void setDrawable(Drawable drawable)
    {
        // setCompoundDrawables draws using the drawable's own bounds, so they are fixed at 20 by
        // 20 first.
        drawable.setBounds(0, 0, 20, 20);
        tvAllThreads.setCompoundDrawables(null, null, drawable, null);
        // Undoes the arrow once both lists are known and empty, so no caller can bring it back
        // when there is nothing to pick; while the lists are still null, the arrow stays.
        if ((themeResults != null) && (districtResult != null)
                && themeResults.isEmpty() && districtResult.isEmpty())
        {
            tvAllThreads.setCompoundDrawables(null, null, null, null);
        }
    }
}
