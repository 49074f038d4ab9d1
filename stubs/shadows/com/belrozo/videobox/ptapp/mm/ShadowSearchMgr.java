/*
 * Part of the meeting engine's stand-in: the team chat's local contact search. It finds the
 * one-to-one chats in ShadowZoomMessenger whose contact's name holds the keyword and answers, as
 * the engine does, through IMCallbackUI's local search response. Registered in
 * src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp.mm;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.ptapp.IMCallbackUI;
import com.belrozo.videobox.ptapp.IMProtos;

import com.google.protobuf.InvalidProtocolBufferException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(SearchMgr.class)
public class ShadowSearchMgr {
    /** The keywords searched, in order. */
    public static final List<String> KEYWORDS = new ArrayList<>();

    @Resetter
    public static void reset() {
        KEYWORDS.clear();
    }

    @Implementation
    protected String localSearchContactImpl(long nativeHandle, byte[] filterData) throws InvalidProtocolBufferException {
        String keyword = IMProtos.LocalSearchContactFilter.parseFrom(filterData).getKeyWord();
        KEYWORDS.add(keyword);
        List<String> jids = new ArrayList<>();
        for (ShadowZoomMessenger.Session session : ShadowZoomMessenger.SESSIONS) {
            if (!session.group && session.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                jids.add(session.id);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(
                IMCallbackUI.getInstance(), "Indicate_LocalSearchContactResponseImpl",
                ClassParameter.from(String.class, keyword), ClassParameter.from(List.class, jids)));
        return "search-" + KEYWORDS.size();
    }
}
