package us.zoom.proguard;

import us.zoom.sdk.I3DAvatarSettingContext;

/**
 * The SDK's I3DAvatarSettingContext, created on first use after initialization; whether the
 * device can show 3D avatars is the engine's answer.
 */
public class AvatarSettingContextImpl implements I3DAvatarSettingContext {
    @Override
    public boolean is3DAvatarSupportedByDevice() {
        return is3DAvatarSupportedByDeviceImpl();
    }

    /** Drops the avatar chosen in the meeting that ended. */
    public void resetSettings() {
        resetSettingsImpl();
    }

    /**
     * These native calls fail with UnsatisfiedLinkError unless the library holding them is loaded.
     */
    private native boolean is3DAvatarSupportedByDeviceImpl();

    private native void resetSettingsImpl();
}
