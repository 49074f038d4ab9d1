package com.belrozo.videobox.sdk;

import us.zoom.proguard.RenderRect;
import us.zoom.proguard.ShareRenderer;

/**
 * Creates the native share renderer of the SDK's own video views: one rectangle of a render group
 * that shows the shared content.
 */
public class SDKShareSessionMgr {

    private static native long createShareRendererImpl(int groupIndex, int viewWidth, int viewHeight, int left, int top, int width, int height);

    /**
     * Returns null when the engine makes no renderer for the group.
     */
    public static ShareRenderer createShareUnit(int viewWidth, int viewHeight, RenderRect rect, int groupIndex) {
        // The rect is read field by field, so a null rect throws before native code runs. A handle
        // of 0 from the engine means no renderer.
        long rendererHandle = createShareRendererImpl(groupIndex, viewWidth, viewHeight, rect.left, rect.top, rect.width, rect.height);
        if (rendererHandle == 0) {
            return null;
        }
        return new ShareRenderer(rendererHandle, rect);
    }
}
