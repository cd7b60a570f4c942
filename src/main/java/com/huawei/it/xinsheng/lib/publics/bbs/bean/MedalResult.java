package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import z.td.component.bean.base.BaseBean;

/**
 * A medal shown beside an item.
 */
public class MedalResult extends BaseBean {
}
