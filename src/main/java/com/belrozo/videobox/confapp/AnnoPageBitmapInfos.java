package com.belrozo.videobox.confapp;

import android.graphics.Bitmap;

/** The thumbnails the engine keeps of the whiteboard's pages. */
public class AnnoPageBitmapInfos {
    /**
     * Takes no handle; pageId alone picks the page.
     */
    private native Bitmap getShowPageBitmapImpl(long pageId);

    /** The thumbnail shown for the page, or null while there is none. */
    public Bitmap getShowPageBitmap(long pageId) {
        return getShowPageBitmapImpl(pageId);
    }
}
