/*
 * Part of the meeting engine's stand-in: the meeting's share, as plain state. Who shares (nobody,
 * or the user a test puts in, or myself once my share starts) is kept here; a share can start only
 * in the meeting while nobody else shares, and stopping ends mine.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import us.zoom.proguard.ShareUiNotifier;

@Implements(ZoomMeetingSDKShareHelper.class)
public class ShadowZoomMeetingSDKShareHelper {
    /** The user who shares, 0 while nobody does. */
    public static long sharer;

    @Resetter
    public static void reset() {
        sharer = 0;
    }

    /**
     * Another user starts or stops sharing (0: nobody shares): the engine tells the meeting screen
     * that the share source can be viewed, or that it closed.
     */
    public static void share(long userId) {
        long closed = sharer;
        sharer = userId;
        if (userId != 0) {
            ShareUiNotifier.getInstance().notifyNewShareSourceViewable(1, userId);
        } else if (closed != 0) {
            ShareUiNotifier.getInstance().notifyShareSourceClosed(1, closed);
        }
    }

    /** Whether I may start a share: in the meeting while nobody else shares. */
    private static boolean canStartMyShare() {
        return ShadowZmBaseConfInst.inMeeting() && (sharer == 0 || sharer == ShadowZmBaseConfInst.myself());
    }

    /** My share starts, where I may start one (the share helper's and the share session's start). */
    public static boolean startMyShare() {
        if (!canStartMyShare()) {
            return false;
        }
        sharer = ShadowZmBaseConfInst.myself();
        return true;
    }

    /** My share ends, if I share (the share helper's and the share session's stop). */
    public static boolean stopMyShare() {
        if (sharer != ShadowZmBaseConfInst.myself()) {
            return false;
        }
        sharer = 0;
        return true;
    }

    @Implementation
    protected int canStartShareImpl() {
        return canStartMyShare() ? 0 : 1;
    }

    @Implementation
    protected int startShareForMobileImpl() {
        return startMyShare() ? 0 : 1;
    }

    @Implementation
    protected int stopShareImpl() {
        return stopMyShare() ? 0 : 1;
    }

    @Implementation
    protected boolean isSendingShareImpl() {
        return sharer != 0 && sharer == ShadowZmBaseConfInst.myself();
    }

    /** As the share controller reads it: 2 while I share, 3 while another user does, else 0. */
    @Implementation
    protected int getShareStatusImpl(int[] result) {
        result[0] = sharer == 0 ? 0 : isSendingShareImpl() ? 2 : 3;
        return 0;
    }

    @Implementation
    protected boolean setCaptureObjectImpl(boolean isRevokedCapture, boolean isFromGlassContainer) {
        return ShadowZmBaseConfInst.inMeeting();
    }
}
