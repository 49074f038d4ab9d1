/*
 * Single-method contract mapping a JsRequest to a JsResponse.
 */
package us.zoom.proguard;

public interface JsSinker {

    JsResponse handleRequest(JsRequest jsRequest);

}
