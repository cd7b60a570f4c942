package com.huawei.it.xinsheng.lib.publics.widget.cardview;

/**
 * The outcome of an action: status 1 for success, 0 for failure, with a message.
 */
public class HandleResult<T> {

    /**
     * Public and mutable; the no-argument constructor leaves status 0, which means failure, and
     * msg null.
     */
    public int status;
    public String msg;

    public HandleResult() {
    }

    public HandleResult(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
