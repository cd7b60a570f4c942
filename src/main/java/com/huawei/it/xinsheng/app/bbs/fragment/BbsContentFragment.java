package com.huawei.it.xinsheng.app.bbs.fragment;

import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;

/**
 * Base for pages shown inside BbsFragment; the host calls these on whichever page is current.
 */
public abstract class BbsContentFragment extends AppBaseFragment{

    /** 团队类型Id */
    public abstract String getTypeId();
    
    /***获得当前版块id***/
    public abstract String getSectionId();

    /**
     * Empty by default; BbsFragment calls it whenever the forum tab becomes visible, so subclasses
     * override it to resend their parameters.
     */
    public void performSendChangePostParameterBroadcast(){}

    /** The board the page shows threads of. */
    public String getFid() {
        return getSectionId();
    }

    /** The tag of the page's cached lists. */
    public String getCacheTag() {
        return "";
    }
}
