package com.belrozo.videobox.pdf;

/** The PDF engine's library (native): set up before the first document opens, torn down after the last. */
public class PdfiumSDK {
    private static native void initLibraryImpl();

    private static native void destroyLibraryImpl();

    /**
     * Call this before any PdfDocument is constructed, because that constructor opens the file in
     * the engine.
     */
    public static void initLibrary() {
        initLibraryImpl();
    }

    public static void destroyLibrary() {
        destroyLibraryImpl();
    }
}
