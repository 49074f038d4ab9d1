/*
 * Part of the meeting engine's stand-in: the breakout manager's view of where I am (the room of
 * ShadowZmBOControl, and the feature manager's local state).
 */
package us.zoom.feature.newbo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.belrozo.videobox.confapp.ShadowZmFeatureManager;

@Implements(ZmNewBOMgr.class)
public class ShadowZmNewBOMgr {
    @Implementation
    protected long getCurrentRoomIdImpl() {
        return ShadowZmBOControl.myRoom;
    }

    @Implementation
    protected int getLocalStateImpl() {
        return ShadowZmFeatureManager.localState;
    }
}
