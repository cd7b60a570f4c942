/*
 * Empty versions of every abstract IBaseCall method, so a listener overrides only the calls it
 * needs; setResponseClazz keeps the interface's empty default.
 */
package z.td.component.protocol.publics.callback.impl;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * A request listener that does nothing unless overridden.
 */
public class ZBaseCallImpl<T> implements IBaseCall<T> {

    @Override
    public void onRequestPre() {
    }

    @Override
    public void onResponseClass(T response) {
    }

    @Override
    public void onErrorResponse(int code, String msg) {
    }

    @Override
    public void onRequestAfter() {
    }
}
