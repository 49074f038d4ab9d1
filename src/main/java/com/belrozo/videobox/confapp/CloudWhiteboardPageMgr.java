package com.belrozo.videobox.confapp;

/** The pages of the cloud whiteboard. */
public class CloudWhiteboardPageMgr {
    /**
     * Created once per manager, so getAnnoPageBitmapInfos always returns this same object.
     */
    private final AnnoPageBitmapInfos mAnnoPageBitmapInfos = new AnnoPageBitmapInfos();

    public AnnoPageBitmapInfos getAnnoPageBitmapInfos() {
        return mAnnoPageBitmapInfos;
    }
}
