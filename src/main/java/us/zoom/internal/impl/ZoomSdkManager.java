/*
 * Initializes the meeting SDK, authenticates the app with the native PT layer, and hands out
 * service objects built on first use, all through one shared instance. initialize does one-time
 * setup, then either reports success from cached verification preferences or calls
 * authenticateSdk. The native result of authenticateSdk comes back through sdkAuthListener into
 * handleAuthResult, which passes it to the softly held initialize listener. Native PTUI callbacks
 * for login, logout, token refresh failures, disclaimers, proxy and certificate prompts are turned
 * into SDK result codes and passed to the registered authentication and network listeners. Most
 * entry points throw IllegalThreadStateException off the main thread, and most service getters
 * return null until the native auth result is 0.
 */
package us.zoom.internal.impl;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.belrozo.videobox.chat.ZmChatServiceImpl;
import com.belrozo.videobox.share.ZmShareServiceImpl;
import com.belrozo.cmmlib.AppContext;
import com.belrozo.cmmlib.Logger;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.poll.ZmPollingServiceImpl;
import com.belrozo.videobox.conference.ZmMeetingServiceImpl;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.PTAppAPI4SDKSinkUI;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.VerifyCertEvent;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Locale;
import java.util.Objects;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.feature.qa.ZmQAServiceImpl;
import us.zoom.feature.newbo.ZmNewBOServiceImpl;
import us.zoom.internal.RTCConference;
import us.zoom.internal.helper.PrivacyDisclaimerActivity;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMemoryStorageHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.ConfUIStatusMgr;
import us.zoom.proguard.ActivityLifecycleManager;
import us.zoom.proguard.AccountServiceImpl;
import us.zoom.proguard.ZmCloudDocServiceImpl;
import us.zoom.proguard.ZmMeetingWebWbServiceImpl;
import us.zoom.proguard.AvatarSettingContextImpl;
import us.zoom.proguard.CachedStreamLoader;
import us.zoom.proguard.CertVerifyEventWrapper;
import us.zoom.proguard.FoldableConfHelper;
import us.zoom.proguard.DeferredTaskQueue;
import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.InMeetingServiceImpl;
import us.zoom.proguard.InstanceHolder;
import us.zoom.proguard.LocaleUtil;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingSdkModuleService;
import us.zoom.proguard.MeetingServiceImpl;
import us.zoom.proguard.MeetingSettingsImpl;
import us.zoom.proguard.NotificationServiceHelperImpl;
import us.zoom.proguard.PollVisibilityChecker;
import us.zoom.proguard.PreMeetingServiceImpl;
import us.zoom.proguard.ProxySettingImpl;
import us.zoom.proguard.ShareSourceHelperImpl;
import us.zoom.proguard.SmsServiceImpl;
import us.zoom.proguard.StreamModel;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.VideoSourceHelperImpl;
import us.zoom.proguard.VisibilityCheckerRegistry;
import us.zoom.proguard.WebSignInChecker;
import us.zoom.proguard.ZoomUiServiceImpl;
import us.zoom.proguard.AppUtils;
import us.zoom.sdk.AccountService;
import us.zoom.sdk.I3DAvatarSettingContext;
import us.zoom.sdk.INotificationServiceHelper;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.NetworkConnectionListener;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.SmsService;
import us.zoom.sdk.ZoomAppLocal;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomSDKRawDataMemoryMode;
import us.zoom.sdk.ZoomSDKShareSourceHelper;
import us.zoom.sdk.ZoomSDKVideoSourceHelper;
import us.zoom.sdk.ZoomUIService;

/**
 * State is plain instance fields with no locking; the entry points that check
 * AppUtils.isMainThread keep access on the main thread.
 */
public final class ZoomSdkManager {
    private static final String TAG = "a";
    /**
     * Created on first getInstance call and kept for the life of the process, so the constructor's
     * PTUI registrations happen once.
     */
    private static ZoomSdkManager instance;
    /**
     * Application context set by the first successful initialize; the preference key getters and
     * unregisterLogoutReceiver dereference it, so they throw NullPointerException before that.
     */
    private Context appContext;
    /**
     * Holds the host without its scheme; setDomain and switchDomain store only the part after
     * "://".
     */
    private String domain = "zoom.us";
    private AccountService accountService;
    private PreMeetingService preMeetingService;
    private MeetingService meetingService;
    private SmsService smsService;
    private InMeetingService inMeetingService;
    private NotificationServiceHelperImpl notificationServiceHelper;
    private ZoomUIService zoomUIService;
    /**
     * Set true at the end of first-time setup in initialize, before any auth result arrives, and
     * cleared by unInitialize; unlike isInitialized it does not ask the native layer.
     */
    private boolean sdkAuthenticated;

    // SDK listener references
    private SoftReference<ZoomSDKInitializeListener> initializeListenerRef;
    /**
     * Receive login, logout, identity-expired and notification service status callbacks.
     */
    private ListenerList authenticationListeners = new ListenerList();
    /**
     * Receive proxy and SSL certificate prompts forwarded from networkListener.
     */
    private ListenerList networkConnectionListeners = new ListenerList();

    private ZoomSDKVideoSourceHelper videoSourceHelper;
    private ZoomSDKShareSourceHelper shareSourceHelper;
    private MeetingSettingsHelper meetingSettingsHelper;
    private I3DAvatarSettingContext avatarSettingContext;

    // Authentication state
    private boolean authInProgress = false;
    /**
     * Set by tryAutoLoginZoom and cleared by notifyLoginResult or by a nonzero start result, so
     * only one auto login runs at a time.
     */
    private boolean autoLoginInProgress = false;
    private boolean autoRetryVerifyApp = false;

    private String pendingAppKey;
    private String pendingAppSecret;
    private String pendingJwtToken;

    /**
     * Unregistered and nulled by unregisterLogoutReceiver when authentication finishes with
     * success or with codes 3023 to 3025.
     */
    private BroadcastReceiver logoutReceiver;
    /**
     * Handler() binds to the looper of the constructing thread; getInstance enforces the main
     * thread, so posts here run on the main thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Each suffix is appended to the package name to form a preference key, for example
     * "<package>.is_app_verified".
     */
    private static final String LAST_VERIFIED_APP_KEY_SUFFIX = ".last_verified_app_key";
    private static final String LAST_VERIFIED_JWT_TOKEN_SUFFIX = ".last_verified_jwt_token";
    private static final String LAST_VERIFIED_APP_SECRET_SUFFIX = ".last_verified_app_secret";
    private static final String IS_APP_VERIFIED_SUFFIX = ".is_app_verified";
    private static final String LOCALHOST_URL = "http://localhost";

    /**
     * Added to PTUI by each authenticateSdk call; the native auth result code arrives here
     * asynchronously.
     */
    private PTUI.ISDKAuthListener sdkAuthListener = new PTUI.ISDKAuthListener() {
        @Override
        public void onSDKAuth(int i) {
            handleAuthResult(i);
        }
    };

    /**
     * Registered in the constructor; event type 0 carries a login result and type 1 a logout
     * result, both mapped through mapLogoutErrorCode, and other types are ignored.
     */
    private PTUI.IPTUIListener ptuiListener = new PTUI.IPTUIListener() {
        @Override
        public void onPTAppEvent(int type, long result) {
            switch (type) {
                case 0:
                    notifyLoginResult(mapLogoutErrorCode((int)result));
                    // After listeners have the login result, the notification service status is
                    // checked on later main loop passes.
                    postNotificationServiceStarting();
                    break;

                case 1:
                    notifyLogoutResult(mapLogoutErrorCode((int)result));
                    onNoopEvent();
                    break;
            }
        }

        @Override
        public void onPTAppCustomEvent(int event, long result) {

        }

        @Override
        public void onDataNetworkStatusChanged(boolean connected) {

        }
    };

    /**
     * Installed into NotificationServiceHelper only after a successful auth, and only forwards
     * notification service status to authenticationListeners.
     */
    private ZoomSDKAuthenticationListener notificationStatusListener =
            new NotificationServiceHelper.EmptyAuthenticationListener() {
                @Override
                public void onNotificationServiceStatus(SDKNotificationServiceStatus status) {
                    notifyServiceStatus(status);
                }
            };

    /**
     * Every callback is posted to the main thread, so it runs after the current native callback
     * returns.
     */
    private PTUI.ILoginDisclaimerShowListener loginDisclaimerListener = new PTUI.ILoginDisclaimerShowListener() {
        @Override
        public void onShowLoginDisclaimerDialog(final CustomizeInfo customizeInfo) {
            MainThreadHandler.getInstance().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            customizeInfo.setType(1);
                            PrivacyDisclaimerActivity.show(VideoBoxApplication.getGlobalContext(), customizeInfo);
                        }
                    }
            );
        }

        @Override
        public void onShowAgeGatingDialog() {
            // Age gating shows no dialog here; listeners get login result 13 instead, and the two
            // callbacks below report 100 and 12 the same way.
            MainThreadHandler.getInstance().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            notifyLoginResult(13);
                        }
                    }
            );
        }

        @Override
        public void onShowSignToJoinOption() {
            MainThreadHandler.getInstance().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            notifyLoginResult(100);
                        }
                    }
            );
        }

        @Override
        public void onMultiFactorAuthRequest() {
            MainThreadHandler.getInstance().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            notifyLoginResult(12);
                        }
                    }
            );
        }
    };

    /**
     * Registered in the constructor. Only refresh failures 1001, 1134 and 1141 are handled: with
     * SSO sign-in it logs out first, then tells listeners the identity expired; any other code is
     * ignored.
     */
    private PTUI.INotifyZAKListener zakListener = new PTUI.INotifyZAKListener() {
        @Override
        public void notifyZAKRefreshFailed(int error) {
            switch (error) {
                case 1001:
                case 1134:
                case 1141:
                    if (isSsoLoginEnabled()) {
                        logoutZoom();
                    }
                    notifyIdentityExpired(error);
                    break;
            }
        }
    };

    /**
     * Set on PTUI by addNetworkConnectionListener and cleared by removeNetworkConnectionListener
     * once the list is empty.
     */
    private PTUI.INetworkConnectionListener networkListener =
            new PTUI.INetworkConnectionListener() {
                @Override
                public void onProxySettingNotification(String host, int port) {
                    notifyProxySetting(host, port);
                }

                @Override
                public void onSSLCertVerifyNotification(VerifyCertEvent event) {
                    notifySslCertVerify(event);
                }
            };

    /**
     * Added on every initialize call; token expiry goes to both kinds of listener, and conference
     * teardown goes to the meeting service.
     */
    private PTAppAPI4SDKSinkUI.IPTAppAPI4SDKSinkUIListener sinkListener =
            new PTAppAPI4SDKSinkUI.SimplePTAppAPI4SDKSinkUIListener() {
                @Override
                public void Notify_AuthTokenExpiredNotification() {
                    notifyAuthIdentityExpired();
                }

                @Override
                public void Notify_VideoConfInstanceDestroyed() {
                    // meetingService stays null until getMeetingService has been called, so the
                    // teardown notice is dropped before then.
                    if (meetingService != null) {
                        meetingService.notifyVideoConfInstanceDestroyed();
                    }
                }
            };

    private ZoomSdkManager() {
        PTUI.getInstance().addPTUIListener(ptuiListener);
        PTUI.getInstance().addINotifyZAKListener(zakListener);
    }

    /**
     * Maps a native init failure to an SDK result code: 3112 gives 4, 124 gives 5, 3023 gives 6,
     * 3024 gives 7, 3025 gives 8, and any other code gives 100.
     */
    private int mapInitErrorCode(int i) {
        if (i == 3112) {
            return 4;
        } else if (i == 124) {
            return 5;
        } else {
            switch (i) {
                case 3023:
                    return 6;

                case 3024:
                    return 7;

                case 3025:
                    return 8;

                default:
                    return 100;
            }
        }
    }

    private String normalizeDomainUrl(String domain) {
        if (domain != null && domain.length() != 0) {
            if (domain.endsWith("/")) {
                domain = domain.substring(0, domain.length() - 1);
                return normalizeDomainUrl(domain);
            }

            if (!domain.startsWith("http://")) {
                if (!domain.startsWith("https://")) {
                    domain = StringUtils.join("https://", domain);
                }
            }
        }
        return domain;
    }

    /**
     * Events with no certificate item are dropped, and each listener gets its own
     * CertVerifyEventWrapper.
     */
    private void notifySslCertVerify(VerifyCertEvent event) {
        if (event != null) {
            if (event.cert_item_ != null) {
                IListener[] listeners = networkConnectionListeners.getAll();
                if (listeners != null) {
                    for(IListener listener : listeners) {
                        ((NetworkConnectionListener) listener).onSSLCertVerifyNotification(
                                new CertVerifyEventWrapper(event));
                    }
                }
            }
        }
    }

    /**
     * Each listener gets a fresh ProxySettingImpl, so a listener changing it does not affect the
     * others.
     */
    private void notifyProxySetting(String host, int port) {
        IListener[] listeners = networkConnectionListeners.getAll();
        if (listeners != null) {
            for(IListener listener : listeners) {
                NetworkConnectionListener networkConnectionListener =
                        (NetworkConnectionListener) listener;
                ProxySettingImpl proxySetting = new ProxySettingImpl();
                proxySetting.setProxyHost(host);
                proxySetting.setProxyPort(port);
                networkConnectionListener.onProxySettingNotification(proxySetting);
            }
        }
    }

    /**
     * A missing key or secret is accepted when a JWT token is given; when all are empty a live
     * listener gets code 2 and nothing is sent.
     */
    private void authenticateSdk(String appKey, String appSecret, String jwtToken,
            boolean enableAutoRereify) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            if (TextUtils.isEmpty(jwtToken)
                    && initializeListenerRef != null
                    && initializeListenerRef.get() != null) {
                initializeListenerRef.get().onZoomSDKInitializeResult(2, 0);
                return;
            }
        }

        // A second call while a request is waiting returns without notifying anyone, and the first
        // result is the only one reported.
        if(authInProgress) {
            return;
        }

        // The result comes back later through sdkAuthListener into handleAuthResult.
        PTUI.getInstance().addSDKAuthListener(sdkAuthListener);
        autoRetryVerifyApp = enableAutoRereify;
        authInProgress = true;

        // A false return is treated as immediate failure: the flag is cleared so a later call can
        // retry, and the listener gets code 1.
        boolean resp = ZmPTApp.getInstance().getSdkApp().sdk_Auth(appKey, appSecret, jwtToken);

        if (!resp && initializeListenerRef != null && initializeListenerRef.get() != null) {
            authInProgress = false;
            initializeListenerRef.get().onZoomSDKInitializeResult(1, 0);
        }
    }

    private void notifyServiceStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus sdkNotificationServiceStatus) {
        IListener[] listeners = authenticationListeners.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ZoomSDKAuthenticationListener authListener = (ZoomSDKAuthenticationListener) listener;
                authListener.onNotificationServiceStatus(sdkNotificationServiceStatus);
            }
        }
    }

    /**
     * Maps native login and logout codes to SDK result codes: 0 gives 0, 407 gives 5, 1006 gives
     * 10, 1019 gives 4, 1050 gives 6, 2104 gives 1, 1001 gives 2, 1002 gives 3, 3084 to 3086 give
     * 7 to 9, and anything else gives 100.
     */
    private int mapLogoutErrorCode(int errorCode) {
        if (errorCode == 0) {
            return 0;
        }
        if (errorCode == 407) {
            return 5;
        }
        if (errorCode != 1006) {
            if (errorCode != 1019) {
                if (errorCode != 1050) {
                    if (errorCode != 2104) {
                        if (errorCode != 1001) {
                            if (errorCode != 1002) {
                                switch (errorCode) {
                                    case 3084:
                                        return 7;

                                    case 3085:
                                        return 8;

                                    case 3086:
                                        return 9;

                                    default:
                                        return 100;
                                }
                            } else {
                                return 3;
                            }
                        } else {
                            return 2;
                        }
                    } else {
                        return 1;
                    }
                } else {
                    return 6;
                }
            } else {
                return 4;
            }
        } else {
            return 10;
        }
    }

    private void notifyLogoutResult(long result) {
        IListener[] listeners = authenticationListeners.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ZoomSDKAuthenticationListener authListener = (ZoomSDKAuthenticationListener) listener;
                authListener.onZoomSDKLogoutResult(result);
            }
        }
    }

    /**
     * Clears authInProgress first, so any result allows a new attempt. Codes 124 and 3112 report
     * the mapped code with the raw one; 3023 to 3025 also wipe the stored verification and
     * unregister the logout receiver; any other nonzero code reports 3. For example, 3024 clears
     * the preferences and the listener gets (7, 3024). Only these three codes clear the cache, and
     * only success hooks up the notification helper.
     */
    private void handleAuthResult(int i) {
        authInProgress = false;

        if (i != 0) {
            if (i != 124) {
                if (i != 3112) {
                    switch (i) {
                        case 3023:
                        case 3024:
                        case 3025:
                            PreferenceUtil.saveBooleanValue(getIsAppVerifiedKey(), false);
                            PreferenceUtil.saveStringValue(getLastVerifiedJwtTokenName(), null);
                            PreferenceUtil.saveStringValue(getLastVerifiedAppKeyName(), null);
                            PreferenceUtil.saveStringValue(getLastVerifiedAppSecretName(), null);

                            if (initializeListenerRef != null && initializeListenerRef.get() != null) {
                                initializeListenerRef.get().onZoomSDKInitializeResult(
                                        mapInitErrorCode(i), i);
                            }
                            unregisterLogoutReceiver();
                            return;

                        default:
                            if (initializeListenerRef != null && initializeListenerRef.get() != null) {
                                initializeListenerRef.get().onZoomSDKInitializeResult(3, i);
                                return;
                            }
                            return;
                    }
                }
            }

            if(initializeListenerRef != null && initializeListenerRef.get() != null) {
                initializeListenerRef.get().onZoomSDKInitializeResult(
                        mapInitErrorCode(i), i);
                return;
            }
            return;
        }

        // Authentication succeeded
        PreferenceUtil.saveBooleanValue(getIsAppVerifiedKey(), true);
        PreferenceUtil.saveStringValue(getLastVerifiedJwtTokenName(), pendingAppKey);
        PreferenceUtil.saveStringValue(getLastVerifiedAppKeyName(), pendingAppSecret);
        PreferenceUtil.saveStringValue(getLastVerifiedAppSecretName(), null);

        if (initializeListenerRef != null && initializeListenerRef.get() != null) {
            initializeListenerRef.get().onZoomSDKInitializeResult(0, 0);
        }

        // The notification helper is wired only after success, so notification status callbacks
        // need a verified app.
        NotificationServiceHelper.getInstance().registerListeners();
        NotificationServiceHelper.getInstance().setAuthenticationListener(notificationStatusListener);
        unregisterLogoutReceiver();
    }

    /**
     * The code passed in is not forwarded; listeners get onZoomIdentityExpired with no argument.
     */
    private void notifyIdentityExpired(long result) {
        IListener[] listeners = authenticationListeners.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ZoomSDKAuthenticationListener authenticationListener =
                        (ZoomSDKAuthenticationListener) listener;
                authenticationListener.onZoomIdentityExpired();
            }
        }
    }

    /**
     * Copies the string's chars into a new array and converts them with StringUtils.toBytes; a
     * null input throws NullPointerException at input.length().
     */
    private byte[] encodeChars(String input) {
        char[] chars = new char[input.length()];
        input.getChars(0, input.length(), chars, 0);
        return StringUtils.toBytes(chars);
    }

    /**
     * The thread check runs before any state is touched, so the double-checked creation below runs
     * on the main thread.
     */
    public static ZoomSdkManager getInstance() {
        if(!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException(
                    "getInstance is not called from main thread");
        }

        if(instance == null) {
            synchronized(ZoomSdkManager.class) {
                if(instance == null) {
                    instance = new ZoomSdkManager();
                }
            }
        }

        return instance;
    }

    /**
     * Unlike notifyIdentityExpired, this also tells the initialize listener when it is still
     * reachable.
     */
    private void notifyAuthIdentityExpired() {
        IListener[] listeners = authenticationListeners.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ZoomSDKAuthenticationListener authenticationListener =
                        (ZoomSDKAuthenticationListener) listener;
                authenticationListener.onZoomAuthIdentityExpired();
            }
        }

        if (initializeListenerRef != null && initializeListenerRef.get() != null) {
            initializeListenerRef.get().onZoomAuthIdentityExpired();
        }
    }

    /**
     * The outer post defers the canTransferMeeting check to a later main loop pass, and the inner
     * post delivers Starting another pass after that, so listeners get it after the login result.
     */
    private void postNotificationServiceStarting() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(NotificationServiceHelper.getInstance().canTransferMeeting()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyServiceStatus(ZoomSDKAuthenticationListener.SDKNotificationServiceStatus.SDK_Notification_Service_Starting);
                        }
                    });
                }
            }
        });
    }

    private void onNoopEvent() {
    }

    /**
     * Nulls the field after unregistering, so later calls do nothing.
     */
    private void unregisterLogoutReceiver() {
        if(logoutReceiver != null) {
            appContext.unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }
    }

    /**
     * Before initialization this returns SDKERR_WRONG_USEAGE; otherwise it returns what
     * NotificationServiceHelper.unInitNotificationService returns.
     */
    public MobileRTCSDKError getNotificationServiceState() {
        return !isInitialized()
                ? MobileRTCSDKError.SDKERR_WRONG_USEAGE
                : NotificationServiceHelper.getInstance().unInitNotificationService();
    }

    /**
     * Silently does nothing unless setup has run, no auth request is pending, and any meeting is
     * idle. Only the listener reference and flag are cleared; cached services and the PTUI
     * listeners stay registered.
     */
    public void unInitialize() {
        if(!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("unInitialize is not called from main thread");
        }

        if(!sdkAuthenticated) {
            return;
        }

        if(authInProgress) {
            return;
        }

        // getMeetingService returns null when the native auth result isn't 0, and then the idle
        // check is skipped.
        if(getMeetingService() != null && getMeetingService().getMeetingStatus() !=
                MeetingStatus.MEETING_STATUS_IDLE) {
            return;
        }

        NotificationServiceHelper.getInstance().resetServiceStatus();
        VideoBoxApplication.unInitializeForSDK();

        if (this.appContext instanceof Application) {
            ActivityLifecycleManager.getInstance().release((Application)this.appContext);
        }

        initializeListenerRef = null;
        sdkAuthenticated = false;
    }

    public Locale getLocaleForContext(Context context) {
        return LocaleUtil.getSavedLocale(context);
    }

    /**
     * Built on first use after initialization and kept, so later calls return the same object.
     */
    public I3DAvatarSettingContext getAvatarSettingContext() {
        if(!isInitialized()) {
            return null;
        }

        if(avatarSettingContext == null) {
            avatarSettingContext = new AvatarSettingContextImpl();
        }

        return avatarSettingContext;
    }

    /**
     * The flag is cleared before listeners run, so a listener may call tryAutoLoginZoom again from
     * inside its callback.
     */
    public void notifyLoginResult(long result) {
        autoLoginInProgress = false;

        IListener[] listeners = authenticationListeners.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ZoomSDKAuthenticationListener)listener).onZoomSDKLoginResult(result);
            }
        }
    }


    public void setLocaleForContext(Context context, Locale locale) {
        LocaleUtil.saveLocale(context, locale);
    }

    /**
     * Arguments are checked in order context, params, then key and secret only when no JWT token
     * is given, then listener; the main-thread check comes after, so a null argument throws
     * NullPointerException even off the main thread.
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener,
            ZoomSDKInitParams params) {
        Objects.requireNonNull(context, "context cannot be null");
        Objects.requireNonNull(params, "ZoomSDKInitParams cannot be null");

        if (TextUtils.isEmpty(params.jwtToken)) {
            Objects.requireNonNull(params.appKey, "appKey cannot be null");
            Objects.requireNonNull(params.appSecret, "appSecret cannot be null");
        }

        Objects.requireNonNull(listener, "listener cannot be null");

        if(!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("initialize is not called from main thread");
        }

        ZMLog.setLogger(Logger.getInstance());
        ZMLog.i(TAG, "initialize context is " + context.toString());

        // One-time setup runs only while the native auth result isn't 0; later calls skip to the
        // listener and verification steps.
        if (!isInitialized()) {
            // An unsupported device gets code 99 and nothing is set up.
            if(!isDeviceSupported(context)) {
                listener.onZoomSDKInitializeResult(99, 0);
                return;
            } else {
                appContext = context.getApplicationContext();
                Objects.requireNonNull(appContext, "call getApplicationContext() from the input context returns null");

                VideoBoxApplication.setZoomSDKApplicationContext(appContext);

                // Each raw data stream set to heap memory mode turns on the matching mix flag in
                // RTCConference.
                if (params.audioRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {
                    RTCConference.getInstance().setAudioMixEnabled(true);
                }

                if (params.videoRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {
                    RTCConference.getInstance().setVideoMixEnabled(true);
                }

                if (params.shareRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {
                    RTCConference.getInstance().setShareMixEnabled(true);
                }

                AppContext.initialize(appContext);

                // Defaults to ordinal 0 when no app locale is given.
                int appLocal = 0;

                if(params.appLocal != null) {
                    appLocal = params.appLocal.ordinal();
                }

                // The module service and feature modules are registered before initializeForSDK
                // starts the app layer.
                InstanceHolder.setInstance(new MeetingSdkModuleService());
                ZmMeetingServiceImpl.register();
                ZmQAServiceImpl.register();
                ZmPollingServiceImpl.register();
                ZmNewBOServiceImpl.register();
                ZmChatServiceImpl.register();
                ZmShareServiceImpl.register();
                ZmCloudDocServiceImpl.register();
                ZmMeetingWebWbServiceImpl.register();
                VisibilityCheckerRegistry.register(new PollVisibilityChecker());
                VideoBoxApplication.initializeForSDK(
                        appContext, params.enableLog, params.logSize, appLocal,
                        params.enableGenerateDump);
                // The meeting screens hear the engine's conference events from here on.
                ConfUIStatusMgr.getInstance().registerReceivers(appContext);
                Logger.getInstance().setLevel(1);
                ImageLoader.getInstance().init();
                // Picture-in-picture is stored as enabled exactly when foldable fullscreen is off.
                PreferenceUtil.saveBooleanValue("PIP_mode_enabled",
                        !FoldableConfHelper.getInstance().isFullscreenEnabled());
                sdkAuthenticated = true;
            }
        }

        // The sink handle and listener are set on every initialize call, even when setup was
        // skipped.
        ZmPTApp.getInstance().getSdkApp().setPTAppAPI4SDKSnk(PTAppAPI4SDKSinkUI.getInstance().getNativeHandle());
        PTAppAPI4SDKSinkUI.getInstance().addListener(sinkListener);

        boolean isAppVerified = PreferenceUtil.readBooleanValue(getIsAppVerifiedKey(),
                false);
        String lastVerifiedJwtToken =
                PreferenceUtil.readStringValue(getLastVerifiedJwtTokenName(), null);
        String lastVerifiedAppKey =
                PreferenceUtil.readStringValue(getLastVerifiedAppKeyName(), null);

        // Auth is sent when not initialized, when no verification is stored, or when both the app
        // key and the JWT token differ from the stored ones. Example: initialized, verified and a
        // matching stored key gives result 0 at once and returns, skipping Glide and lifecycle
        // setup below.
        if (!isInitialized() || !isAppVerified || (!StringUtils.isSameString(params.appKey,
                lastVerifiedAppKey) && !StringUtils.isSameString(params.jwtToken, lastVerifiedJwtToken))) {
            // The listener is kept only on the auth path, for handleAuthResult to answer later.
            initializeListenerRef = new SoftReference(listener);
            // Runs before auth so the native layer has the domain; a null or empty domain leaves
            // the current one in place.
            setDomain(params.domain);
            authenticateSdk(params.appKey, params.appSecret, params.jwtToken,
                    params.autoRetryVerifyApp);
        } else {
            listener.onZoomSDKInitializeResult(0, 0);
            return;
        }

        // Adds a Glide loader from StreamModel to InputStream; any failure is only logged and does
        // not stop initialization.
        try {
            Glide glide = Glide.get(context);
            if(glide != null) {
                Registry registry = glide.getRegistry();
                if(registry != null) {
                    registry.append(StreamModel.class, InputStream.class,
                            new CachedStreamLoader.Factory());
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e.toString());
        }

        // Lifecycle tracking needs an Application; any other context is logged and skipped.
        if(context.getApplicationContext() instanceof Application) {
            ActivityLifecycleManager.getInstance().init((Application)context
                    .getApplicationContext());
        } else {
            ZMLog.i(TAG, "initialize context is not application");
        }
    }

    /**
     * The PTUI network listener is set again on each add, which is harmless since it is the same
     * object.
     */
    public void addNetworkConnectionListener(NetworkConnectionListener listener) {
        networkConnectionListeners.add(listener);
        PTUI.getInstance().setNetworkConnectionListener(networkListener);
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authenticationListeners.add(listener);
        // Adds the disclaimer listener on every add. It is taken away once the list is empty.
        PTUI.getInstance().addLoginDisclaimerShowListener(loginDisclaimerListener);
    }

    public void setNotificationServiceEnabled(boolean start) {
        NotificationServiceHelper.getInstance().setNotificationServiceEnabled(start);
    }

    /**
     * Returns false for an empty domain or an uninitialized Mainboard. The stored host changes
     * only when the native switch succeeds, and unlike setDomain no config value is written.
     */
    public boolean switchDomain(String domain, boolean force) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("switchDomain is not called from main thread");
        }

        if (TextUtils.isEmpty(domain)) {
            return false;
        }

        Mainboard mb = Mainboard.getMainboard();
        if (mb == null || !mb.isInitialized()) {
            return false;
        }

        domain = normalizeDomainUrl(domain);
        boolean switched = ZmPTApp.getInstance().getSdkApp().switchDomain(domain, force);
        if (switched) {
            this.domain = domain.split("://")[1];
        }

        return switched;
    }

    /**
     * The context is only null-checked; the version is a fixed string.
     */
    public String getSdkVersion(Context context) {
        Objects.requireNonNull(context, "argument context is null");
        return "5.13.5.11583";
    }

    /**
     * Returns null before initialization or for an empty vanity URL; otherwise the native layer
     * builds the URL.
     */
    public String generateSsoLoginUrl(String vanityURL) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("generateSSOLoginURL is not called from main thread");
        }

        if (!isInitialized()) {
            return null;
        }

        if (TextUtils.isEmpty(vanityURL)) {
            return null;
        }

        return ZmPTApp.getInstance().getSdkApp().generateSSOLoginURL(vanityURL);
    }

    /**
     * Available only after initialization and when WebSignInChecker.isWebSignedOn2 is true; built
     * once and cached.
     */
    public AccountService getAccountService() {
        if(isInitialized() && WebSignInChecker.isWebSignedOn2()) {
            if (accountService == null) {
                accountService = new AccountServiceImpl();
            }

            return accountService;
        }

        return null;
    }

    /**
     * The PTUI network listener is cleared only when the last listener goes, so the remaining ones
     * keep getting prompts.
     */
    public void removeNetworkConnectionListener(NetworkConnectionListener listener) {
        networkConnectionListeners.remove(listener);
        if(networkConnectionListeners.size() == 0) {
            PTUI.getInstance().setNetworkConnectionListener(null);
        }
    }

    /**
     * The disclaimer listener is detached only when no authentication listener remains.
     */
    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authenticationListeners.remove(listener);
        if (authenticationListeners.size() == 0) {
            PTUI.getInstance().removeLoginDisclaimerShowListener(loginDisclaimerListener);
        }
    }

    public void setFeatureEnabled(boolean enabled) {
        DeferredTaskQueue.getInstance().setEnabled(enabled);
    }

    public String getDomain() {
        return this.domain;
    }

    /**
     * The device's required GL ES version value must be at least 131072, and the CPU ABI must be
     * neither "armeabi" nor start with "armeabi-v6"; "armeabi-v7a" passes, since it matches
     * neither check.
     */
    public boolean isDeviceSupported(Context context) {
        Objects.requireNonNull(context, "argument context is null");
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int glEsVersion = am.getDeviceConfigurationInfo().reqGlEsVersion;
        boolean supported = glEsVersion >= 131072;
        if(!supported) {
            String.format(Locale.US, "0x%05x", glEsVersion);
            return false;
        } else {
            String cpuABI = Build.CPU_ABI;
            return (cpuABI.equals("armeabi") || cpuABI.startsWith("armeabi-v6")) ? false : true;
        }
    }

    /**
     * Built on first use after initialization and cached for later calls.
     */
    public InMeetingService getInMeetingService() {
        if(!isInitialized()) {
            return null;
        } else {
            if(inMeetingService == null) {
                inMeetingService = new InMeetingServiceImpl();
            }

            return inMeetingService;
        }
    }

    /**
     * Returns false before initialization, when isSsoLoginEnabled is true, or for an empty URI;
     * otherwise the native layer handles it.
     */
    public boolean handleSsoLoginUri(String ssoDeepLinkUri) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("handleSSOLoginURIProtocol is not called from main thread");
        }

        if (!isInitialized() || isSsoLoginEnabled() || TextUtils.isEmpty(ssoDeepLinkUri)) {
            return false;
        } else {
            return ZmPTApp.getInstance().getSdkApp().handleSSOLoginURIProtocol(ssoDeepLinkUri);
        }
    }

    /**
     * No initialization check; the command goes straight to initTransferMeetingService.
     */
    public MobileRTCSDKError handleNotificationCommand(String command) {
        return NotificationServiceHelper.getInstance().initTransferMeetingService(command);
    }

    /**
     * The service gets this manager, and the same instance is returned on later calls.
     */
    public MeetingService getMeetingService() {
        if (!isInitialized()) {
            return null;
        }

        if (meetingService == null) {
            meetingService = new MeetingServiceImpl(this);
        }

        return meetingService;
    }

    public void setDomain(String domain) {
        if(!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("setDomain is not called from main thread");
        }

        if (domain != null && domain.length() > 0) {
            domain = normalizeDomainUrl(domain);
            this.domain = domain.split("://")[1];
            AppContext config = new AppContext("config");
            config.setKeyValue("conf.webserver", domain, AppContext.APP_NAME_CHAT);

            ZmPTApp.getInstance().getSdkApp().configZoomDomain(domain);
        }
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        if(!isInitialized()) {
            return null;
        }

        if(meetingSettingsHelper == null) {
            meetingSettingsHelper = new MeetingSettingsImpl();
        }

        return meetingSettingsHelper;
    }

    /**
     * Unlike most getters, this and the share and video source helpers are built without an
     * initialization check.
     */
    public INotificationServiceHelper getNotificationServiceHelper() {
        if(notificationServiceHelper == null) {
            notificationServiceHelper = new NotificationServiceHelperImpl();
        }

        return notificationServiceHelper;
    }

    public PreMeetingService getPreMeetingService() {
        if(isInitialized() && WebSignInChecker.isWebSignedOn2()) {
            if(preMeetingService == null) {
                preMeetingService = new PreMeetingServiceImpl();
            }

            return preMeetingService;
        }

        return null;
    }

    /**
     * Key names depend on appContext, so they need initialize to have run.
     */
    public String getIsAppVerifiedKey() {
        return appContext.getPackageName() + IS_APP_VERIFIED_SUFFIX;
    }

    public String getLastVerifiedAppKeyName() {
        return appContext.getPackageName() + LAST_VERIFIED_APP_KEY_SUFFIX;
    }

    public String getLastVerifiedAppSecretName() {
        return appContext.getPackageName() + LAST_VERIFIED_APP_SECRET_SUFFIX;
    }

    public String getLastVerifiedJwtTokenName() {
        return appContext.getPackageName() + LAST_VERIFIED_JWT_TOKEN_SUFFIX;
    }

    public ZoomSDKShareSourceHelper getShareSourceHelper() {
        if(shareSourceHelper == null) {
            shareSourceHelper = ShareSourceHelperImpl.getInstance();
        }

        return shareSourceHelper;
    }

    public SmsService getSmsService() {
        if(!isInitialized()) {
            return null;
        }

        if(smsService == null) {
            smsService = new SmsServiceImpl();
        }

        return smsService;
    }

    public ZoomSDKVideoSourceHelper getVideoSourceHelper() {
        if(videoSourceHelper == null) {
            videoSourceHelper = new VideoSourceHelperImpl();
        }

        return videoSourceHelper;
    }

    public ZoomUIService getZoomUIService() {
        if(!isInitialized()) {
            return null;
        }

        if(zoomUIService == null) {
            zoomUIService = new ZoomUiServiceImpl();
        }

        return zoomUIService;
    }

    /**
     * Reads int key 6006 into a one-element array; a failed query gives false. When
     * hasReceiveRawdataLicense is true the result is true whatever was read, otherwise it is the
     * queried value.
     */
    public boolean hasRawDataLicense() {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("hasRawDataLicense is not called from main thread");
        }

        boolean isLicensed = true;
        boolean[] queryResult = new boolean[1];

        if (!ZoomMeetingSDKMemoryStorageHelper.getInstance()
                .queryIntKeyBooleanValue(6006, queryResult)) {
            return false;
        }

        if (!ZoomMeetingSDKMemoryStorageHelper.getInstance().hasReceiveRawdataLicense()) {
            isLicensed = queryResult[0];
        }

        return isLicensed;
    }

    /**
     * Initialized means the native auth result is 0; most getters call this and so also need the
     * main thread.
     */
    public boolean isInitialized() {
        if(!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("isInitialized is not called from main thread");
        }

        return ZmPTApp.getInstance().getSdkApp().getSdkAuthResult() == 0;
    }

    public boolean isSsoLoginEnabled() {
        if (!isInitialized()) {
            return false;
        }

        return WebSignInChecker.isWebSignedOn2();
    }

    /**
     * Only starts the logout; the result arrives later through ptuiListener as event type 1.
     */
    public boolean logoutZoom() {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("logoutZoom is not called from main thread");
        }

        if (!isInitialized()) {
            return false;
        }

        ZmPTApp.getInstance().getLoginApp().logout(0);
        return true;
    }

    /**
     * Returns 1 before initialization and 101 while an attempt is running. Login type 100 uses a
     * stored token and 101 uses a stored SSO token; any other type leaves 101. A nonzero result
     * clears the flag at once, while 0 keeps it set until notifyLoginResult runs.
     */
    public int tryAutoLoginZoom() {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("tryAutoLoginZoom is not called from main thread");
        }

        if (!isInitialized()) {
            return 1;
        }

        if (autoLoginInProgress) {
            return 101;
        }

        autoLoginInProgress = true;

        int resp = 101;

        if (ZmPTApp.getInstance().getLoginApp().getPTLoginType() == 100) {
            resp = ZmPTApp.getInstance().getLoginApp().loginZoomWithLocalTokenForType(100);
        } else if (ZmPTApp.getInstance().getLoginApp().getPTLoginType() == 101) {
            resp = ZmPTApp.getInstance().getLoginApp().loginSSOWithLocalToken();
        }

        if (resp != 0) {
            autoLoginInProgress = false;
        }

        return resp;
    }
}
