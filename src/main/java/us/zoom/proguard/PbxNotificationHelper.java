/*
 * Decides whether to show a notification for a PBX message and which name it carries. With no
 * action, it checks the message session and its engagement, then shows the notification with the
 * raw contact number. With an action, it posts to the main thread, looks up a display name for the
 * normalized number and falls back to the raw number.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.util.NotificationMgr;

public class PbxNotificationHelper {
    public static void sendNotification(final Context context, final String sipCallId, final String contactNumber,
                                        final String displayName, String action) {
        // Any missing context, call id, number or display name ends the call silently, as does the
        // disabled-notification check below.
        if (context == null || StringUtils.isEmptyOrNull(sipCallId) || StringUtils.isEmptyOrNull(contactNumber) || StringUtils.isEmptyOrNull(displayName)) {
            return;
        }

        if (CurrentUserInfo.isNotificationDisabled()){
            return;
        }

        if (StringUtils.isEmptyOrNull(action)) {
            IPBXMessageSession session = PbxSessionManager.getInstance().getSessionById(sipCallId);
            // Only a session in state 0, or one that is not found, can reach the notification.
            if (session != null && session.getSessionState() != 0) {
                return;
            }

            if (session != null && session.getEngagedData() != null) {
                PhoneProtos.PBXSessionEngaged engaged = session.getSessionEngaged();
                PhoneProtos.PBXExtension extension = engaged == null ? null : engaged.getExtension();

                String myJid = null;
                // myJid stays null when the messenger or its own buddy is unavailable.
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger != null) {
                    ZoomBuddy myself = zoomMessenger.getMyself();
                    if (myself != null) {
                        myJid = myself.getJid();
                    }
                }
                // Skip the notification unless the engagement exists, is unexpired
                // and is not held by another user's extension
                if (engaged == null || CmmTime.getMMNow() > engaged.getExpirationTime() || (extension != null && !StringUtils.isSameString(myJid, extension.getJid()))) {
                    return;
                }
            }

            NotificationMgr.showPbxMessageNotification(context, sipCallId, action, new NotificationMgr.PbxMessageInfo(contactNumber, displayName));
        } else if (Mainboard.getMainboard() != null && Mainboard.getMainboard().isInitialized() && !StringUtils.isEmptyOrNull(contactNumber)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main looper. For example, a number whose normalized form maps to
                    // a buddy name shows that name; otherwise the notification keeps
                    // contactNumber.
                    String name = BuddyDataManager.getInstance().getDisplayNameByNumber(CountryCodeUtils.normalizePhoneNumber(contactNumber));
                    if (!StringUtils.isEmptyOrNull(name)) {
                        NotificationMgr.showPbxMessageNotification(context, sipCallId, action, new NotificationMgr.PbxMessageInfo(name, displayName));
                    } else {
                        NotificationMgr.showPbxMessageNotification(context, sipCallId, action, new NotificationMgr.PbxMessageInfo(contactNumber, displayName));
                    }
                }
            });
        }
    }
}
