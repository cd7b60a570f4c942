/*
 * Builds one JSON request by chained setters that return the same object; loadDataForce then hands
 * the context, address and listener to Requester.reqJson.
 */
package z.td.component.protocol;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONObject;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * One request to the server; its listener gets the answer as JSON.
 */
public class NetProtocol {

    private final Context context;
    private String url;
    private IBaseCall<JSONObject> listener;

    /**
     * Package-private, so code outside the package gets one through ProtocolEngine.getNetProtocol.
     */
    NetProtocol(Context context) {
        this.context = context;
    }

    public NetProtocol setReqUrl(String url) {
        this.url = url;
        return this;
    }

    public NetProtocol setListener(IBaseCall<JSONObject> listener) {
        this.listener = listener;
        return this;
    }

    public void loadDataForce() {
        Requester.reqJson(context, url, listener);
    }
}
