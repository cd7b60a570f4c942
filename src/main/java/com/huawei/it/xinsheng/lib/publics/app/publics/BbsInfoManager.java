package com.huawei.it.xinsheng.lib.publics.app.publics;

import com.huawei.it.xinsheng.lib.publics.app.cache.BbsCache;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.BbsSectionBean;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.BbsTypeBean;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.TClassResult;
import com.huawei.it.xinsheng.lib.publics.bbs.bl.BbsAuthority;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The boards' settings: the signed-in user's rights by board and the boards' thread categories.
 */
public class BbsInfoManager {

    private static final BbsInfoManager INSTANCE = new BbsInfoManager();

    public static BbsInfoManager get() {
        return INSTANCE;
    }

    /** The right named key ("allow_read", "allow_post", "allow_read_image") in board fid. */
    public boolean getPowerByFid(String fid, String key) {
        // Matches key against each BbsAuthority's key. A key that no authority has gives false, so
        // a misspelt key denies the right.
        for (BbsAuthority authority : BbsAuthority.values()) {
            if (authority.key.equals(key)) {
                // The second argument is always null here.
                return authority.isAllowable(fid, null);
            }
        }
        return false;
    }

    /** The thread categories of board fid, in a new list. */
    public List<TClassResult> getTClassResult(String fid) {
        List<TClassResult> list = new ArrayList<>();
        // getAll() may load the board list first. An unknown fid, or a board list that could not
        // be read, gives an empty list.
        BbsSectionBean section = BbsCache.getAll().getSectionById(fid);
        if (section != null) {
            for (BbsTypeBean type : section.getSubClass()) {
                TClassResult result = new TClassResult();
                result.setTclass(type.getId());
                result.setTclassName(type.getName());
                list.add(result);
            }
        }
        return list;
    }

    /** The parameters a board page is opened with. */
    public static class BbsParameter implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * HashMap is itself Serializable, so the values travel with the parameter object. Each
         * value must be Serializable too.
         */
        private final java.util.HashMap<String, Serializable> values = new java.util.HashMap<>();

        public void putSerializable(String key, Serializable value) {
            values.put(key, value);
        }

        public Serializable getSerializable(String key) {
            return values.get(key);
        }
    }
}
