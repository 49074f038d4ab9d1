package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.NotificationSettingMgr;

import java.util.List;

/**
 * The messenger's per-contact notification settings: a contact whose every message notifies (the
 * engine's person setting) shows a bell in the chat list.
 */
public class NotificationSettingHelper {
    /**
     * One shared instance, made when the class loads.
     */
    private static final NotificationSettingHelper INSTANCE = new NotificationSettingHelper();

    public static NotificationSettingHelper getInstance() {
        return INSTANCE;
    }

    public boolean isBellNotificationOn(String jid) {
        NotificationSettingMgr settingMgr = ChatSessionHelper.getNotificationSettingMgr();
        List<String> jids = settingMgr == null ? null : settingMgr.getPersonSetting();
        // No settings manager or no list means no bell; the jid must equal an entry exactly.
        return jids != null && jids.contains(jid);
    }
}
