package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * What a list row shows. Each zset/zget hook fills its view and returns true, or returns false
 * (or null) and the row leaves that view out.
 */
public interface IListItemBaseable {

    /**
     * Despite the zget name, it fills the given view and returns true, or false to leave the info
     * out.
     */
    boolean zgetInfo(Context context, TextView tv_info);

    boolean zsetTitleStr(Context context, TextView tv_title);

    boolean isShowArrow();

    boolean zsetAuthorName(Context context, TextView tv_author_name, ImageView userLevel);

    /** Whether the row's own bottom line is left out. */
    boolean isCloseLine();

    boolean zsetDescStr(Context context, TextView tv_desc);

    /**
     * A null or empty string leaves that part of the row out.
     */
    String zgetFromurl();

    boolean isShowFaceIcon();

    String zgetFaceurl();

    String zgetVoiceUrl();

    String zgetTime();

    String zgetBigAvatarBoxUrl();

    String zgetSmallAvatarBoxUrl();

    boolean zsetSuperscriptData(Context mContext, IListItemBaseable data, ImageView content_superscript);

    boolean zsetRootViewStyle(Context mContext, IListItemBaseable data, View ll_content);
}
