/*
 * Listener called with a status code each time the present-to-room status changes.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.interfaces.IListener;

public interface IPresentToRoomStatusListener extends IListener {
    void presentToRoomStatusUpdate(int status);
}
