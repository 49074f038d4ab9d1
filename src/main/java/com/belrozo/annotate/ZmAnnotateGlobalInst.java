/*
 * Eager singleton, built once during class initialization, that forwards avatar path lookups and
 * page snapshot saves to native instance methods without any handle.
 */
package com.belrozo.annotate;

public class ZmAnnotateGlobalInst {
    private native String getAvatarPathImpl(String text);
    private native void savePageSnapShotsToAlbumImpl();

    private static final ZmAnnotateGlobalInst instance = new ZmAnnotateGlobalInst();

    public static ZmAnnotateGlobalInst getInstance() {
        return instance;
    }

    public String getAvatarPath(String text) {
        return getAvatarPathImpl(text);
    }

    public void savePageSnapShotsToAlbum() {
        savePageSnapShotsToAlbumImpl();
    }
}
