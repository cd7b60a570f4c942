/*
 * Shows one special column as tabs over a pager. It reads the column id from the arguments,
 * requests the column's info, parses the "result" object into a bean, and builds the tab labels
 * and the bean's sort list from the "sort" array. It then titles the host activity and installs an
 * adapter that makes one topic page per sort entry. Tab clicks move the pager and page selection
 * moves the tab indicator, so the two stay in step. The response callback fills aTabLabel and
 * mTopListBeen, which the adapter and share dialog read, so those parts only work after a response
 * has parsed.
 */
package com.huawei.it.xinsheng.app.bbs.specialtopic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.bean.SpecialTopListBean;
import com.huawei.it.xinsheng.app.bbs.fragment.SpecialTopicFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppFragmentContentActivity;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean.ShareData;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.dialog.ShareDialog;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.interfacez.ShareType;
import com.huawei.it.xinsheng.lib.publics.request.module.SpecialRequestHelper;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult;
import com.huawei.it.xinsheng.lib.widget.interfaces.TabItemClickListener;
import com.huawei.it.xinsheng.lib.widget.tab.HorizontalTabLabel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;

/**
 * <功能简述> APP 专题列表
 */
public class SpecialFragment extends AppBaseFragment {
    /**
     * Column id read from the "special_column_id" argument, with null as the default passed. It is
     * sent with the info request, handed to every page fragment, recorded in history and used as
     * the share info id.
     */
    private String domain;
    /**
     * Stays null until a response parses; getCount reads its length, so the adapter is only
     * created once this is filled.
     */
    private String[] aTabLabel = null;
    private View mLine;
    private HorizontalTabLabel mTabLabel;
    private ViewPager mViewPager;
    private Context context;
    private View rootView;
    /**
     * Bean parsed from the response; the sort loop appends to its sort list, which getItem then
     * indexes by page position.
     */
    private SpecialTopListBean mTopListBeen;

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        // Kept so the response handler can check which host activity type it is in before setting
        // the title or share button.
        context = getActivityZ();
        rootView = inflate(R.layout.fragment_special_topic_list);
        mTabLabel = (HorizontalTabLabel) rootView.findViewById(R.id.htl_special_topic_list);
        mLine = rootView.findViewById(R.id.line);
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_special_topic_list);
        mTabLabel.setShowIndicator(true);
        return rootView;
    }

    @Override
    protected void initDayOrNight(boolean isDay, boolean isExchange) {
        super.initDayOrNight(isDay, isExchange);
        mTabLabel.updateMode(isDay);
        rootView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        mLine.setBackgroundColor(ResourceUtil.getColor(2047344753));
    }

    @Override
    protected void initViewData() {
        domain = getArgumentValues("special_column_id", null);
        // The column id must be read before loading, because the request is built from it.
        loadSpecialDetail();
    }

    private void loadSpecialDetail() {
        // Every path through the callbacks below reaches endLoading, so this loading state is
        // always cleared.
        startLoading(1191444490);
        SpecialRequestHelper.Companion.listInfoRequest(domain).execute(new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject jsonObject) {
                super.onResponseClass(jsonObject);
                try {
                    // If "result" or "sort" is missing, a NullPointerException is raised here. The
                    // catch below tells the user, and no tabs or adapter are set.
                    JSONObject result = jsonObject.optJSONObject("result");
                    mTopListBeen = JSON.parseObject(
                            result.toString(),
                            SpecialTopListBean.class
                    );

                    JSONArray sort = result.optJSONArray("sort");
                    int length = sort.length();
                    // Entries that are not objects are skipped for both the tabs and the sort list,
                    // so pager indexes match sort-list indexes.
                    List<String> labels = new ArrayList<>();
                    // For a sort array like [{"id":"7","name":"A"}, 5, {"id":"9"}], the labels
                    // become ["A", ""] and the pairs (7, A) and (9, ""), since missing fields fall
                    // back to "".
                    for (int i = 0; i < length; i++) {
                        JSONObject jo = sort.optJSONObject(i);
                        if (jo != null) {
                            String id = jo.optString("id", "");
                            String name = jo.optString("name", "");
                            labels.add(name);
                            mTopListBeen.getSortList().add(new Pair<String, String>(id, name));
                        }
                    }
                    // This array gives both the tab texts and the adapter's page count.
                    aTabLabel = labels.toArray(new String[0]);

                    // Only SpecialTopicListActivity gets a share listener, and only when shareable
                    // is exactly "1"; the other host type gets just the title.
                    if (context instanceof SpecialTopicListActivity) {
                        ((SpecialTopicListActivity) context).setTitle(mTopListBeen.getName());
                        if ("1".equals(mTopListBeen.getShareable())) {
                            ((SpecialTopicListActivity) context).listenRightBtn(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showShareDialog();
                                }
                            });
                        }
                    } else if (context instanceof AppFragmentContentActivity) {
                        ((AppFragmentContentActivity) context).setActivityTitleZ(mTopListBeen.getName());
                    }
                    // Tabs are set before the adapter, so the tab row and the pages come from the
                    // same label array.
                    mTabLabel.setTabs(aTabLabel, -1);
                    mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
                    HistoryType.OTHER.setBrowser(PersonalResult.createOther(domain));
                } catch (Exception e) {
                    // Any failure in parsing or setup shows the server's "msg" when present,
                    // otherwise a resource string.
                    LogUtil.$_sys("---Exception---" + e.getMessage());
                    ToastEngine.$(jsonObject.optString("msg", ResourceUtil.getString(2047148833)));
                }
                // Reached after both the success path and the caught failure, ending the loading
                // started above.
                endLoading();
            }

            @Override
            public void onErrorResponse(int code, @NonNull String error) {
                super.onErrorResponse(code, error);
                // Network or server errors show the error text and leave the tabs and pager empty.
                ToastEngine.$(error);
                endLoading();
            }
        });
    }

    @Override
    protected void initViewListener() {
        // A tab click selects the matching page; onPageSelected then moves the tab indicator back
        // to that same index.
        mTabLabel.setTabClickListener(new TabItemClickListener() {
            @Override
            public void onTabClick(int position, View view) {
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int flag = 2; // 手动:1 点击:2

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLabel.setCurrentIndex(position);
                flag = 2;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING)
                    flag = 1;
            }
        });
    }

    /**
     * One page per tab; the state-saving adapter creates each page fragment on demand through
     * getItem.
     */
    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Page i gets the id of sort entry i, along with the "hasFromHotspot" argument
            // (default false) and the column id.
            return SpecialTopicFragment.newInstance(
                    getArgumentValues("hasFromHotspot", false),
                    mTopListBeen.getSortList().get(i).first,
                    domain
            );
        }

        @Override
        public int getCount() {
            // Count comes from the label array, which has the same length as the sort entries
            // added by the loop.
            return aTabLabel.length;
        }
    }

    /**
     * Only reached from the right button, which is wired after a response whose bean is shareable.
     */
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(context, 2047475746, getShareData());
        shareDialog.show();
    }

    public ShareData getShareData() {
        // The share title and link come from the parsed bean, and the column id is attached as the
        // share info id.
        ShareData shareData = ShareType.SPECIAL.create(mTopListBeen.getName(), mTopListBeen.getShare_url());
        shareData.setShareInfoId(domain);
        return shareData;
    }
}
