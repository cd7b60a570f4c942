package com.huawei.it.xinsheng.app.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;
import com.huawei.it.xinsheng.lib.widget.interfaces.OnChangedListener;
import com.huawei.it.xinsheng.lib.widget.switchbutton.SlipButton;

import java.util.ArrayList;

import z.td.component.utils.ResourceUtil;

/**
 * 消息推送adapter
 * 
 */
public class ModuleSettingAdapter extends ArrayAdapter<TBoardBlockResult> {

    private Context context;

    private ArrayList<TBoardBlockResult> lstResult;

    private String dis_mode;
    /**
     * Row whose first child is hidden while it is being dragged; -1 means no row is hidden.
     */
    private int startingDragPosition = -1;

    public ModuleSettingAdapter(Context context, ArrayList<TBoardBlockResult> data, String dis_model) {
        super(context, 0, data);
        this.context = context;
        lstResult = data;
        dis_mode = dis_model;
    }

    /**
     * Swaps the backing list without touching the list given to the superclass, so only the
     * overrides below see it; each redraw reads this field.
     */
    public void setListResult(ArrayList<TBoardBlockResult> items) {
        this.lstResult = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than throwing.
        return lstResult == null ? 0 : lstResult.size();
    }

    @Override
    public TBoardBlockResult getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return lstResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when rows move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid
        // unneccessary calls to findViewById() on each row.
        ViewHolder holder;
        // When convertView is not null, we can reuse it directly, there is no
        // need to re-inflate it. We only inflate a new View when the
        // convertView supplied by ListView is null.
        if (convertView == null) {
            convertView = ResourceUtil.inflate(context, R.layout.item_module_setting);
            // Creates a ViewHolder and store references to the two children
            // views we want to bind data to.
            holder = new ViewHolder();
            holder.tvw_module_name = (TextView) convertView.findViewById(R.id.tvw_module_name);
            holder.ivw_push_position = (ImageView) convertView.findViewById(R.id.ivw_push_position);
            holder.slipButton = (SlipButton) convertView.findViewById(R.id.slipButton);
            // Bind the data efficiently with the holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // recycled rows must report changes for their current position
        holder.slipButton.setOnChangedListener(new OnSlipeChangedListener(position));
        // default color
        convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        // Style and icon are reset every time because recycled rows may carry state from another
        // position.
        holder.tvw_module_name.setTextAppearance(context, R.style.ModuleSettingWordStyle);
        holder.ivw_push_position.setImageDrawable(context.getResources().getDrawable(R.drawable.setting_logo));
        if (lstResult != null) {

            // nState 0 maps to the switch being on and any other value maps to off; OnChanged
            // writes the same mapping back.
            int state = lstResult.get(position).getnState(); // 0: 推送, 1: 不推送
            holder.tvw_module_name.setText(lstResult.get(position).getfName());
            boolean checkState = (state == 0);
            holder.slipButton.initSlipState(checkState);
        }
        // Hiding the first child rather than the row keeps the row's space in the list while the
        // dragged copy is drawn.
        if (startingDragPosition == position) {
            ((ViewGroup) convertView).getChildAt(0).setVisibility(View.INVISIBLE);
        } else {
            ((ViewGroup) convertView).getChildAt(0).setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView tvw_module_name;
        public ImageView ivw_push_position;
        public SlipButton slipButton;
    }

    /**
     * 每个版块的推送状态改变监听器
     */
    private class OnSlipeChangedListener implements OnChangedListener {

        /**
         * The position is fixed when the listener is made, so getView must replace it on every
         * bind.
         */
        private int position;

        public OnSlipeChangedListener(int position) {
            this.position = position;
        }

        public void OnChanged(boolean CheckState) {
            int state = (CheckState ? 0 : 1);

            // The size check drops changes for rows that no longer exist after the list is
            // swapped.
            if (lstResult != null && lstResult.size() > position) { // 保存当前的状态
                lstResult.get(position).setnState(state);
            }
        }

    }

    /*
     * 设置部分样式 项开始拖动的时候，会用到 因为在拖动的时候，拖动项呈现消失状态，所以需要将拖动项隐藏起来
     */
    public void setStartingDragPosition(int position) {
        // Pass -1 to show every row again; callers must call notifyDataSetChanged for it to take
        // effect.
        this.startingDragPosition = position;
    }
}
