/*
 * Builds a full-width drop-down panel under an anchor view where the user picks a theme category
 * and, when district data is given, a district. setData stores both lists and calls setTheme,
 * which rebuilds the category buttons in a wrapping flex layout and the district labels in a
 * MatrixView. Picking a category records id, curThemeBean and index, then passes the button's id
 * and text to the listener. Picking a district loads that district's categories from
 * BbsInfoManager, puts an "all posts" entry with tclass "0" in front, rebuilds the buttons from
 * them and notifies the listener. Each dismiss calls listener.changeUI first, and the constructor
 * inflates every view, so it runs before setData, setMode or showAtBottom.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.interfacez.PopupWindowListener;
import com.huawei.it.xinsheng.lib.publics.app.publics.BbsInfoManager;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ForumHeadClassResult;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.TClassResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.config.ForumInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.ParseUtils;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bubble.MatrixView;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.ThemeResult;

import java.util.ArrayList;
import java.util.List;

import z.td.component.utils.ResourceUtil;
import z.td.component.utils.ScreenUtil;

public class PopWindow extends PopupWindow
{

    private Context context;
    private FlexboxLayout view;

    private PopupWindowListener listener;

    private List<ForumHeadClassResult> districtDatas;

    private List<ThemeResult> datas;

    private MatrixView matrixView;

    private View popWindowBottomLine;
    private MatrixView districtMatrx;
    private TextView tv_district;
    private TextView tv_types;
    private View menuView;
    private LinearLayout llDistrict;
    public RelativeLayout rl_types;
    public RelativeLayout rl_district;
    private View mParent;
    /**
     * Id of the selected category button: setTclass and setTextColor highlight the button whose id
     * equals it, and picking a district sets it to 0.
     */
    public int id = 0;
    /**
     * Bean of the selected category; a rebuild resets it as the comment inside setTclass
     * describes.
     */
    public ThemeResult curThemeBean;
    /**
     * District whose name matched ForumInfo's area key in setTheme, or the one last clicked;
     * setTextColor compares its getId with each label's tag to highlight it.
     */
    public ForumHeadClassResult curDistrictBean;

    private List<TextView> distrctTvList = new ArrayList<>();

    /**
     * Category buttons in datas order; setTclass clears and refills it together with view, so
     * entry i is both datas[i]'s button and the i-th child of view.
     */
    private List<TextView> typeTvList = new ArrayList<>();

    /**
     * Position of the last clicked category, read from the index that setTclass stored on its
     * ThemeResult tag.
     */
    private int index = 0;

    public PopWindow(Context context, View parent, PopupWindowListener listener)
    {
        super(context);
        this.mParent = parent;
        this.context = context;
        this.listener = listener;
        initPopupWindow();
    }

    public void setData(List<ThemeResult> datas, List<ForumHeadClassResult> districtDatas)
    {
        // A null category list leaves all state untouched, including a null district list that
        // came with it.
        if (datas == null)
        { return; }
        this.datas = datas;
        this.districtDatas = districtDatas;
        setTheme();
        // A null or empty district list hides the district row; setTheme has already zeroed the
        // category title's top margin in that case.
        if (districtDatas == null || districtDatas.isEmpty())
        {
            rl_district.setVisibility(View.GONE);
        }
        else
        {
            rl_district.setVisibility(View.VISIBLE);
        }
    }

    /** 重建主题分类按钮 */
    private void setTclass()
    {
        typeTvList.clear();
        // The list and the layout are cleared together so they stay aligned, which setTextColor
        // relies on when it walks both by index.
        view.removeAllViews();
        for (int i = 0; i < datas.size(); i++)
        {
            final ThemeResult adata = datas.get(i);
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(adata.getThemeName());
            textView.setTextSize(FontMode.getFontMode().getMenuFontSize());
            // The tag carries the bean so the click handler can read the index stored on it below.
            textView.setTag(adata);
            textView.setBackgroundDrawable(
                    ResourceUtil.getDrawable((ModeInfo.isDay() ? R.drawable.btn_tclass_1 : R.drawable.btn_tclass_2)));
            textView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View mView)
                {
                    if (mView instanceof TextView)
                    {
                        TextView mTextView = (TextView) mView;
                        // The view id is the parsed theme id set further down, so later rebuilds
                        // and setTextColor highlight this button.
                        id = mTextView.getId();
                        curThemeBean = adata;
                        // The listener is refreshed before dismiss, so refresh runs before
                        // changeUI.
                        listener.refresh(mTextView.getId(), mTextView.getText().toString());
                        ThemeResult tag = (ThemeResult) mTextView.getTag();
                        index = tag.getIndex();
                        if (isShowing())
                        {
                            dismiss();
                        }
                    }
                }
            });

            // A rebuild resets curThemeBean to the first entry unless the picked entry is still in
            // datas.
            if (i == 0 && !datas.contains(curThemeBean))
            {
                curThemeBean = adata;
            }
            // The parsed theme id becomes the button's view id and is the value compared with id
            // to choose the highlighted button.
            int loopId = ParseUtils.parseInt(adata.getThemeId());
            // The bean's index equals its position in datas; the click handler copies it into
            // index.
            adata.setIndex(i);
            // The button is added with zero-size params, then the params the flexbox assigned are
            // resized: 72 by 34 dp, grow 1 so the buttons in a row stretch to fill it, with a 14
            // dp left margin and a 20 dp top margin.
            view.addView(textView, new FlexboxLayout.LayoutParams(0, 0));
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.width = ResourceUtil.dip2px(72f);
            layoutParams.height = ResourceUtil.dip2px(34f);
            layoutParams.flexGrow = 1f;
            layoutParams.setMargins(ResourceUtil.dip2px(14f), ResourceUtil.dip2px(20f), 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setId(loopId);
            if (id == loopId)
            {
                textView.setTextColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.fourth_day : R.color.fourth_night));
            }
            typeTvList.add(textView);
        }
    }

    /**
     * Category buttons are rebuilt every time; the district labels only when there is district
     * data.
     */
    private void setTheme()
    {
        setTclass();
        if (districtDatas == null || districtDatas.isEmpty())
        {
            RelativeLayout.LayoutParams tvTypeShowPara = (RelativeLayout.LayoutParams) tv_types.getLayoutParams();
            tvTypeShowPara.topMargin = 0;
            tv_types.setLayoutParams(tvTypeShowPara);
            return;
        }
        // Old labels are removed first so repeated setData calls do not pile up duplicates in the
        // matrix.
        districtMatrx.removeAllView();

        for (int i = 0; i < districtDatas.size(); i++)
        {
            final ForumHeadClassResult adata = districtDatas.get(i);
            TextView textView = new TextView(context);
            textView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View mView)
                {
                    if (mView instanceof TextView)
                    {
                        TextView mTextView = (TextView) mView;
                        curDistrictBean = adata;
                        // Resetting id to 0 matches the tclass "0" of the entry put in front
                        // below, so that entry becomes the highlighted button when upDataTclass
                        // rebuilds the list.
                        id = 0;
                        // The clicked label takes the district's fid as its view id.
                        mTextView.setId(ParseUtils.parseInt(curDistrictBean.getFid()));
                        ForumInfo.setAreaInfo(curDistrictBean.getName());
                        List<TClassResult> lstResult = BbsInfoManager.get().getTClassResult(String.valueOf(curDistrictBean.getFid()));
                        TClassResult tClassResult = new TClassResult();
                        tClassResult.setTclass("0");
                        tClassResult.setTclassName("所有帖子");
                        // The "all posts" entry goes in at position 0, so get(0) below passes "0"
                        // to the listener together with the district fid.
                        lstResult.add(0, tClassResult);
                        upDataTclass(lstResult);
                        listener.refreshOnChangeDist(lstResult.get(0).getTclass(), curDistrictBean.getFid());
                        dismiss();
                    }
                }
            });
            textView.setText(adata.getName());
            textView.setTag(adata);
            textView.setSingleLine();
            // The label whose name equals the stored area key is highlighted and becomes
            // curDistrictBean, so a rebuild keeps the earlier choice marked.
            if (ForumInfo.getAreaKey().equals(adata.getName()))
            {
                textView.setTextColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.fourth_day : R.color.fourth_night));
                curDistrictBean = adata;
            }
            districtMatrx.addViewExtra(textView);
            distrctTvList.add(textView);
        }
    }

    /**
     * The buttons are rebuilt from the district's categories, so their text, tags and beans follow
     * it. Every tclass must be a numeric string, or Integer.parseInt throws.
     */
    private void upDataTclass(List<TClassResult> lstResult)
    {
        List<ThemeResult> themeResults = new ArrayList<ThemeResult>();
        for (TClassResult result : lstResult)
        {
            ThemeResult themeResult = new ThemeResult();
            themeResult.setThemeId(result.getTclass());
            themeResult.setThemeName(result.getTclassName());
            themeResults.add(themeResult);
        }
        datas.clear();
        // datas now refers to the new list, which setTclass reads; its beans are new objects, so
        // curThemeBean falls back to the first entry.
        datas = themeResults;
        setTclass();

        for (int i = 0; i < lstResult.size(); i++)
        {
            // Index i lines up because setTclass made one button per entry in the same order;
            // these ids replace the ones setTclass assigned.
            typeTvList.get(i).setId(Integer.parseInt(lstResult.get(i).getTclass()));
        }
    }

    /**
     * The order matters: the views are inflated first, because setPopupWindowFocuse sets menuView
     * as the content and initListener attaches to it.
     */
    public void initPopupWindow()
    {
        initPupupWindowView();
        setPopupWindowFocuse();
        initListener();
    }

    private void initListener()
    {
        // A tap on the content root itself, not on a child that handles its own click, closes the
        // panel.
        menuView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (isShowing())
                {
                    dismiss();
                }
            }
        });
    }

    private void setPopupWindowFocuse()
    {
        this.setContentView(menuView);
        // Focusable plus outside-touchable lets a touch outside the window close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }

    private void initPupupWindowView()
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.bbs_new_pwindow, null);
        view = (FlexboxLayout) menuView.findViewById(R.id.flow_types);
        view.setFlexWrap(FlexWrap.WRAP);

        llDistrict = (LinearLayout) menuView.findViewById(R.id.ll_districtMain);

        rl_district = (RelativeLayout) menuView.findViewById(R.id.rl_district);
        rl_types = (RelativeLayout) menuView.findViewById(R.id.rl_types);
        tv_district = (TextView) menuView.findViewById(R.id.tv_district);
        tv_types = (TextView) menuView.findViewById(R.id.tv_types);

        popWindowBottomLine = menuView.findViewById(R.id.gvw_line);

        // The window background is R.color.bbs; the flex area and bottom line then get day-mode or
        // night-mode colours.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bbs)));
        if (ModeInfo.isDay())
        {
            view.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_center_day));
            popWindowBottomLine.setBackgroundResource(R.drawable.title_menu_bottom_line);
        }
        else
        {
            view.setBackgroundColor(context.getResources().getColor(2047344804));
        }

        int mtxMargin = ResourceUtil.dip2px(10f);
        // The district matrix uses 10 dp element margins and is inserted as llDistrict's first
        // child; both section titles get the same 10 dp left margin so they line up with it.
        districtMatrx = new MatrixView(context);
        districtMatrx.setMargins(mtxMargin);// 设置元素的边距
        llDistrict.addView(districtMatrx.getViewGroup(), 0);

        RelativeLayout.LayoutParams tvDistrictShowPara = (RelativeLayout.LayoutParams) tv_district.getLayoutParams();
        tvDistrictShowPara.leftMargin = mtxMargin;
        tv_district.setLayoutParams(tvDistrictShowPara);

        RelativeLayout.LayoutParams tvTypeShowPara = (RelativeLayout.LayoutParams) tv_types.getLayoutParams();
        tvTypeShowPara.leftMargin = mtxMargin;
        tv_types.setLayoutParams(tvTypeShowPara);
    }

    /**
     * 显示在底部
     */
    public void showAtBottom()
    {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height covers the distance from the anchor's bottom down to the screen bottom. For
        // example, a 1920 px screen with a 100 px anchor at y=300 gives a height of 1520.
        int screenHeight = ScreenUtil.getScreenHeight(context);
        int[] location = new int[2];
        mParent.getLocationInWindow(location);
        setHeight(screenHeight - location[1] - mParent.getHeight());
        // Anchored at mParent's bottom-left with no offset, so together with the height above the
        // panel fills the screen below the anchor.
        PopupWindowCompat.showAsDropDown(this, mParent, 0, 0, 0);
        setFocusable(true);
    }

    /**
     * The buttons are rebuilt first so their background drawable follows the current day or night
     * mode, then the backgrounds and text colours are reapplied.
     */
    public void setMode()
    {
        setTclass();
        if (ModeInfo.isDay())
        {
            view.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_center_day));
            rl_types.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_center_day));
            llDistrict.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_center_day));
            setTextColor(R.color.third_day);
        }
        else
        {
            view.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_center_night));
            rl_types.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_center_night));
            llDistrict.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_center_night));
            setTextColor(R.color.third_nigth);
        }
    }

    /**
     * Every category button and district label first gets colorId; then the button whose id equals
     * id, and the label whose tag's getId equals curDistrictBean's, get the highlight colour
     * instead.
     */
    private void setTextColor(int colorId)
    {
        if (view != null)
        {
            for (int i = 0; i < typeTvList.size(); i++)
            {
                ((TextView) view.getChildAt(i)).setTextColor(context.getResources().getColor(colorId));
                if (PopWindow.this.id == typeTvList.get(i).getId())
                {
                    typeTvList.get(i).setTextColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.fourth_day : R.color.fourth_night));
                }
            }
        }

        if (districtMatrx != null)
        {
            List<View> viewList = districtMatrx.getViewList();
            for (int i = 0; i < viewList.size(); i++)
            {
                ((TextView) viewList.get(i)).setTextColor(context.getResources().getColor(colorId));

                if (curDistrictBean != null && curDistrictBean.getId() == ((ForumHeadClassResult) viewList.get(i).getTag()).getId())
                {
                    ((TextView) viewList.get(i)).setTextColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.fourth_day : R.color.fourth_night));
                }
            }
        }
    }

    /**
     * Each dismissal, whether from a button, the content root or an outside touch, calls
     * listener.changeUI before closing.
     */
    @Override
    public void dismiss()
    {
        listener.changeUI();
        super.dismiss();
    }

}
