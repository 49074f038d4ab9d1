package us.zoom.proguard;

/**
 * A request from a web page's JS bridge; a navigation carries its navi message, a plain request
 * none.
 */
public class JsRequest {
    private final String naviMessage;

    /**
     * The navi message is set once here and never changes.
     */
    public JsRequest(String naviMessage) {
        this.naviMessage = naviMessage;
    }

    public String getNaviMessage() {
        return naviMessage;
    }
}
