package us.zoom.sdk;

import android.content.Context;

import java.util.Locale;

import us.zoom.internal.impl.ZoomSdkManager;

/**
 * Public entry point. Every call is forwarded to the single ZoomSdkManager instance.
 */
public final class ZoomSDK {

    private final ZoomSdkManager mZoomSDKImpl;
    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully
     * constructed instance.
     */
    private static volatile ZoomSDK instance = null;

    private ZoomSDK() {
        mZoomSDKImpl = ZoomSdkManager.getInstance();
    }

    /**
     * The first check skips the lock after creation, and the second check prevents two threads
     * from both constructing it.
     */
    public static ZoomSDK getInstance() {
        if (instance == null) {
            synchronized (ZoomSDK.class) {
                if (instance == null) {
                    instance = new ZoomSDK();
                }
            }
        }
        return instance;
    }

    /**
     * This is the method to initialize Zoom SDK - the initialization is required.
     *
     * @param context    the context of the application, typically the Activity, which implements {@link ZoomSDKInitializeListener}.
     * @param listener   the listener for initialize callback,
     *                   which is the instance of the Activity that
     *                   calls this initialize function. You must handle the callback in the Activity.
     * @param initParams the parameters, which is used to initialize the SDK and cannot be {@code null}.
     * @see ZoomSDKInitParams
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener,
                           ZoomSDKInitParams initParams) {
        // The other services return null until this has completed successfully.
        mZoomSDKImpl.initialize(context, listener, initParams);
    }


    /**
     * Checks to see whether the SDK has been initialized.
     *
     * @return {@code true} if the SDK is already initialized, {@code false} otherwise.
     * @see ZoomSDKInitializeListener
     */
    public boolean isInitialized() {
        return mZoomSDKImpl.isInitialized();
    }


    /**
     * Un-initializes Zoom SDK after it's initialized.
     */
    public void uninitialize() {
        mZoomSDKImpl.unInitialize();
    }


    /**
     * Gets the account service.
     *
     * @return a valid object on success, {@code null} otherwise.
     * @see AccountService
     */
    public AccountService getAccountService() {
        return mZoomSDKImpl.getAccountService();
    }


    /**
     * Gets the Preconfigure meeting service, which is used to preconfigure a meeting or webinar before it starts.
     *
     * @return a valid object on success, {@code null} otherwise
     * @see PreMeetingService
     */
    public PreMeetingService getPreMeetingService() {
        return mZoomSDKImpl.getPreMeetingService();
    }


    /**
     * Gets the meeting service.
     *
     * @return a valid MeetingService object on success, {@code null} otherwise.
     * @see MeetingService
     */
    public MeetingService getMeetingService() {
        return mZoomSDKImpl.getMeetingService();
    }


    /**
     * Gets the Zoom UI service.
     *
     * @return a valid object on success, {@code null} otherwise.
     * @see ZoomUIService
     */
    public ZoomUIService getZoomUIService() {
        return mZoomSDKImpl.getZoomUIService();
    }

    /**
     * Gets the <b>in-meeting</b> service, which is used to configure meeting features during a Zoom meeting.
     *
     * @return a valid object if the user is in a meeting, {@code null} otherwise.
     * @see InMeetingService
     */
    public InMeetingService getInMeetingService() {
        return mZoomSDKImpl.getInMeetingService();
    }

    /**
     * Gets notification service helper.
     *
     * @return a valid object on success, {@code null} otherwise
     * @see INotificationServiceHelper
     */
    public INotificationServiceHelper getNotificationServiceHelper() {
        return mZoomSDKImpl.getNotificationServiceHelper();
    }


    /**
     * Gets meeting settings helper.
     *
     * @return a valid object on success, {@code null} otherwise
     * @see MeetingSettingsHelper
     */
    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return mZoomSDKImpl.getMeetingSettingsHelper();
    }

    /**
     * Gets Share Source Helper.
     *
     * @return a valid object on success, {@code null} otherwise
     * @see ZoomSDKShareSourceHelper
     */
    public ZoomSDKShareSourceHelper getShareSourceHelper() {
        return mZoomSDKImpl.getShareSourceHelper();
    }

    /**
     * Gets Video Source Helper.
     *
     * @return a valid object on success, {@code null} otherwise
     */
    public ZoomSDKVideoSourceHelper getVideoSourceHelper() {
        return mZoomSDKImpl.getVideoSourceHelper();
    }

    /**
     * Gets the SMS service object.
     *
     * @return a {@link SmsService} object or {@code null} if failed.
     * @see SmsService
     */
    public SmsService getSmsService() {
        return mZoomSDKImpl.getSmsService();
    }

    /**
     * Registers ZoomSDKAuthentictionListener, which is required by MeetingService and AccountService.
     *
     * @param listener ZoomSDKAuthenticationListener
     * @see ZoomSDKAuthenticationListener
     */
    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        mZoomSDKImpl.addAuthenticationListener(listener);
    }

    /**
     * Unregisters ZoomSDKAuthentictionListener.
     *
     * @param listener ZoomSDKAuthenticationListener
     * @see ZoomSDKAuthenticationListener
     */
    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        mZoomSDKImpl.removeAuthenticationListener(listener);
    }

    /**
     * Adds a NetworkConnectionListener instance.
     *
     * @param listener NetworkConnectionListener
     * @see NetworkConnectionListener
     */
    public void addNetworkConnectionListener(NetworkConnectionListener listener) {
        mZoomSDKImpl.addNetworkConnectionListener(listener);
    }

    /**
     * Removes NetworkConnectionListener instance.
     *
     * @param listener NetworkConnectionListener
     * @see NetworkConnectionListener
     */
    public void removeNetworkConnectionListener(NetworkConnectionListener listener) {
        mZoomSDKImpl.removeNetworkConnectionListener(listener);
    }

    /**
     * Handles URI link from SSO authentication web server.
     *
     * @param ssoToken The URI link from SSO authentication web server.
     * @return {@code true} if a valid ssotoken value is passed in and the SDK handles SSO login - the
     * {@link ZoomSDKAuthenticationListener#onLoginRet(ZoomAuthenticationError, LoginStatus)} callback is called,
     * {@code false} otherwise
     * @see ZoomSDKAuthenticationListener#onLoginRet(ZoomAuthenticationError, LoginStatus)
     */
    public boolean handleSSOLoginURIProtocol(String ssoToken) {
        return mZoomSDKImpl.handleSsoLoginUri(ssoToken);
    }

    /**
     * Specifies whether to the show server dialog if the proxy requires authentication.
     *
     * @param isShow {@code true} if the server dialog will be displayed immediately, {@code false} otherwise
     */
    public void setShowProxyServerDialogImmediatelyIfNeeded(boolean isShow) {
        // The proxy dialog choice is passed to setFeatureEnabled.
        mZoomSDKImpl.setFeatureEnabled(isShow);
    }

    /**
     * Gets the SDK domain name.
     *
     * @return The domain name if the SDK is already initialized successfully, {@code null} otherwise.
     * @see #setDomain(String)
     * @see ZoomSDKInitParams
     * @see #initialize(Context, ZoomSDKInitializeListener, ZoomSDKInitParams)
     */
    public String getDomain() {
        return mZoomSDKImpl.getDomain();
    }

    /**
     * Sets the domain name used by the SDK.
     * <p>
     * The old client domain is passed to {@link ZoomSDKInitParams#domain} when initializing the SDK for the first time.
     * The new domain is set after the method is called successfully.
     *
     * @param domain the domain name to be set.
     */
    public void setDomain(String domain) {
        mZoomSDKImpl.setDomain(domain);
    }

    /**
     * <p>If this SDK is used in a language that Zoom does not support, Zoom displays the English UI.</p>
     * <p>However, you can specify a customized locale to override the default to cover more languages.</p>
     * <p>If you set a customized locale using this method, call this method only once before you initialize the SDK,
     * because setting a customized locale after initializing the SDK cannot trigger a UI update immediately.</p>
     *
     * @param context the context of the application, typically the Activity, which implements
     *                {@link ZoomSDKInitializeListener}.
     * @param sdkLocale The locale that you want to set. For details, refer to the {@link Locale} class.
     */
    public void setSdkLocale(Context context, Locale sdkLocale) {
        mZoomSDKImpl.setLocaleForContext(context, sdkLocale);
    }

    /**
     * Gets the UI context and the locale that you set manually.
     * <p>This method is usually called when {@link ZoomSDKInitializeListener#onInitializeResult(boolean, String)}
     * indicates success.</p>
     *
     * @param context the context of the application, typically the Activity, which implements
     *                {@link ZoomSDKInitializeListener}.
     * @return The locale that you set manually. You should use {@link ZoomSDKInitParams#sdkLocale} to get the locale
     * set at the SDK initialization.
     * @see #setSdkLocale(Context, Locale)
     */
    public Locale getSdkLocale(Context context) {
        return mZoomSDKImpl.getLocaleForContext(context);
    }

    /**
     * Checks to see if the SDK has the license to access Raw Data feature.<br>
     *
     * @return {@code true} if the SDK has the license to use Raw Data feature.
     */
    public boolean hasRawDataLicense() {
        return mZoomSDKImpl.hasRawDataLicense();
    }

    /**
     * Switches the domain name, for example when the old domain name is not available in the user's location.
     *
     * @param domain Domain name used to switch to.
     * @param force  {@code true} to force switching domain name even if the domain name used for switching is the same as the old one,
     *               otherwise {@code false}.
     * @return {@code true} if the operation is successful, {@code false} otherwise.
     */
    public boolean switchDomain(String domain, boolean force) {
        // With force false, switching to the domain already in use may do nothing.
        return mZoomSDKImpl.switchDomain(domain, force);
    }

    /**
     * Gets the SDK version information.
     *
     * @param context the context of the application.
     * @return the version information.
     */
    public String getVersion(Context context) {
        return mZoomSDKImpl.getSdkVersion(context);
    }

    /**
     * @return a {@link I3DAvatarSettingContext} object.
     */
    public I3DAvatarSettingContext get3DAvatarSettings() {
        return mZoomSDKImpl.getAvatarSettingContext();
    }

    /**
     * Logs out the Zoom user.
     *
     * @return {@code true} if successful, {@code false} otherwise.
     */
    public boolean logoutZoom() {
        return mZoomSDKImpl.logoutZoom();
    }

    /**
     * Tries to log the user in automatically without invoking the user interface.
     * To try to auto-login, you need {@link #initialize(Context, ZoomSDKInitializeListener, ZoomSDKInitParams)}
     * successfully.
     *
     * @return The error code.
     */
    public int tryAutoLoginZoom() {
        return mZoomSDKImpl.tryAutoLoginZoom();
    }

    /**
     * Checks whether it is logged in.
     *
     * @return {@code true} if user is logged in, {@code false} otherwise.
     */
    public boolean isLoggedIn() {
        return mZoomSDKImpl.isSsoLoginEnabled();
    }

    /**
     * Checks whether the device is supported by zoom.
     *
     * @return {@code true} if the device is supported, {@code false} otherwise.
     */
    public boolean isDeviceSupported(Context context) {
        return mZoomSDKImpl.isDeviceSupported(context);
    }

    /**
     * Specifies whether to register the notification service automatically for login.
     *
     * @param enable {@code true} to register automatically, {@code false} otherwise.
     */
    public void enableAutoRegisterNotificationServiceForLogin(boolean enable) {
        mZoomSDKImpl.setNotificationServiceEnabled(enable);
    }

    /**
     * Generate SSO login URL.
     *
     * @param mail {@link String} you get from account service.
     * @return {@link String} the SSO login URL.
     */
    public String generateSSOLoginURL(String mail) {
        return mZoomSDKImpl.generateSsoLoginUrl(mail);
    }

    /**
     * Registers the notification service with the given push notification token.
     *
     * @param pushNotificationToken the push notification token
     * @return If the function succeeds, the return value is the error code with {@link MobileRTCSDKError#SDKERR_SUCCESS}. Otherwise failed.
     */
    public MobileRTCSDKError registerNotificationService(String pushNotificationToken) {
        // Registration is forwarded to handleNotificationCommand with the token.
        return mZoomSDKImpl.handleNotificationCommand(pushNotificationToken);
    }

    /**
     * Unregisters the notification service.
     *
     * @return If the request succeeds, the return value is the error code of {@link MobileRTCSDKError#SDKERR_SUCCESS}. Otherwise failed.
     */
    public MobileRTCSDKError unregisterNotificationService() {
        // Unregistration is done through getNotificationServiceState, and its result is returned.
        return mZoomSDKImpl.getNotificationServiceState();
    }
}
