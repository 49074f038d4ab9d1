/*
 * Looks up a participant by id in the current conference instance's user list.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

public final class CmmUserLookup {
    public static CmmUser getUserById2(long userId) {
        return ConfInstMgr.getInstance().getCurrentConfInst().getUserById(userId);
    }
}
