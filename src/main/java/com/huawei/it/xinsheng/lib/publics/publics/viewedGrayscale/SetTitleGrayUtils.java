package com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale;

/**
 * The greying of titles the user has already read, handed to the list rows.
 */
public class SetTitleGrayUtils {

    /**
     * Created when the class loads; every caller gets this one instance.
     */
    private static final SetTitleGrayUtils INSTANCE = new SetTitleGrayUtils();

    public static SetTitleGrayUtils getSetTitleGrayUtils() {
        return INSTANCE;
    }
}
