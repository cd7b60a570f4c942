package z.td.component.protocol.publics.callback;

/**
 * The listener of a request: called on the main thread before it, with its answer or its error,
 * and after it.
 */
public interface IBaseCall<T> {

    void onRequestPre();

    /**
     * For NetProtocol, T is the JSONObject of the answer.
     */
    void onResponseClass(T response);

    void onErrorResponse(int code, String msg);

    void onRequestAfter();

    /** The class the answer is read as; the requests here read every answer as a JSONObject. */
    default void setResponseClazz(Class<T> clazz) {
    }
}
