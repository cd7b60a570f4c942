/*
 * Shows the signed-in user's own topics in a paged pull-to-refresh list. initContentView builds
 * the list holder, whose getHolder picks a row view from each row's type number. initViewData then
 * sets up a paged, cached network protocol for the my-topics URL. Its callback gathers every page
 * into m_obj and rebuilds targetList from all of it through processTargetListData. The protocol
 * callback uses mContext and mListHolder, so initViewData must run after initContentView. Row
 * clicks open a topic when read rights allow, and image clicks in attachment rows open the picture
 * viewer.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.huawei.it.xinsheng.app.bbs.request.BbsUrlSet;
import com.huawei.it.xinsheng.app.bbs.util.BbsConstant;
import com.huawei.it.xinsheng.app.bbs.bean.ModuleResultObject;
import com.huawei.it.xinsheng.app.bbs.bean.ModuleResultWapper;
import com.huawei.it.xinsheng.lib.publics.bbs.bl.BbsAuthority;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardActivityDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardListHrOperateHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler.Attach7ImgListener;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder.IListHolderable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolderLastReply;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.PullListViewHolder;
import z.td.component.holder.base.BaseHolder;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;

public class MyTopicFragment extends AppBaseFragment implements
        Attach7ImgListener, OnItemClickListener {
    /**
     * Set to the host activity in initContentView and used as the Context for every holder, the
     * protocol and the intents.
     */
    private Activity mContext;
    /**
     * Holds the results of every page loaded so far. The first page replaces it and each later
     * page appends its results to it.
     */
    private ModuleResultObject m_obj;
    /**
     * Flat row list given to the list holder. Each topic adds a separator row and a card row, and
     * a last-reply row when it has a valid last post, so one topic can take two or three
     * positions.
     */
    private List<IListHolderable> targetList;
    /**
     * Forum id of the last clicked topic row. It is passed with the thread class to the
     * read-permission check.
     */
    private String fid = "";
    /**
     * Null until initViewData runs, which is why onDetach checks it before stopping the load.
     */
    private IProtPageAble<ModuleResultObject> mPageCacheNetProtocol;
    // Content View Area
    public PullListViewHolder<IListHolderable> mListHolder;


    // 构造函数
    public MyTopicFragment() {
        // Both start empty so that code reading them before the first response finds no rows
        // rather than null.
        m_obj = new ModuleResultObject();
        targetList = new ArrayList<IListHolderable>();
    }


    @Override
    protected View initContentView(Bundle savedInstanceState) {
        // init view
        mContext = getActivityZ();

        // Anonymous subclass that maps the numbers in ITEM_TYPE to row holders. The type count and
        // each row's type must match the cases in getHolder.
        mListHolder = new PullListViewHolder<IListHolderable>(mContext) {
            @Override
            protected int getHolderTypeCount() {
                // The row type values run from 0 to 11, all below itemsize. Any new type needs a
                // value below itemsize, or itemsize must be raised.
                return ITEM_TYPE.itemsize;
            }

            @Override
            protected int getHolderType(int position) {
                // Reads the type stored on the row by ListHolder.createIListHoderable in
                // processTargetListData.
                return getData().get(position).getHolderType();
            }

            @Override
            protected BaseHolder<IListHolderable> getHolder(int position) {
                ListHolder holder;
                // Each card type has an _hr twin that adds a CardListHrOperateHolder as an extra
                // part of the same ListItemHolder or ListItemHolder2.
                switch (getHolderType(position)) {
                    case ITEM_TYPE.list_item:
                        holder = new ListHolder(mContext, new ListItemHolder(mContext));
                        break;
                    case ITEM_TYPE.list_item_hr: // 主管评的卡片
                        holder = new ListHolder(mContext, new ListItemHolder(mContext, new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_attach:
                        Attach7ImgListHodler attach7ImgListHodler = new Attach7ImgListHodler(
                                mContext);
                        // Image clicks inside this row go to onAttach7ImgItemClick on this
                        // fragment.
                        attach7ImgListHodler.setAttach7ImgListener(MyTopicFragment.this);
                        holder = new ListHolder(
                                mContext,
                                new ListItemHolder2(mContext, attach7ImgListHodler));
                        break;
                    case ITEM_TYPE.list_item2_attach_hr: // 主管评的卡片
                        Attach7ImgListHodler attach7ImgListHodler_hr = new Attach7ImgListHodler(
                                mContext);
                        attach7ImgListHodler_hr.setAttach7ImgListener(MyTopicFragment.this);
                        holder = new ListHolder(
                                mContext,
                                new ListItemHolder2(mContext, attach7ImgListHodler_hr, new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_lastreply:
                        holder = new ListHolder(
                                mContext,
                                new ListItemHolderLastReply(mContext));
                        break;
                    case ITEM_TYPE.list_item2_activity:
                        holder = new ListHolder(
                                mContext,
                                new ListItemHolder2(mContext, new CardActivityDescHolder(
                                        mContext)));
                        break;
                    case ITEM_TYPE.list_item2_activity_hr:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, new CardActivityDescHolder(mContext), new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_vote:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext,
                                new CardVoteDescHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_vote_hr:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext,
                                new CardVoteDescHolder(mContext), new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_pk:
                        holder = new ListHolder(
                                mContext,
                                new ListItemHolder2(mContext, new CardPKDescHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_pk_hr:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext,
                                new CardPKDescHolder(mContext), new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_line:
                    // Separator rows and any type number without a case get a plain LineHolder.
                    default:
                        holder = new ListHolder(mContext, new LineHolder(mContext));
                        break;
                }

                return holder;
            }
        };
        return mListHolder.getRootView();
    }

    @Override
    protected void initViewData() {
        // 初始化protocol
        mPageCacheNetProtocol = ProtocolEngine.get().getUnionPageCacheNetProtocol(mContext);
        // Paging parameters: the page size is sent under the name "rowCount", and page numbering
        // starts at 1.
        mPageCacheNetProtocol.setPageLimitName("rowCount");
        mPageCacheNetProtocol.setPageStartPage(1);

        mPageCacheNetProtocol.setReqUrl(BbsUrlSet.getAllMyTopiclistUrl());
        // The callback is bound to mListHolder, so responses and refresh state are reported to the
        // same list that shows the rows.
        ZPageCallImpl<ModuleResultObject> zPageCall = new ZPageCallImpl<ModuleResultObject>(mContext, mPageCacheNetProtocol,
                ModuleResultObject.class, mListHolder, 2) {
            @Override
            public void onResponse(ModuleResultObject response, int startP, int p, int limit) {
                super.onResponse(response, startP, p, limit);
                // The first page replaces everything gathered before, as after a refresh. A later
                // page appends to m_obj.result. targetList is then cleared and rebuilt from all
                // stored results, not only the new page.
                if (isFirstPage()) {
                    m_obj = response;
                } else {
                    m_obj.result.addAll(response.result);
                }
                // 过滤数据
                targetList.clear();
                processTargetListData();
                mListHolder.setData(targetList);
            }

            @Override
            protected int curDataSize(ModuleResultObject response, int startP, int p, int limit) {
                int rtn = 0;
                // Page size seen by the paging logic. A first page of 3 results gives 3. A later
                // page of 5 or fewer gives 0. Any page with more than 5 results gives limit, for
                // example 20 with a limit of 20.
                if ((isFirstPage() && response.result.size() <= 5)) {
                    rtn = response.result.size();
                } else if (response.result.size() <= 5) {
                    rtn = 0;
                } else {
                    rtn = limit;
                }
                return rtn;
            }
        };
        mPageCacheNetProtocol.setListener(zPageCall);
        // Starts the first load, forced, as soon as the view data is set up.
        mPageCacheNetProtocol.loadDataForce();
    }

    // 过滤数据结构
    private void processTargetListData() {
        // Runs over every stored result, not only the newest page, and adds each topic's rows in
        // display order.
        for (int i = 0; i < m_obj.result.size(); i++) {
            ModuleResultWapper moduleResult = m_obj.result.get(i);
            moduleResult.setType(moduleResult.getTypeMythreads()); // 设置成 我的话题的状态值
            moduleResult.setFid(m_obj.result.get(i).getFid());
            moduleResult.setOpenLine(true);

            // A LineBean(2) separator row goes before each topic's card.
            targetList.add(ListHolder.createIListHoderable(
                    ITEM_TYPE.list_line, new LineBean(2)));
            moduleResult.setType(moduleResult.getTypeMythreads());
            // isHrOp is set true here and never changed, so each branch below always picks the _hr
            // type, which adds the operation holder to the card.
            boolean isHrOp = true;
            if (moduleResult.isActivityCard()) {
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item2_activity_hr : ITEM_TYPE.list_item2_activity, moduleResult));
            } else if (moduleResult.isVoteCard()) {
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item2_vote_hr : ITEM_TYPE.list_item2_vote, moduleResult));
            } else if (moduleResult.isPkCard()) {
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item2_pk_hr : ITEM_TYPE.list_item2_pk, moduleResult));
            } else if (moduleResult.getAttach().size() > 0 && moduleResult.getAttach().size() < 3 && moduleResult.getType() != moduleResult.getTypeMythreads()) {
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item_hr : ITEM_TYPE.list_item, moduleResult));
            } else {
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item2_attach_hr : ITEM_TYPE.list_item2_attach, moduleResult));
            }

            // 最新回复
            if (moduleResult.getLastPost() != null
                    && moduleResult.getLastPost().isValidData()) {
                // The last post gets the parent topic's tid and circle-card flag, and an answer
                // flag from whether the parent's sign contains "89". It then becomes its own row
                // after the card.
                moduleResult.getLastPost().setTid(moduleResult.getTid());
                moduleResult.getLastPost().setCircleCard(moduleResult.isCircleCard());
                moduleResult.getLastPost().setAnsWer(
                        BbsConstant.isHasContain(moduleResult.getSign(), "89"));

                targetList.add(ListHolder.createIListHoderable(
                        ITEM_TYPE.list_lastreply, moduleResult.getLastPost()));

            }
        }
    }


    @Override
    protected void initViewListener(){
        super.initViewListener();
        // Row clicks are handled in onItemClick below.
        mListHolder.setOnItemClickListener(this);
    }

    /**
     * Row type numbers shared by processTargetListData, which tags each row, and getHolder, which
     * builds the matching view. The two must stay in step.
     */
    private interface ITEM_TYPE {
        int list_item = 1;
        int list_item_hr = 2;
        int list_item2_attach = 3;
        int list_item2_attach_hr = 4;
        int list_lastreply = 5;
        int list_line = 0;
        int list_item2_activity = 6;
        int list_item2_activity_hr = 7;

        int list_item2_vote = 8;//投票的卡片
        int list_item2_vote_hr = 9;

        int list_item2_pk = 10; //PK的卡片
        int list_item2_pk_hr = 11;

        int itemsize = 16;
    }

    @Override
    public void onAttach7ImgItemClick(View view, int position,
                                      IAttachListable data) {
        try {
            // data is cast to ModuleResultWapper, and position indexes into its attachment list. A
            // failed cast, a bad index or a failed startActivity is caught and ignored, so the
            // click then does nothing.
            ModuleResultWapper moduleResult = (ModuleResultWapper) data;
            // 附件为图片
            Intent picIntent = new Intent(mContext,
                    PictureViewActivity.class);
            picIntent.putExtra("dis_mode", "0");
            picIntent.putExtra("type", "forum");
            // The clicked attachment's name becomes the viewer title, and its attach id becomes
            // the image to show. Thread id, lock state and hide flag go along with them.
            picIntent.putExtra("title", moduleResult.getAttach().get(position).getName());
            picIntent.putExtra("imageId",
                    moduleResult.getAttach().get(position).getAttachId());
            picIntent.putExtra("tid", moduleResult.getTid());
            picIntent.putExtra("isLock", moduleResult.isLock());
            picIntent.putExtra("hide", moduleResult.getHide());
            mContext.startActivity(picIntent);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Stops any load still running once the fragment leaves its activity, so no response
        // arrives for a detached fragment.
        if (mPageCacheNetProtocol != null){
            mPageCacheNetProtocol.stopLoad();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // Clicks on last-reply rows are ignored here. Separator rows carry a LineBean, so they
        // pass neither instanceof check below and open nothing.
        if (targetList.get(position).getHolderType() != ITEM_TYPE.list_lastreply) {
            Object tmp = targetList.get(position).getHolderData();

            if (tmp instanceof ModuleResultWapper) {
                ModuleResultWapper result = (ModuleResultWapper) tmp;
                // fid is only updated when the clicked row holds a topic. Other rows leave the
                // previous value in place.
                fid = result.getFid();
            }
            Object holderData = targetList.get(position).getHolderData();
            if (holderData instanceof ModuleResultWapper) {
                ModuleResultWapper result = (ModuleResultWapper) holderData;
                // The topic opens only if READ_THREAD allows this forum id and thread class.
                // Otherwise the click has no effect.
                if (BbsAuthority.READ_THREAD.isAllowable(fid, result.getTclass()))
                    result.open(mContext);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows on return to the fragment, so state changed on another screen shows up
        // without a reload.
        mListHolder.notifyDataSetChanged();
    }

    @Override
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
        super.initDayOrNight(isDay, isBroadcast);
        // Forces every row to redraw for the new day or night mode.
        mListHolder.notifyDataSetChangedForce(isDay);
    }
}
