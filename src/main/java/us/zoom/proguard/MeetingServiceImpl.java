package us.zoom.proguard;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.util.NotificationMgr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.feature.videoeffects.virtualbackground.ZmVirtualBackgroundMgr;
import us.zoom.internal.BOController;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.impl.ZoomSdkManager;
import us.zoom.internal.jni.bean.MeetingParameterInternal;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKPhoneHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKWebinarHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.sdk.DialOutStatusListener;
import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParam4WithoutLogin;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingOptions;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.WebinarRegistLegalNoticeContent;
import us.zoom.sdk.ZoomSDK;
import us.zoom.videomeetings.R;

import static us.zoom.sdk.MeetingStatus.*;

/**
 * Implementation of MeetingService methods for ZoomSDK
 */
public class MeetingServiceImpl implements MeetingService, PTUI.IInviteByCallOutListener {
    private static final String TAG = "MeetingService";
    /**
     * Upper bound on the length of customer_key: appendMeetingOptions keeps only the first 35
     * characters before URL-encoding it as participantid.
     */
    private static final int MAX_ID_LENGTH = 35;

    /**
     * Set to true when handleConfStatusChanged sees status 2, 5 or 11, and reset to false in
     * notifyVideoConfInstanceDestroyed.
     */
    private boolean connecting = false;
    /**
     * The last status accepted by notifyMeetingStatus. Read it through getMeetingStatus, which
     * reports IDLE whatever this holds while the SDK manager is not initialized.
     */
    private MeetingStatus meetingStatus = MEETING_STATUS_IDLE;
    /**
     * Bitmask built from conference events 8, 6, 5 and 74 in handleConfStatusEvent. It is cleared
     * once all four bits are set, and also when the conference instance is destroyed, so a later
     * join starts counting again from zero.
     */
    private int confFlags = 0;
    private ZoomSdkManager sdkManager;
    /**
     * Holds MeetingServiceListener objects; each entry is cast to that type when status or
     * parameter notifications are dispatched.
     */
    private ListenerList listeners = new ListenerList();
    /**
     * Holds DialOutStatusListener objects, which are called synchronously from
     * notifyDialOutStatus.
     */
    private ListenerList dialOutListeners = new ListenerList();
    /**
     * Created on the first call to getInviteRoomSystemHelper and returned by every later call.
     */
    private InviteRoomSystemHelper inviteRoomHelper;

    /**
     * Routes conference UI events into this service: plain status changes, status events that
     * carry a parameter, password validation results and waiting-for-host requests.
     */
    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener =
            new SDKConfUIEventHandler.SimpleSDKConfUIListener() {

                @Override
                public boolean onConfStatusChanged(int status) {
                    // For status 13, leave completion is marked as common only when the customized
                    // meeting UI is enabled or the foldable mode is on. This flag is set before
                    // the status itself is mapped, and it is skipped when no settings helper
                    // exists.
                    if (status == 13) {
                        MeetingSettingsHelper helper = ZoomSDK.getInstance().getMeetingSettingsHelper();
                        if (helper != null) {
                            ConfStatusMgr.getInstance().setCommonLeaveComplete(helper.isCustomizedMeetingUIEnabled() || FoldableConfHelper.getInstance().isFoldableMode());
                        }
                    }
                    // Status codes that handleConfStatusChanged does not map leave meetingStatus
                    // unchanged, so they produce no notification.
                    return MeetingServiceImpl.this.handleConfStatusChanged(status);
                }

                @Override
                public boolean onConfStatusChanged2(int status, long param) {
                    // Status events with a parameter cover join detection, dial-out status and
                    // conference failure; the parameter is narrowed to int where it is used.
                    return MeetingServiceImpl.this.handleConfStatusEvent(status, param);
                }

                @Override
                public void onJoinConfConfirmPasswordValidateResult(boolean success, boolean needExit) {
                    MeetingServiceImpl.this.onJoinPasswordValidated(success, needExit);
                }

                @Override
                public void onRequestWaitingForHost() {
                    // Waiting for the host is reported directly, with no fail reason and no
                    // internal code.
                    MeetingServiceImpl.this.notifyMeetingStatus(MEETING_STATUS_WAITINGFORHOST, 0, 0);
                }
            };

    /**
     * Only the PT app event callback does anything; the network and custom event callbacks are
     * left empty.
     */
    private PTUI.IPTUIListener ptuiListener = new PTUI.IPTUIListener() {
        @Override
        public void onPTAppEvent(int eventID, long param) {
            // Event 58 leaves, then reports a failure with reason 4 and the raw parameter as the
            // internal code. It leaves first, while the status still allows leaving, since the
            // failure status would make leaveCurrentMeeting do nothing.
            if (eventID == 58) {
                leaveCurrentMeeting(false);
                notifyMeetingStatus(MEETING_STATUS_FAILED, 4, (int) param);
            }
        }

        @Override
        public void onDataNetworkStatusChanged(boolean dataNetworkAvailable) {
        }

        @Override
        public void onPTAppCustomEvent(int msgId, long param) {
        }
    };

    /**
     * Forwards meeting parameter notifications from the custom event handler to every registered
     * MeetingServiceListener.
     */
    private SDKCustomEventHandler.ISDKCustomEventHandlerListener customEventListener =
            new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {

                @Override
                public void onConfCmd_MeetingParam_Noitification(MeetingParameterInternal meetingParamIn) {
                    // The internal parameter is converted on the calling thread, and only the
                    // converted MeetingParameter is handed to the runnable that runs on the main
                    // thread.
                    final MeetingParameter meetingParam = meetingParamIn.convert();
                    MainThreadHandler.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            IListener[] listeners = MeetingServiceImpl.this.listeners.getAll();
                            if (listeners != null) {
                                for (IListener listener : listeners) {
                                    ((MeetingServiceListener) listener).onMeetingParameterNotification(meetingParam);
                                }
                            }
                        }
                    });
                }
            };

    /**
     * Registers the service with the conference UI, PT UI and custom event handlers, and as the
     * call-out listener. Status tracking therefore starts as soon as the object is built.
     */
    public MeetingServiceImpl(ZoomSdkManager sdkManager) {
        this.sdkManager = sdkManager;
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
        PTUI.getInstance().addInviteByCallOutListener(this);
        PTUI.getInstance().addPTUIListener(ptuiListener);
        SDKCustomEventHandler.getInstance().addListener(customEventListener);
    }

    /**
     * Checks both sources of call-out state, the SDK conference status and the conf app. A source
     * counts only when it reports a call-out as active and also returns a non-zero status code;
     * both checks are false outside a meeting.
     */
    @Override
    public boolean isDialOutInProgress() {
        return (isDialOutActive(true) && getDialOutStatusCode(true) != 0)
                || (isDialOutActive(false) && getDialOutStatusCode(false) != 0);
    }

    /**
     * True only in a meeting whose meeting item reports a non-zero call-out type and does not have
     * telephony turned off. A missing conference context or meeting item yields false.
     */
    @Override
    public boolean isDialoutSupported() {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) {
            return false;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }

        MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
        return (meetingInfo != null && meetingInfo.getSupportCallOutType() != 0)
                && !(meetingInfo.getTelephonyOff());
    }

    /**
     * True only in a meeting whose meeting item has H.323 enabled; a missing context or item
     * yields false.
     */
    @Override
    public boolean isInviteRoomSystemSupported() {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) {
            return false;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }
        MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
        return meetingInfo != null && meetingInfo.getIsH323Enabled();
    }

    /**
     * Refused outside a meeting and while any dial-out is in progress. The showTip flag chooses
     * the path: true calls the phone helper's callMe, and false invites a call-out user through
     * the conf app with its call-out caller ID.
     */
    @Override
    public boolean dialOutUser(String type, String phoneNumber, boolean showTip) {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING)
            return false;
        if (isDialOutInProgress()) {
            return false;
        } else {
            if (showTip) {
                // A result code that BridgeErrorCodeHelper does not count as success is logged and
                // turned into false.
                int result = ZoomMeetingSDKPhoneHelper.getInstance().callMe(phoneNumber);
                if (!BridgeErrorCodeHelper.isSuccess(result)) {
                    ZMLog.e(TAG, "dialOutUser call me error: " + result);
                    return false;
                }
                return true;
            } else {
                // The conf app call-out path is refused while BOController reports isInBOMeeting;
                // the callMe path has no such check.
                if (BOController.getInstance().isInBOMeeting()) {
                    ZMLog.e(TAG, "call out is not supported in bo meeting");
                    return false;
                }
                return ZmPTApp.getInstance().getConfApp().
                        inviteCallOutUser(type, phoneNumber, ZmPTApp.getInstance().getConfApp().getCallOutCallerID());
            }
        }
    }

    /**
     * Follows the same split as dialOutUser. With showTip true it hangs up through the phone
     * helper without checking whether a dial-out is in progress. With showTip false it cancels
     * through the conf app, and only when a dial-out is in progress.
     */
    @Override
    public boolean cancelDialOut(boolean showTip) {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) {
            return false;
        }

        if (showTip) {
            int result = ZoomMeetingSDKPhoneHelper.getInstance().hangup(true);
            if (!BridgeErrorCodeHelper.isSuccess(result)) {
                ZMLog.e(TAG, "cancelDialOut hangup error: " + result);
                return false;
            }
            return true;
        } else {
            if (!isDialOutInProgress()) {
                return false;
            } else {
                return ZmPTApp.getInstance().getConfApp().cancelCallOut();
            }
        }
    }

    @Override
    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addDialOutListener(DialOutStatusListener listener) {
        dialOutListeners.add(listener);
    }

    @Override
    public void removeDialOutListener(DialOutStatusListener listener) {
        dialOutListeners.remove(listener);
    }

    /**
     * True only in a meeting, when a current user exists and the participant helper reports that
     * user's node ID as host.
     */
    @Override
    public boolean isCurrentMeetingHost() {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) {
            return false;
        }

        CmmUser currentUser = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        return currentUser != null && ZoomMeetingSDKParticipantHelper.getInstance().isHost(currentUser.getNodeId());
    }

    /**
     * Reads the lock flag from the SDK conference status; false outside a meeting or when no
     * status is available.
     */
    @Override
    public boolean isCurrentMeetingLocked() {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) {
            return false;
        }
        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        return confStatus != null && confStatus.isConfLocked();
    }

    @Override
    public InviteRoomSystemHelper getInviteRoomSystemHelper() {
        if (inviteRoomHelper == null) {
            inviteRoomHelper = new RoomSystemCallHelper();
        }
        return inviteRoomHelper;
    }

    /**
     * Every state check in this class goes through this method, so an uninitialized SDK manager
     * makes the service look idle. For example, start and join are then allowed to build their
     * URI.
     */
    @Override
    public MeetingStatus getMeetingStatus() {
        if (!sdkManager.isInitialized()) return MEETING_STATUS_IDLE;
        return meetingStatus;
    }

    /**
     * Only in a meeting: audio resumes for the type of the current conference instance.
     */
    @Override
    public void resumeCurrentMeeting() {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) return;
        AudioStatusMgr.getInstance().resumeAudio(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType());
    }

    /**
     * The counterpart of resumeCurrentMeeting; it pauses audio for the current conference instance
     * type, and only in a meeting.
     */
    @Override
    public void pauseCurrentMeeting() {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) return;
        AudioStatusMgr.getInstance().pauseAudio(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType());
    }

    @Override
    public boolean tryRetrieveMicrophone() {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) return false;
        // Outside a meeting false is returned without asking the audio manager.
        return AudioStatusMgr.getInstance().retrieveMicrophone(1);
    }

    @Override
    public void configDSCP(int AF, int EF, boolean isUdp) {
        // The DSCP values are passed on only in SDK mode; in any other mode the call does nothing.
        if (BusinessModuleManager.getInstance().isSdkMode()) ZmPTApp.getInstance().getSdkApp().configSdkDSCP(AF, EF, isUdp);
    }

    /**
     * Requires SSO login and returns 101 without it. It then starts with a fresh
     * StartMeetingParams4NormalUser, so the URI gets confno=0 whenever that object's meetingNo and
     * vanityID are empty.
     */
    @Override
    public int startInstantMeeting(Context ctx, final MeetingOptions opts) {
        if (!sdkManager.isSsoLoginEnabled()) {
            return 101;
        }
        return startMeetingWithParams(ctx, new StartMeetingParams4NormalUser(), opts);
    }

    /**
     * Returns 0 after handing the URI on, 101 for a wrong meeting state or login mode, 99 for
     * invalid parameters, and 100 when encoding or URI parsing fails. A meeting already in
     * progress or starting is rejected first, before any parameter check.
     */
    @Override
    public int startMeetingWithParams(Context context, StartMeetingParams params, MeetingOptions options) {
        if (getMeetingStatus() != MEETING_STATUS_IDLE) {
            ZMLog.e(TAG, "startMeetingWithParams: Already has a meeting in progress or is starting.");
            return 101;
        }

        if (context == null || params == null) {
            ZMLog.e(TAG, "startMeetingWithParams: context cannot be null or empty");
            return 99;
        }

        ZMLog.d(TAG, "startMeetingWithParams " + context + " param:" + params);
        // Without SSO login only StartMeetingParamsWithoutLogin is accepted. The without-login
        // branch below turns this around and returns 101 when SSO login is enabled, so each kind
        // of parameter works in only one login mode.
        if (!sdkManager.isSsoLoginEnabled() && !(params instanceof StartMeetingParamsWithoutLogin)) {
            ZMLog.e(TAG, "startMeetingWithParams: no login user " + " cannot start instant meeting");
            return 99;
        }
        // Setting both meetingNo and vanityID is rejected. For example, meetingNo "123" together
        // with vanityID "abc" returns 99.
        if (!StringUtils.isEmpty(params.meetingNo) && !StringUtils.isEmpty(params.vanityID)) {
            ZMLog.e(TAG, "startMeetingWithParams: Both meetingNo and vanityID have value, "
                    + " please just set one of them");
            return 99;
        }
        boolean isWithoutLoginStartMeetingParam = params instanceof StartMeetingParamsWithoutLogin;
        if (isWithoutLoginStartMeetingParam) {
            // For userType 0, the checks need either a meetingNo that parses as a long, or a
            // vanityID. A meetingNo such as "12a" throws and returns 99, and so does the case
            // where both values are empty.
            if (((StartMeetingParamsWithoutLogin) params).userType == 0) {
                if (!StringUtils.isEmpty(params.meetingNo)) {
                    // a zero meetingNo needs a vanityID
                    try {
                        long meetingNo = Long.parseLong(params.meetingNo);
                        if (meetingNo == 0 && (StringUtils.isEmpty(params.vanityID)))
                            return 99;
                    } catch (Exception e) {
                        return 99;
                    }
                } else if (StringUtils.isEmpty(params.vanityID))
                    return 99;
            }
        }

        final StringBuilder sUri = new StringBuilder();
        // scheme
        sUri.append(getUrlScheme(context) + "://");
        // domain
        sUri.append(sdkManager.getDomain());

        // action
        sUri.append("/start?");

        // start meeting params
        sUri.append("confno=");
        //meetingNo
        if (!StringUtils.isEmpty(params.meetingNo))
            sUri.append(params.meetingNo);
        //vanityID
        else if (!StringUtils.isEmpty(params.vanityID))
            appendParam("0&sdkVanityID=", params.vanityID, sUri);
        else
            //set 0 if both are empty.
            sUri.append("0");

        if (isWithoutLoginStartMeetingParam) {
            // Check non-login user id and zoomToken
            if (sdkManager.isSsoLoginEnabled()) {
                return 101;
            }
            StartMeetingParamsWithoutLogin params4win = ((StartMeetingParamsWithoutLogin) params);
            if (StringUtils.isEmpty(params4win.zoomAccessToken)) {
                ZMLog.e(TAG, "StartMeetingParams4APIUser:  userId, zoomToken cannot be null or empty");
                return 99;
            }
            int userType = params4win.userType;
            // The accepted user types are -1 and 0 through 4; any other value returns 99 before
            // anything else is appended.
            if (userType != 0 && userType != 1 && userType != 2 && userType != 3 && userType != 4 && userType != -1) {
                ZMLog.e(TAG, "StartMeetingParamsWithoutLogin: invalid userType: " + params4win.userType);
                return 99;
            }
            // toStartType translates the user type into the stype value, for example userType 3
            // gives stype=2 and userType -1 gives 102. The access token follows as zak.
            appendParam("&stype=", toStartType(params4win.userType) + "", sUri);
            appendParam("&zak=", params4win.zoomAccessToken, sUri);
            try {
                if (!StringUtils.isEmpty(params4win.displayName)) {
                    // Newlines are removed from the display name before UTF-8 URL encoding, so
                    // "Ann\nLee" becomes "AnnLee". An empty name adds no uname parameter at all.
                    appendParam("&uname=", URLEncoder.encode(params4win.displayName.replaceAll("\n", ""), "UTF-8"), sUri);
                }
            } catch (UnsupportedEncodingException e) {
                ZMLog.e(TAG, "startMeetingWithParams: URL encode displayName failed", e);
                return 100;
            }
        } else if (!sdkManager.isSsoLoginEnabled()) {
            return 101;
        }
        //meeting options
        appendMeetingOptions(options, sUri);

        Uri uri;
        try {
            uri = Uri.parse(sUri.toString());
        } catch (Exception e) {
            ZMLog.e(TAG, "startMeetingWithParams: Parse URL failed", e);
            return 100;
        }

        openMeetingUrl(context, uri);
        return 0;
    }

    /**
     * Uses the same return codes as startMeetingWithParams. Without a join token, exactly one of
     * meetingNo and vanityID must be set. A meetingNo must also parse to a non-zero long: "abc"
     * leaves mno at 0, and "0" parses to 0, so both return 99.
     */
    @Override
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (getMeetingStatus() != MEETING_STATUS_IDLE) {
            ZMLog.e(TAG, "joinMeeting: Already has a meeting in progress or is starting.");
            return 101;
        }

        if (context == null || params == null) {
            return 99;
        }

        ZMLog.d(TAG, "joinMeeting " + context + " param:" + params);

        boolean hasToken = !StringUtils.isEmpty(params.join_token);
        if (!hasToken){
            if (StringUtils.isEmpty(params.meetingNo) && StringUtils.isEmpty(params.vanityID)) {
                ZMLog.e(TAG, "joinMeetingWithParams: context, meetingNo, vanityID and displayName cannot be null or empty");
                return 99;
            }
            if (!StringUtils.isEmpty(params.meetingNo) && !StringUtils.isEmpty(params.vanityID)) {
                ZMLog.e(TAG, "joinMeetingWithParams: Both meetingNo and vanityID have value, "
                        + " please just set one of them");
                return 99;
            }
            if(!StringUtils.isBlank(params.meetingNo)) {
                long mno = 0;
                try {
                    mno = Long.parseLong(params.meetingNo);
                } catch (NumberFormatException e) {
                    // ignore
                }
                if (mno == 0) {
                    return 99;
                }
            }
        }
        final StringBuilder sUri = new StringBuilder();
        // scheme
        sUri.append(getUrlScheme(context) + "://");

        // domain
        sUri.append(sdkManager.getDomain());

        // action
        sUri.append("/join?confno=");

        //vanityID
        if (!StringUtils.isBlank(params.vanityID)) {
            sUri.append("0&sdkVanityID=");
            sUri.append(params.vanityID);
        }
        else
            sUri.append(params.meetingNo);

        // join token
        if (hasToken) {
            sUri.append("&jmak=");
            try {
                sUri.append(URLEncoder.encode(params.join_token, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ZMLog.e(TAG, "joinMeeting: URL encode jmak failed", e);
                return 100;
            }
        }
        // App Privilege Token
        if (!TextUtils.isEmpty(params.appPrivilegeToken)) {
            sUri.append("&appjointoken=");
            try {
                sUri.append(URLEncoder.encode(params.appPrivilegeToken, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ZMLog.e(TAG, "joinMeeting: URL encode appjointoken failed", e);
                return 100;
            }
        }

        // userName
        sUri.append("&uname=");
        try {
            if (params.displayName != null) {
                sUri.append(URLEncoder.encode(params.displayName.replaceAll("\n", ""), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            ZMLog.e(TAG, "joinMeeting: URL encode displayName failed", e);
            return 100;
        }

        // password
        if (!StringUtils.isEmpty(params.password)) {
            sUri.append("&pwd=");
            try {
                sUri.append(URLEncoder.encode(params.password, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ZMLog.e(TAG, "joinMeeting: URL encode displayName failed", e);
                return 100;
            }
        }

        //webinarToken
        if (!StringUtils.isEmpty(params.webinarToken)) {
            sUri.append("&tk=");
            try {
                sUri.append(URLEncoder.encode(params.webinarToken, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ZMLog.e(TAG, "joinMeeting: URL encode webinarToken failed", e);
                return 100;
            }
        }
        // For JoinMeetingParam4WithoutLogin, a non-empty access token is appended as it is,
        // without URL encoding.
        if(params instanceof JoinMeetingParam4WithoutLogin) {
            JoinMeetingParam4WithoutLogin nl = (JoinMeetingParam4WithoutLogin) params;
            if (!StringUtils.isEmpty(nl.zoomAccessToken)) {
                sUri.append("&toke4enfrocelogin=");
                sUri.append(nl.zoomAccessToken);
            }
        }

        // Options are appended last. A JoinMeetingOptions webinar_token is added as another tk
        // parameter, so tk may appear twice when params.webinarToken is also set.
        appendMeetingOptions(options, sUri);
        Uri uri;
        // the URI carries passwords and tokens, so it is not logged
        ZMLog.d(TAG, "joinMeetingWithParams: sUri prepared");
        try {
            uri = Uri.parse(sUri.toString());
        } catch (Exception e) {
            ZMLog.e(TAG, "joinMeetingWithParams: Parse URL failed", e);
            return 100;
        }

        openMeetingUrl(context, uri);
        return 0;
    }

    @Override
    public boolean handZoomWebUrl(String url) {
        // Hands the URL to the SDK app's own handler and returns its result unchanged; no meeting
        // state check is made here.
        return ZmPTApp.getInstance().getSdkApp().handleZoomWebUrl(url);
    }

    /**
     * Does nothing unless the status is connecting, in a meeting, in the waiting room or waiting
     * for the host. Because of this, a failed or idle status makes the call a no-op.
     */
    @Override
    public void leaveCurrentMeeting(boolean endMeeting) {
        if (getMeetingStatus() == MEETING_STATUS_CONNECTING
                || getMeetingStatus() == MEETING_STATUS_INMEETING
                || getMeetingStatus() == MEETING_STATUS_IN_WAITING_ROOM
                || getMeetingStatus() == MEETING_STATUS_WAITINGFORHOST) {
            ZoomMeetingSDKMeetingHelper meetingHelper;
            // leaveOrEndMeeting(true) is used only when the caller asks to end the meeting and the
            // user is allowed to end it. Every other case calls leaveOrEndMeeting(false).
            if (!MeetingUserInfoHelper.canEndMeeting() || !endMeeting) {
                meetingHelper = ZoomMeetingSDKMeetingHelper.getInstance();
                meetingHelper.leaveOrEndMeeting(false);
            } else {
                meetingHelper = ZoomMeetingSDKMeetingHelper.getInstance();
                meetingHelper.leaveOrEndMeeting(true);
            }
        }
    }

    /**
     * Reopens the meeting screen through IntegrationActivity with the return-to-conference action.
     * It does nothing when the conference UI is preloaded or the meeting is not in one of the four
     * active states.
     */
    @Override
    public void returnToMeeting(Context context) {
        if(ConfUiPreloader.isConfUiPreloaded()) {
           return;
        }

        if (getMeetingStatus() == MEETING_STATUS_CONNECTING
                || getMeetingStatus() == MEETING_STATUS_INMEETING
                || getMeetingStatus() == MEETING_STATUS_IN_WAITING_ROOM
                || getMeetingStatus() == MEETING_STATUS_WAITINGFORHOST) {
            // A null context falls back to the application instance. That instance is not an
            // Activity, so the intent below then gets FLAG_ACTIVITY_NEW_TASK, which Android
            // requires when an activity is started from outside an Activity.
            if (context == null) {
                context = VideoBoxApplication.getInstance();
            }
            Intent intent = new Intent(context, IntegrationActivity.class);
            intent.setAction(LaunchTargets.ACTION_RETURN_TO_CONF);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PendingIntent pIntent = ZmIntentUtils.getActivityPendingIntent(context, 0, intent, 0);
            // The activity is launched first through a PendingIntent. If send throws, the error is
            // logged and the same intent is started directly from the context.
            try {
                pIntent.send();
            } catch (Exception e) {
                e.printStackTrace();
                ZMLog.e(TAG, e.toString());
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void removeMeetingNotification(Context context) {
        // With a preloaded conference UI the notification is left in place.
        if(ConfUiPreloader.isConfUiPreloaded()) {
            return;
        }
        NotificationMgr.removeConfNotification(context);
    }

    /**
     * Called when the conference instance goes away. It clears the join bitmask, so partial join
     * events do not carry over, and reports IDLE.
     */
    @Override
    public void notifyVideoConfInstanceDestroyed() {
        connecting = false;
        confFlags = 0;
        notifyMeetingStatus(MEETING_STATUS_IDLE, 0, 0);
    }

    /**
     * Returns null when the SDK is not initialized or no active meeting item exists; otherwise
     * returns the item's join URL.
     */
    @Override
    public String getCurrentMeetingUrl() {
        if (!sdkManager.isInitialized()) return null;
        MeetingInfoProtos.MeetingInfoProto meetingInfo = ZoomMeetingSDKMeetingHelper.getInstance().getActiveMeetingItem();
        return (meetingInfo != null) ? meetingInfo.getJoinMeetingUrl() : null;
    }

    /**
     * Returns an empty string before initialization; otherwise returns the conf app's active call
     * ID.
     */
    @Override
    public String getCurrentRtcMeetingID() {
        if (!sdkManager.isInitialized()) return "";
        return ZmPTApp.getInstance().getConfApp().getActiveCallId();
    }

    @Override
    public long getCurrentRtcMeetingNumber() {
        // Returns 0 before initialization; otherwise returns the conf app's active meeting number.
        if (!sdkManager.isInitialized()) return 0;
        return ZmPTApp.getInstance().getConfApp().getActiveMeetingNo();
    }

    @Override
    public String getWebinarRegistrationLegalNoticesPrompt() {
        // Returns an empty string until the main board exists and is initialized; after that it
        // returns the localized legal notice prompt.
        if (Mainboard.getMainboard() == null || !Mainboard.getMainboard().isInitialized()) return "";
        return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_msg_need_register_legal_question_267766);
    }


    @Override
    public WebinarRegistLegalNoticeContent getWebinarRegistrationLegalNoticesExplained() {
        WebinarRegistLegalNoticeContent content = null;
        // Returns null while the main board is missing or not initialized. Otherwise it combines
        // the webinar helper's question and two options with a localized prompt.
        if (Mainboard.getMainboard() == null || !Mainboard.getMainboard().isInitialized()) return content;

        String question = ZoomMeetingSDKWebinarHelper.getInstance().getLegalNoticeQuestion();
        String option1 = ZoomMeetingSDKWebinarHelper.getInstance().getLegalNoticeFirstOption();
        String option2 = ZoomMeetingSDKWebinarHelper.getInstance().getLegalNoticeSecondOption();
        String prompt = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_msg_need_register_legal_notice_2_267766);
        content = new WebinarRegistLegalNoticeContent(prompt, question, option1, option2);
        return content;
    }

    /**
     * Returns the call-out status code from the SDK conference status when useSdk is true, or from
     * the conf app when it is false. It returns 0 outside a meeting or when the SDK status is
     * missing, and isDialOutInProgress treats 0 as no dial-out.
     */
    private int getDialOutStatusCode(boolean useSdk) {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) {
            return 0;
        }
        if (useSdk) {
            SDKCmmConfStatus status = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            if (status != null) {
                return status.getCallOutStatus();
            }
            return 0;
        } else {
            return ZmPTApp.getInstance().getConfApp().getCallOutStatus();
        }
    }

    private String getUrlScheme(Context context) {
        String scheme = context.getString(R.string.zm_zoom_scheme);
        // Falls back to the literal "zoomus" when the scheme string resource is empty.
        return StringUtils.isEmpty(scheme) ? "zoomus" : scheme;
    }

    private void openMeetingUrl(Context context, Uri uri) {
        // When preloading is supported and the preference sdk_use_customized_meeting_ui is true,
        // the URI goes straight to the main board as a URL action, and the application is marked
        // as having its conference UI preloaded.
        if(ConfUiPreloader.isPreloadSupported() && PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false)) {
            VideoBoxApplication.getInstance().setConfUIPreloaded(true);
            Mainboard.getMainboard().notifyUrlAction(uri.toString());
        } else {
            // Otherwise JoinByURLActivity receives the URI as a browsable VIEW intent.
            // FLAG_ACTIVITY_NEW_TASK is always added because the caller's context may not be an
            // Activity.
            Intent intent = new Intent(context, JoinByURLActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    private void appendParam(String name, String value, StringBuilder sUri) {
        // Blank values are dropped together with their key, so a whitespace-only value adds
        // nothing to the URI.
        if (!StringUtils.isBlank(value)) {
            sUri.append(name);
            sUri.append(value);
        }
    }

    /**
     * The watermark flag depends only on the meeting helper, so it is appended even when no
     * options are given. Each option then adds its own query parameter, and several of them also
     * set FoldableConfHelper state.
     */
    private void appendMeetingOptions(MeetingOptions meetingOptions, StringBuilder sUri) {
        if (ZoomMeetingSDKMeetingHelper.getInstance().isShowWatermark()) {
            sUri.append("&show_water_mark=1");
        }

        if (meetingOptions == null)
            return;

        if (!StringUtils.isEmpty(meetingOptions.customer_key)) {
            sUri.append("&participantid=");
            String customerKey = meetingOptions.customer_key;
            // A longer key is cut to its first 35 characters before encoding. For example, a
            // 40-character key loses its last 5 characters.
            if (customerKey.length() > MAX_ID_LENGTH) {
                customerKey = customerKey.substring(0, MAX_ID_LENGTH);
            }
            try {
                sUri.append(URLEncoder.encode(customerKey, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ZMLog.e(TAG, "URL encode participantid failed", e);
            }
        }

        // The title is set from custom_meeting_id even when that value is empty or null; the URI
        // parameter is added only when it is non-empty.
        FoldableConfHelper.getInstance().setTitle(meetingOptions.custom_meeting_id);
        if (!StringUtils.isEmpty(meetingOptions.custom_meeting_id)) {
            sUri.append("&custom_meeting_id=");
            try {
                sUri.append(URLEncoder.encode(meetingOptions.custom_meeting_id, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ZMLog.e(TAG, "URL encode custom_meeting_id failed", e);
            }
        }

        if (meetingOptions.no_driving_mode) {
            sUri.append("&no_driving_mode=1");
        }

        // no_invite
        if (meetingOptions.no_invite) {
            sUri.append("&no_invite=1");
            PreferenceUtil.saveBooleanValue("sdk_no_invite", true);
        } else {
            PreferenceUtil.saveBooleanValue("sdk_no_invite", false);
        }

        // no_meeting_end_message
        if (meetingOptions.no_meeting_end_message) {
            sUri.append("&no_meeting_end_message=1");
        }
        FoldableConfHelper.getInstance().setFoldableMode(meetingOptions.no_meeting_end_message);

        // no_meeting_error_message
        if (meetingOptions.no_meeting_error_message) {
            sUri.append("&no_meeting_error_message=1");
        }

        // no_titlebar
        if (meetingOptions.no_titlebar) {
            sUri.append("&no_titlebar=1");
        }
        FoldableConfHelper.getInstance().setSpeakerViewEnabled(meetingOptions.no_titlebar);

        // no_bottom_toolbar and no_disconnect_audio both append keep_voip=1, so the URI can carry
        // it twice.
        if (meetingOptions.no_bottom_toolbar) {
            sUri.append("&no_bottom_toolbar=1");
            sUri.append("&keep_voip=1");
        }
        FoldableConfHelper.getInstance().setCcEnabled(meetingOptions.no_bottom_toolbar);

        if (meetingOptions.no_dial_in_via_phone) {
            sUri.append("&no_dial_in_via_phone=1");
        }
        FoldableConfHelper.getInstance().setSwitchCameraEnabled(meetingOptions.no_dial_in_via_phone);
        FoldableConfHelper.getInstance().setInMeetingOverlay(meetingOptions.no_webinar_register_dialog);
        FoldableConfHelper.getInstance().setMinimized(meetingOptions.no_chat_msg_toast);
        FoldableConfHelper.getInstance().setFullScreenMode(meetingOptions.no_unmute_confirm_dialog);
        if (meetingOptions.no_dial_out_to_phone) {
            sUri.append("&no_dial_out_to_phone=1");
        }
        FoldableConfHelper.getInstance().setShareEnabled(meetingOptions.no_dial_out_to_phone);
        if (meetingOptions.no_disconnect_audio) {
            sUri.append("&no_disconnect_audio=1");
            sUri.append("&keep_voip=1");
        }
        FoldableConfHelper.getInstance().setHideTitle(meetingOptions.no_record);
        if (meetingOptions.no_share) {
            sUri.append("&no_share=1");
        }

        // meeting_views_options and invite_options are always appended, so a value of 0 is sent as
        // well.
        sUri.append("&meeting_views_options=" + meetingOptions.meeting_views_options);
        FoldableConfHelper.getInstance().setConfFlags(meetingOptions.meeting_views_options);

        sUri.append("&invite_options=" + meetingOptions.invite_options);

        // zc carries a capability bitmask: 16 for no_video and 8 for no_audio. For example, with
        // both set, 8 | 16 gives zc=24. no_audio is read only from JoinMeetingOptions and
        // StartMeetingOptions.
        int conCapacity = 0;
        if (meetingOptions.no_video) {
            conCapacity |= FLAG_NO_VIDEO;
        }

        if (meetingOptions instanceof JoinMeetingOptions) {
            if (!StringUtils.isEmpty(((JoinMeetingOptions) meetingOptions).webinar_token)) {
                sUri.append("&tk=");
                try {
                    sUri.append(URLEncoder.encode(((JoinMeetingOptions) meetingOptions).webinar_token, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    ZMLog.e(TAG, "URL encode webinar_token failed", e);
                }
            }
            if (((JoinMeetingOptions) meetingOptions).no_audio) {
                conCapacity |= FLAG_NO_AUDIO;
            }
        } else if (meetingOptions instanceof StartMeetingOptions) {
            if (((StartMeetingOptions) meetingOptions).no_audio) {
                conCapacity |= FLAG_NO_AUDIO;
            }
        } else if (meetingOptions instanceof InstantMeetingOptions) {
            //current do nothing.
        }
        sUri.append("&zc=" + conCapacity);
    }

    /**
     * A status equal to the current one is ignored, which blocks repeated notifications. The field
     * is updated on the calling thread, while listeners are called later on the main thread, so
     * getMeetingStatus may already show the new value before any listener runs.
     */
    private void notifyMeetingStatus(final MeetingStatus status, final int failReason, final int internalErrorCode) {
        if (status == meetingStatus)
            return;
        if (status != null && meetingStatus != null) {
            ZMLog.d(TAG, "notifyMeetingStatus: old status=" + meetingStatus + " new status" + status);
        }

        meetingStatus = status;

        // Entering a meeting initialises the virtual background manager, but only when the user is
        // allowed to use a virtual background.
        if (meetingStatus == MEETING_STATUS_INMEETING && MeetingUserInfoHelper.canUseVirtualBackground()) {
            ZmVirtualBackgroundMgr vbMgr = ZmVirtualBackgroundMgr.getInstance();
            vbMgr.init();
        }
        MainThreadHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                IListener[] listeners = MeetingServiceImpl.this.listeners.getAll();
                if (listeners != null) {
                    for (IListener listener : listeners) {
                        ((MeetingServiceListener) listener).onMeetingStatusChanged(status, failReason, internalErrorCode);
                    }
                }
            }
        });
    }

    /**
     * FLAG_ONE, FLAG_TWO, FLAG_FOUR and FLAG_EIGHT are the join bits in confFlags. FLAG_NO_AUDIO
     * and FLAG_NO_VIDEO are bits of the zc capability value.
     */
    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 2;
    private static final int FLAG_FOUR = 4;
    private static final int FLAG_EIGHT = 8;
    private static final int FLAG_NO_AUDIO = 8;
    private static final int FLAG_NO_VIDEO = 16;

    /**
     * Event 46 sets the status straight away. In silent mode the status is the waiting room;
     * otherwise it is in-meeting.
     */
    private boolean handleConfStatusEvent(int errorCode, long internalErrorCode) {
        if (errorCode == 46) {
            notifyMeetingStatus(MeetingUserInfoHelper.isConfSilentMode() ? MEETING_STATUS_IN_WAITING_ROOM : MEETING_STATUS_INMEETING, 0, 0);
            return true;
        }

        // the meeting counts as joined once all four events have arrived
        boolean statusChanged = false;
        // Events 8, 74, 6 and 5 add bits 1, 2, 4 and 8 in any order, and repeating an event
        // changes nothing because of the OR. Other codes set no bit and cannot complete the join.
        switch (errorCode) {
            case 8:
                confFlags |= FLAG_ONE;
                statusChanged = true;
                break;
            case 6:
                confFlags |= FLAG_FOUR;
                statusChanged = true;
                break;
            case 5:
                confFlags |= FLAG_EIGHT;
                statusChanged = true;
                break;
            case 74:
                confFlags |= FLAG_TWO;
                statusChanged = true;
                break;
            default:
                break;
        }

        // When the fourth distinct bit arrives, confFlags equals 15. The flags are then reset
        // before notifying, and the status becomes waiting room in silent mode or in-meeting
        // otherwise.
        if (statusChanged && isAllFlagsSet(confFlags)) {
            MeetingStatus status = MeetingUserInfoHelper.isConfSilentMode() ? MEETING_STATUS_IN_WAITING_ROOM : MEETING_STATUS_INMEETING;
            confFlags = 0;
            notifyMeetingStatus(status, 0, 0);
        }
        // Event 119 passes its parameter on as the dial-out status code, and event 2 reports a
        // failure. These checks run after the join check, and every event returns true.
        if (errorCode == 119) {
            notifyDialOutStatus((int) internalErrorCode);
        }
        if (errorCode == 2) {
            onConfFail(ZmMeetingHelper.getLeaveReason((int) internalErrorCode), (int) internalErrorCode);
        }
        return true;
    }

    private void onJoinPasswordValidated(boolean success, boolean needExit) {
        // Only a successful validation that also asks to exit moves the status to waiting for the
        // host. Every other combination is ignored.
        if (success && needExit) {
            notifyMeetingStatus(MEETING_STATUS_WAITINGFORHOST, 0, 0);
        }
    }

    /**
     * Maps plain status codes to states: 2, 5 and 11 to connecting (also setting connecting), 16
     * to disconnecting, 23 to reconnecting, and 18 and 19 to webinar promote and depromote. Any
     * other code keeps the current status, so notifyMeetingStatus sees no change.
     */
    private boolean handleConfStatusChanged(int errorCode) {
        MeetingStatus status = meetingStatus;
        switch (errorCode) {
            case 2:
            case 5:
            case 11:
                status = MeetingStatus.MEETING_STATUS_CONNECTING;
                connecting = true;
                break;
            case 16:
                status = MeetingStatus.MEETING_STATUS_DISCONNECTING;
                break;
            case 23:
                status = MeetingStatus.MEETING_STATUS_RECONNECTING;
                break;
            case 18:
                status = MeetingStatus.MEETING_STATUS_WEBINAR_PROMOTE;
                break;
            case 19:
                status = MeetingStatus.MEETING_STATUS_WEBINAR_DEPROMOTE;
                break;
            default:
                break;
        }
        notifyMeetingStatus(status, 0, 0);
        return true;
    }

    /**
     * Translates the without-login user type into the stype URI value: 0 gives 99, 1 gives 100, 2
     * gives 0, 3 gives 2 and 4 gives 101. Any other value, including -1, gives 102.
     */
    private int toStartType(int userType) {
        switch(userType) {
            case 0:
                return 99;
            case 1:
                return 100;
            case 2:
                return 0;
            case 3:
                return 2;
            case 4:
                return 101;
            default:
                return 102;
        }
    }

    /**
     * Requires all four join bits together: 1 + 4 + 8 + 2 = 15. A mask missing any one of them,
     * such as 13, is false.
     */
    private boolean isAllFlagsSet(int currentFlags) {
        return (currentFlags == FLAG_ONE + FLAG_FOUR + FLAG_EIGHT + FLAG_TWO);
    }

    /**
     * A status code of 0 is ignored. Unlike meeting status, dial-out status is sent to the
     * listeners synchronously on the calling thread.
     */
    private void notifyDialOutStatus(int statusCode) {
        if (statusCode == 0) {
            return;
        }
        IListener[] listeners = dialOutListeners.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((DialOutStatusListener) listener).onDialOutStatusChanged(statusCode);
            }
        }
    }

    /**
     * Public entry that sends a dial-out status code through the same zero check and listener
     * loop.
     */
    public void dispatchDialOutStatus(int statusCode) {
        notifyDialOutStatus(statusCode);
    }

    /**
     * Reads whether a call-out is in progress, from the SDK conference status when useSdk is true
     * or from the conf app otherwise. It is always false outside a meeting.
     */
    private boolean isDialOutActive(boolean useSdk) {
        if (getMeetingStatus() != MEETING_STATUS_INMEETING) {
            return false;
        }
        if (useSdk) {
            SDKCmmConfStatus status = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            return status != null && status.isCallOutInProgress();
        } else {
            return ZmPTApp.getInstance().getConfApp().isCallOutInProgress(null);
        }
    }

    /**
     * Reports a failed meeting. The fail reason comes from InMeetingServiceImpl.mapConfStatusCode,
     * and the raw reason is passed on as the internal error code.
     */
    public void onConfFail(int status, int reason) {
        notifyMeetingStatus(MeetingStatus.MEETING_STATUS_FAILED, InMeetingServiceImpl.mapConfStatusCode(status, reason), reason);
    }

    /**
     * Call-out status from PTUI goes through the same zero check and synchronous listener loop as
     * dispatchDialOutStatus.
     */
    @Override
    public void onCallOutStatusChanged(int statusCode) {
        notifyDialOutStatus(statusCode);
    }
}
