package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.AttachResult;

import java.util.List;

/**
 * An item with attached images.
 */
public interface IAttachListable {

    /**
     * Must not return null: the holder calls isEmpty and size on it directly.
     */
    List<AttachResult> getAttach();
}
