/*
 * Holds a fixed group index and client type, which are set at construction, together with a
 * mutable name and size area. The only way to get an instance is the static factory, because the
 * constructor is private. Render queries read from these fields or return fixed zeros. The area
 * object is created once and changed in place, so any caller that keeps it sees later size
 * updates.
 */
package com.belrozo.videobox.view.ptvideo;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.IPTMediaClient;

import us.zoom.proguard.RenderUnitController;
import us.zoom.proguard.RendererArea;

/**
 * One render unit of a phone video view: its GL group, media client, size and area. {@link #create}
 * registers it in its group of the {@link RenderUnitController}, {@link #release} takes it out.
 */
public class PTVideoRenderInfo {
    private final int mGroupIndex;
    private final IPTMediaClient.MediaClientType mClientType;
    /**
     * Created once and never replaced. updateSize overwrites this same instance, and both area
     * getters return it.
     */
    private final RendererArea mRendererArea = new RendererArea();
    private String mName;
    private long mRenderHandle;
    private boolean mActive = true;

    /**
     * Private, so every instance goes through create and is registered with its group.
     */
    private PTVideoRenderInfo(int groupIndex, IPTMediaClient.MediaClientType clientType) {
        mGroupIndex = groupIndex;
        mClientType = clientType;
    }

    @NonNull
    public static PTVideoRenderInfo create(int groupIndex, int width, int height, IPTMediaClient.MediaClientType clientType) {
        PTVideoRenderInfo info = new PTVideoRenderInfo(groupIndex, clientType);
        // Sizes the area before registering, so the controller never receives an unsized unit.
        info.updateSize(width, height);
        RenderUnitController.getInstance().registerUnitInGroup(info, groupIndex);
        return info;
    }

    public void release() {
        // The flag is cleared before unregistering, so isActive already reports false while the
        // controller removes the unit.
        mActive = false;
        RenderUnitController.getInstance().unregisterUnitFromGroup(this, mGroupIndex);
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUnitName() {
        return mName;
    }

    public void updateSize(int width, int height) {
        // The origin is always 0,0. For example, updateSize(640, 360) makes getViewWidth return
        // 640 and getViewHeight return 360.
        mRendererArea.set(0, 0, width, height);
    }

    public RendererArea getRendererArea() {
        return mRendererArea;
    }

    /**
     * Returns the same object as getRendererArea.
     */
    public RendererArea getRendererInfo() {
        return mRendererArea;
    }

    public boolean isActive() {
        return mActive;
    }

    public int getSortOrder() {
        return 0;
    }

    public int getSecondarySortOrder() {
        return 0;
    }

    public long getRenderHandle() {
        return mRenderHandle;
    }

    /**
     * The group index that was used for registration also serves as the render target.
     */
    public int getRenderTarget() {
        return mGroupIndex;
    }

    /** The unit's place among the units of its group. */
    public int getRenderIndex() {
        return 0;
    }

    public int getRenderFlags() {
        return 0;
    }

    public IPTMediaClient.MediaClientType getClientType() {
        return mClientType;
    }

    /**
     * Read from the shared area, so the value follows the most recent updateSize call.
     */
    public int getViewWidth() {
        return mRendererArea.getWidth();
    }

    public int getViewHeight() {
        return mRendererArea.getHeight();
    }

    @NonNull
    @Override
    public String toString() {
        return "PTVideoRenderInfo{name=" + mName + ", group=" + mGroupIndex + ", area=" + mRendererArea + "}";
    }
}
