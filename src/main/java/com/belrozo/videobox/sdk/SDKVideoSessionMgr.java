package com.belrozo.videobox.sdk;

import us.zoom.proguard.InviteMenuFactory;
import us.zoom.proguard.RenderRect;
import us.zoom.proguard.RenderUnit;
import us.zoom.proguard.VideoRenderUnit;

/**
 * Creates and releases the native video renderers of the SDK's own video views. Each renderer is
 * one rectangle of a render group and is wrapped in a render unit.
 */
public class SDKVideoSessionMgr {

    private static native long createRendererImpl(boolean isMainVideo, int groupIndex, int viewWidth, int viewHeight, int left, int top, int width, int height);

    private static native void updateRendererImpl(long rendererHandle, int scalingMode, int rotation, int left, int top, int width, int height);

    private static native void destroyRendererImpl(long rendererHandle);

    /**
     * Returns null when the engine makes no renderer for the group.
     */
    public static RenderUnit createVideoUnit(boolean isMainVideo, int viewWidth, int viewHeight, RenderRect rect, int groupIndex) {
        // A null rect throws before native code runs. A handle of 0 means the engine made no
        // renderer.
        long rendererHandle = createRendererImpl(isMainVideo, groupIndex, viewWidth, viewHeight, rect.left, rect.top, rect.width, rect.height);
        if (rendererHandle == 0) {
            return null;
        }
        // The handle goes to the unit. removeRenderUnit frees it when the unit is destroyed.
        return InviteMenuFactory.getInstance().create(isMainVideo, rendererHandle, rect);
    }

    public static void setRenderUnitInfo(long rendererHandle, int scalingMode, int rotation, RenderRect unitInfo) {
        // A handle of 0 or a missing rect is skipped. Updating a unit without a renderer therefore
        // does nothing.
        if (rendererHandle != 0 && unitInfo != null) {
            updateRendererImpl(rendererHandle, scalingMode, rotation, unitInfo.left, unitInfo.top, unitInfo.width, unitInfo.height);
        }
    }

    /**
     * Called by the unit itself when it is destroyed: frees its native renderer.
     */
    public static void removeRenderUnit(VideoRenderUnit unit) {
        // A unit whose handle is 0 has no native renderer to free.
        if (unit != null && unit.getRendererInfo() != 0) {
            destroyRendererImpl(unit.getRendererInfo());
        }
    }

    /**
     * Release goes through the unit's onDestroy, which calls removeRenderUnit. Freeing the
     * renderer here as well would free it twice.
     */
    public static void releaseVideoUnit(VideoRenderUnit unit) {
        if (unit != null) {
            unit.onDestroy();
        }
    }
}
