/*
 * Shows a full-width drop-down popup below a parent view that holds a grid of theme entries, and
 * reports the chosen entry back to the caller. The constructor inflates the layout and sets up
 * dismiss and background-click handling. setData then builds the grid adapter. showAtBottom stores
 * the TextView that onDismiss later restyles, so it has to run before the popup can be dismissed.
 * A grid tap records focusPos, which the adapter reads to colour the selected cell. The tap then
 * notifies the filter listener or, if that is null, the popup listener, stores the chosen id
 * through ThreadActivity.setCurClassID and closes the popup.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.interfacez.FilterChangeListener;
import com.huawei.it.xinsheng.app.bbs.interfacez.PopupWindowListener;
import com.huawei.it.xinsheng.lib.publics.bbs.activity.ThreadActivity;
import com.huawei.it.xinsheng.lib.publics.publics.base.BasePopupWindow;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.ParseUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.ThemeResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import z.td.component.utils.ResourceUtil;

public class ListPopupWindow extends BasePopupWindow implements
        PopupWindow.OnDismissListener, View.OnClickListener {
    public int id = 0;
    private View viewRoot;
    private View mParent;
    private Context mContext;
    private GridView gridView;
    private MyGridViewAdapter adapter;
    private List<ThemeResult> mData;
    private TextView mTargetView;
    private PopupWindowListener mListener;
    // 记录点击的位置
    private int focusPos=0;
    //类型
    private RelativeLayout rlTypes;
    /**
     * When this listener is non-null it takes precedence over mListener on item taps, and only one
     * of the two is ever notified.
     */
    private FilterChangeListener filterChangeListener;
    /**
     * Set to true by onDismiss; in the shown code only setSwitching changes it back.
     */
    private boolean isSwitching;
    public boolean isSwitching() {
        return VOUtil.get(isSwitching);
    }

    public void setSwitching(boolean switching) {
        isSwitching = VOUtil.get(switching);

    }

    /**
     * Either listener may be null, since item taps check both. parent serves as the anchor for
     * both the height measurement and the drop-down placement.
     */
    public ListPopupWindow(Context context, View parent, PopupWindowListener listener, FilterChangeListener filterChangeListener) {
        super(context);
        this.mContext = context;
        this.mParent = parent;
        this.mListener = listener;
        this.filterChangeListener = filterChangeListener;
        initPopupWindow();
    }

    /**
     * initPopupWindowView must run before initListener, because initListener attaches the click
     * handler to viewRoot, which only exists after inflation.
     */
    private void initPopupWindow() {
        initPopupWindowView();
        setPopupWindowFocuse();
        initListener();
        setAnimationStyle(2047279156);
    }

    private void initPopupWindowView() {
        viewRoot = inflate(R.layout.layout_bbs_popu_selection);
        rlTypes = (RelativeLayout) viewRoot.findViewById(R.id.rl_types);
        gridView = (GridView) viewRoot.findViewById(R.id.select_gv);
        setContentView(viewRoot);
    }

    private void initListener() {
        setOnDismissListener(this);
        viewRoot.setOnClickListener(this);
    }

    /**
     * The popup is made non-focusable so it does not take key focus from the window beneath it.
     * update applies the change if the popup is already showing.
     */
    private void setPopupWindowFocuse() {
        setFocusable(false);
        update();
    }

    /**
     * Height is the screen height minus the parent's y position in its window. For example, a
     * 1920-pixel screen with the parent at y=300 gives 1620. On API 24 and above, showAsDropDown
     * replaces this with its own measurement.
     */
    public void showAtBottom(TextView targetView) {
        mTargetView = targetView;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        gridView.setLayoutParams(lp);
        int screenHeight = ScreenManager.getHeight(mContext);
        int[] location = new int[2];
        mParent.getLocationInWindow(location);
        int padding = ScreenManager.getPadding(mContext,0);
        setHeight(screenHeight - location[1]);
        viewRoot.setPadding(padding, 0, padding, 0);
        this.showAsDropDown(mParent);
    }

    /**
     * Paints the grid and the type area white; nothing here restores the earlier colours.
     */
    public void setMode(){
        gridView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        rlTypes.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * From API 24 the height is recomputed as the display height minus the anchor's visible bottom
     * edge, so the popup fills the space below the anchor. For example, 2340 minus 400 gives 1940.
     * Earlier versions keep whatever height was set before the call.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            // 设置弹窗的高度
            setHeight(height);

        }
        super.showAsDropDown(anchor);
    }

    public void onConfigurationChanged() {
    }

    /**
     * Resets the stored target view's trailing drawable and text colour when the popup closes.
     * This relies on mTargetView having been set by showAtBottom.
     */
    @Override
    public void onDismiss() {
        isSwitching = true;
        Drawable drawable = ResourceUtil.getDrawable(2046951879);
        mTargetView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTargetView.setTextColor(ResourceUtil.getColor(2047344873));
    }

    /**
     * A tap on the root area around the grid closes the popup. The tracking call runs first, so
     * the tap is recorded even when the popup is already hidden.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * A null list is ignored, and the previous data and adapter stay in place. A non-null list is
     * kept by reference and the adapter is rebuilt.
     */
    public void setData(List<ThemeResult> datas) {
        if (datas != null) {
            this.mData = datas;
            setTclass();
        }
    }

    /**
     * Each call installs a fresh adapter and item listener. focusPos is not reset, so the
     * highlighted index carries over to the new list.
     */
    private void setTclass() {
        adapter = new MyGridViewAdapter(mData);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                // focusPos is recorded before notifyDataSetChanged so that getView repaints the
                // tapped cell in the selected colour.
                focusPos = position;
                ThemeResult data = mData.get(position);
                // The filter listener receives only the name. The popup listener receives the id,
                // parsed to an int, and the name.
                if(filterChangeListener != null){
                    filterChangeListener.changeSortType(data.getThemeName());
                }else if(mListener != null){
                    mListener.refresh(ParseUtils.parseInt(data.getThemeId()), data.getThemeName());
                }
                // A tapped cell means mData is non-empty, so this stores the tapped entry's theme
                // id.
                ThreadActivity.setCurClassID(mData != null && !mData.isEmpty() ? mData.get(focusPos).getThemeId() : "");
                adapter.notifyDataSetChanged();
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Backs the grid with one text cell per entry and reads the enclosing focusPos to choose each
     * cell's text colour.
     */
    class MyGridViewAdapter extends BaseAdapter {
        private List<ThemeResult> list;

        public MyGridViewAdapter(List<ThemeResult> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled view reuses the ViewHolder kept in its tag, so the text view is looked up
         * only on first inflation. The colour is set in both branches because a recycled cell may
         * still carry the earlier selection colour.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflate(2047017119);
                vh.textView = (TextView) convertView.findViewById(R.id.tv_item_bt);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.textView.setText(list.get(position).getThemeName());
            vh.textView.setBackgroundResource(2046952533);
            if (focusPos == position) {
                vh.textView.setTextColor(ResourceUtil.getColor(2047344712));
            } else {
                vh.textView.setTextColor(ResourceUtil.getColor(2047344803));
            }
            return convertView;
        }

        class ViewHolder {
            TextView textView;
        }
    }
}
