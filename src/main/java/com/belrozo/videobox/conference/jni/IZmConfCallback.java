/*
 * Listener callback reporting that face makeup data has finished downloading, with its result and
 * identifiers.
 */
package com.belrozo.videobox.conference.jni;

import us.zoom.core.interfaces.IListener;

public interface IZmConfCallback extends IListener {
    void onFaceMakeupDataDownloaded(boolean result, int type, int categoryID, int makeupID);
}
