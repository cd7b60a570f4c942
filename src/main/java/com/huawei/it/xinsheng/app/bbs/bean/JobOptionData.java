/*
 * Data holder for one option's id and display name, used as an entry in JobOption's list. Every
 * getter and setter passes its value through VOUtil.get.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.util.VOUtil;

import z.td.component.bean.base.BaseBean;

public class JobOptionData extends BaseBean
{
    private String id;
    private String name;

    public String getId()
    {
        return VOUtil.get(id);
    }

    public void setId(String id)
    {
        this.id = VOUtil.get(id);
    }

    public String getName()
    {
        return VOUtil.get(name);
    }

    public void setName(String name)
    {
        this.name = VOUtil.get(name);
    }
}
