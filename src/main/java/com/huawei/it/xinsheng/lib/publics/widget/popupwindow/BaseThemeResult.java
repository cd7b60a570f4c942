/*
 * Holds one filter-popup choice as a display name and an id, both mutable strings that start as
 * null; ThemeResult extends it with a constructor that sets both.
 */
package com.huawei.it.xinsheng.lib.publics.widget.popupwindow;

import z.td.component.bean.base.BaseBean;

/**
 * A choice of a filter popup: its name and id.
 */
public class BaseThemeResult extends BaseBean {

    private String themeName;
    private String themeId;

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
