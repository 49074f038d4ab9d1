package com.belrozo.videobox.ptapp;

import us.zoom.proguard.ChannelsSearchFragment;

public class ZoomPublicRoomSearchUI {
    private native void addListenerImpl(ChannelsSearchFragment channelsSearchFragment);
    private native void removeListenerImpl(ChannelsSearchFragment channelsSearchFragment);

    private static final ZoomPublicRoomSearchUI instance = new ZoomPublicRoomSearchUI();

    public static ZoomPublicRoomSearchUI getInstance() {
        return instance;
    }

    public void addListener(ChannelsSearchFragment channelsSearchFragment) {
        addListenerImpl(channelsSearchFragment);
    }

    public void removeListener(ChannelsSearchFragment channelsSearchFragment) {
        removeListenerImpl(channelsSearchFragment);
    }

    public interface IZoomPublicRoomSearchUIListener {
    }

    public static class SimpleZoomPublicRoomSearchUIListener {
    }
}
