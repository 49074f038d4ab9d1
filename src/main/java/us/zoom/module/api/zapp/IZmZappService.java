package us.zoom.module.api.zapp;

import us.zoom.module.data.types.ZmZappMsgType;

/**
 * The apps module: its main fragment is opened from the meeting's more menu.
 */
public interface IZmZappService {
    /**
     * Returns a class name, not a fragment; the caller makes the fragment from that name.
     */
    String getMainZappFragmentClass(ZmZappMsgType msgType);
}
