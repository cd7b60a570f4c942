package com.huawei.it.xinsheng.lib.publics.bbs.bean;

/**
 * One thread of the signed-in user's topic list (no members are read here).
 */
public class ModuleMyTopicResult {
}
