/*
 * Provides one shared instance through which the UI asks native code for user orderings for
 * gallery, spotlight and share-source views. It also checks spotlight and order-change state and
 * can push a user order back to native code. No native call takes a handle and the instance holds
 * no fields, so every result is fetched afresh. Returned lists are whatever native code builds,
 * and nothing here copies or filters them.
 */
package com.belrozo.videobox.confapp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class ZmNativeUIMgr {
    private native void disableImmersiveViewImpl();
    private native List<CmmUser> getOrderedShareSourceListImpl(int value, boolean enable);
    private native List<CmmUser> getOrderedUsersForGalleryViewImpl(int instType);
    /**
     * Overloads the single-int variant and is chosen by argument count. This form returns an
     * ArrayList and also takes flags and a set of tile user ids.
     */
    private native ArrayList<CmmUser> getOrderedUsersForGalleryViewImpl(int layoutCount, boolean isIncludeMyself, boolean isIncludePip, HashSet<Long> tileUserIds);
    private native ArrayList<CmmUser> getOrderedUsersForSpolightedViewImpl();
    private native boolean isUserOrderChangedImpl(int confInstType);
    private native boolean isUserSpotlightedImpl(int value, long userId);
    private native void setUserOrderListImpl(int confInstType, LinkedList<CmmUser> userOrder);

    private static final ZmNativeUIMgr instance = new ZmNativeUIMgr();

    public static ZmNativeUIMgr getInstance() {
        return instance;
    }

    public void disableImmersiveView() {
        disableImmersiveViewImpl();
    }

    public List<CmmUser> getOrderedShareSourceList(int value, boolean enable) {
        return getOrderedShareSourceListImpl(value, enable);
    }

    public List<CmmUser> getOrderedUsersForGalleryView(int instType) {
        return getOrderedUsersForGalleryViewImpl(instType);
    }

    public ArrayList<CmmUser> getOrderedUsersForGalleryView(int layoutCount, boolean isIncludeMyself, boolean isIncludePip, HashSet<Long> tileUserIds) {
        return getOrderedUsersForGalleryViewImpl(layoutCount, isIncludeMyself, isIncludePip, tileUserIds);
    }

    public ArrayList<CmmUser> getOrderedUsersForSpolightedView() {
        return getOrderedUsersForSpolightedViewImpl();
    }

    public boolean isUserOrderChanged(int confInstType) {
        return isUserOrderChangedImpl(confInstType);
    }

    public boolean isUserSpotlighted(int value, long userId) {
        return isUserSpotlightedImpl(value, userId);
    }

    /**
     * Requires a LinkedList specifically, not just any List, so convert other lists before
     * calling.
     */
    public void setUserOrderList(int confInstType, LinkedList<CmmUser> userOrder) {
        setUserOrderListImpl(confInstType, userOrder);
    }

    private native List<CmmUser> getSLInterpretersImpl(int confInstType, boolean isVideoOn);

    /**
     * Returns the native list for the given instance type and video flag unchanged.
     */
    public List<CmmUser> getSLInterpreters(int confInstType, boolean isVideoOn) {
        return getSLInterpretersImpl(confInstType, isVideoOn);
    }
}
