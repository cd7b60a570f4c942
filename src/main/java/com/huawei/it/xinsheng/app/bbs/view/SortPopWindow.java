/*
 * Shows a small drop-down list of four sort choices, read from string resources, beside an anchor
 * view and reports the one the user picks. The constructor inflates the layout, fills sortDatas
 * with only the first entry checked, binds the list to SortTypeAdapter and makes the window
 * focusable and outside-touchable. Tapping a row passes its label to
 * FilterChangeListener.changeSortType, marks only that row checked, redraws the list and
 * dismisses. Each dismiss calls listener.changeUI first.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.bean.SortBean;
import com.huawei.it.xinsheng.app.bbs.interfacez.FilterChangeListener;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

import java.util.ArrayList;
import java.util.List;

import z.td.component.utils.ResourceUtil;

public class SortPopWindow extends PopupWindow
{

    private Context context;
    private LinearLayout sortContent;

    private FilterChangeListener listener;

    /**
     * The adapter holds this same list, so setCheck's changes here show once notifyDataSetChanged
     * redraws the rows.
     */
    private List<SortBean> sortDatas;

    private ListView lvSortType;

    private SortTypeAdapter adapter;
    private View menuView;
    private View mParent;

    public SortPopWindow(Context context, View parent, FilterChangeListener listener)
    {
        super(context);
        this.mParent = parent;
        this.context = context;
        this.listener = listener;
        initPopupWindonw();
    }

    /**
     * The views are inflated first because initSortDatas sets the adapter on lvSortType and
     * setPopupWindowFocuse uses menuView.
     */
    private void initPopupWindonw()
    {
        initSortPopWindowView();
        initSortDatas();
        setPopupWindowFocuse();
        initListener();
    }

    private void initSortDatas()
    {
        sortDatas = new ArrayList<>();
        sortDatas.add(new SortBean(ResourceUtil.getString(R.string.sort_type_integral), true));
        sortDatas.add(new SortBean(ResourceUtil.getString(R.string.sort_type_date), false));
        sortDatas.add(new SortBean(ResourceUtil.getString(R.string.sort_type_area), false));
        sortDatas.add(new SortBean(ResourceUtil.getString(R.string.sort_type_reply), false));
        adapter = new SortTypeAdapter(context, sortDatas);
        lvSortType.setAdapter(adapter);
    }

    private void initListener()
    {
        lvSortType.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The listener receives the row's label text, not its position.
                listener.changeSortType(sortDatas.get(position).getSortType());
                adapter.setCheck(position);
                dismiss();
            }
        });
    }

    private class SortTypeAdapter extends BaseAdapter
    {
        private List<SortBean> mDatas;

        private Context mContext;

        public SortTypeAdapter(Context context, List<SortBean> sortDatas)
        {
            this.mContext = context;
            this.mDatas = sortDatas;
        }

        @Override
        public int getCount()
        {
            // Equals the list size; an empty list gives 0.
            return mDatas.size() != 0 ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position)
        {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // Rows are reused through the ViewHolder tag, so colour, check icon and text size are
            // set on every call to clear state left by a recycled row.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.bbs_sort_type_item, null);
                holder = new ViewHolder();
                holder.tvSort = (TextView) convertView.findViewById(R.id.tv_sort_type);
                holder.ivSort = (ImageView) convertView.findViewById(R.id.iv_check_sort);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvSort.setText(mDatas.get(position).getSortType());
            // A checked row gets the highlight colour and a visible check icon; an unchecked row
            // keeps its space with an invisible icon so the labels stay aligned.
            if (mDatas.get(position).isCheck())
            {
                holder.tvSort.setTextColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.fourth_day : R.color.fourth_night));
                holder.ivSort.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.tvSort.setTextColor(ResourceUtil.getColor(ModeInfo.isDay() ? R.color.second_day : R.color.second_night));
                holder.ivSort.setVisibility(View.INVISIBLE);
            }

            holder.tvSort.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontMode.getFontMode().getSortMenuItemFontSize());
            return convertView;
        }

        /**
         * Leaves exactly one row checked: setCheck(2) sets rows 0, 1 and 3 to false and row 2 to
         * true; a position outside the list leaves none checked.
         */
        public void setCheck(int position)
        {
            for (int i = 0; i < sortDatas.size(); i++)
            {
                if (position == i)
                {
                    sortDatas.get(i).setCheck(true);
                }
                else
                {
                    sortDatas.get(i).setCheck(false);
                }
            }
            notifyDataSetChanged();
        }

        class ViewHolder
        {
            public TextView tvSort;
            public ImageView ivSort;
        }
    }

    /**
     * Only the content background follows day or night mode; the list divider is chosen once, when
     * the view is inflated.
     */
    public void setMode()
    {
        if (ModeInfo.isDay())
        {
            sortContent.setBackgroundResource(R.drawable.popu_sort_bg);
        }
        else
        {
            sortContent.setBackgroundResource(R.drawable.popu_sort_bg_night);
        }
    }

    private void setPopupWindowFocuse()
    {
        this.setContentView(menuView);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }

    private void initSortPopWindowView()
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.bbs_sort_type_pwindow, null);

        sortContent = (LinearLayout) menuView.findViewById(R.id.ll_sort_content);
        lvSortType = (ListView) menuView.findViewById(R.id.lv_sort_type);
        int img = ModeInfo.isDay() ? R.drawable.bbs_bg_line_divider1 : R.drawable.bbs_bg_line_divider2;
        lvSortType.setDivider(ResourceUtil.getDrawable(img));

        // A fully transparent window background lets only the content's own drawable show.
        setBackgroundDrawable(new ColorDrawable(0));
        setMode();
    }

    public void showAtBottom()
    {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Offset 4 px right and 40 px up from the anchor's bottom-left corner.
        PopupWindowCompat.showAsDropDown(this, mParent, 4, -40, 0);
        setFocusable(true);
    }

    @Override
    public void dismiss()
    {
        listener.changeUI();
        super.dismiss();
    }

}
