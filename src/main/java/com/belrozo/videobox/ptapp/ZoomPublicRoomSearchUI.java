/*
 * A process-wide singleton that delivers public-room search events to registered
 * IZoomPublicRoomSearchUIListener objects. Each private ...Impl method reads the shared listener
 * list and skips delivery when getAll gives null. Otherwise it calls the same-named method on each
 * listener with its arguments unchanged, and nothing is parsed or filtered.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZoomPublicRoomSearchUI {
    /**
     * Shared by all five dispatch methods. Entries are cast back to
     * IZoomPublicRoomSearchUIListener, which addListener guarantees through its parameter type.
     */
    private final ListenerList mZoomPublicRoomSearchUIListenerList = new ListenerList();

    private static final ZoomPublicRoomSearchUI instance = new ZoomPublicRoomSearchUI();

    public static ZoomPublicRoomSearchUI getInstance() {
        return instance;
    }

    public void addListener(IZoomPublicRoomSearchUIListener listener) {
        mZoomPublicRoomSearchUIListenerList.add(listener);
    }

    public void removeListener(IZoomPublicRoomSearchUIListener listener) {
        mZoomPublicRoomSearchUIListenerList.remove(listener);
    }

    private void onForbidJoinRoomImpl(String jid, int statusCode) {
        IListener[] listeners = mZoomPublicRoomSearchUIListenerList.getAll();
        if (listeners != null) {
            // If a listener throws, the loop stops and later listeners miss this event; the other
            // dispatch methods here behave the same way.
            for (IListener listener : listeners) {
                ((IZoomPublicRoomSearchUIListener) listener).onForbidJoinRoom(jid, statusCode);
            }
        }
    }

    private void onJoinRoomImpl(String jid, int statusCode) {
        IListener[] listeners = mZoomPublicRoomSearchUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPublicRoomSearchUIListener) listener).onJoinRoom(jid, statusCode);
            }
        }
    }

    private void onKeyboardClosedImpl() {
        IListener[] listeners = mZoomPublicRoomSearchUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPublicRoomSearchUIListener) listener).onKeyboardClosed();
            }
        }
    }

    private void onKeyboardOpenImpl() {
        IListener[] listeners = mZoomPublicRoomSearchUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPublicRoomSearchUIListener) listener).onKeyboardOpen();
            }
        }
    }

    private void onSearchResponseImpl(int searchResponse, int searchType, int limit) {
        IListener[] listeners = mZoomPublicRoomSearchUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPublicRoomSearchUIListener) listener).onSearchResponse(searchResponse, searchType, limit);
            }
        }
    }
    /**
     * onForbidJoinRoom, onJoinRoom and onSearchResponse must be implemented. The keyboard
     * callbacks default to doing nothing, and the two boolean callbacks default to false.
     */
    public interface IZoomPublicRoomSearchUIListener extends IListener {
        void onForbidJoinRoom(String jid, int statusCode);
        void onJoinRoom(String jid, int statusCode);
        default void onKeyboardClosed() { }
        default void onKeyboardOpen() { }
        default boolean onSearchRequested() { return false; }
        void onSearchResponse(int searchResponse, int searchType, int limit);
        default boolean onTouchOutside() { return false; }
    }

    /**
     * Overrides every method with an empty body or false, so subclasses pick which ones to handle.
     * Its parameter names differ from the interface, but values arrive by position: in
     * onSearchResponse, requestId holds what onSearchResponseImpl received as searchResponse,
     * errorCode holds searchType and totalCount holds limit.
     */
    public static class SimpleZoomPublicRoomSearchUIListener implements IZoomPublicRoomSearchUIListener {
        public void onForbidJoinRoom(String jid, int reason) { }
        public void onJoinRoom(String jid, int result) { }
        public void onKeyboardClosed() { }
        public void onKeyboardOpen() { }
        public boolean onSearchRequested() { return false; }
        public void onSearchResponse(int requestId, int errorCode, int totalCount) { }
        public boolean onTouchOutside() { return false; }
    }
}
