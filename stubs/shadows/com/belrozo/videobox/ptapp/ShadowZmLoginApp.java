/*
 * Part of the meeting engine's stand-in: the login app, the engine's side of the sign-in screens.
 * Its sign-in service can't be had, so like a licence server it refuses: every vanity URL (company
 * domain) it is asked to check comes back invalid, through PTUI as the engine answers. It keeps the
 * URLs it was asked about and the active workspace that a test puts in, as plain state.
 * Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(ZmLoginApp.class)
public class ShadowZmLoginApp {
    /** The engine's answer code for a check the sign-in service refused. */
    static final int REFUSED = 1;
    /** The vanity URLs the engine was asked to check, in order. */
    public static final List<String> CHECKED_URLS = new ArrayList<>();
    /** The active workspace, or null. */
    public static PTAppProtos.ZoomWorkSpace workspace;

    @Resetter
    public static void reset() {
        CHECKED_URLS.clear();
        workspace = null;
    }

    @Implementation
    protected void checkVanityUrlImpl(long nativeHandle, String vanityUrl) {
        CHECKED_URLS.add(vanityUrl);
        new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(PTUI.getInstance(),
                "onCheckyVanityUrlImpl", ClassParameter.from(boolean.class, false), ClassParameter.from(int.class, REFUSED)));
    }

    @Implementation
    protected byte[] getActiveZoomWorkspaceImpl(long nativeHandle) {
        return workspace == null ? null : workspace.toByteArray();
    }
}
