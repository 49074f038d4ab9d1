package com.belrozo.videobox.confapp;

import java.util.ArrayList;

public class ZmNativeUIMgr {
    private native void disableImmersiveViewImpl();
    private native Object getOrderedShareSourceListImpl(int value);
    private native ArrayList<CmmUser> getOrderedUsersForGalleryViewImpl(int value);
    private native ArrayList<CmmUser> getOrderedUsersForSpolightedViewImpl();
    private native boolean isUserOrderChangedImpl(int confInstType);
    private native boolean isUserSpotlightedImpl(int value);
    private native void setUserOrderListImpl(int value);

    private static final ZmNativeUIMgr instance = new ZmNativeUIMgr();

    public static ZmNativeUIMgr getInstance() {
        return instance;
    }

    public void disableImmersiveView() {
        disableImmersiveViewImpl();
    }

    public Object getOrderedShareSourceList(int value) {
        return getOrderedShareSourceListImpl(value);
    }

    public ArrayList<CmmUser> getOrderedUsersForGalleryView(int value) {
        return getOrderedUsersForGalleryViewImpl(value);
    }

    public ArrayList<CmmUser> getOrderedUsersForSpolightedView() {
        return getOrderedUsersForSpolightedViewImpl();
    }

    public boolean isUserOrderChanged(int confInstType) {
        return isUserOrderChangedImpl(confInstType);
    }

    public boolean isUserSpotlighted(int value) {
        return isUserSpotlightedImpl(value);
    }

    public void setUserOrderList(int value) {
        setUserOrderListImpl(value);
    }
}
