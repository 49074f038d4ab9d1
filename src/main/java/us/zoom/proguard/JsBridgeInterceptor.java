package us.zoom.proguard;

/**
 * First link of JsHandlerChain: the bridge handler rewrites the request, and the chain goes on
 * with what it returns.
 */
public class JsBridgeInterceptor implements ZmSelectAction {
    private final ItemTransformer bridgeHandler;

    public JsBridgeInterceptor(ItemTransformer bridgeHandler) {
        this.bridgeHandler = bridgeHandler;
    }

    @Override
    public JsResponse createItem(ZmSelectActionHost host) {
        // The rest of the chain gets the transformed data, not the original.
        return host.createItemFor(bridgeHandler.transform(host.getItemData()));
    }
}
