/*
 * Part of the meeting engine's stand-in: the login app, the engine's side of the sign-in screens.
 * Its sign-in service can't be had, so like a licence server it refuses: every vanity URL (company
 * domain) it is asked to check comes back invalid, through PTUI as the engine answers. It keeps the
 * URLs it was asked about and the active workspace that a test puts in, as plain state. Sign-up goes
 * to the same service: the email a sign-up is asked for is kept and the service's answer, through
 * PTUI's sign-up event, refuses it.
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
    /** How long the sign-up service takes to answer. */
    public static final long ROUND_TRIP_MS = 200;
    /** The vanity URLs the engine was asked to check, in order. */
    public static final List<String> CHECKED_URLS = new ArrayList<>();
    /** The active workspace, or null. */
    public static PTAppProtos.ZoomWorkSpace workspace;
    /** The emails a sign-up was asked for, in order. */
    public static final List<String> SIGNUP_EMAILS = new ArrayList<>();

    @Resetter
    public static void reset() {
        CHECKED_URLS.clear();
        SIGNUP_EMAILS.clear();
        workspace = null;
    }

    @Implementation
    protected void checkVanityUrlImpl(long nativeHandle, String vanityUrl) {
        CHECKED_URLS.add(vanityUrl);
        new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(PTUI.getInstance(),
                "onCheckyVanityUrlImpl", ClassParameter.from(boolean.class, false), ClassParameter.from(int.class, REFUSED)));
    }

    @Implementation
    protected boolean sendSignUpEmailImpl(long nativeHandle, String email, boolean resend) {
        SIGNUP_EMAILS.add(email);
        // The service answers after a round trip, once the screen shows that it is waiting.
        new Handler(Looper.getMainLooper()).postDelayed(() -> ReflectionHelpers.callInstanceMethod(PTUI.getInstance(),
                "onNotifySendSignUpEmailImpl", ClassParameter.from(String.class, "signup-" + SIGNUP_EMAILS.size()),
                ClassParameter.from(int.class, REFUSED), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, ""), ClassParameter.from(String.class, "")), ROUND_TRIP_MS);
        return true;
    }

    @Implementation
    protected byte[] getActiveZoomWorkspaceImpl(long nativeHandle) {
        return workspace == null ? null : workspace.toByteArray();
    }
}
