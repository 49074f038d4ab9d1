package com.belrozo.videobox.ptapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZoomPublicRoomSearchUI {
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

    public interface IZoomPublicRoomSearchUIListener extends IListener {
        void dismiss();
        void onActivityCreated(Bundle savedInstanceState);
        boolean onBackPressed();
        void onCreate(Bundle savedInstanceState);
        View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
        void onDestroy();
        void onDestroyView();
        void onForbidJoinRoom(String jid, int statusCode);
        void onJoinRoom(String jid, int statusCode);
        default void onKeyboardClosed() { }
        default void onKeyboardOpen() { }
        default void onPause() { }
        default void onResume() { }
        default void onSaveInstanceState(Bundle outState) { }
        default boolean onSearchRequested() { return false; }
        void onSearchResponse(int searchResponse, int searchType, int limit);
        default boolean onTouchOutside() { return false; }
    }

    public static class SimpleZoomPublicRoomSearchUIListener implements IZoomPublicRoomSearchUIListener {
        public void dismiss() { }
        public void onActivityCreated(Bundle savedInstanceState) { }
        public boolean onBackPressed() { return false; }
        public void onCreate(Bundle savedInstanceState) { }
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
        public void onDestroy() { }
        public void onDestroyView() { }
        public void onForbidJoinRoom(String jid, int reason) { }
        public void onJoinRoom(String jid, int result) { }
        public void onKeyboardClosed() { }
        public void onKeyboardOpen() { }
        public void onPause() { }
        public void onResume() { }
        public void onSaveInstanceState(Bundle outState) { }
        public boolean onSearchRequested() { return false; }
        public void onSearchResponse(int requestId, int errorCode, int totalCount) { }
        public boolean onTouchOutside() { return false; }
    }
}
