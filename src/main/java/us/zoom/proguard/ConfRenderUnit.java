/*
 * Declares what a meeting render unit must answer: two init forms that bind it to a render view,
 * an area and a conference instance type; the hooks the meeting calls on user, audio, video,
 * network and camera changes; and typeTransform for moving it to another instance type. Several
 * hooks come in two forms, one with no argument and one taking UserInstTypeInfos.
 */
package us.zoom.proguard;

import us.zoom.common.render.views.ZmAbsRenderView;

/**
 * A render unit of a meeting: it belongs to a conference instance and follows the meeting's user,
 * audio, video and network changes.
 */
public interface ConfRenderUnit extends RenderViewUnit, UserStatusListener {
    int getConfInstType();

    /**
     * The short form takes no group index or size. The long form also fixes groupIndex, width and
     * viewHeight.
     */
    boolean init(ZmAbsRenderView renderView, RendererArea area, int confInstType);

    boolean init(ZmAbsRenderView renderView, RendererArea area, int confInstType, int groupIndex, int width, int viewHeight);

    void onActiveVideoChanged();

    void onAfterSwitchCamera();

    void onAttentionWhitelistChanged();

    void onAudioStatusChanged();

    void onAudioStatusChanged(UserInstTypeInfos userInstTypeInfos);

    void onAvatarPermissionChanged();

    void onBeforeSwitchCamera();

    void onNameChanged(ShareSourceInfo shareSourceInfo);

    void onNameTagChanged(ShareSourceInfo shareSourceInfo);

    void onNetworkStatusChanged();

    void onNetworkStatusChanged(UserInstTypeInfos userInstTypeInfos);

    void onPictureReady();

    void onPictureReady(UserInstTypeInfos userInstTypeInfos);

    void onSkintoneChanged(ShareSourceInfo shareSourceInfo);

    void onSpotlightStatusChanged();

    void onVideoFocusModeWhitelistChanged();

    void onVideoStatusChanged();

    void onVideoStatusChanged(UserInstTypeInfos userInstTypeInfos);

    void onWatermarkStatusChanged();

    /** Stops showing what the unit runs; a unit that never runs has nothing to stop. */
    default boolean stopRunning(boolean clearRender) {
        return false;
    }

    boolean typeTransform(int toConfInstType);
}
