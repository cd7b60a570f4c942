package com.huawei.it.xinsheng.lib.widget.interfaces;

/**
 * Told when a switch changes its state.
 */
public interface OnChangedListener {

    /**
     * CheckState is the switch's state after the change.
     */
    void OnChanged(boolean CheckState);
}
