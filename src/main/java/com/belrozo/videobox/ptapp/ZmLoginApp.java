/*
 * Forwards sign-in, sign-up, verification, workspace, billing and logout requests to native code
 * using the handle given at construction. Most methods pass their arguments through unchanged and
 * return the native result as is. Three getters instead receive bytes and parse them into
 * PTAppProtos messages, returning null for null, empty or unparseable data. Several requests
 * return void, so their outcome is not delivered through the call itself. Overloaded Java methods
 * map to overloaded natives, which JNI tells apart by their full parameter signature.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.common.ZmIntuneTokenVerificationResult;
import com.belrozo.videobox.common.pt.ZMNativeSsoCloudInfo;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.common.user.PTUserSetting;
import com.belrozo.videobox.login.model.ReadableLoginError;

public class ZmLoginApp {
    private native void addVanityUrlImpl(long nativeHandle, String vanityUrl);
    private native void autoSigninImpl(long nativeHandle);
    /**
     * Overload of the no-argument native. The extra boolean parameter and the boolean result set
     * it apart, and JNI resolves the two by signature.
     */
    private native boolean autoSigninImpl(long nativeHandle, boolean enable);
    private native void checkVanityUrlImpl(long nativeHandle, String vanityUrl);
    private native void confirmRecaptchaChallengeImpl(long nativeHandle, String text, boolean enable);
    private native boolean enableWorkspaceSwitchImpl(long nativeHandle, boolean enable);
    private native byte[] getActiveZoomWorkspaceImpl(long nativeHandle);
    private native PTUserProfile getCurrentUserProfileImpl(long nativeHandle);
    private native String getFmtRestrictedLoginDomainImpl(long nativeHandle);
    private native byte[] getInAppBillingImpl(long nativeHandle);
    private native void getInAppSubscriptionsImpl(long nativeHandle);
    private native ZmIntuneTokenVerificationResult getIntuneTokenVerificationResultImpl(long nativeHandle);
    private native ReadableLoginError getLoginReadableErrorImpl(long nativeHandle);
    private native String getMyNameImpl(long nativeHandle);
    private native int getPTLoginTypeImpl(long nativeHandle);
    private native ZMNativeSsoCloudInfo getSSOCloudInfoImpl(long nativeHandle);
    private native byte[] getSavedZoomAccountImpl(long nativeHandle);
    private native PTUserSetting getUserSettingImpl(long nativeHandle);
    private native boolean isAuthenticatingImpl(long nativeHandle);
    private native boolean isNoMeetingLicenseUserImpl(long nativeHandle);
    private native boolean isPaidUserImpl(long nativeHandle);
    private native boolean isShowNickNameImpl(long nativeHandle);
    private native boolean isWebSignedOnImpl(long nativeHandle);
    private native boolean isZoomGovCloudImpl(long nativeHandle, String text);
    private native void loginMicrosoftWithTokenImpl(long nativeHandle, String intuneToken);
    private native int loginSSOWithLocalTokenImpl(long nativeHandle);
    /**
     * The text and username Strings sit next to each other, so swapping them at a call site
     * compiles without error.
     */
    private native int loginWithPhonePasswdImpl(long nativeHandle, String text, String username, byte[] password, boolean secureKey);
    /**
     * disableloginvanity is a boxed Boolean, so null can reach native code, unlike the primitive
     * secureKey.
     */
    private native int loginZoomImpl(long nativeHandle, String username, byte[] password, boolean secureKey, Boolean disableloginvanity);
    private native int loginZoomWithLocalTokenForTypeImpl(long nativeHandle, int value);
    /**
     * Two logout natives share this name and differ only by the trailing boolean.
     */
    private native void logoutImpl(long nativeHandle, int value);
    private native void logoutImpl(long nativeHandle, int value, boolean enable);
    private native void otpNotificationConfirmImpl(long nativeHandle, boolean enable, String text, String code, String from);
    private native void queryUserLicenseRequestImpl(long nativeHandle);
    private native void refreshRecaptchaImpl(long nativeHandle);
    private native void requestResendOtpNotificationImpl(long nativeHandle, String text);
    private native void requestToUpdateBillingUserAccountStatusImpl(long nativeHandle);
    private native boolean sendSignUpEmailImpl(long nativeHandle, String email, boolean enable);
    private native void setRencentJidImpl(long nativeHandle, String text);
    private native boolean submitSignUpInfoImpl(long nativeHandle, String email, String strFirstName, String strLastName, byte[] password, String text, boolean subscribed);
    private native void switchZoomWorkspaceImpl(long nativeHandle, String vanityUrl);
    private native void userAgreeLoginDisclaimerImpl(long nativeHandle);
    private native void userDisagreeLoginDisclaimerImpl(long nativeHandle);
    private native int verifyIntuneTokenImpl(long nativeHandle, String text, String text2);
    private native void verifySignUpCodeImpl(long nativeHandle, String email, String code, String text);
    private native void verifyViaOtpImpl(long nativeHandle, String text);

    /**
     * Only the constructor assigns it; every method passes it unchanged.
     */
    private long mNativeHandle;

    public ZmLoginApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void addVanityUrl(String vanityUrl) {
        addVanityUrlImpl(mNativeHandle, vanityUrl);
    }

    public void autoSignin() {
        autoSigninImpl(mNativeHandle);
    }

    /**
     * Returns the native boolean, whereas the no-argument autoSignin above returns nothing.
     */
    public boolean autoSignin(boolean enable) {
        return autoSigninImpl(mNativeHandle, enable);
    }

    public void checkVanityUrl(String vanityUrl) {
        checkVanityUrlImpl(mNativeHandle, vanityUrl);
    }

    public void confirmRecaptchaChallenge(String text, boolean enable) {
        confirmRecaptchaChallengeImpl(mNativeHandle, text, enable);
    }

    public boolean enableWorkspaceSwitch(boolean enable) {
        return enableWorkspaceSwitchImpl(mNativeHandle, enable);
    }

    public PTAppProtos.ZoomWorkSpace getActiveZoomWorkspace() {
        byte[] data = getActiveZoomWorkspaceImpl(mNativeHandle);
        // Zero bytes would otherwise parse into a default message, so an empty array is reported
        // as null along with a missing one.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.ZoomWorkSpace.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The object is built by native code and passed through with no null check here.
     */
    public PTUserProfile getCurrentUserProfile() {
        return getCurrentUserProfileImpl(mNativeHandle);
    }

    public String getFmtRestrictedLoginDomain() {
        return getFmtRestrictedLoginDomainImpl(mNativeHandle);
    }

    /**
     * Follows the same parse pattern as getActiveZoomWorkspace: null, empty or malformed bytes all
     * give null.
     */
    public PTAppProtos.InAppBilling getInAppBilling() {
        byte[] data = getInAppBillingImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.InAppBilling.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Void despite its name, so subscription data does not come back through this call.
     */
    public void getInAppSubscriptions() {
        getInAppSubscriptionsImpl(mNativeHandle);
    }

    /**
     * Returned straight from native code; Java performs no null or validity check.
     */
    public ZmIntuneTokenVerificationResult getIntuneTokenVerificationResult() {
        return getIntuneTokenVerificationResultImpl(mNativeHandle);
    }

    public ReadableLoginError getLoginReadableError() {
        return getLoginReadableErrorImpl(mNativeHandle);
    }

    public String getMyName() {
        return getMyNameImpl(mNativeHandle);
    }

    /**
     * Raw int code from native code; no mapping happens here.
     */
    public int getPTLoginType() {
        return getPTLoginTypeImpl(mNativeHandle);
    }

    public ZMNativeSsoCloudInfo getSSOCloudInfo() {
        return getSSOCloudInfoImpl(mNativeHandle);
    }

    /**
     * Null, empty or unparseable bytes all give null, so a missing saved account and a corrupt one
     * look the same to callers.
     */
    public PTAppProtos.ZoomAccount getSavedZoomAccount() {
        byte[] data = getSavedZoomAccountImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.ZoomAccount.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public PTUserSetting getUserSetting() {
        return getUserSettingImpl(mNativeHandle);
    }

    public boolean isAuthenticating() {
        return isAuthenticatingImpl(mNativeHandle);
    }

    public boolean isNoMeetingLicenseUser() {
        return isNoMeetingLicenseUserImpl(mNativeHandle);
    }

    public boolean isPaidUser() {
        return isPaidUserImpl(mNativeHandle);
    }

    public boolean isShowNickName() {
        return isShowNickNameImpl(mNativeHandle);
    }

    public boolean isWebSignedOn() {
        return isWebSignedOnImpl(mNativeHandle);
    }

    /**
     * Unlike the other is-queries, which take no arguments, this one takes a string that is passed
     * through unchanged.
     */
    public boolean isZoomGovCloud(String text) {
        return isZoomGovCloudImpl(mNativeHandle, text);
    }

    /**
     * Void, so the login outcome is not returned here, unlike the other login methods, which
     * return an int code.
     */
    public void loginMicrosoftWithToken(String intuneToken) {
        loginMicrosoftWithTokenImpl(mNativeHandle, intuneToken);
    }

    /**
     * Returns the native int code unchanged.
     */
    public int loginSSOWithLocalToken() {
        return loginSSOWithLocalTokenImpl(mNativeHandle);
    }

    /**
     * The password arrives as a byte array and goes to native code as is. This method neither
     * copies nor clears it, so whatever happens to the array afterwards is up to the caller.
     */
    public int loginWithPhonePasswd(String text, String username, byte[] password, boolean secureKey) {
        return loginWithPhonePasswdImpl(mNativeHandle, text, username, password, secureKey);
    }

    public int loginZoom(String username, byte[] password, boolean secureKey, Boolean disableloginvanity) {
        return loginZoomImpl(mNativeHandle, username, password, secureKey, disableloginvanity);
    }

    /**
     * value is passed through unchecked.
     */
    public int loginZoomWithLocalTokenForType(int value) {
        return loginZoomWithLocalTokenForTypeImpl(mNativeHandle, value);
    }

    public void logout(int value) {
        logoutImpl(mNativeHandle, value);
    }

    /**
     * Overload that adds a boolean and reaches the second logout native.
     */
    public void logout(int value, boolean enable) {
        logoutImpl(mNativeHandle, value, enable);
    }

    /**
     * Three adjacent Strings, text, code and from, go through in this order; swapping them at a
     * call site compiles without error.
     */
    public void otpNotificationConfirm(boolean enable, String text, String code, String from) {
        otpNotificationConfirmImpl(mNativeHandle, enable, text, code, from);
    }

    public void queryUserLicenseRequest() {
        queryUserLicenseRequestImpl(mNativeHandle);
    }

    public void refreshRecaptcha() {
        refreshRecaptchaImpl(mNativeHandle);
    }

    public void requestResendOtpNotification(String text) {
        requestResendOtpNotificationImpl(mNativeHandle, text);
    }

    public void requestToUpdateBillingUserAccountStatus() {
        requestToUpdateBillingUserAccountStatusImpl(mNativeHandle);
    }

    /**
     * Returns the native boolean unchanged.
     */
    public boolean sendSignUpEmail(String email, boolean enable) {
        return sendSignUpEmailImpl(mNativeHandle, email, enable);
    }

    public void setRencentJid(String text) {
        setRencentJidImpl(mNativeHandle, text);
    }

    /**
     * Four Strings and the password bytes are forwarded in declaration order, with no validation
     * in Java.
     */
    public boolean submitSignUpInfo(String email, String strFirstName, String strLastName, byte[] password, String text, boolean subscribed) {
        return submitSignUpInfoImpl(mNativeHandle, email, strFirstName, strLastName, password, text, subscribed);
    }

    public void switchZoomWorkspace(String vanityUrl) {
        switchZoomWorkspaceImpl(mNativeHandle, vanityUrl);
    }

    /**
     * Agree and disagree are separate native calls, and neither records the choice in Java.
     */
    public void userAgreeLoginDisclaimer() {
        userAgreeLoginDisclaimerImpl(mNativeHandle);
    }

    public void userDisagreeLoginDisclaimer() {
        userDisagreeLoginDisclaimerImpl(mNativeHandle);
    }

    /**
     * Two adjacent String arguments go through in order, and the int result is returned unchanged.
     */
    public int verifyIntuneToken(String text, String text2) {
        return verifyIntuneTokenImpl(mNativeHandle, text, text2);
    }

    /**
     * Void, so the verification outcome does not come back through this call.
     */
    public void verifySignUpCode(String email, String code, String text) {
        verifySignUpCodeImpl(mNativeHandle, email, code, text);
    }

    public void verifyViaOtp(String text) {
        verifyViaOtpImpl(mNativeHandle, text);
    }
}
