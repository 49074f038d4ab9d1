/*
 * Passes the UI events node and inner message node straight to InConfActivityHandler and adds no
 * behaviour of its own.
 */
package us.zoom.proguard;

public class ConfTextureSession extends InConfActivityHandler {
    public ConfTextureSession(ConfUiEventsNode uiHandler, ConfInnerMsgNode msgNode) {
        super(uiHandler, msgNode);
    }
}
