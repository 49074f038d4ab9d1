/*
 * Reads login and feature policies and turns them into booleans or into checkbox states for
 * settings screens. Values come from two sources: the provider held by the MDM manager, which may
 * be null, and the policy data helper, whose results carry a success flag and a mandatory flag. A
 * failed helper query yields false. A missing provider also yields false, except in four of the
 * login checks, where it leaves the login enabled. Every method is static and queries again on
 * each call, so no state is shared between calls. Most apply methods write one result onto a
 * checkbox and an optional backing view, and disable both when the policy is locked or mandatory.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckedTextView;

import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import us.belrozo.mdm.ZMMdmManager;
import us.belrozo.mdm.ZoomMdmPolicyProvider;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * This is a helper class of MDM policy. It provides helper methods to apply policies to UI
 */
public class PolicyUIHelper {
    private static final String TAG = "ZMPolicyUIHelper";

    /**
     * Enabled only when the build resource allows it (true is passed as its default) and the
     * provider does not report policy 10 as true. With no provider, the resource alone decides.
     * Example: resource true, provider present and policy 10 true gives false; resource true and
     * no provider gives true.
     */
    public static boolean isEmailLoginEnabled(Context context) {
        if (ResourcesUtils.getBoolean(context, R.bool.zm_config_enable_email_login, true)) {
            ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
            if (zoomMdmPolicyProvider != null && zoomMdmPolicyProvider.queryBooleanPolicy(10)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same shape as the email check, keyed on the Facebook resource and policy 8.
     */
    public static boolean isFacebookLoginEnabled(Context context) {
        if (ResourcesUtils.getBoolean(context, R.bool.zm_config_enable_facebook_login, true)) {
            ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
            if (zoomMdmPolicyProvider != null && zoomMdmPolicyProvider.queryBooleanPolicy(8)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same shape as the email check, keyed on the SSO resource and policy 9.
     * shouldAutoShowSsoLogin reads the same policy 9 as a veto.
     */
    public static boolean isSsoLoginEnabled(Context context) {
        if (ResourcesUtils.getBoolean(context, R.bool.zm_config_enable_sso_login, true)) {
            ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
            if (zoomMdmPolicyProvider != null && zoomMdmPolicyProvider.queryBooleanPolicy(9)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the other login checks, the resource alone is not enough here. A provider must exist
     * and report policy 109 as true, so with no provider this returns false.
     */
    public static boolean isAppleLoginEnabled(Context context) {
        if (ResourcesUtils.getBoolean(context, R.bool.zm_config_enable_apple_login, true)) {
            ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
            return zoomMdmPolicyProvider != null && zoomMdmPolicyProvider.queryBooleanPolicy(109);
        }
        return false;
    }

    /**
     * Returns false whenever the configured vendor is "intune", before the provider is consulted.
     * Otherwise it follows the email pattern with policy 7.
     */
    public static boolean isGoogleLoginEnabled(Context context) {
        if (ResourcesUtils.getBoolean(context, R.bool.zm_config_enable_google_login, true) && !VendorUtil.isConfiguredVendor("intune")) {
            ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
            if (zoomMdmPolicyProvider != null && zoomMdmPolicyProvider.queryBooleanPolicy(7)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean shouldAutoShowSsoLogin() {
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        if (zoomMdmPolicyProvider == null) {
            return false;
        }
        // The three values are queried only to be logged. Two of them are queried again below, so
        // one call reads the provider up to five times.
        ZMLog.w(TAG, "shouldAutoShowSsoLogin isLockDisableLoginWithSSO=%b hasPolicy=%b queryBooleanPolicy=%b",
                zoomMdmPolicyProvider.queryBooleanPolicy(9),
                zoomMdmPolicyProvider.hasPolicy(5),
                zoomMdmPolicyProvider.queryBooleanPolicy(5));

        // Policy 9 takes precedence: when it is true this returns false even if policy 5 is true.
        if (zoomMdmPolicyProvider.queryBooleanPolicy(9)) {
            return false;
        }
        return zoomMdmPolicyProvider.queryBooleanPolicy(5);
    }

    public static boolean isForceSsoLogin() {
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        if (zoomMdmPolicyProvider == null) {
            return false;
        }
        // Both conditions must hold: the auto-show check passes, which fetches the provider a
        // second time, and policy 5 is enforced. An enforced policy 5 therefore still yields false
        // while policy 9 is true.
        return shouldAutoShowSsoLogin() && zoomMdmPolicyProvider.isPolicyEnforced(5);
    }

    public static boolean hasForceSsoUrl() {
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        if (zoomMdmPolicyProvider == null) {
            return false;
        }

        String forceSSOUrl = zoomMdmPolicyProvider.queryStringPolicy(4);
        ZMLog.d(TAG, "forceSSOUrl = " + forceSSOUrl);
        // Any non-empty string counts; the value is only logged and is not otherwise examined.
        return !StringUtils.isEmptyOrNull(forceSSOUrl);
    }

    /**
     * Sets the pattern for the helper-based checks that follow: a failed query is logged and read
     * as false, and otherwise the queried value is returned unchanged.
     */
    public static boolean isDisableAutoLaunchSso() {
        ZMLog.i(TAG, "isDisableAutoLaunchSSO");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(38);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isDisableAutoLaunchSSO failed");
            return false;
        } else {
            ZMLog.i(TAG, "isDisableAutoLaunchSSO boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }
    }

    public static boolean isForceMicrosoftLogin() {
        // Applies only when the configured vendor is "intune"; for any other vendor policy 37 is
        // never queried.
        if (!VendorUtil.isConfiguredVendor("intune")) {
            return false;
        }
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(37);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isForceMicrosoftLogin failed");
            return false;
        } else {
            ZMLog.i(TAG, "isForceMicrosoftLogin boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }
    }

    /**
     * Same query pattern as isDisableAutoLaunchSso, reading policy 409.
     */
    public static boolean isDisableWebSettingAlertClosed() {
        ZMLog.i(TAG, "isDisableUseWebSettingAlertColse");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(409);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isDisableUseWebSettingAlertColse failed");
            return false;
        } else {
            ZMLog.i(TAG, "isDisableUseWebSettingAlertColse boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }

    }

    /**
     * Same query pattern, reading policy 408.
     */
    public static boolean isDisablePmiAlertClosed() {
        ZMLog.i(TAG, "isDisablePMIAlertColse");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(408);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isDisablePMIAlertColse failed");
            return false;
        } else {
            ZMLog.i(TAG, "isDisablePMIAlertColse boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }
    }

    /**
     * Same query pattern, reading policy 412.
     */
    public static boolean isForceOpenWaitingRoomAlertClosed() {
        ZMLog.i(TAG, "isForceOpenWaitingRoomAlertClosed");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(412);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isForceOpenWaitingRoomAlertClosed failed");
            return false;
        } else {
            ZMLog.i(TAG, "isForceOpenWaitingRoomAlertClosed boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }

    }

    /**
     * Same query pattern, reading policy 411.
     */
    public static boolean isForceOpenPasscodeAlertClosed() {
        ZMLog.i(TAG, "isForceOpenPasscodeAlertClosed");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(411);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isForceOpenPasscodeAlertClosed failed");
            return false;
        } else {
            ZMLog.i(TAG, "isForceOpenPasscodeAlertClosed boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }

    }

    /**
     * Reads the same policy 503 that applyShowAvatarInMeetingChat writes onto its checkbox, so the
     * getter and the checkbox agree whenever the query succeeds.
     */
    public static boolean isShowAvatarInMeetingChat() {
        ZMLog.i(TAG, "isShowAvataInmeetingChat");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(503);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isShowAvataInmeetingChat failed");
            return false;
        } else {
            ZMLog.i(TAG, "isShowAvataInmeetingChat boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }
    }

    /**
     * Same query pattern, reading policy 15.
     */
    public static boolean isVirtualBackgroundDisabled() {
        ZMLog.i(TAG, "isVirtualBackgroundDisabled");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(15);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isVirtualBackgroundDisabled failed");
            return false;
        } else {
            ZMLog.i(TAG, "isVirtualBackgroundDisabled boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }
    }

    /**
     * Same query pattern, reading policy 407.
     */
    public static boolean isAutoCopyLinkEnabled() {
        ZMLog.i(TAG, "getAutoCopyLink");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(407);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "getAutoCopyLink failed");
            return false;
        } else {
            ZMLog.i(TAG, "getAutoCopyLink boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }
    }

    /**
     * Not backed by a policy query; it only logs and delegates to the toolbar settings.
     */
    public static boolean isAlwaysShowMeetingToolbar() {
        ZMLog.i(TAG, "isAlwaysShowMeetingToolbar");
        return MeetingToolbarSettings.isToolbarAlwaysShown();
    }

    /**
     * Same query pattern, reading policy 84.
     */
    public static boolean isEmbedBrowserForSsoEnabled() {
        ZMLog.i(TAG, "isEnableEmbedBrowserForSSO");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(84);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "isEnableEmbedBrowserForSSO failed");
            return false;
        } else {
            ZMLog.i(TAG, "isEnableEmbedBrowserForSSO boolResult==" + boolResult.getResult());
            return boolResult.getResult();
        }
    }

    /**
     * Returns the raw value of policy 56. Unlike isMdmPolicy56Available, it does not first check
     * hasPolicy.
     */
    public static boolean isMdmPolicy56Set() {
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        if (zoomMdmPolicyProvider == null) {
            return false;
        }
        return zoomMdmPolicyProvider.queryBooleanPolicy(56);
    }

    /**
     * Returns the raw value of policy 83, or false when there is no provider.
     */
    public static boolean isMdmPolicy83Set() {
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        if (zoomMdmPolicyProvider == null) {
            return false;
        }
        return zoomMdmPolicyProvider.queryBooleanPolicy(83);
    }

    /**
     * Reports whether policy 73 is locked, not what its value is. applyMdmPolicy73Checkbox uses
     * the same lock to disable its checkbox.
     */
    public static boolean isMdmPolicy73Enabled() {
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        return zoomMdmPolicyProvider != null && zoomMdmPolicyProvider.isPolicyLocked(73);
    }

    public static boolean isMdmPolicy56Available() {
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        // Checks hasPolicy before reading the value, so an absent policy gives false whatever
        // queryBooleanPolicy would report.
        return zoomMdmPolicyProvider != null && zoomMdmPolicyProvider.hasPolicy(56) && zoomMdmPolicyProvider.queryBooleanPolicy(56);
    }

    public static boolean isPolicy410Enabled() {
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(410);
        // A null result is also read as false, in addition to a failed query.
        if (boolResult == null || !boolResult.isSuccess()) {
            return false;
        }
        return boolResult.getResult();
    }

    public static boolean isPolicy76Enabled() {
        ZMPolicyDataHelper.BooleanQueryResult result = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(76);
        if (!result.isSuccess()) {
            return false;
        }
        return result.getResult();
    }

    /**
     * Policy 85 is only honoured on API level 24 and above
     */
    public static boolean isPolicy85Enabled() {
        // Below API 24 (Android N) the policy is not queried at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(85);
        return boolResult.isSuccess() && boolResult.getResult();
    }

    /**
     * Apply MDM Policy 73 to Checkbox
     */
    public static void applyMdmPolicy73Checkbox(CheckedTextView checkBox, View backUiView) {
        // With no provider, both views are left untouched. checkBox must be non-null when a
        // provider exists; backUiView may be null.
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        if (zoomMdmPolicyProvider == null) {
            return;
        }
        // A locked policy disables both the row and the box, so the user cannot change a value
        // imposed by MDM.
        boolean enabled = !zoomMdmPolicyProvider.isPolicyLocked(73);
        if (backUiView != null) {
            backUiView.setEnabled(enabled);
        }
        checkBox.setEnabled(enabled);
        // The box shows the inverse of the policy value, unlike applyMdmPolicy58Checkbox, which
        // shows the value as is. Example: locked with value false gives a disabled, checked box.
        checkBox.setChecked(!zoomMdmPolicyProvider.queryBooleanPolicy(73));
    }

    /**
     * Apply MDM Policy 58 to Checkbox
     */
    public static void applyMdmPolicy58Checkbox(CheckedTextView checkBox, View backUiView) {
        // Same lock handling as policy 73, but the box mirrors policy 58 directly. Example:
        // unlocked with value true gives an enabled, checked box.
        ZoomMdmPolicyProvider zoomMdmPolicyProvider = ZMMdmManager.getInstance().getZoomMdmPolicyProvider();
        if (zoomMdmPolicyProvider == null) {
            return;
        }
        boolean enabled = !zoomMdmPolicyProvider.isPolicyLocked(58);
        if (backUiView != null) {
            backUiView.setEnabled(enabled);
        }
        checkBox.setEnabled(enabled);
        checkBox.setChecked(zoomMdmPolicyProvider.queryBooleanPolicy(58));
    }

    public static void applyAnimatedReaction(CheckedTextView checkBox, View backUiView) {
        ZMLog.i(TAG, "applyAnimatedReaction");
        // Both views are required here; if either is null, nothing changes.
        if (checkBox == null || backUiView == null) {
            return;
        }

        // When animated reactions are unavailable, the box is forced unchecked and the row
        // disabled. The checkbox's own enabled state is never changed here.
        if (PTSettingHelper.isAnimatedReactionAvailable()) {
            checkBox.setChecked(PTSettingHelper.isAnimatedReactionOn());
            backUiView.setEnabled(true);
        } else {
            checkBox.setChecked(false);
            backUiView.setEnabled(false);
        }
    }

    /**
     * Apply Policy 68 to Checkbox
     */
    public static void applyPolicy68Checkbox(CheckedTextView checkBox, View backUiView) {
        // A failed query returns early, leaving both views in whatever state they already had.
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(68);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "queryBooleanPolicy failed");
            return;
        }
        // A mandatory result means the value is imposed, so the row and the box are disabled while
        // still showing that value. Example: mandatory with result true gives a disabled, checked
        // box.
        boolean enabled = !boolResult.isMandatory();
        if (backUiView != null) {
            backUiView.setEnabled(enabled);
        }
        checkBox.setEnabled(enabled);
        checkBox.setChecked(boolResult.getResult());
    }

    /**
     * Tolerates null for both views. The lock state comes from the settings helper rather than
     * from a policy query.
     */
    public static void applyPtSettingCheckbox(CheckedTextView checkBox, View backUiView) {
        boolean checked = PTSettingHelper.isSettingOn();
        boolean locked = PTSettingHelper.isSettingLocked();
        if (checkBox != null) {
            checkBox.setEnabled(!locked);
            checkBox.setChecked(checked);
        }

        if (backUiView != null) {
            backUiView.setEnabled(!locked);
        }
    }

    /**
     * Apply Policy 402 to Checkbox
     */
    public static void applyPolicy402Checkbox(CheckedTextView checkBox, View backUiView) {
        // Same flow as applyPolicy68Checkbox, reading policy 402.
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(402);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "queryBooleanPolicy failed");
            return;
        }
        boolean enabled = !boolResult.isMandatory();
        if (backUiView != null) {
            backUiView.setEnabled(enabled);
        }
        checkBox.setEnabled(enabled);
        checkBox.setChecked(boolResult.getResult());
    }

    /**
     * Apply  MDS Policy 97 to Checkbox
     */
    public static void applyMirrorEffect(CheckedTextView checkBox, View backUiView) {
        // Same flow, reading policy 97. isMirrorEffectEnabled reads the same policy, so after a
        // failed query the box keeps its prior state while the getter reports false.
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(97);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "applyMirrorEffect queryBooleanPolicy failed");
            return;
        }
        boolean enabled = !boolResult.isMandatory();
        if (backUiView != null) {
            backUiView.setEnabled(enabled);
        }
        checkBox.setEnabled(enabled);
        checkBox.setChecked(boolResult.getResult());
    }

    /**
     * Query MDS Policy 97
     */
    public static boolean isMirrorEffectEnabled() {
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(97);
        if (!boolResult.isSuccess()) {
            return false;
        }
        return boolResult.getResult();
    }

    /**
     * Apply HD video policy to CheckedTextView
     */
    public static void applyHdVideo(CheckedTextView hdVideo, View backUiView) {
        // Same mandatory-disables flow, reading policy 64. hdVideo must be non-null once the query
        // succeeds.
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(64);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "applyHDVideo queryBooleanPolicy failed");
            return;
        }
        boolean enabled = !boolResult.isMandatory();
        if (backUiView != null) {
            backUiView.setEnabled(enabled);
        }
        hdVideo.setEnabled(enabled);
        hdVideo.setChecked(boolResult.getResult());
    }

    /**
     * Apply show avatar in meeting chat policy to CheckedTextView
     */
    public static void applyShowAvatarInMeetingChat(CheckedTextView showAvatar, View backUiView) {

        ZMLog.i(TAG, "applyShowAvatarInmeetingChat");
        ZMPolicyDataHelper.BooleanQueryResult boolResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(503);
        if (!boolResult.isSuccess()) {
            ZMLog.e(TAG, "queryBooleanPolicy failed");
            return;
        }
        boolean enabled = !boolResult.isMandatory();
        if (backUiView != null) {
            backUiView.setEnabled(enabled);
            ZMLog.i(TAG, "applyShowAvatarInmeetingChat enabled == " + enabled);
        }
        // Unlike the other policy-numbered apply methods, the checkbox may be null here, and then
        // only the backing view is updated.
        if (showAvatar != null) {
            showAvatar.setEnabled(enabled);
            showAvatar.setChecked(boolResult.getResult());
        }
    }

    /**
     * Apply original audio policy to CheckedTextView
     */
    public static void applyOriginalAudio(CheckedTextView originalAudio, View backUiView) {
        // The result comes from the settings helper rather than from a direct policy query, and it
        // may be null. Both null and failure leave the views unchanged.
        ZMPolicyDataHelper.BooleanQueryResult boolResult = PTSettingHelper.queryOriginalAudioPolicy();
        if (boolResult == null || !boolResult.isSuccess()) {
            ZMLog.e(TAG, "applyOriginalAudio failed");
        } else {
            ZMLog.e(TAG, "applyOriginalAudio boolResult isSuccess=%b result = %b", boolResult.isSuccess(), boolResult.getResult());
            boolean enabled = !boolResult.isMandatory();
            if (backUiView != null) {
                backUiView.setEnabled(enabled);
            }
            originalAudio.setEnabled(enabled);
            originalAudio.setChecked(boolResult.getResult());
        }
    }

}
