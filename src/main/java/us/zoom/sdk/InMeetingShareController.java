/*
 * Shares the screen or a MobileRTCShareView, stops either one, locks sharing and reports who is
 * sharing and whether annotation is supported. Screen and view sharing each have a session call
 * and a content call, plus their own stop call. Listeners added through addListener hear the
 * sharing status, the active sharer, receiving status and setting type changes.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;
import android.content.Intent;
import android.graphics.Bitmap;

public interface InMeetingShareController {
    void addListener(InMeetingShareListener listener);
    Bitmap getShareBitmap();
    String getWhiteboardLegalNoticesExplained();
    String getWhiteboardLegalNoticesPrompt();
    boolean isOtherSharing();
    boolean isSenderSupportAnnotation(long userId);
    boolean isShareLocked();
    boolean isSharingOut();
    boolean isSharingScreen();
    boolean isWhiteboardLegalNoticeAvailable();
    /**
     * One call covers both ways: true locks sharing and false unlocks it; isShareLocked reads the
     * current setting.
     */
    MobileRTCSDKError lockShare(boolean lock);
    void removeListener(InMeetingShareListener listener);
    MobileRTCSDKError startShareScreenContent();
    /**
     * Takes an Android Intent; its contents are not defined by this interface.
     */
    MobileRTCSDKError startShareScreenSession(Intent data);
    MobileRTCSDKError startShareViewContent(MobileRTCShareView view);
    MobileRTCSDKError startShareViewSession();
    MobileRTCSDKError stopShareScreen();
    MobileRTCSDKError stopShareView();

    interface InMeetingShareListener extends IListener {
        void onSharingStatus(SharingStatus status, long userId);

        void onShareActiveUser(long userId);

        void onShareUserReceivingStatus(long userId);

        void onShareSettingTypeChanged(ShareSettingType type);
    }
}
