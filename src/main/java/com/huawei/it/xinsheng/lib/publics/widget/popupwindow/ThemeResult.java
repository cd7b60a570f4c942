package com.huawei.it.xinsheng.lib.publics.widget.popupwindow;

/**
 * A choice of a filter popup (a thread category or a sort order).
 */
public class ThemeResult extends BaseThemeResult {

    /**
     * Leaves name and id null until the setters are called.
     */
    public ThemeResult() {
    }

    public ThemeResult(String themeName, String themeId) {
        setThemeName(themeName);
        setThemeId(themeId);
    }
}
