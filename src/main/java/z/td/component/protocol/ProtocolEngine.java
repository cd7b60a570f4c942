package z.td.component.protocol;

import android.content.Context;

import z.td.component.protocol.publics.protocol.IProtPageAble;

/**
 * Makes the request objects the screens use.
 */
public class ProtocolEngine {

    /**
     * One shared engine; each call below returns a new request object, so requests never share
     * state.
     */
    private static final ProtocolEngine INSTANCE = new ProtocolEngine();

    public static ProtocolEngine get() {
        return INSTANCE;
    }

    /** A paged request; the pages are fetched from the server each time (no cache is kept). */
    public <T> IProtPageAble<T> getUnionPageCacheNetProtocol(Context context) {
        // The context is not used; this gives the same uncached request as
        // getUnionPageNetProtocol.
        return new PageNetProtocol<T>();
    }

    public <T> IProtPageAble<T> getUnionPageNetProtocol(Context context) {
        return new PageNetProtocol<T>();
    }

    /** A single request whose listener gets the server's JSON answer. */
    public NetProtocol getNetProtocol(Context context) {
        return new NetProtocol(context);
    }
}
