package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * Addresses of the forum server's mobile actions.
 */
public class UrlManager {

    /** The mobile action mod/act, with the params as name, value pairs (values sent as given). */
    public static String phpUrlMobile(String mod, String act, String... params) {
        // ("user", "info", "name", "member") gives
        // ...index.php?app=mobile&mod=user&act=info&name=member.
        return UrlController.getPHPUrlByFormat("mobile", mod, act, params);
    }
}
