package us.zoom.proguard;

// js bridge interface
public interface JsBridge extends BaseBridge {
    /**
     * Returns an int whose meaning is left to implementations.
     */
    int initJs();

    void send(String event);
}
