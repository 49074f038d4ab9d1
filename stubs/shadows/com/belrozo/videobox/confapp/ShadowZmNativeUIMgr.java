/*
 * Part of the meeting engine's stand-in: the meeting's ordered lists for the UI. Nobody shares on
 * the stand-in, so the share sources are an empty list.
 */
package com.belrozo.videobox.confapp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZmNativeUIMgr.class)
public class ShadowZmNativeUIMgr {
    @Implementation
    protected List<CmmUser> getOrderedShareSourceListImpl(int confInstType, boolean includeMyself) {
        return new ArrayList<>();
    }
}
