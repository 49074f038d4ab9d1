/*
 * Single-method callback that delivers a result value together with a CallbackResult reason.
 */
package us.zoom.proguard;

import com.belrozo.videobox.listener.CallbackResult;

public interface ResultCallback<T> {
    void onResult(T result, CallbackResult reason);
}
