package us.zoom.sdk;

/**
 * 3D avatar settings.
 */
public interface I3DAvatarSettingContext {
    /**
     * Reports device support only, not whether a 3D avatar is in use.
     */
    boolean is3DAvatarSupportedByDevice();
}
