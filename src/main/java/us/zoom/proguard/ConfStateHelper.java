package us.zoom.proguard;

/**
 * The meeting UI's own state on top of the engine's: whether the immersive view has been applied
 * on this device. reset() clears it when the meeting's resources are released.
 */
public class ConfStateHelper {
    private static final ConfStateHelper INSTANCE = new ConfStateHelper();

    /**
     * Only this device's view state; the host's setting is read fresh on every call and never
     * cached here.
     */
    private boolean immersiveApplied;

    public static ConfStateHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isWebinar() {
        return ConfHelper.isWebinar();
    }

    public static boolean isPresentRoomLayerShown() {
        return ConfInstMgr.getInstance().getUiCtrl().isShowPresentRoomUI();
    }

    public void reset() {
        immersiveApplied = false;
    }

    public boolean isRestricted() {
        return ConfHelper.isRestrictedMode();
    }

    // The host has turned immersive mode on.
    public boolean isImmersiveEnabled() {
        return MeetingCommonUtils.isImmerseModeActive();
    }

    public boolean isImmersiveApplied() {
        return immersiveApplied;
    }

    /**
     * Has no effect on isImmersive while the host has immersive mode off.
     */
    public void setImmersiveApplied(boolean immersiveApplied) {
        this.immersiveApplied = immersiveApplied;
    }

    // The meeting is shown in the immersive view: turned on and applied here.
    public boolean isImmersive() {
        return isImmersiveEnabled() && immersiveApplied;
    }
}
