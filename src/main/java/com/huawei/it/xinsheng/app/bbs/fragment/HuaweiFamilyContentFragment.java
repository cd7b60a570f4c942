/*
 * A fragment shows a paged list of forum threads under a parent HuaweiFamilyFragment, which
 * supplies the request URL, mode flags (isServer, isMyThread) and section id. doRefresh lazily
 * creates a paging protocol whose listener, built in getZBaseCallImpl, sets the cursor before each
 * request. On each response it merges results into m_obj and rebuilds the audio playlist.
 * processTargetListData then flattens m_obj into targetList rows, each tagged with an ITEM_TYPE
 * that the list holder maps to a concrete view holder. Clicks on rows and on attached images open
 * thread or picture screens after permission checks.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.it.xinsheng.app.bbs.util.BbsConstant;
import com.huawei.it.xinsheng.lib.publics.audio.AudioPlayerManager;
import com.huawei.it.xinsheng.lib.publics.audio.bean.AudioBean;
import com.huawei.it.xinsheng.app.bbs.bean.ModuleResultObject;
import com.huawei.it.xinsheng.app.bbs.bean.ModuleResultWapper;
import com.huawei.it.xinsheng.lib.publics.bbs.bl.BbsAuthority;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardActivityDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardListHrOperateHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.ScreenManager;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.SettingInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean.ShareData;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez.ShareType;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivityUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsViewUtil;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder.IListHolderable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolderLastReply;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.PullNestedlListViewHolder;
import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IPerformPull;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;
import z.td.component.utils.ResourceUtil;

public class HuaweiFamilyContentFragment extends AppBaseFragment implements Attach7ImgListHodler.Attach7ImgListener, AdapterView.OnItemClickListener {

    /**
     * 数据类型
     */
    private interface ITEM_TYPE {
        /**
         * Row type ids returned by getHolderType; each must stay below itemsize, which is reported
         * to the adapter as the number of view types.
         */
        int list_line = 0;
        int list_item = 1;
        int list_item_hr = 2;
        int list_item2_attach = 3;
        int list_item2_attach_hr = 4;
        int list_lastreply = 5;
        int list_item2_activity = 6;
        int list_item2_activity_hr = 7;
        int list_item2_vote = 8;
        int list_item2_vote_hr = 9;
        int list_item2_pk = 10;
        int list_item2_pk_hr = 11;
        /**
         * Reported as the type count, so it must exceed the largest id in use (11); new types need
         * ids below it or a larger count.
         */
        int itemsize = 16;
    }

    /**
     * Accumulated response across pages: replaced on the first page, extended on later pages, and
     * the only source for targetList and the paging cursor.
     */
    private ModuleResultObject m_obj = new ModuleResultObject();
    private Activity mContext;
    /**
     * Public so the parent can reach the list; null until initContentView runs.
     */
    public PullNestedlListViewHolder<IListHolderable> mListHolder;

    /**
     * Flattened rows built from m_obj: one card row per thread, plus optional separator and
     * last-reply rows, so its indexes do not match m_obj.result.
     */
    private List<IListHolderable> targetList = new ArrayList<>();
    private IProtPageAble<ModuleResultObject> mPageCacheNetProtocol;
    /**
     * Paging cursor taken from the last loaded thread and passed to getUrl; empty strings request
     * the first page.
     */
    private String lastTidcTime = "";
    private String lastTidrTime = "";

    private AppBarLayout mAppBarLayout;
    private List<AudioBean> audioList = new ArrayList<>();

    private boolean clean = false;

    /**
     * Always attaches an empty argument bundle; nothing is read from it in this class.
     */
    public static HuaweiFamilyContentFragment newInstance() {

        Bundle args = new Bundle();
        HuaweiFamilyContentFragment fragment = new HuaweiFamilyContentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void performPv() {

    }

    @Override
    protected boolean isTabFragment() {
        return true;
    }


    // 获取子Fragment的可滑动视图
    public View getAbsListView() {
        // Returns null when called before initContentView has created the holder.
        return mListHolder == null ? null : mListHolder.getAbsListView();
    }


    @Override
    protected View initContentView(Bundle savedInstanceState) {

        mContext = getActivityZ();
        // The anonymous holder derives each row's view type from the row itself and creates a
        // fresh nested holder per type.
        mListHolder = new PullNestedlListViewHolder<IListHolderable>(mContext) {
            @Override
            protected int getHolderType(int position) {
                return getData().get(position).getHolderType();
            }

            @Override
            protected int getHolderTypeCount() {
                return ITEM_TYPE.itemsize;
            }

            @Override
            protected BaseHolder<IListHolderable> getHolder(int position) {
                // Regular and attach variants share one shape; the _hr variants add a
                // CardListHrOperateHolder as the extra inner holder.
                ListHolder holder = null;
                switch (getHolderType(position)) {
                    case ITEM_TYPE.list_item:
                        holder = new ListHolder(mContext, new ListItemHolder(mContext));
                        break;
                    case ITEM_TYPE.list_item_hr:
                        holder = new ListHolder(mContext, new ListItemHolder(mContext, new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_attach:
                        //带图片类型
                        Attach7ImgListHodler attach7ImgListHodler =
                                new Attach7ImgListHodler(mContext);
                        // The fragment receives image taps from this holder through
                        // onAttach7ImgItemClick.
                        attach7ImgListHodler.setAttach7ImgListener(HuaweiFamilyContentFragment.this);
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, attach7ImgListHodler));
                        break;
                    case ITEM_TYPE.list_item2_attach_hr:
                        //带图片类型
                        Attach7ImgListHodler attach7ImgListHodler_hr =
                                new Attach7ImgListHodler(mContext);
                        attach7ImgListHodler_hr.setAttach7ImgListener(HuaweiFamilyContentFragment.this);
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, attach7ImgListHodler_hr, new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_lastreply:
                        holder = new ListHolder(mContext, new ListItemHolderLastReply(mContext));
                        break;
                    case ITEM_TYPE.list_item2_activity:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, new CardActivityDescHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_activity_hr:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, new CardActivityDescHolder(mContext), new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_vote:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, new CardVoteDescHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_vote_hr:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, new CardVoteDescHolder(mContext), new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_pk:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, new CardPKDescHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_item2_pk_hr:
                        holder = new ListHolder(mContext, new ListItemHolder2(mContext, new CardPKDescHolder(mContext), new CardListHrOperateHolder(mContext)));
                        break;
                    case ITEM_TYPE.list_line:
                    // Unknown type ids fall through to a separator row rather than failing.
                    default:
                        holder = new ListHolder(mContext, new LineHolder(mContext));
                        break;
                }
                return holder;
            }
        };
        View contentView = mListHolder.getRootView();

        // The list starts in its loading state until the first response arrives.
        mListHolder.setStateLoading();
        // In server mode the empty-list text is replaced with a mode-specific string resource.
        if (getParentFragmentHF().isServer()) {
            mListHolder.setEmptyDesString(ResourceUtil.getString(2047148867));
        }

        return contentView;
    }

    /**
     * Resolves the parent only when it is a HuaweiFamilyFragment; otherwise a new, unattached
     * instance is returned so callers never get null.
     */
    private HuaweiFamilyFragment getParentFragmentHF() {
        HuaweiFamilyFragment parentFragment = null;
        if (getParentFragment() instanceof HuaweiFamilyFragment) {
            parentFragment = (HuaweiFamilyFragment) getParentFragment();
        }
        if (parentFragment == null) {
            parentFragment = new HuaweiFamilyFragment();
        }
        return parentFragment;
    }

    @Override
    protected void initViewData() {
        super.initViewData();

    }


    private ZPageCallImpl<ModuleResultObject> getZBaseCallImpl() {
        // The paging callback shares m_obj, targetList, audioList and the cursor fields with this
        // fragment; the final argument 2 is passed through to the library unchanged.
        ZPageCallImpl<ModuleResultObject> zPageCall =
                new ZPageCallImpl<ModuleResultObject>(mContext, this.mPageCacheNetProtocol, ModuleResultObject.class, mListHolder, 2) {
                    @Override
                    public void onResponse(ModuleResultObject response, int startP, int p, int limit) {
                        super.onResponse(response, startP, p, limit);
                        //请求成功
                        if (isFirstPage()) {
                            // A first-page response replaces all earlier data, so a refresh drops
                            // pages loaded before it.
                            m_obj = response;
                            // The parent's selection holder gets the job options, or null when the
                            // list is empty, which clears options left over from an earlier load.
                            if (m_obj.jobOption.size() > 0) {
                                getParentFragmentHF().getSelectionHolder().setJobOption(m_obj.jobOption);
                            } else {
                                getParentFragmentHF().getSelectionHolder().setJobOption(null);
                            }

                            if (getParentFragmentHF().isServer()) {
                                // An empty cityId becomes "0", and the city name then comes from a
                                // string resource instead of the response; SettingInfo below still
                                // stores the raw values.
                                getParentFragmentHF().setCityId(TextUtils.isEmpty(m_obj.cityId) ? "0" : m_obj.cityId);
                                getParentFragmentHF().setCityName(TextUtils.isEmpty(m_obj.cityId) ? ResourceUtil.getString(2047148964) : m_obj.cityName);
                                SettingInfo.putUserCityName(m_obj.cityName);
                                SettingInfo.putUserCityId(m_obj.cityId);
                            }

                        } else {
                            // Later pages are appended, so m_obj.result grows across pages until
                            // the next first-page load.
                            m_obj.result.addAll(response.result);
                        }

                        String playlistName = "";
                        // The playlist is rebuilt from all loaded threads, not only the new page;
                        // the name is the board of the last thread that has a voice URL, or empty
                        // when none has one.
                        audioList.clear();
                        for (ModuleResultWapper wapper : m_obj.result) {
                            if (!TextUtils.isEmpty(wapper.getVoiceUrl())) {
                                audioList.add(new AudioBean(wapper));
                                playlistName = wapper.getBoardName();
                            }
                        }

                        // For example, two voiced threads on board X give the playlist name "首页-X"
                        // with two entries.
                        AudioPlayerManager.setAudioList("首页-" + playlistName, audioList);


                        // targetList is cleared and rebuilt in full from m_obj before being handed
                        // to the holder, so row positions always match the merged data.
                        targetList.clear();
                        processTargetListData();
                        mListHolder.setData(targetList);

                    }


                    @Override
                    public void onErrorResponse(@NonNull String msg) {
                        super.onErrorResponse(msg);

                    }

                    @Override
                    protected int curDataSize(ModuleResultObject response, int startP, int p, int limit) {
                        // Returns 0 when in my-thread mode as a visitor; otherwise a short first
                        // page (fewer than 8 items, e.g. 5) reports its real size, any other
                        // non-empty page reports limit (e.g. 20), and an empty page reports 0.
                        return !getParentFragmentHF().isMyThread() || !UserInfo.isVisitor() ?
                                (isFirstPage() && response.result.size() < 8) ? response.result.size() :
                                        response.result.size() <= 0 ? 0 : limit : 0;
                    }

                    @Override
                    public void onRequestAfter() {
                        super.onRequestAfter();
                        // After a first-page load, if the list is at the top, it moves to the
                        // first row after the header views.
                        if (isFirstPage() && mListHolder.getAbsListView().getFirstVisiblePosition() == 0) {
                            mListHolder.setSelection(mListHolder.getHeaderViewsCount());
                        }

                    }

                    @Override
                    public void onRequestPre() {
                        super.onRequestPre();
                        // The cursor must be set before the URL is built below; otherwise a later
                        // page would repeat the previous cursor.
                        setReqValue(isFirstPage());

                        // A new first-page server request clears the parent's city id unless the
                        // parent flagged a reload, so the city from the response replaces it.
                        if (getParentFragmentHF().isServer() && isFirstPage() && !getParentFragmentHF().getReLoad()) {
                            getParentFragmentHF().setCityId("");
                        }

                        if (getParentFragmentHF().isServer()) {
                            // The reload flag applies to one request only and is reset each time
                            // in server mode.
                            getParentFragmentHF().setReLoad(false);
                        }


                        mPageCacheNetProtocol.setReqUrl(getParentFragmentHF().getUrl(lastTidcTime, lastTidrTime));
                    }


                };
        return zPageCall.setIPerformPull(getIPerformPull(zPageCall));
    }

    /**
     * The first page resets both cursor values to empty strings; later pages read them from the
     * last accumulated thread and keep the old values if m_obj holds no threads.
     */
    private void setReqValue(boolean isFistPage) {
        if (isFistPage) {
            lastTidcTime = "";
            lastTidrTime = "";
        } else {
            List<ModuleResultWapper> resultList = m_obj.result;
            if (resultList.size() > 0) {
                lastTidcTime = resultList.get(resultList.size() - 1).getLastTidcTime();
                lastTidrTime = resultList.get(resultList.size() - 1).getLastTidrTime();
            }
        }
    }

    /**
     * The returned callback answers false for every pull mode.
     */
    private IPerformPull getIPerformPull(final ZPageCallImpl<ModuleResultObject> zPageCall) {
        return new IPerformPull() {
            @Override
            public boolean onPull(int mode) {
                return false;
            }
        };
    }

    private void processTargetListData() {


        // Only the first thread sets the activity title to its board name.
        boolean hasSetTile = false;
        for (int i = 0; i < m_obj.result.size(); i++) {
            ModuleResultWapper moduleResult = m_obj.result.get(i);
            if (!hasSetTile) {
                hasSetTile = true;
                AppBaseActivity activity = (AppBaseActivity) getActivity();
                // If the activity is already destroyed the method stops, leaving targetList empty,
                // and no rows are shown for this response.
                if (ActivityUtils.isActivityDestroyed(activity)) {
                    return;
                }
                activity.setTitle(moduleResult.getBoardName());
            }

            // Each thread gets the parent's section id and a type value set by mode; the attach
            // check below compares against getTypeMythreads.
            moduleResult.setPlateFid(getParentFragmentHF().getSectionId());
            // In my-thread mode a separator row is added before every thread row, and the thread's
            // open-line flag is set.
            if (getParentFragmentHF().isMyThread()) {
                moduleResult.setOpenLine(true);
                targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_line, new LineBean(2)));
                moduleResult.setType(moduleResult.getTypeMythreads());
            } else {
                moduleResult.setType(moduleResult.getTypeAllthreads());
            }

            // The _hr row variants are chosen only when the parent is in both server and my-thread
            // modes.
            boolean isHrOp = getParentFragmentHF().isServer() && getParentFragmentHF().isMyThread();

            // The checks run in order: activity, vote, PK, then attachments, so a card matching
            // several kinds takes the first one that matches.
            if (moduleResult.isActivityCard()) {
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item2_activity_hr : ITEM_TYPE.list_item2_activity, moduleResult));
            } else if (moduleResult.isVoteCard()) {
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item2_vote_hr : ITEM_TYPE.list_item2_vote, moduleResult));
            } else if (moduleResult.isPkCard()) {
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item2_pk_hr : ITEM_TYPE.list_item2_pk, moduleResult));
            } else if (moduleResult.getAttach().size() > 0 && moduleResult.getAttach().size() < 3
                    && moduleResult.getType() != moduleResult.getTypeMythreads()) {
                //1个或两个
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item_hr : ITEM_TYPE.list_item, moduleResult));
            } else {
                //多个或没有
                targetList.add(ListHolder.createIListHoderable(isHrOp ? ITEM_TYPE.list_item2_attach_hr : ITEM_TYPE.list_item2_attach, moduleResult));
            }
            // A last-reply row follows its thread only when the last post exists and reports valid
            // data; it first copies the thread's circle flag, tid and the sign-derived answer
            // flag.
            if (moduleResult.getLastPost() != null && moduleResult.getLastPost().isValidData()) {
                moduleResult.getLastPost().setCircleCard(moduleResult.isCircleCard());
                moduleResult.getLastPost().setTid(moduleResult.getTid());
                moduleResult.getLastPost().setAnsWer(BbsConstant.isHasContain(moduleResult.getSign(), "89"));
                targetList.add(ListHolder.createIListHoderable(ITEM_TYPE.list_lastreply, moduleResult.getLastPost()));
            }


        }
    }

    /**
     * Ignored when the fragment is not added, so no request runs before the list holder exists.
     */
    public void doRefresh(boolean isForce, boolean clean) {
        if (isAdded()) {
            this.clean = clean;
            doRefresh(isForce);
        }

    }

    /**
     * The protocol is created once, with "rowCount" as the page-size parameter and page numbering
     * starting at 1, and its listener is the paging callback.
     */
    private void doRefresh(boolean isForce) {
        if (mPageCacheNetProtocol == null) {
            this.mPageCacheNetProtocol = ProtocolEngine.get().getUnionPageCacheNetProtocol(mContext);
            this.mPageCacheNetProtocol.setPageLimitName("rowCount");
            this.mPageCacheNetProtocol.setPageStartPage(1);
            this.mPageCacheNetProtocol
                    .setReqUrl(getParentFragmentHF().getUrl(lastTidcTime, lastTidrTime))
                    .setListener(getZBaseCallImpl());
        }
        // Any load in progress is stopped and the URL is refreshed from the parent's current state
        // before a new load starts.
        mPageCacheNetProtocol.stopLoad();
        mPageCacheNetProtocol.setReqUrl(getParentFragmentHF().getUrl(lastTidcTime, lastTidrTime));
        // A non-forced call loads at once; a forced call only passes the holder whether rows
        // already exist.
        if (!isForce) {
            mPageCacheNetProtocol.loadDataForce();
        } else {
            mListHolder.setRefresh(targetList.size() != 0);
        }

    }


    /**
     * Walks up the parent chain to the nearest CoordinatorLayout and looks up its child tagged
     * "AppBarLayout"; returns null at the top of the tree or when no such child exists.
     */
    private AppBarLayout findAppbarLayout(View view) {
        if (view instanceof CoordinatorLayout) {
            return (AppBarLayout) view.findViewWithTag("AppBarLayout");
        } else if (view.getParent() != null && view.getParent() instanceof View) {
            return findAppbarLayout((View) view.getParent());
        }
        return null;
    }


    @Override
    protected void initViewListener() {
        super.initViewListener();
        mListHolder.setOnItemClickListener(this);
        mListHolder.setOnInterceptEvnetCall(new PullToRefreshBase.OnInterceptEvnetCall() {
            @Override
            public boolean canInterceptEvent() {
                // The app bar is looked up lazily and cached; while none is found, interception
                // stays allowed and the search repeats on the next event.
                if (mAppBarLayout == null) {
                    mAppBarLayout = findAppbarLayout(getRootView());
                    if (mAppBarLayout == null) {
                        return true;
                    }
                }
                // Pull handling and over-scroll are allowed only while the app bar's top is at or
                // below 0, i.e. fully shown, so the pull does not fight a collapsing header.
                boolean result = mAppBarLayout.getTop() >= 0;
                mListHolder.setOverScrollEnable(result);
                return result;
            }
        });

    }

    @Override
    public void onAttach7ImgItemClick(View view, int position, IAttachListable data) {
        // The data item is expected to be a ModuleResultWapper; any exception, such as a failed
        // cast or an out-of-range position, is caught and no screen opens.
        try {
            ModuleResultWapper moduleResult = (ModuleResultWapper) data;
            Intent intent = new Intent(mContext, PictureViewActivity.class);
            //传递值
            intent.putExtra("dis_mode", ModeInfo.isDay() ? "0" : "1");
            intent.putExtra("title", moduleResult.getAttach().get(position).getName());
            intent.putExtra("imageId", moduleResult.getAttach().get(position).getAttachId());
            intent.putExtra("tid", moduleResult.getTid());
            intent.putExtra("type", "forum");
            intent.putExtra("isLock", moduleResult.isLock());
            intent.putExtra("hide", moduleResult.getHide());
            intent.putExtra("hwa", "hwa");

            intent.putExtra("is_share", moduleResult.getIs_share());
            // Share data is built from the thread title and tid, with an empty summary.
            ShareData model = ShareType.FORUM.create(moduleResult.getTitle());
            model.setShareInfoId(moduleResult.getTid());
            model.setShareSummary("");
            intent.putExtra("ShareData", model);

            mContext.startActivity(intent);
        }
        catch (Exception e) {
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // Fast double taps and last-reply rows are ignored; position indexes targetList directly.
        if (XsViewUtil.isFastDoubleClick() || targetList.get(position).getHolderType() == ITEM_TYPE.list_lastreply) {
            return;
        }
        Object obj = targetList.get(position).getHolderData();
        // Only thread rows act on a click; separator rows do nothing.
        if (obj instanceof ModuleResultWapper) {
            ModuleResultWapper result = (ModuleResultWapper) obj;
            // Reading is checked against the parent's section id and the thread's class; when
            // denied, a toast shows a message whose string resource depends on server mode.
            if (BbsAuthority.READ_THREAD.isAllowable(getParentFragmentHF().getSectionId(), result.getTclass())) {
                result.open(mContext);
                //处理大屏的二级页面点击
                if (ScreenManager.isInMagicWindow(mContext)) {
                    // In a magic window, the opened thread is also recorded in browse history: a
                    // non-empty fid records it as a forum item, otherwise as a circle item.
                    PersonalResult personalResult =
                            PersonalResult.create(result);
                    // Topics whose type is "special" are recorded with override set to false;
                    // every other type overrides.
                    boolean override = !"special".equals(result.getTopicType());
                    if (!TextUtils.isEmpty(personalResult.getFid())) {
                        //论坛
                        HistoryType.FORUM.setBrowser(personalResult, override);
                    }
                    else {
                        //圈子
                        HistoryType.CIRCLE.setBrowser(personalResult, override);
                    }
                }
                if (ScreenManager.isInMagicWindow(mContext)) {
                    // The list is redrawn so the open thread's row state updates beside the detail
                    // pane.
                    mListHolder.notifyDataSetChanged();
                }

            }
            else {
                String msg = getStringZ(2047148416);
                if (getParentFragmentHF().isServer()) {
                    msg = getStringZ(2047148866);
                }
                ToastEngine.$(msg);
            }
            return;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops any pending load so no response arrives after the fragment has left its activity.
        if (mPageCacheNetProtocol != null) {
            mPageCacheNetProtocol.stopLoad();
        }
    }


    @Override
    protected void initDayOrNight(boolean isDay, boolean isApply) {
        super.initDayOrNight(isDay, isApply);
        // A forced redraw lets every row apply the new day or night colours.
        mListHolder.notifyDataSetChangedForce(isDay);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn on return so changes made on other screens appear.
        mListHolder.notifyDataSetChanged();
    }
}
