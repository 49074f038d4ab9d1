/*
 * Listener contract with two no-argument callbacks, onAppInactivated and onAppActivated, and it
 * extends IListener.
 */
package us.zoom.proguard;

import us.zoom.core.interfaces.IListener;

public interface AppStatusListener extends IListener {
    void onAppInactivated();
    void onAppActivated();
}
