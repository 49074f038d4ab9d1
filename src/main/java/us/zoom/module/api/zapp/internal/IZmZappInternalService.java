package us.zoom.module.api.zapp.internal;

import us.zoom.module.data.types.ZmZappMsgType;

/**
 * The apps module as the meeting reaches it from inside.
 */
public interface IZmZappInternalService {
    /**
     * This has the same signature as IZmZappService's getMainZappFragmentClass.
     */
    String getMainZappFragmentClass(ZmZappMsgType msgType);
    void onToggleFeature(int feature, boolean enabled);
}
