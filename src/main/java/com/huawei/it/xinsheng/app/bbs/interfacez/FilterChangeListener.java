package com.huawei.it.xinsheng.app.bbs.interfacez;

/**
 * Receives the filter choices made in the filter popup; sortType and filterType carry the values
 * listed on each method.
 */
public interface FilterChangeListener {
    /***
     * 关闭PopupWindow
     *
     * @param isUsFilter
     */
    void setFilterViewChecked(boolean isUsFilter);

    /***
     * 刷新数据
     */
    void changeUI();

    /***
     * 更改排序类型
     *
     * @param sortType 排序类型（最新，最热，优质, 全部）
     */
    void changeSortType(String sortType);

    /***
     * 更改精华类型
     *
     * @param filterType 精华类型（精华，沉淀, 全部）
     * @param dFilterType 加精时间
     */
    void changeFilterType(String filterType, int dFilterType);

    void changeJobSelectType(String clickPidNames[], String clickPids[], int clickPositions[]);
}
