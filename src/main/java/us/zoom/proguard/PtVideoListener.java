package us.zoom.proguard;

import com.belrozo.videobox.view.ptvideo.PTVideoRenderInfo;

/**
 * Callbacks a video renderer uses to ask about and react to one render slot's state and size.
 */
public abstract class PtVideoListener {
    /**
     * Default mode value, visible to subclasses.
     */
    protected static final int MODE_DEFAULT = 2;

    public abstract boolean canHandle(PTVideoRenderInfo pTVideoRenderInfo, int i);

    public abstract boolean canRender(PTVideoRenderInfo pTVideoRenderInfo, int i);

    public abstract boolean canScroll(PTVideoRenderInfo pTVideoRenderInfo, int i);

    public abstract long getTimestamp(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract boolean isReady(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract void onLayoutChanged(PTVideoRenderInfo pTVideoRenderInfo, int i, int i2, int i3, int i4, int i5, int i6, boolean z, int i7);

    public abstract void onResetBKColor(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract void onReleaseRender(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract void onViewSizeChanged(PTVideoRenderInfo pTVideoRenderInfo, int i, int i2);

    public abstract void onDrawFrame(PTVideoRenderInfo pTVideoRenderInfo);

    public abstract boolean shouldShow(PTVideoRenderInfo pTVideoRenderInfo, int i);
}
