/*
 * Exposes the conference-app list and its statistics panels from a native manager that is reached
 * without a handle, through one shared instance created when the class loads. The list and
 * description getters return native values directly. The audio, share, video and overall panel
 * data arrive as serialized bytes and are parsed, giving null on empty or unparsable data.
 */
package com.belrozo.videobox.confapp;

import java.util.List;

public class CmmConfAppMgr {
    private native boolean canShowImpl();
    /**
     * clearInstanceImpl is the only static native method here; it is called through the static
     * clearInstance below.
     */
    private static native void clearInstanceImpl();
    private native String getConfAppDescriptionSummaryImpl();
    private native String getConfAppDescriptionTitleImpl();
    private native List<ConfAppProtos.ConfAppItem> getConfAppItemsImpl();
    private native byte[] getConfAudioDataImpl();
    private native byte[] getConfShareDataImpl();
    private native byte[] getConfVideoDataImpl();
    private native byte[] getPanelOverallDataImpl();
    private native boolean isConfAppListUpdatedImpl();
    private native void requestConfAppLearnMoreLinkImpl(String text);
    private native boolean requestConfAppListImpl();
    private native void setTipShowedImpl(boolean enable);

    /**
     * The instance is final and created at class load, so getInstance returns the same object even
     * after clearInstance runs.
     */
    private static final CmmConfAppMgr instance = new CmmConfAppMgr();

    public static CmmConfAppMgr getInstance() {
        return instance;
    }

    public boolean canShow() {
        return canShowImpl();
    }

    public static void clearInstance() {
        clearInstanceImpl();
    }

    public String getConfAppDescriptionSummary() {
        return getConfAppDescriptionSummaryImpl();
    }

    public String getConfAppDescriptionTitle() {
        return getConfAppDescriptionTitleImpl();
    }

    /**
     * The list is returned exactly as the native call gives it; this method makes no copy and adds
     * no null check.
     */
    public List<ConfAppProtos.ConfAppItem> getConfAppItems() {
        return getConfAppItemsImpl();
    }

    public ConfAppProtos.PanelAudioData getConfAudioData() {
        byte[] data = getConfAudioDataImpl();
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.PanelAudioData.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public ConfAppProtos.PanelVideoASData getConfShareData() {
        // Share data and video data parse into the same PanelVideoASData type, each from its own
        // native byte source; both give null on empty or bad bytes.
        byte[] data = getConfShareDataImpl();
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.PanelVideoASData.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public ConfAppProtos.PanelVideoASData getConfVideoData() {
        byte[] data = getConfVideoDataImpl();
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.PanelVideoASData.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public ConfAppProtos.PanelOverallData getPanelOverallData() {
        byte[] data = getPanelOverallDataImpl();
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.PanelOverallData.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isConfAppListUpdated() {
        return isConfAppListUpdatedImpl();
    }

    public void requestConfAppLearnMoreLink(String text) {
        requestConfAppLearnMoreLinkImpl(text);
    }

    /**
     * Returns the native boolean for the list request; isConfAppListUpdated is a separate query.
     */
    public boolean requestConfAppList() {
        return requestConfAppListImpl();
    }

    public void setTipShowed(boolean enable) {
        setTipShowedImpl(enable);
    }
}
