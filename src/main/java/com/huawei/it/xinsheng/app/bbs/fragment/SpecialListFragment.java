/*
 * Shows the list of specials as a tab fragment with an action bar title above a pull-to-refresh
 * list, loaded page by page from the "Special/indexSeries" URL. Each response is merged into
 * specialListBean, and handleData rebuilds targetList with divider rows between the items. A tap
 * on an item row sends the user on according to the item's type string: to a subject, a column, a
 * link or a normal special list.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.bean.SpecialListBean;
import com.huawei.it.xinsheng.app.bbs.bean.SpecialListItemBean;
import com.huawei.it.xinsheng.lib.publics.app.subject.activity.SubjectContentActivity;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.XsActionBarHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListTopicItemHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.PullListViewHolder;
import z.td.component.holder.base.BaseHolder;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;
import z.td.component.utils.ResourceUtil;

public class SpecialListFragment extends AppBaseFragment implements AdapterView.OnItemClickListener{
    /**
     * Row types for the list; the same values are the holder types, and getHolderTypeCount returns
     * 2 to match.
     */
    private interface ITEM_TYPE{
        int list_line=0;
        int list_item=1;
    }
    private XsActionBarHolder xsActionBarHolder;
    private PullListViewHolder<ListHolder.IListHolderable> listViewHolder;
    private View rootView;
    private List<ListHolder.IListHolderable> targetList = new ArrayList<>();
    /**
     * Empty until the first page arrives, which replaces it; later pages append to its result
     * list.
     */
    private SpecialListBean specialListBean=new SpecialListBean();

    @Override
    protected boolean isTabFragment() {
        return true;
    }

    @Override
    protected boolean isPaddingLR() {
        return true;
    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        rootView = inflate(R.layout.fragment_special_list);
        FrameLayout flContainTitle = rootView.findViewById(R.id.fl_contain_title);
        xsActionBarHolder = new XsActionBarHolder(this);
        xsActionBarHolder.addSelf2View(flContainTitle);
        xsActionBarHolder.setTitle(R.string.bbs_fragment_discuss_special);

        FrameLayout flContent= rootView.findViewById(R.id.fl_contain_content);
        listViewHolder = new PullListViewHolder<ListHolder.IListHolderable>(mContext) {
            @Override
            protected BaseHolder<ListHolder.IListHolderable> getHolder(int position) {
                ListHolder listHolder;
                // Divider rows get a LineHolder, and items or any unknown type get the topic item
                // holder.
                switch (getHolderType(position)) {
                    case ITEM_TYPE.list_line:
                        listHolder = new ListHolder(mContext, new LineHolder(mContext));
                        break;
                    case ITEM_TYPE.list_item:
                    default:
                        listHolder = new ListHolder(mContext, new ListTopicItemHolder(mContext));
                        break;
                }
                return listHolder;
            }

            @Override
            protected int getHolderType(int position) {
                return getData().get(position).getHolderType();
            }

            @Override
            protected int getHolderTypeCount() {
                return 2;
            }
        };
        listViewHolder.addSelf2View(flContent);
        return rootView;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        final IProtPageAble<SpecialListBean> netProtocol = ProtocolEngine.get().getUnionPageNetProtocol(mContext);
        netProtocol
                .setPageStartPage(1)
                .setReqUrl(UrlManager.phpUrlMobile("Special", "indexSeries"))
                .setListener(new ZPageCallImpl<SpecialListBean>(mContext, netProtocol, SpecialListBean.class, listViewHolder, 2) {
                    @Override
                    public void onResponse(SpecialListBean response, int startPage, int page, int limit) {
                        super.onResponse(response, startPage, page, limit);
                        if (SpecialListFragment.this.isAdded()) {
                            // The first page replaces the whole bean, and later pages append only
                            // their results.
                            if (isFirstPage()) {
                                specialListBean = response;
                            } else {
                                specialListBean.getResult().addAll(response.getResult());
                            }
                            targetList.clear();
                            handleData();
                            listViewHolder.setData(targetList);
                        }
                    }

                    @Override
                    protected int curDataSize(SpecialListBean data, int startPage, int page, int limit) {
                        // Reports the raw number of items on the page, with no use of a server
                        // total.
                        return data.getResult().size();
                    }
                });
        netProtocol.loadData();
    }

    /**
     * Example with three items: item, line, item, line, item gives five rows. Positions therefore
     * do not match result indices, which is why onItemClick checks the row type.
     */
    private void handleData(){
        for (int i = 0; i < specialListBean.getResult().size(); i++) {
            SpecialListItemBean specialListItemBean = specialListBean.getResult().get(i);
            if(i!=0){
                targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_line,new LineBean(2)));
            }
            if(i==specialListBean.getResult().size()-1){
                // The flag is rewritten on every rebuild, so an item that was last before a page
                // was appended gets true on the next pass.
                specialListItemBean.setCloseLine(false);
            }else{
                specialListItemBean.setCloseLine(true);
            }
            targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_item,specialListItemBean));
        }
    }


    @Override
    protected void initViewListener() {
        super.initViewListener();
        listViewHolder.setOnItemClickListener(this);
    }

    @Override
    protected void initDayOrNight(boolean day, boolean isSkinChange) {
        super.initDayOrNight(day, isSkinChange);
        listViewHolder.notifyDataSetChangedForce(day);
        xsActionBarHolder.initActionBarView(day);
        // The background is set to the white colour resource in both modes, after the superclass
        // applies its theme.
        rootView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
    }

    @Override
    protected boolean isChangeSysStatusBar() {
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        ListHolder.IListHolderable iListHolderable = targetList.get(position);
        // Divider rows match no case and do nothing.
        switch (iListHolderable.getHolderType()){
            case ITEM_TYPE.list_item:
                SpecialListItemBean listItemBean= (SpecialListItemBean) iListHolderable.getHolderData();
                String type=listItemBean.getType();
                if("subject".equals(type)){
                    // A non-empty id is parsed as a long and opens the subject by id; otherwise
                    // the subject is opened by name.
                    if(!TextUtils.isEmpty(listItemBean.getId())){
                        SubjectContentActivity.skipThis(mContext,Long.parseLong(listItemBean.getId()),true);
                    }else{
                        SubjectContentActivity.skipThis(mContext,listItemBean.getName(),true);
                    }
                }else if("column".equals(type)){
                    ActivitySkipUtils.skipSpecialTopicList(mContext,listItemBean.getDomain());
                }else if("link".equals(type)){
                    XsPage.Companion.skip(mContext,listItemBean.getUrl());
                }else{
                    // Any other type, including null, opens the normal special list for the item's
                    // id.
                    ActivitySkipUtils.skipNormalSpecialList(mContext,listItemBean.getId());
                }
                break;
        }
    }
}
