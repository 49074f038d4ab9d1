/*
 * Checks at runtime that the restrictions declared in the app manifest match a fixed list of
 * expected policy keys. checkDeclaredPolicies2 first resets every expected key to false. It then
 * reads the manifest restrictions through RestrictionsManager and marks each declared key true.
 * Finally it reports every key still false as missing, with a separate report when the counts
 * differ. All state lives in one static map shared across calls.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.RestrictionEntry;
import android.content.RestrictionsManager;

import com.belrozo.videobox.VideoBoxApplication;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class PolicyChecker {
    /**
     * Tag for the debug log lines at the start and end of each step.
     */
    private static final String TAG = "ZmPolicyChecker";

    /**
     * Static and never cleared. Keys added by one call stay for later calls, while
     * putDefaultPolicies resets only the keys it lists back to false.
     */
    private static HashMap<String, Boolean> policyValues = new HashMap<>();

    public static void checkDeclaredPolicies2() {
        ZMLog.d(TAG, "checkDeclaredPolicies() called");
        // Defaults must be loaded first, so every expected key begins as false before the manifest
        // marks it.
        putDefaultPolicies();
        // Uses the application instance as context for both the system service and the package
        // name.
        Context context = VideoBoxApplication.getNonNullInstance();
        RestrictionsManager restrictionsManager =
                (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        // Without the restrictions service the method returns after loading defaults, with no
        // report of any kind.
        if (restrictionsManager == null) {
            return;
        }
        // Returns the restriction entries the manifest declares for this package, not the values a
        // device manager has set.
        List<RestrictionEntry> restrictionEntries = restrictionsManager.getManifestRestrictions(context.getPackageName());
        // Only counts are compared here, and before merging. Two key sets of equal size but with
        // different keys pass this check, while the per-key loop below still catches expected keys
        // left false.
        if (restrictionEntries.size() != policyValues.size()) {
            IllegalStateReporter.report("Policy count not match! Please make sure all the MDM/MAM policies is declared correctly!");
        }
        for (RestrictionEntry restrictionEntry : restrictionEntries) {
            String key = restrictionEntry.getKey();
            // A manifest key missing from the defaults is added as true, so it grows the map but
            // is never reported.
            policyValues.put(key, true);
        }
        // Each key still false was expected but not declared, and it is reported with its name. A
        // null value is reported as a checking error instead.
        for (String key : policyValues.keySet()) {
            Boolean value = policyValues.get(key);
            if (value != null) {
                if (!value) {
                    final IllegalStateException illegalStateException = new IllegalStateException(StringUtils.concat("Policy not match! missing key: ", key));
                    ErrorReporter.reportRuntimeException(illegalStateException);
                }
            } else {
                final IllegalStateException illegalStateException = new IllegalStateException(StringUtils.concat("Error happens when checking policies, key=", key));
                ErrorReporter.reportRuntimeException(illegalStateException);
            }
        }
        ZMLog.d(TAG, "checkDeclaredPolicies() finished");
    }

    /**
     * Fills the map with every expected key. Most start as false so the check can detect keys the
     * manifest lacks.
     */
    private static void putDefaultPolicies() {
        ZMLog.d(TAG, "prepareCheck() called");
        // Key names are compared as exact strings with RestrictionEntry.getKey, so a prefix or
        // case difference counts as missing.
        policyValues.put("ZoomMandatoryOptions", false);
        policyValues.put("ZoomRecommendOptions", false);
        policyValues.put("mandatory:SetSSOURL", false);
        policyValues.put("mandatory:ForceSSOURL", false);
        policyValues.put("mandatory:choice:ForceLoginWithSSO", false);
        policyValues.put("mandatory:choice:TurnOffVideoCameraOnJoin", false);
        policyValues.put("mandatory:choice:AlwaysShowMeetingControls", false);
        policyValues.put("mandatory:choice:EnableBlurSnapshot", false);
        policyValues.put("mandatory:choice:DisableLoginWithSSO", false);
        policyValues.put("mandatory:choice:DisableSideCar", false);
        policyValues.put("mandatory:choice:DisableGoogleLogin", false);
        policyValues.put("mandatory:choice:DisableFacebookLogin", false);
        // The only key preset to true, so the final loop never reports it as missing even when the
        // manifest does not declare it.
        policyValues.put("mandatory:choice:EnableAppleLogin", true);
        policyValues.put("mandatory:choice:EnforceLoginWithMicrosoft", false);
        policyValues.put("mandatory:choice:DisableMeetingChat", false);
        policyValues.put("mandatory:choice:DisableMeetingPolls", false);
        policyValues.put("mandatory:choice:DisableShareScreen", false);
        policyValues.put("mandatory:choice:DisableDirectShare", false);
        policyValues.put("mandatory:choice:DisableDesktopShare", false);
        policyValues.put("mandatory:choice:DisableWhiteBoard", false);
        policyValues.put("mandatory:choice:DisableInMeetingWhiteBoard", false);
        policyValues.put("mandatory:choice:DisableVideoCamera", false);
        policyValues.put("mandatory:choice:DisableReceiveVideo", false);
        policyValues.put("mandatory:choice:DisableComputerAudio", false);
        policyValues.put("mandatory:choice:DisableCertPin", false);
        policyValues.put("mandatory:choice:TrustUserInstalledCert", false);
        policyValues.put("mandatory:choice:DisableCloudRecording", false);
        policyValues.put("mandatory:choice:EnableCloudSwitch", false);
        policyValues.put("mandatory:choice:ShowConfirmDialogWhenWebJoin", false);
        policyValues.put("mandatory:choice:AutoHideNoVideoUsers", false);
        policyValues.put("mandatory:SetEmailDomainsRestrictedToLogin", false);
        policyValues.put("mandatory:choice:EnforceSignInToJoin", false);
        policyValues.put("mandatory:choice:EnforceSignInToJoinForWebinar", false);
        policyValues.put("mandatory:choice:EnableAutoReverseVirtualBkgnd", false);
        policyValues.put("mandatory:choice:ForceEnableVirtualBkgnd", false);
        policyValues.put("mandatory:EmbedDeviceTag", false);
        policyValues.put("mandatory:SetAccountIDsRestrictedToJoin", false);
        policyValues.put("mandatory:SetDevicePolicyToken", false);
        policyValues.put("mandatory:choice:EnableAutoUploadDumps", false);
        policyValues.put("mandatory:choice:EnforceAppSignInToJoin", false);
        policyValues.put("mandatory:choice:EnforceAppSignInToJoinForWebinar", false);
        policyValues.put("mandatory:choice:DisableClosedCaptioning", false);
        policyValues.put("mandatory:choice:DisableQnA", false);
        policyValues.put("mandatory:choice:DisableWebinarReactions", false);
        policyValues.put("mandatory:choice:DisableVirtualBkgnd", false);
        policyValues.put("mandatory:choice:DisableVideoFilters", false);
        policyValues.put("mandatory:choice:MuteIMNotificationWhenInMeeting", false);
        policyValues.put("mandatory:integer:SetMessengerDoNotDropThread", false);
        policyValues.put("mandatory:choice:ShowIMMessagePreview", false);
        policyValues.put("mandatory:BandwidthLimitUp", false);
        policyValues.put("mandatory:BandwidthLimitDown", false);
        policyValues.put("mandatory:SetEnrollToken4CloudMDM", false);
        policyValues.put("mandatory:choice:DisableLoginWithEmail", false);
        policyValues.put("mandatory:choice:DisableKeepSignedInWithSSO", false);
        policyValues.put("mandatory:choice:DisableKeepSignedInWithGoogle", false);
        policyValues.put("mandatory:choice:DisableKeepSignedInWithFacebook", false);
        policyValues.put("mandatory:choice:DisableKeepSignedInWithApple", false);
        policyValues.put("mandatory:choice:DisableAutoLaunchSSO", false);
        policyValues.put("mandatory:choice:EnableEmbedBrowserForSSO", false);
        policyValues.put("mandatory:choice:DisableBroadcastBOMessage", false);
        policyValues.put("mandatory:choice:DisableMeetingReactions", false);
        policyValues.put("mandatory:choice:DisableNonVerbalFeedback", false);
        policyValues.put("mandatory:choice:OverrideEnforceSigninIntercloud", false);
        policyValues.put("mandatory:choice:Intercloud_DisableMeetingChat", false);
        policyValues.put("mandatory:choice:Intercloud_DisableShareScreen", false);
        policyValues.put("mandatory:choice:Intercloud_DisableMeetingReactions", false);
        policyValues.put("mandatory:choice:Intercloud_DisableWhiteBoard", false);
        policyValues.put("mandatory:choice:Intercloud_DisableClosedCaptioning", false);
        policyValues.put("mandatory:choice:Intercloud_DisableMeetingPolls", false);
        policyValues.put("mandatory:choice:Intercloud_DisableComputerAudio", false);
        policyValues.put("mandatory:choice:Intercloud_DisableAllFeatures", false);
        // The recommend entries form a smaller set than the mandatory ones. Each must still be
        // declared by its own exact name to avoid a missing-key report.
        policyValues.put("recommend:SetSSOURL", false);
        policyValues.put("recommend:ForceSSOURL", false);
        policyValues.put("recommend:choice:ForceLoginWithSSO", false);
        policyValues.put("recommend:choice:TurnOffVideoCameraOnJoin", false);
        policyValues.put("recommend:choice:AlwaysShowMeetingControls", false);
        policyValues.put("recommend:choice:AutoHideNoVideoUsers", false);
        policyValues.put("recommend:SetDevicePolicyToken", false);
        policyValues.put("recommend:choice:DisableCertPin", false);
        policyValues.put("recommend:choice:DisableDirectShare", false);
        policyValues.put("recommend:choice:DisableDesktopShare", false);
        policyValues.put("recommend:choice:DisableWhiteBoard", false);
        policyValues.put("recommend:SetEmailDomainsRestrictedToLogin", false);
        policyValues.put("recommend:choice:EnforceSignInToJoin", false);
        policyValues.put("recommend:choice:ForceEnableVirtualBkgnd", false);
        policyValues.put("recommend:EmbedDeviceTag", false);
        policyValues.put("recommend:SetAccountIDsRestrictedToJoin", false);
        policyValues.put("recommend:choice:EnableAutoUploadDumps", false);
        policyValues.put("recommend:choice:DisableVirtualBkgnd", false);
        policyValues.put("recommend:choice:DisableVideoFilters", false);
        policyValues.put("recommend:choice:DisableCloudRecording", false);
        policyValues.put("recommend:choice:DisableMeetingChat", false);
        policyValues.put("recommend:choice:MuteIMNotificationWhenInMeeting", false);
        policyValues.put("recommend:integer:SetMessengerDoNotDropThread", false);
        policyValues.put("recommend:choice:ShowIMMessagePreview", false);
        policyValues.put("recommend:SetEnrollToken4CloudMDM", false);
    }
}
