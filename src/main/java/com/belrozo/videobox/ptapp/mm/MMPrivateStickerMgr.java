package com.belrozo.videobox.ptapp.mm;

/**
 * The native takes no handle, so every instance drives the same engine object.
 */
public class MMPrivateStickerMgr {
    private native String downloadStickerImpl(String fileId, String path);

    /** Starts downloading a sticker file to path; the engine answers with the request id. */
    public String downloadSticker(String fileId, String path) {
        return downloadStickerImpl(fileId, path);
    }
}
