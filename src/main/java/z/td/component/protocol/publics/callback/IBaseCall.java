package z.td.component.protocol.publics.callback;

/**
 * The listener of a request: called on the main thread before it, with its answer or its error,
 * and after it.
 */
public interface IBaseCall<T> {

    void onRequestPre();

    void onResponseClass(T response);

    void onErrorResponse(int code, String msg);

    void onRequestAfter();
}
