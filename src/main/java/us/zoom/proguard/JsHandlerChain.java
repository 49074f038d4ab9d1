/*
 * Builds a two-step interceptor chain from the client's bridge handler and message handler, and
 * hands the stored request to that chain each time getScene is called.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.safeweb.ZmJsClient;

public final class JsHandlerChain implements SceneProvider2 {

    private final List<ZmSelectAction> handlers = new ArrayList<>();

    private final ZmJsClient jsClient;
    private final JsRequest callback;

    public JsHandlerChain(ZmJsClient jsClient, JsRequest callback) {
        this.jsClient = jsClient;
        this.callback = callback;
        // The bridge interceptor is added first, so it sits at index 0, where the chain created in
        // getScene starts.
        handlers.add(new JsBridgeInterceptor(jsClient.getBridgeHandler()));
        handlers.add(new JsMessageInterceptor(jsClient.getMessageHandler()));
    }

    @Override
    public JsResponse getScene() {
        // A new RealInterceptorChain is built on every call, always starting at index 0, and its
        // createItemFor result for the stored request is returned.
        return new RealInterceptorChain(handlers, 0, callback).createItemFor(callback);
    }
}
