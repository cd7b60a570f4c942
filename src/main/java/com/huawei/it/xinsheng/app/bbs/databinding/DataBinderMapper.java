/*
 * Answers data-binding lookups for a module with no bound layouts: only BR id 0, named "_all",
 * resolves, and every binder and layout lookup yields null or 0.
 */
package com.huawei.it.xinsheng.app.bbs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import small.databinding.DataBinderMappable;

class DataBinderMapper implements DataBinderMappable {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    @Override
    public String convertBrIdToString(int id) {
        // The range check keeps out-of-range ids from throwing. For example, 0 gives "_all", while
        // -1 or 1 give null.
        if (id >=0 && id < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[id];
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                         View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                         View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The switch has no cases, so any non-null tag ends at 0, the same as a null tag.
        switch(tag.hashCode()) {
        }
        return 0;
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all"
        };
    }
}
