/*
 * Declares three fixed constants with no fields or behavior.
 */
package com.huawei.it.xinsheng.app.bbs;

public enum TopType {
	
	/**
	 * Declaration order sets ordinals: ALL_THREADS 0, MY_THREADS 1, MY_REPLIES 2.
	 */
	ALL_THREADS,
	MY_THREADS,
	MY_REPLIES;

}
