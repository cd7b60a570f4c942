/*
 * Bean for one special-topic list entry that also supplies ListTopicItemHolder with its data. The
 * interface methods map to fields: the image URL, the name as the title, mTime as the update time,
 * and the view count as the join number. The remaining hooks return false, null or fixed values.
 * The plain getters and setters pass values through VOUtil.get.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.MedalResult;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.IListItemBaseable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListTopicItemHolder;

import java.util.List;

import z.td.component.bean.base.BaseBean;

/**
 * 小专题列表item bean
 */
public class SpecialListItemBean extends BaseBean implements ListTopicItemHolder.IListSpecialItemable {
    private String name;
    private String domain;
    private String id;
    private String type;
    private String img_url;
    private String url;
    /**
     * The update time text, exposed to the holder through zgetSpecialUpdateTime.
     */
    private String mTime;
    /**
     * replyCount, like domain, type, id and url, is stored and read but is used by no interface
     * method in this class.
     */
    private int replyCount;
    private int viewCount;
    /**
     * Whether the holder draws a closing line for this item. It stays false until setCloseLine is
     * called.
     */
    private boolean isCloseLine;
    public void setCloseLine(boolean closeLine) {
        isCloseLine = VOUtil.get(closeLine);
    }
    public String getDomain() {
        return VOUtil.get(domain);
    }

    public void setDomain(String domain) {
        this.domain = VOUtil.get(domain);
    }

    public String getType() {
        return VOUtil.get(type);
    }

    public void setType(String type) {
        this.type = VOUtil.get(type);
    }

    @Override
    public String zgetImgUrl() {
        return getImg_url();
    }

    @Override
    public String zgetSpecialTitle() {
        return getName();
    }

    @Override
    public String zgetSpecialUpdateTime() {
        return getmTime();
    }

    /**
     * Returns null, not an empty list, for both the info data and the medal data below.
     */
    @Override
    public List<SimpleInfoHodler.SimpleInfobean> getSimpleInfoDatas() {
        return null;
    }

    @Override
    public List<MedalResult> getSimpleMedalDatas() {
        return null;
    }

    @Override
    public int zgetSpecialJoinNum() {
        // The join number given to the holder is the view count; replyCount is not used for it.
        return getViewCount();
    }

    /**
     * Returns false without touching tv_title, as do the other text and style hooks in this class.
     */
    @Override
    public boolean zgetInfo(Context context, TextView tv_title) {
        return false;
    }

    @Override
    public boolean zsetTitleStr(Context context, TextView tv_title) {
        return false;
    }

    @Override
    public boolean isShowArrow() {
        return false;
    }

    @Override
    public boolean zsetAuthorName(Context context, TextView tv_author_name,ImageView UserLevel) {
        return false;
    }

    /**
     * This is the only boolean hook backed by a field; its value comes from setCloseLine.
     */
    @Override
    public boolean isCloseLine() {
        return isCloseLine;
    }

    @Override
    public boolean zsetDescStr(Context context, TextView tv_desc) {
        return false;
    }

    @Override
    public String zgetFromurl() {
        return null;
    }

    /**
     * Fixed at true; the face URL hook below returns null.
     */
    @Override
    public boolean isShowFaceIcon() {
        return true;
    }

    @Override
    public String zgetFaceurl() {
        return null;
    }
    /**
     * The voice URL is an empty string, unlike the null returned by the other URL hooks.
     */
    @Override
    public String zgetVoiceUrl() {
        return "";
    }

    @Override
    public String zgetTime() {
        return null;
    }

    @Override
    public String zgetBigAvatarBoxUrl() {
        return null;
    }

    @Override
    public String zgetSmallAvatarBoxUrl() {
        return null;
    }

    @Override
    public boolean zsetSuperscriptData(Context mContext, IListItemBaseable data, ImageView content_superscript) {
        return false;
    }

    @Override
    public boolean zsetRootViewStyle(Context mContext, IListItemBaseable data, View ll_content) {
        return false;
    }

    public String getId() {
        return VOUtil.get(id);
    }

    public void setId(String id) {
        this.id = VOUtil.get(id);
    }

    public String getName() {
        return VOUtil.get(name);
    }

    public void setName(String name) {
        this.name = VOUtil.get(name);
    }

    public int getViewCount() {
        return VOUtil.get(viewCount);
    }

    public void setViewCount(int viewCount) {
        this.viewCount = VOUtil.get(viewCount);
    }

    public String getmTime() {
        return VOUtil.get(mTime);
    }

    public void setmTime(String time) {
        mTime = VOUtil.get(time);
    }

    public String getImg_url() {
        return VOUtil.get(img_url);
    }

    public void setImg_url(String img_url) {
        this.img_url = VOUtil.get(img_url);
    }

    public int getReplyCount() {
        return VOUtil.get(replyCount);
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = VOUtil.get(replyCount);
    }

    public String getUrl() {
        return VOUtil.get(url);
    }

    public void setUrl(String url) {
        this.url = VOUtil.get(url);
    }
}
