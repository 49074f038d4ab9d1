/*
 * Interface with one method that maps a JsRequest to a JsRequest.
 */
package us.zoom.proguard;

public interface ItemTransformer {
    JsRequest transform(JsRequest bean);
}
