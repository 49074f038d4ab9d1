package com.belrozo.videobox.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.List;

import us.zoom.videomeetings.R;

/**
 * The app's notifications: the channel they go to, and showing and removing the meeting's
 * (participants on hold, waiting room, participant list), chat sessions' and phone messages'.
 */
public class NotificationMgr {
    /**
     * Android keeps a channel's user settings by its id; a new id makes a new channel, and
     * settings made for the old one don't carry over.
     */
    private static final String CHANNEL_ID = "zm_default_channel";
    /**
     * Notification ids: the meeting activity's, participants on hold, the participant list, chat
     * sessions, phone messages.
     */
    private static final int ID_CONF = 14;
    /**
     * Each kind keeps its own id, so cancelling one kind never removes another; session and
     * phone-message notices are told apart further by tag.
     */
    private static final int ID_ON_HOLD = 15;
    private static final int ID_PLIST = 16;
    private static final int ID_SESSION = 17;
    private static final int ID_PBX_MESSAGE = 18;

    /** A phone message's sender (a number or a contact's name) and the name to show. */
    public static class PbxMessageInfo {
        private final String mSender;
        private final String mDisplayName;

        public PbxMessageInfo(String sender, String displayName) {
            mSender = sender;
            mDisplayName = displayName;
        }
    }

    @NonNull
    public static String getNotificationChannelId() {
        return CHANNEL_ID;
    }

    /** Creates the app's notification channel (Android 8 and later). */
    public static void prepare(@NonNull Context context) {
        // Channels exist only from Android 8 (API 26); earlier versions go by the builder's
        // priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Skipped when the channel already exists, so this can run before every notice.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    /** A builder on the app's channel; important ones show at high priority. */
    @NonNull
    public static NotificationCompat.Builder getNotificationCompatBuilder(@NonNull Context context,
            boolean important) {
        // The channel must exist before posting, since Android 8 and later do not show a notice
        // sent to a missing channel.
        prepare(context);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.zm_conf_notification)
                .setPriority(important ? NotificationCompat.PRIORITY_HIGH
                        : NotificationCompat.PRIORITY_DEFAULT);
    }

    public static boolean isNotificationEnabled(@NonNull Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(@NonNull Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }

    /**
     * Cancels only the untagged notice of this id; tagged ones (sessions, phone messages) also
     * need their tag.
     */
    public static void cancelNotification(@NonNull Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    /**
     * Removes every notice of the app, including the ongoing meeting notice.
     */
    public static void clearNotification(@NonNull Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    /** Tells the user that a meeting call still goes on. */
    public static void showConfNotification(@NonNull Context context) {
        // Untagged and ongoing, so the user cannot swipe it away; posting again replaces it rather
        // than adding a second one.
        notify(context, null, ID_CONF, getNotificationCompatBuilder(context, false)
                .setContentTitle(context.getString(R.string.zm_btn_join_meeting)).setOngoing(true));
    }

    public static void removeConfNotification(@NonNull Context context) {
        cancelNotification(context, ID_CONF);
    }

    public static void removePListNotification(@NonNull Context context) {
        cancelNotification(context, ID_PLIST);
    }

    /** The waiting room's notice of participants on hold. */
    public static void cancelWaitingNotification(@NonNull Context context) {
        cancelNotification(context, ID_ON_HOLD);
    }

    /** Tells the host how many participants wait on hold; none removes the notice. */
    public static void showOnHoldNotification(@NonNull Context context, @Nullable List<CmmUser> onHoldUsers) {
        // Null and empty both mean nobody waits: the notice is removed rather than showing zero.
        if (onHoldUsers == null || onHoldUsers.isEmpty()) {
            cancelWaitingNotification(context);
            return;
        }
        // The same id replaces the old count; e.g. 3 and then 5 leaves one notice reading 5.
        notify(context, null, ID_ON_HOLD, getNotificationCompatBuilder(context, true)
                .setContentTitle(context.getString(R.string.zm_lbl_people_on_hold))
                .setContentText(String.valueOf(onHoldUsers.size())));
    }

    /** A phone message of a conversation (sipCallId); action names what happened, if anything. */
    public static void showPbxMessageNotification(@NonNull Context context, String sipCallId,
            @Nullable String action, @NonNull PbxMessageInfo info) {
        // Tagged by sipCallId, so each conversation keeps one notice that its next message
        // replaces; the title falls back to the sender, and so does the text when there is no
        // action.
        notify(context, sipCallId, ID_PBX_MESSAGE, getNotificationCompatBuilder(context, true)
                .setContentTitle(info.mDisplayName != null ? info.mDisplayName : info.mSender)
                .setContentText(action != null ? action : info.mSender)
                .setAutoCancel(true));
    }

    /**
     * Tag and id must match the ones the notice was posted with; a null sessionId reaches only an
     * untagged ID_SESSION notice.
     */
    public static void removeSessionNotification(@NonNull Context context, @Nullable String sessionId) {
        NotificationManagerCompat.from(context).cancel(sessionId, ID_SESSION);
    }

    @SuppressWarnings("MissingPermission")
    private static void notify(@NonNull Context context, @Nullable String tag, int id,
            @NonNull NotificationCompat.Builder builder) {
        // When notifications are off the builder is dropped, not queued; on Android 13 and later
        // this is also false while the notification permission is not granted.
        if (isNotificationEnabled(context)) {
            NotificationManagerCompat.from(context).notify(tag, id, builder.build());
        }
    }
}
