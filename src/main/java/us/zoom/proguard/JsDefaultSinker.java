/*
 * Logs that a request is delivered to the sink and returns that same request unchanged.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

public class JsDefaultSinker implements ItemTransformer {

 private static final String TAG = "ZmJsDefaultSinker";

  @Override
  public JsRequest transform(JsRequest request) {
    ZMLog.i(TAG, "deliver request to JsSinker");
    return request;
  }
}
