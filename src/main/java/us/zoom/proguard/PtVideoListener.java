/*
 * Declares the callbacks a video-render handler implements, each taking the PTVideoRenderInfo
 * being handled. There are five boolean queries, a timestamp getter, and notifications for layout
 * and view-size changes, frame drawing, onResetBKColor and render release. No behaviour is defined
 * here; subclasses supply all of it.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.ptvideo.PTVideoRenderInfo;

public abstract class PtVideoListener {
    /**
     * Shared with subclasses as a constant; nothing in this class reads it.
     */
    protected static final int MODE_DEFAULT = 2;

    public abstract boolean canHandle(PTVideoRenderInfo pTVideoRenderInfo, int aspectMode);

    public abstract boolean canRender(PTVideoRenderInfo pTVideoRenderInfo, int mirrorEffect);

    public abstract boolean canScroll(PTVideoRenderInfo pTVideoRenderInfo, int offsetY);

    public abstract long getTimestamp(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract boolean isReady(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract void onLayoutChanged(PTVideoRenderInfo pTVideoRenderInfo, int ptWidth, int ptHeight, int offsetX, int offsetY, int podX, int podY, boolean captureDataFlag, int mode);

    public abstract void onResetBKColor(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract void onReleaseRender(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract void onViewSizeChanged(PTVideoRenderInfo pTVideoRenderInfo, int width, int height);

    public abstract void onDrawFrame(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract boolean shouldShow(PTVideoRenderInfo pTVideoRenderInfo, int bkColor);
}
