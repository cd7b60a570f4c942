/*
 * Activity that lets the user pick one picture from a post and return its URL to the caller. The
 * caller opens it through skipActivityToThis with a post id and type. initViewData then asks a
 * presenter for the post's images, and the presenter answers through requestPictureHandleResult or
 * handleError. The images fill a three-column grid with pull-to-refresh disabled, and tapping a
 * cell finishes with RESULT_OK and the chosen image URL under the "url" extra. An error ends
 * loading and closes the screen without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.widget.cardview.HandleResult;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.adapter.SkeletonizePictureAdapter;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageObject;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import z.td.component.manager.toast.ToastEngine;

public class RecommendSelectPictureActivity extends AppBaseActivity implements IRecommendSelectPictureView, AdapterView.OnItemClickListener {
    private PullToRefreshGridView listView;
    private TextView mTv_picNum;
    private ImageView pic_view_go_back;
    /**
     * Images from the last successful request. It stays null until one arrives, and grid positions
     * index into it.
     */
    private ArrayList<LargeImageObject> mDataList;
    /**
     * activity 请求码
     */
    public static final int REQUEST_CODE_RECOMMEND_SELECT_PICTURE = 0x100;

     /**
     * @param activity    activity
     * @param type        帖子类型，如果圈子，type="circle"
     * @param tid         帖子id
     */
    public static void skipActivityToThis(Activity activity, String type, String tid) {
        Intent mIntent = new Intent(activity, RecommendSelectPictureActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("tid", tid);
        // The chosen URL comes back to the calling activity's onActivityResult under this request
        // code.
        activity.startActivityForResult(mIntent, REQUEST_CODE_RECOMMEND_SELECT_PICTURE);
    }

    @Override
    protected boolean isShowActionBar() {
        return false;
    }

    @Override
    protected void initViewData() {
        IRecommendSelectPicturePresent mPresent = new RecommendSelectPicturePresent(this);
        String tid = getIntent().getStringExtra("tid");
        String type = getIntent().getStringExtra("type");
        int type_int= 0;
        // Only the exact string "circle" selects type 1; null or any other value keeps 0.
        if(type !=null && "circle".equals(type)){
            type_int= 1;
        }
        // Loading starts before the request so that the result and error callbacks can end it.
        startLoading();
        mPresent.requestPictureData(this, "", tid, "middle", "2147483647", type_int);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.xsbbs_selectpic_activity_choice_picture;
    }

    @Override
    protected void initViewListener() {
        listView.setOnItemClickListener(this);
        pic_view_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
            }
        });
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        mTv_picNum = (TextView) findViewById(R.id.xsbbs_selectpic_tv_piccount);
        listView = (PullToRefreshGridView) findViewById(R.id.xsbbs_selectpic_gv_big_image);
        ((GridView) listView.getRefreshableView()).setNumColumns(3);
        // Pull-to-refresh is off, so the grid loads only once per launch.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        pic_view_go_back = (ImageView) findViewById(R.id.xsbbs_selectpic_iv_leftmenu);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        Intent mIntent = new Intent();
        // The position indexes mDataList directly because the adapter is built from that same
        // list.
        String imageUrl = mDataList.get(position).getImageUrl();
        mIntent.putExtra("url", imageUrl);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void requestPictureHandleResult(HandleResult result, ArrayList<LargeImageObject> datalist) {
        endLoading();
        // A status other than 1 leaves the grid empty and the screen open, with loading already
        // ended.
        if (result.status == 1) {
            mDataList = datalist;
            // finish() only asks the activity to close, so the adapter and count below are still
            // set before it goes.
            if (datalist.size() == 0) {
                ToastEngine.$(R.string.xsbbs_selectpic_no_big);
                finish();
            }
            listView.setAdapter(new SkeletonizePictureAdapter(this, mDataList));
            // The count text is formatted from a string resource, with the list size as its
            // argument.
            mTv_picNum.setText(getString(R.string.xsbbs_selectpic_count, mDataList.size()));
        }
    }

    @Override
    public void handleError(HandleResult resule) {
        endLoading();
        // The presenter's message is passed on before the screen closes.
        ToastEngine.$(resule.msg);
        finish();
    }
}
