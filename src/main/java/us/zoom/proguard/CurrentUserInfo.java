/*
 * Gathers static helpers around the signed-in user's phone and contacts side. It covers number
 * formatting and checks, the chat jid, the name of the per-user preferences file, missing runtime
 * permissions, and actions that start a phone call, a meeting, a chat, a meeting invite or the
 * device's contacts app. No state is kept here. Most methods reach the engine through singletons
 * or providers such as CmmSIPCallManager, ZoomMessengerProvider and ZmPTApp. When one of these has
 * no messenger or conference app, the method returns null or does nothing.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.ChatSessionFragment;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMStartGroupCall;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


/** The signed-in user's phone side: number formats, the user's jid, settings and permissions. */
public class CurrentUserInfo {
    /**
     * Only RECORD_AUDIO is listed, so getMissingCallPermissions returns an array of at most one
     * entry.
     */
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    /** A number as shown to the user, formatted for the device's country. */
    @NonNull
    public static String formatPhoneNumber(@Nullable String number) {
        // A null number gives "" instead of null, which keeps the @NonNull promise.
        if (number == null) {
            return "";
        }
        // PhoneNumberUtils.formatNumber returns null when it cannot format the input, and then the
        // raw number is returned unchanged.
        String formatted = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        return formatted == null ? number : formatted;
    }

    /** An emergency address as shown on one line: its parts trimmed, blank lines dropped; "" for none. */
    @NonNull
    public static String formatAddress(@Nullable String address) {
        if (address == null) {
            return "";
        }
        StringBuilder line = new StringBuilder();
        // Example: "A\n \nB " becomes "A, B". The whitespace-only line is skipped, each part is
        // trimmed, and ", " is added only once something has already been appended.
        for (String part : address.split("\n")) {
            if (!part.trim().isEmpty()) {
                line.append(line.length() == 0 ? "" : ", ").append(part.trim());
            }
        }
        return line.toString();
    }

    /** Whether the number is the given prefix (e.g. a country code) followed by the given rest. */
    public static boolean isSameNumber(String number, String prefix, String rest) {
        // Both parts pass through StringUtils.safeString and are joined before the comparison. For
        // example, prefix "+1" and rest "5550100" are compared to number as "+15550100".
        return StringUtils.isSameNumber(number, StringUtils.safeString(prefix) + StringUtils.safeString(rest));
    }

    public static boolean isValidPhoneNumber(@Nullable String number) {
        // Null is rejected first. Any other number is normalized by CountryCodeUtils and must then
        // pass PhoneNumberUtils.isGlobalPhoneNumber.
        return number != null && PhoneNumberUtils.isGlobalPhoneNumber(CountryCodeUtils.normalizePhoneNumber(number));
    }

    /** The signed-in user's chat jid, null when not signed in to chat. */
    @Nullable
    public static String getJid() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // A missing messenger and a missing self buddy both lead to a null result.
        ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        return myself == null ? null : myself.getJid();
    }

    /** The signed-in user's own preferences file, so each user keeps separate settings. */
    public static String getPreferenceName() {
        // The file name is built by ZoomMessengerProvider from "user_pref" and the current user's
        // jid.
        return ZoomMessengerProvider.buildFileNameForMyJid("user_pref");
    }

        public static boolean isNotificationDisabled() {
        // This uses the app-wide switch as NotificationManagerCompat reports it, and the result is
        // negated.
        return !NotificationManagerCompat.from(VideoBoxApplication.getNonNullInstance()).areNotificationsEnabled();
    }

    @NonNull
    public static SipEntity toSipEntity(@NonNull PhoneProtos.CmmSIPEntityProto proto) {
        // Only the number and name come from the proto. The other four constructor arguments are
        // always null, true, null and 0.
        return new SipEntity(proto.getNumber(), proto.getName(), null, true, null, 0);
    }

    /** The permissions a phone call needs that are not granted yet. */
    @NonNull
    public static String[] getMissingCallPermissions(@NonNull Context context) {
        // Each permission that is not granted is collected. An empty result means a call can start
        // without asking for anything.
        List<String> missing = new ArrayList<>();
        for (String permission : CALL_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    @NonNull
    public static String[] getMissingCallPermissions(@NonNull Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        return getMissingCallPermissions(fragment.requireContext());
    }

    public static boolean isInternationalNumber(@Nullable String number) {
        // A number counts as international only if its normalized form starts with "+".
        return CountryCodeUtils.normalizePhoneNumber(number).startsWith("+");
    }

    /** The number in international form, with the phone service's country code when it has none. */
    public static String toInternationalNumber(@Nullable String number) {
        // The SIP manager's numeric country code is passed as a decimal string, for example 44
        // becomes "44".
        return CountryCodeUtils.formatPhoneNumber(number, String.valueOf(CmmSIPCallManager.getInstance().getCountryCode()));
    }

    @NonNull
    public static String[] getMissingPermissions(@NonNull Fragment fragment) {
        // This returns the same result as getMissingCallPermissions(fragment).
        return getMissingCallPermissions(fragment);
    }

    public static void startCall(String number, String displayName) {
        // No permission check happens here. Inside this class, getMissingCallPermissions is the
        // way to find out whether RECORD_AUDIO is still missing.
        CmmSIPCallManager.getInstance().callPeer(number, displayName);
    }

    /** Opens the phone's contacts app on the number: a new contact, or (existing) one to add it to. */
    public static void addToPhoneContacts(@NonNull Context context, String number, boolean existing) {
        // With existing true, ACTION_INSERT_OR_EDIT with the contact item type lets the user pick
        // a contact to add the number to. With false, the Insert action with the raw contact type
        // creates a new contact.
        Intent intent = existing ? new Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                : new Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application context. Without it, startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Starts an instant meeting with the contact, with my video on (1) or off (0). */
    public static void startMeetingWithBuddy(@Nullable FragmentActivity activity, String jid, int video) {
        if (activity != null) {
            // Only video == 1 passes 3. Every other value, not just 0, passes 4. A null activity
            // means nothing starts.
            new ZMStartGroupCall(new String[] {jid}, video == 1 ? 3 : 4, null).startConfrence(activity);
        }
    }

    /** Opens the chat with the contact on its own screen. */
    public static void startChat(@Nullable FragmentActivity activity, @NonNull ZmBuddyMetaInfo buddy) {
        if (activity != null) {
            // The chat opens as a one-to-one session: "isGroup" is false and the contact's jid
            // goes under "buddyId".
            Bundle args = new Bundle();
            args.putBoolean("isGroup", false);
            args.putString("buddyId", buddy.getJid());
            SimpleActivity.show(activity, ChatSessionFragment.class.getName(), args, 0);
        }
    }

    /** Invites the contact to the meeting I am in. */
    public static void inviteToMeeting(@Nullable Context context, String jid) {
        // The context argument is not used. The invite goes through the conference app to its
        // active meeting number, and nothing happens when there is no conference app.
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        if (confApp != null) {
            confApp.inviteBuddiesToConf(new String[] {jid}, confApp.getActiveMeetingNo());
        }
    }
}
