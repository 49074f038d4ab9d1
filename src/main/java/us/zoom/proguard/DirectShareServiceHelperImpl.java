/*
 * Exposes the conference app's present-to-room calls as the SDK direct-share service. The
 * constructor registers two listeners: one for present-to-room status codes and one for conference
 * UI status. Each status code is mapped to a DirectShareStatus and sent to the event set by
 * setEvent, together with a handler the caller uses to send a meeting number or pairing code, or
 * to cancel. startDirectShare needs setEvent to have been called first. When the conference
 * reports status 1, the event is cleared, so it must be set again before the next start.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.videobox.ptapp.IPresentToRoomStatusListener;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.sdk.AccountService;
import us.zoom.sdk.DirectShareStatus;
import us.zoom.sdk.IDirectShareServiceHelper;
import us.zoom.sdk.IDirectShareServiceHelperEvent;
import us.zoom.sdk.IDirectShareViaMeetingIDOrPairingCodeHandler;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.ZoomSDK;

public class DirectShareServiceHelperImpl implements IDirectShareServiceHelper {
    /**
     * Stays null until setEvent is called. While it is null, status updates are dropped and
     * startDirectShare fails with SDKERR_WRONG_USEAGE.
     */
    private IDirectShareServiceHelperEvent eventListener;
    /**
     * Passed with every status update so the listener can answer a request. Each method returns
     * SDKERR_SUCCESS only when presentToRoom returns true, and SDKERR_OTHER_ERROR otherwise.
     */
    private IDirectShareViaMeetingIDOrPairingCodeHandler pairingCodeHandler = new IDirectShareViaMeetingIDOrPairingCodeHandler() {
        @Override
        public MobileRTCSDKError tryWithMeetingNumber(long meetingNumber) {
            // A meeting number goes out with an empty string and action code 6.
            if (ZmPTApp.getInstance().getConfApp().presentToRoom(6, "", meetingNumber, false)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        @Override
        public MobileRTCSDKError tryWithPairingCode(String pairingCode) {
            // A null or empty code is rejected before the app is called.
            if (TextUtils.isEmpty(pairingCode)) {
                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            }
            // The code is upper-cased before it is sent, so "ab12" and "AB12" reach the app as the
            // same value.
            String upperCasePairingCode = pairingCode.toUpperCase();
            if (ZmPTApp.getInstance().getConfApp().presentToRoom(5, upperCasePairingCode, 0, false)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        @Override
        public MobileRTCSDKError cancel() {
            // Uses the same action code, 10, as stopDirectShare.
            if (ZmPTApp.getInstance().getConfApp().presentToRoom(10, "", 0, false)) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    };
    /**
     * Registered in the constructor; translates the app's numeric status into the SDK enum.
     */
    IPresentToRoomStatusListener presentToRoomListener = new IPresentToRoomStatusListener() {
        @Override
        public void presentToRoomStatusUpdate(int zoomStatusCode) {
            // An update that arrives while no event is set is discarded, not queued.
            if (DirectShareServiceHelperImpl.this.eventListener != null) {
                DirectShareStatus sdkDirectShareStatus = DirectShareStatus.DirectShare_Unknown;
                // Several codes share a status. For example, 0, 1, 10, 15 and 20 all report
                // Connecting, and 16 and 21 both report In_Direct_Share_Mode.
                switch (zoomStatusCode) {
                    case 2:
                    case 5:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_Need_MeetingID_Or_PairingCode;
                        break;
                    case 14:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_Prepared;
                        break;
                    case 15:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_Connecting;
                        break;
                    case 16:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_In_Direct_Share_Mode;
                        break;
                    case 21:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_In_Direct_Share_Mode;
                        break;
                    case 0:
                    case 1:
                    case 10:
                    case 20:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_Connecting;
                        break;
                    case 23:
                    case 24:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_NetWork_Error;
                        break;
                    case 25:
                    case 26:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_WrongMeetingID_Or_SharingKey;
                        break;
                    case 35:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_Need_Input_New_ParingCode;
                        break;
                    case 50:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_Ended;
                        break;
                    // Any code not listed, such as 3, becomes Other_Error. Every branch overwrites
                    // the variable, so the starting Unknown value is never delivered.
                    default:
                        sdkDirectShareStatus = DirectShareStatus.DirectShare_Other_Error;
                        break;
                }
                DirectShareServiceHelperImpl.this.eventListener.onDirectShareStatusUpdate(sdkDirectShareStatus, DirectShareServiceHelperImpl.this.pairingCodeHandler);
            }
        }
    };
    private SDKConfUIEventHandler.ISDKConfUIListener confUIListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int status, long params) {
            // Drop the event listener on the main thread once the conference reports status 1.
            if (status == 1) {
                // Clearing runs later on the main thread rather than inside this callback. After
                // it runs, the caller must call setEvent again before startDirectShare can
                // succeed.
                MainThreadHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        DirectShareServiceHelperImpl.this.clearEvent();
                    }
                });
            }
            // Returns true for every status, not only for status 1.
            return true;
        }
    };

    /**
     * Package-private, so instances come only from code in this package. Both listeners are
     * registered here, at construction.
     */
    DirectShareServiceHelperImpl() {
        PTUI.getInstance().addPresentToRoomStatusListener(this.presentToRoomListener);
        SDKConfUIEventHandler.getInstance().addListener(this.confUIListener);
    }

    private void clearEvent() {
        this.eventListener = null;
    }

    @Override
    public boolean canStartDirectShare() {
        AccountService sdkAccountService = ZoomSDK.getInstance().getAccountService();
        PreMeetingService sdkPreMeetingService = ZoomSDK.getInstance().getPreMeetingService();
        // Returns false if either SDK service is missing, if the user is not signed in, if
        // canShowFeature(false) is true, or if a share is already in progress.
        if (sdkAccountService == null || sdkPreMeetingService == null) {
            return false;
        }
        if (!WebSignInChecker.isSignedIn()) {
            return false;
        }
        if (MeetingUserInfoHelper.canShowFeature(false)) {
            return false;
        }
        return !isDirectShareInProgress();
    }

    @Override
    public boolean isDirectShareInProgress() {
        int presentToRoomStatus = ZmPTApp.getInstance().getSdkApp().getPresentToRoomStatus();
        // Only 50 and 0 count as idle. Any other value, including 2 or 16, counts as in progress.
        return (presentToRoomStatus == 50 || presentToRoomStatus == 0) ? false : true;
    }

    @Override
    public void setEvent(IDirectShareServiceHelperEvent event) {
        // Passing null also stops delivery of updates and makes startDirectShare return
        // SDKERR_WRONG_USEAGE.
        this.eventListener = event;
    }

    @Override
    public MobileRTCSDKError startDirectShare() {
        // The order of the checks decides which error is returned. A missing event is reported
        // before permission or state problems.
        if (this.eventListener == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (!canStartDirectShare()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (isDirectShareInProgress()) {
            return MobileRTCSDKError.SDKERR_TOO_FREQUENT_CALL;
        }
        // Action code 2 starts the flow. Later progress arrives through presentToRoomListener,
        // which can ask for a meeting ID or pairing code through the handler.
        if (ZmPTApp.getInstance().getConfApp().presentToRoom(2, "", 0, false)) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
        return MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public MobileRTCSDKError stopDirectShare() {
        // Stopping is allowed only while the status is neither 0 nor 50.
        if (!isDirectShareInProgress()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (ZmPTApp.getInstance().getConfApp().presentToRoom(10, "", 0, false)) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
        return MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }
}
