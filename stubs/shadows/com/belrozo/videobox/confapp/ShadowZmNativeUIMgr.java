/*
 * Part of the meeting engine's stand-in: the meeting's ordered lists for the UI. The stand-in's
 * users (ShadowZmBaseConfInst) are ordered for the gallery view as they joined (myself only when
 * asked for); the share sources are the user who shares (ShadowZoomMeetingSDKShareHelper), if any.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.internal.jni.helper.ShadowZoomMeetingSDKShareHelper;

@Implements(ZmNativeUIMgr.class)
public class ShadowZmNativeUIMgr {
    @Implementation
    protected List<CmmUser> getOrderedShareSourceListImpl(int confInstType, boolean includeMyself) {
        List<CmmUser> sources = new ArrayList<>();
        long sharer = ShadowZoomMeetingSDKShareHelper.sharer;
        if (sharer != 0 && (includeMyself || sharer != ShadowZmBaseConfInst.myself())) {
            sources.add(new CmmUser(sharer));
        }
        return sources;
    }

    @Implementation
    protected List<CmmUser> getOrderedUsersForGalleryViewImpl(int instType) {
        return users(true);
    }

    @Implementation
    protected ArrayList<CmmUser> getOrderedUsersForGalleryViewImpl(int layoutCount, boolean isIncludeMyself,
            boolean isIncludePip, HashSet<Long> tileUserIds) {
        return users(isIncludeMyself);
    }

    private static ArrayList<CmmUser> users(boolean includeMyself) {
        ArrayList<CmmUser> users = new ArrayList<>();
        for (long id : ShadowZmBaseConfInst.userIds()) {
            if (includeMyself || id != ShadowZmBaseConfInst.myself()) {
                users.add(new CmmUser(id));
            }
        }
        return users;
    }
}
