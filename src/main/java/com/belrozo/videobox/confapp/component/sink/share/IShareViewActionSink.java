/*
 * Listener for a share view: start, stop, pause and resume drive its lifecycle, and two callbacks
 * report toolbar visibility and my video rotation.
 */
package com.belrozo.videobox.confapp.component.sink.share;

import us.zoom.core.interfaces.IListener;

public interface IShareViewActionSink extends IListener {
    void onMyVideoRotationChanged(int rotation);
    void onToolbarVisibilityChanged(boolean visible);
    void pause();
    void resume();
    void start();
    void stop();
}
