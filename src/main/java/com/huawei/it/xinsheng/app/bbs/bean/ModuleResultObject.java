/*
 * Result payload with public fields: ModuleResultWapper items, JobOption groups, and count, today
 * count and city id and name kept as strings. Both lists start empty rather than null.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class ModuleResultObject extends BaseBean
{
    private static final long                  serialVersionUID = -326788127450386629L;
    public               List<ModuleResultWapper> result           = new ArrayList<>(0);
    public               List<JobOption>       jobOption        = new ArrayList<>();
    public               String                count;
    public               String                todayCount;
    public               String                cityId;
    public               String                cityName;
}
