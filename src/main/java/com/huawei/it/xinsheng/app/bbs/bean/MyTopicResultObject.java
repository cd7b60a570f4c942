/*
 * Holds one public list of ModuleMyTopicResult entries, started empty so it is non-null until
 * reassigned.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleMyTopicResult;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

/**
 * 我的贴子列表
 * 
 */
public class MyTopicResultObject extends BaseBean {

	public List<ModuleMyTopicResult> result = new ArrayList<>(0);

}
