/*
 * Part of the meeting engine's stand-in: the meeting's ordered lists for the UI. The stand-in's
 * users (ShadowZmBaseConfInst) are ordered for the gallery view as they joined (myself only when
 * asked for); nobody shares on the stand-in, so the share sources are an empty list.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZmNativeUIMgr.class)
public class ShadowZmNativeUIMgr {
    @Implementation
    protected List<CmmUser> getOrderedShareSourceListImpl(int confInstType, boolean includeMyself) {
        return new ArrayList<>();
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
