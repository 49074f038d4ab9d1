/*
 * Listener told of each dial-out status change as an int code.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;

/**
 * Dial-out progress.
 */
public interface DialOutStatusListener extends IListener {
    void onDialOutStatusChanged(int status);
}
