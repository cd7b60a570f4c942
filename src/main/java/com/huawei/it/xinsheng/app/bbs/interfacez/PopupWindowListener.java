package com.huawei.it.xinsheng.app.bbs.interfacez;

/**
 * Notified when topic-list filters or enrolment filters change; both values arrive as the codes
 * listed on each method.
 */
public interface PopupWindowListener {

    /***
     * 过滤条件改变(话题列表)
     * @param stidType 排序类型（最新，最热，优质,20：最新; 10：最热; 60: 优质）
     * @param filterValue 加精类型值(近3天:3, 本周:7, 本月:30, 季度:90, 年:360, 全部:0, 20:ASC 课程降序排列, 10:DESC 课程升序排序)
     */
    void refresh(int filterValue, String stidType);

    /***
     * 过滤条件改变(取消报名, 指定办理)
     * @param typeId 分类id
     * @param distId 分区id
     */
    void refreshOnChangeDist(String typeId, String distId);

    /***
     * 刷新数据
     */
    void changeUI();
}
