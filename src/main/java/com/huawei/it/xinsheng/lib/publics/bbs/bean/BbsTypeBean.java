package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;

/**
 * A thread category of a board.
 */
public class BbsTypeBean extends BaseDataBean {

    /**
     * Id and name go to BaseDataBean, whose getters BbsInfoManager reads to build thread
     * categories.
     */
    public BbsTypeBean(String id, String name) {
        super(id, name);
    }
}
