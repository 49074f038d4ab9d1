/*
 * Represents one video rendering unit through a native renderer-info value fixed at construction.
 * It also holds a context, an instance type, a pre-video flag, a render rectangle and a settable
 * name. Its four native methods take that renderer-info value instead of a session handle, so each
 * call acts on this one unit.
 */
package com.belrozo.videobox.confapp;

import android.content.Context;
import us.zoom.proguard.RenderRect;
import us.zoom.proguard.RendererUnitHandle;

public class VideoUnit implements RendererUnitHandle {
    private native long getUserImpl(long rendererInfo);
    private native void onUserVideoStatusImpl(long rendererInfo);
    private native void restartUnitImpl(long rendererInfo);
    private native void updateAvatarImpl(long rendererInfo);

    private final Context mContext;
    private final long mRendererInfo;
    private final int mConfInstType;
    private final boolean mIsPreVideo;
    private RenderRect mRenderRect;
    /**
     * Stays null until setUnitName runs.
     */
    private String mUnitName;

    public VideoUnit(Context context, int confInstType, boolean isPreVideo, long rendererInfo, RenderRect renderRect) {
        mContext = context;
        mConfInstType = confInstType;
        mIsPreVideo = isPreVideo;
        mRendererInfo = rendererInfo;
        mRenderRect = renderRect;
    }

    public long getRendererInfo() {
        return mRendererInfo;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public void setUnitName(String unitName) {
        mUnitName = unitName;
    }

    /**
     * Reads the user value from native code on every call. Nothing is stored, so results can
     * differ between calls.
     */
    public long getUser() {
        return getUserImpl(mRendererInfo);
    }

    public void onUserVideoStatus() {
        onUserVideoStatusImpl(mRendererInfo);
    }

    public void restartUnit() {
        restartUnitImpl(mRendererInfo);
    }

    public void updateAvatar() {
        updateAvatarImpl(mRendererInfo);
    }
}
