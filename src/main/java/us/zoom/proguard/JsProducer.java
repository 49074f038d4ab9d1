package us.zoom.proguard;

/**
 * Rewrites the script a response sends to the web page before it goes out.
 */
public interface JsProducer {
    /**
     * Given the script meant for the page, returns the script to send.
     */
    String produce(String toWebJs);
}
