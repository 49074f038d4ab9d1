package us.zoom.proguard;

import com.belrozo.videobox.common.ZMRingtoneMgr;

/**
 * The engine's ringtone manager for meeting invitations; null when the engine has none.
 */
public class RingtoneHelper {

    public static ZMRingtoneMgr getRingtoneMgr() {
        // A zero handle means the engine has no manager. Otherwise each call wraps the handle in a
        // new object.
        long handle = getRingtoneMgrImpl();
        return handle == 0 ? null : new ZMRingtoneMgr(handle);
    }

    private static native long getRingtoneMgrImpl();
}
