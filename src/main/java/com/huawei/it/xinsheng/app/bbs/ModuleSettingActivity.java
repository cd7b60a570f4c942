/*
 * Settings screen for forum board blocks. It loads every saved block into a draggable list. A row
 * tap flips that row's switch and records a state on the row's item. The right button saves every
 * row in its current order, broadcasts "module_setting" and closes the screen.
 */
package com.huawei.it.xinsheng.app.bbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.it.xinsheng.app.bbs.adapter.ModuleSettingAdapter;
import com.huawei.it.xinsheng.app.bbs.view.DragListView;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TSettingModuleAdapter;
import com.huawei.it.xinsheng.lib.widget.switchbutton.SlipButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import z.td.component.constant.Broadcast;

public class ModuleSettingActivity extends AppBaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    private DragListView lvw_module = null;
    private ModuleSettingAdapter adapter = null;

    public static void skipThis(Context mContext) {
        Intent intent = new Intent(mContext, ModuleSettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_module_setting;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        lvw_module = (DragListView) findViewById(R.id.lvw_module_setting);
    }

    @Override
    protected void performPv() {
        super.performPv();
    }

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
        setRightBtn2Text(R.string.label_edit);
        setRightBtn2Width();
        setRightBtn2BgTransparent();
        setTitle(R.string.title_module_setting);
    }

    @Override
    protected void initViewData() {
        ArrayList<TBoardBlockResult> lstResult = TSettingModuleAdapter.queryAllBoardBlockData();
        adapter = new ModuleSettingAdapter(this, lstResult, "0");
        lvw_module.setAdapter(adapter);
    }

    @Override
    protected void initViewListener() {
        lvw_module.setOnItemClickListener(this);
        listenBackBtn(this);
        listenRightBtn2(this);
    }

    @Override
    protected void initDayOrNight(boolean isDay) {
        super.initDayOrNight(isDay);
        lvw_module.setDivider(getResources().getDrawable(R.drawable.shape_eeeeee_divider_line));
        lvw_module.setDividerHeight((int) getResources().getDimension(R.dimen.divider_line_height));
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // Rows without a slip button are ignored. The stored state comes from the switch before it
        // flips: a switch that was on stores 1 and turns off, and a switch that was off stores 0
        // and turns on.
        SlipButton btn = (SlipButton) view.findViewById(R.id.slipButton);
        if (btn != null) {
            boolean bChoose = btn.getChangeState();
            int nState = 0;
            if (bChoose)
                nState = 1;
            btn.setChangeState(!bChoose);
            adapter.getItem(position).setnState(nState);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_right_2) {
            // The table is rewritten before the broadcast is sent, so any receiver that queries it
            // sees the saved rows.
            savaBoardBlockDB();
            Broadcast.send("module_setting");
            finish();
        }
    }

    private String savaBoardBlockDB() {
        StringBuilder sb = new StringBuilder();
        ArrayList<TBoardBlockResult> listResult = new ArrayList<TBoardBlockResult>();
        int total = adapter.getCount();

        for (int i = 0; i < total; i++) {
            TBoardBlockResult result = adapter.getItem(i);
            // Positions are 1-based and follow the adapter's current order. Three rows therefore
            // get positions 1, 2 and 3 from top to bottom.
            result.setnPosition(i + 1);
            listResult.add(result);
            // Each fid is followed by an underscore, so fids 3 and 7 build "3_7_".
            sb.append(result.getFid());
            if (i < total) sb.append("_");
        }

        // All rows are deleted first and the collected list is then inserted, so the table ends up
        // holding exactly the adapter's rows. An empty adapter leaves the table empty.
        TSettingModuleAdapter.deleteAllData();
        TSettingModuleAdapter.insertBoardBlockResult(listResult);

        return sb.toString();
    }
}
