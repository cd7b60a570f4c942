/*
 * Wraps one result object holding three lists of HeatFroumBean, named click, reply and collection.
 * The result and each list start as empty objects, so callers can read them without null checks
 * until something assigns null to these public fields.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.HeatFroumBean;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class HeatFroumBeanObj extends BaseBean{

	public static class HeadFroumClick extends BaseBean{
		private static final long serialVersionUID = 8759872527575755247L;
		public List<HeatFroumBean> click = new ArrayList<>(0);
		public List<HeatFroumBean> reply = new ArrayList<>(0);
		public List<HeatFroumBean> collection = new ArrayList<>(0);

		public List<HeatFroumBean> getClick() {
			return click;
		}

		public List<HeatFroumBean> getReply() {
			return reply;
		}

		public List<HeatFroumBean> getCollection() {
			return collection;
		}
	}

	private static final long serialVersionUID = -3016693474325494194L;
	
	public HeadFroumClick result = new HeadFroumClick();
	
	
}
