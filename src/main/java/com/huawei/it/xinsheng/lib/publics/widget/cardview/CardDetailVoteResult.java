package com.huawei.it.xinsheng.lib.publics.widget.cardview;

/**
 * The vote of a thread's detail page (no members are read here).
 */
public class CardDetailVoteResult {
}
