/*
 * Callback that receives a ZmConfViewMode through onViewModeChanged.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

public interface ConfViewModeListener {
    void onViewModeChanged(ZmConfViewMode zmConfViewMode);
}
