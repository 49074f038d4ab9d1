/*
 * Wraps another JsBridge so its calls can be exposed to WebView JavaScript through
 * @JavascriptInterface. getName, initJs and send go straight to the delegate, with initJs logged
 * first. setListener only logs its argument and forwards nothing.
 */
package us.zoom.proguard;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;

public class MeetingWebWbJsInterface implements JsBridge {
  private static final String TAG = "MeetingWebWbJsInterface";
  private final JsBridge delegate;

  private MeetingWebWbJsInterface(JsBridge delegate) {
    this.delegate = delegate;
  }

  /**
   * Each call builds a new wrapper; nothing is cached or shared between wrappers.
   */
  public static MeetingWebWbJsInterface wrap(@NonNull JsBridge delegate) {
    return new MeetingWebWbJsInterface(delegate);
  }

  @NonNull
  @Override
  public String getName() {
    return delegate.getName();
  }

  @JavascriptInterface
  @Override
  public int initJs() {
    ZMLog.i(TAG, "initJs");
    return delegate.initJs();
  }

  @JavascriptInterface
  @Override
  public void send(String jsonMsg) {
    delegate.send(jsonMsg);
  }

  @JavascriptInterface
  public void setListener(String jsonMsg) {
    ZMLog.i(TAG, "setListener jsonMsg=%s", jsonMsg);
  }
}
