/*
 * Data holder for one named, keyed group of JobOptionData entries. Every getter and setter passes
 * its value through VOUtil.get, both on the way in and on the way out.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.util.VOUtil;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class JobOption extends BaseBean
{
    private          String           name;
    private          String           key;
    /**
     * Starts as an empty list, so getData returns a list even before setData is called.
     */
    private          List<JobOptionData> data = new ArrayList<>();

    public String getName()
    {
        return VOUtil.get(name);
    }

    public void setName(String name)
    {
        this.name = VOUtil.get(name);
    }

    public String getKey()
    {
        return VOUtil.get(key);
    }

    public void setKey(String key)
    {
        this.key = VOUtil.get(key);
    }

    public List<JobOptionData> getData()
    {
        return VOUtil.get(data);
    }

    public void setData(List<JobOptionData> data)
    {
        this.data = VOUtil.get(data);
    }
}
