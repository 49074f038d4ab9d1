/*
 * Builds and posts the ongoing in-meeting notification for SDK use. Two builder factories register
 * or update an Android O+ notification channel, with an importance derived from a pre-O priority
 * by convertPriority2O, and return a NotificationCompat.Builder bound to a channel id. The two
 * showConfNotificationForSDK overloads pick a builder and fill in the title, text, icons, color
 * and a tap intent that opens IntegrationActivity. Both post under notification id 4, so a later
 * post replaces an earlier one. The static mNotifData, set through setCustomizedNotificationData,
 * is read only by the two-argument overload, which uses it to swap resource ids.
 */
package us.zoom.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.view.View;
import androidx.core.app.NotificationCompat;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZoomUiModeHelper;
import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.util.NotificationMgr;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.proguard.LaunchTargets;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZmIntentUtils;
import us.zoom.videomeetings.R;

public class SDKNotificationMgr {

   /**
    * Process-wide customization shared by all callers; null keeps every default resource. Only the
    * two-argument showConfNotificationForSDK reads it, and a zero id inside it also keeps that
    * field's default.
    */
   private static CustomizedNotificationData mNotifData;

    /**
     * On Android O and later, channelId only decides which existing channel is looked up. Whatever
     * channelId holds, a missing channel is created under
     * NotificationMgr.getNotificationChannelId() and the builder is bound to that id. Below O the
     * builder has no channel, and priority has no effect here.
     */
    public static NotificationCompat.Builder getNotificationCompatBuilder(Context context, String channelId, int priority) {
        int priority2O = convertPriority2O(priority);

        NotificationCompat.Builder builder;
        if (ZmOsUtils.isAtLeastO()) {
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(channelId);
            if(notificationChannel == null) {
                notificationChannel = new NotificationChannel(
                        NotificationMgr.getNotificationChannelId(),
                        context.getResources().getString(R.string.zm_notification_channel_name_43235),
                        priority2O
                );
                notificationChannel.enableVibration(PTSettingHelper.isVibrationEnabled());
                // New channels report canShowBadge() as true by default, so this check passes and
                // badges are turned off for the created channel.
                if(notificationChannel.canShowBadge()){
                    notificationChannel.setShowBadge(false);
                }
            }else {
                // An existing channel keeps its other settings; only its importance is overwritten
                // with the mapped priority before it is registered again.
                notificationChannel.setImportance(priority2O);
            }
            // Registers the new channel, or re-submits the existing one so the changed importance
            // is passed to the system.
            mNotificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(context,NotificationMgr.getNotificationChannelId());
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        return builder;
    }

    /**
     * Like getNotificationCompatBuilder, but the channel is created and bound under the given id.
     * An id that StringUtils.isEmptyOrNull rejects falls back to the default channel id.
     */
    public static NotificationCompat.Builder getNotificationCompatBuilder4SDK(Context context,  String channelId, int priority) {
        int priority2O = convertPriority2O(priority);

        channelId = StringUtils.isEmptyOrNull(channelId)? NotificationMgr.getNotificationChannelId():channelId;

        NotificationCompat.Builder builder;
        if (ZmOsUtils.isAtLeastO()) {
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(channelId);
            if(notificationChannel == null) {
                notificationChannel = new NotificationChannel(
                        channelId,
                        context.getResources().getString(R.string.zm_notification_channel_name_43235),
                        priority2O
                );
                notificationChannel.enableVibration(PTSettingHelper.isVibrationEnabled());
                if(notificationChannel.canShowBadge()){
                    notificationChannel.setShowBadge(false);
                }
            }else {
                notificationChannel.setImportance(priority2O);
            }
            mNotificationManager.createNotificationChannel(notificationChannel);

            // Unlike getNotificationCompatBuilder, the builder is bound to the same id that was
            // looked up or created, so a caller-supplied channel id stays in effect.
            builder = new NotificationCompat.Builder(context,channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        return builder;
    }

    /**
     * Maps a pre-O Notification.PRIORITY_* value to a NotificationManager importance. MIN becomes
     * IMPORTANCE_MIN and LOW becomes IMPORTANCE_LOW. HIGH and MAX both become IMPORTANCE_HIGH, so
     * the mapping cannot be reversed. Anything else, including a value outside the priority range
     * such as 7, becomes IMPORTANCE_DEFAULT.
     */
    private static int convertPriority2O(int priority) {
        int priority2O;
        switch (priority) {
            case Notification.PRIORITY_MIN: {
                priority2O = NotificationManager.IMPORTANCE_MIN;
            }
                break;
            case Notification.PRIORITY_LOW: {
                priority2O = NotificationManager.IMPORTANCE_LOW;
            }
                break;
            case Notification.PRIORITY_HIGH:
            case Notification.PRIORITY_MAX: {
                priority2O = NotificationManager.IMPORTANCE_HIGH;
            }
                break;
            case Notification.PRIORITY_DEFAULT:
            default: {
                priority2O = NotificationManager.IMPORTANCE_DEFAULT;
            }
                break;
        }
        return priority2O;
    }

    /**
     * Replaces the shared customization for every later two-argument showConfNotificationForSDK
     * call; passing null restores the built-in resources.
     */
    public static void setCustomizedNotificationData(CustomizedNotificationData customizedNotificationData) {
        mNotifData = customizedNotificationData;
    }

    /**
     * show notification for SDK.
     */
    public static void showConfNotificationForSDK(Context context) {
        // Tapping the notification launches IntegrationActivity with the conference-notification
        // action, through a pending intent with request code 0.
        Intent intent = new Intent(context, IntegrationActivity.class);
        intent.setAction(LaunchTargets.ACTION_CONF_NOTIFICATION);
        PendingIntent pendingIntent = ZmIntentUtils.getActivityPendingIntent(context, 0,
                intent, Intent.FLAG_ACTIVITY_NEW_TASK);

        String contentTitle = context.getString(R.string.zm_app_name);
        String contextText = context.getString(R.string.zm_msg_conf_in_progress);
        int notificationIcon = R.drawable.zm_conf_notification;
        // API 21 and later use the separate icon resource; older versions keep the default one.
        if (ZmOsUtils.isAtLeastL()) {
            notificationIcon = R.drawable.zm_conf_notification_5_0;
        }

        int iconBg = context.getResources().getColor(R.color.zm_notification_icon_bg);
        // Despite its name, this bitmap is only used as the large icon, and only when the config
        // flag checked below is set.
        Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.zm_launcher);

        VideoBoxApplication.getInstance();
        boolean isSdkIntegration = ZoomUiModeHelper.isSDKMode();
        NotificationCompat.Builder notifBuilder ;
        // In SDK mode on Android O and later, a stored channel id is set directly on the builder;
        // otherwise NotificationMgr supplies the builder. In SDK mode below O, the plain builder
        // has no channel. Outside SDK mode, NotificationMgr supplies the builder.
        if (isSdkIntegration) {
            Context appContext = context.getApplicationContext();
            notifBuilder = new NotificationCompat.Builder(appContext);
            if (ZmOsUtils.isAtLeastO()) {
                String channelId = PreferenceUtil.readStringValue("sdk_conf_notification_channel_id", "");
                if (!StringUtils.isEmptyOrNull(channelId)) {
                    // The stored id is used as-is; unlike getNotificationCompatBuilder4SDK, this
                    // path neither creates nor updates the channel.
                    notifBuilder.setChannelId(channelId);
                }else{
                    notifBuilder =NotificationMgr.getNotificationCompatBuilder(context.getApplicationContext(),false);// no channel id stored
                }
            }
        }else{
            notifBuilder = NotificationMgr.getNotificationCompatBuilder(context.getApplicationContext(),false);
        }


        notifBuilder.setVisibility(View.VISIBLE);
        // The notification is marked ongoing and kept after a tap. setOnlyAlertOnce keeps repeated
        // posts under the same id from alerting again.
        notifBuilder.setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(notificationIcon)
                .setColor(iconBg)
                .setContentTitle(contentTitle)
                .setContentText(contextText)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);

        if (ZmOsUtils.isAtLeastL() && context.getResources().getBoolean(R.bool.zm_config_show_large_icon_in_notification_on_api21_above)) {
            notifBuilder.setLargeIcon(smallIcon);
        }

        Notification notification = notifBuilder.build();
        NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 4 is shared with the two-argument overload, so either method replaces a notification
        // the other posted.
        NM.notify(4, notification);
    }

    /**
     * show notification for extend SDK, using the customized notification data if set.
     */

    public static void showConfNotificationForSDK(Context context, boolean isConferenceActive) {
        // The stored switch defaults to true and is consulted only when the conference is not
        // active; an active conference always gets the notification.
        if ((!isConferenceActive) && (!PreferenceUtil.readBooleanValue("sdk_enable_conf_notification", true))) {
            return;
        }

        // Stored pre-O priority, defaulting to PRIORITY_DEFAULT. On O and later it feeds the
        // channel importance, and on older versions it feeds setPriority.
        int priority = PreferenceUtil.readIntValue("sdk_meeting_notification_priority",Notification.PRIORITY_DEFAULT);

        Intent intent = new Intent(context, IntegrationActivity.class);
        intent.setAction(LaunchTargets.ACTION_CONF_NOTIFICATION);
        PendingIntent pendingIntent = ZmIntentUtils.getActivityPendingIntent(context, 0,
                intent, Intent.FLAG_ACTIVITY_NEW_TASK);

        int contentTitleTextResId = R.string.zm_app_name;
        int msgConfInProgressTextResId = R.string.zm_msg_conf_in_progress;
        int notificationIconId = R.drawable.zm_conf_notification;
        int zmNotificationIcon50 = R.drawable.zm_conf_notification_5_0;
        int notificationIconBgResId = R.color.zm_notification_icon_bg;
        int largeIconId = R.drawable.zm_launcher;


        // Each non-zero id from the customization replaces its default; zero keeps the built-in
        // resource.
        if (null != mNotifData) {
            if (0 != mNotifData.getContentTitleId()) {
                contentTitleTextResId = mNotifData.getContentTitleId();
            }

            if (0 != mNotifData.getContentTextId()) {
                msgConfInProgressTextResId = mNotifData.getContentTextId();
            }

            if (0 != mNotifData.getSmallIconId()) {
                notificationIconId = mNotifData.getSmallIconId();

                // getDrawable is called only as a probe and its result is discarded. If it throws,
                // for example for an id with no drawable, the built-in icon is restored.
                try {
                    context.getDrawable(notificationIconId);
                } catch (Exception e) {
                    notificationIconId = R.drawable.zm_conf_notification;
                }
            }

            if (0 != mNotifData.getSmallIconForLorLaterId()) {
                zmNotificationIcon50 = mNotifData.getSmallIconForLorLaterId();

                try {
                    context.getDrawable(zmNotificationIcon50);
                } catch (Exception e) {
                    zmNotificationIcon50 = R.drawable.zm_conf_notification_5_0;
                }
            }

            // The color id is not probed here; a failing id is caught when the color is resolved
            // further down.
            if (0 != mNotifData.getBgColorId()) {
                notificationIconBgResId = mNotifData.getBgColorId();
            }

            if (0 != mNotifData.getLargeIconId()) {
                largeIconId = mNotifData.getLargeIconId();

                try {
                    context.getDrawable(largeIconId);
                } catch (Exception e) {
                    largeIconId = R.drawable.zm_launcher;
                }
            }
        }



        String contentTitle;
        int notificationIcon;


        // Each string lookup falls back to its built-in resource if the chosen id fails to
        // resolve, so a bad customized id still yields text.
        try {
            contentTitle = context.getString(contentTitleTextResId);
        } catch (Exception e) {
            contentTitle = context.getString(R.string.zm_app_name);
        }

        String contextText;
        try {
            contextText = context.getString(msgConfInProgressTextResId);
        } catch (Exception e) {
            contextText = context.getString(R.string.zm_msg_conf_in_progress);
        }


        // Below API 21 the small icon is notificationIconId; from API 21 on, the L-or-later icon
        // replaces it. For example, on API 21+ a customized small icon set alone has no visible
        // effect.
        notificationIcon = notificationIconId;
        if (ZmOsUtils.isAtLeastL()) {
            notificationIcon = zmNotificationIcon50;
        }

        int iconBg;
        try {
            iconBg = context.getResources().getColor(notificationIconBgResId);
        } catch (Exception e) {
            iconBg = context.getResources().getColor(R.color.zm_notification_icon_bg);
        }
        Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(),
                largeIconId);


        Context appContext = context.getApplicationContext();
        // Below O, this plain builder from the application context is used. On O and later it is
        // replaced by one whose channel is created or updated with the stored id and priority.
        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(appContext);
        if (ZmOsUtils.isAtLeastO()) {
            String channelId = PreferenceUtil.readStringValue("sdk_conf_notification_channel_id", "");
            notifBuilder = getNotificationCompatBuilder4SDK(appContext, channelId, priority);
        }


        notifBuilder.setVisibility(View.VISIBLE);
        // setPriority carries the stored priority on versions before O, where channels do not
        // exist.
        notifBuilder.setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(notificationIcon)
                .setColor(iconBg)
                .setContentTitle(contentTitle)
                .setContentText(contextText)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setPriority(priority);


        if (ZmOsUtils.isAtLeastL() && context.getResources().getBoolean(R.bool.zm_config_show_large_icon_in_notification_on_api21_above)) {
            notifBuilder.setLargeIcon(smallIcon);
        }

        Notification notification = notifBuilder.build();
        // With an active conference and a Service context, the service is promoted to the
        // foreground with this notification. In every other case the notification is posted, or
        // replaces the one under id 4, when the manager is available.
        if (isConferenceActive && context instanceof Service) {
            ((Service) context).startForeground(4, notification);
        } else {
            NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != NM) {
                NM.notify(4, notification);
            }
        }
    }
}
