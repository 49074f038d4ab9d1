package us.zoom.proguard;

/**
 * Link of JsHandlerChain that hands the request to the message handler; what it answers ends the
 * chain, and a request it leaves unanswered goes on to the next link.
 */
public class JsMessageInterceptor implements ZmSelectAction {
    private final JsSinker messageHandler;

    public JsMessageInterceptor(JsSinker messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public JsResponse createItem(ZmSelectActionHost host) {
        JsResponse response = messageHandler.handleRequest(host.getItemData());
        // A null response means unanswered, and the unchanged request goes on.
        return response != null ? response : host.createItemFor(host.getItemData());
    }
}
