package us.zoom.uicommon.safeweb;

import us.zoom.proguard.ItemTransformer;
import us.zoom.proguard.JsDefaultSinker;
import us.zoom.proguard.JsSinker;
import us.zoom.proguard.ZmJsDefaultSinker;

/**
 * A web view's script client: the bridge handler that a request passes first and the message
 * handler that answers it (JsHandlerChain runs them in that order).
 */
public class ZmJsClient {
    /**
     * Each client makes its own pair of handlers, and the getters always return these same
     * instances.
     */
    private final ItemTransformer bridgeHandler = new JsDefaultSinker();
    private final JsSinker messageHandler = new ZmJsDefaultSinker();

    public ItemTransformer getBridgeHandler() {
        return bridgeHandler;
    }

    public JsSinker getMessageHandler() {
        return messageHandler;
    }
}
