/*
 * Wraps one native public-room search through a handle fixed at construction. A search is started
 * with search, its results are read by count and index, a found room is joined by jid, and
 * cancelSearch stops the search. Every method only forwards to native code.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.view.mm.MMZoomXMPPRoom;

public class ZoomPublicRoomSearchData {
    private native void cancelSearchImpl(long nativeHandle);
    private native int getRoomCountImpl(long nativeHandle);
    private native MMZoomXMPPRoom getZoomXMPPRoomAtImpl(long nativeHandle, int i);
    private native boolean joinRoomImpl(long nativeHandle, String jid);
    private native boolean searchImpl(long nativeHandle, String text, int value, String text2, String sessionId);

    private long mNativeHandle;

    public ZoomPublicRoomSearchData(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void cancelSearch() {
        cancelSearchImpl(mNativeHandle);
    }

    public int getRoomCount() {
        return getRoomCountImpl(mNativeHandle);
    }

    public MMZoomXMPPRoom getZoomXMPPRoomAt(int i) {
        // The index is not bounds-checked here, so callers keep it below what getRoomCount
        // reports.
        return getZoomXMPPRoomAtImpl(mNativeHandle, i);
    }

    public boolean joinRoom(String jid) {
        return joinRoomImpl(mNativeHandle, jid);
    }

    public boolean search(String text, int value, String text2, String sessionId) {
        return searchImpl(mNativeHandle, text, value, text2, sessionId);
    }
}
