/*
 * Static facade over the chat module. Most methods resolve the ChatModule through getIMModule2,
 * which takes the IChatService from MainThreadFacade, then forward to its native module, returning
 * a fixed fallback when no module exists. Several methods pass module type 1 when
 * BusinessModuleManager reports the mode on and 0 otherwise, which picks the messenger or file
 * manager the native layer returns. Messenger-based checks go through getZoomMessenger2, which in
 * that mode also returns null until the native module is initialised. Say-hi flags live in a
 * SharedPreferences file named after the user's own jid.
 */
package us.zoom.proguard;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.CrawlerLinkPreview;
import com.belrozo.videobox.ptapp.mm.EmbeddedFileIntegrationMgr;
import com.belrozo.videobox.ptapp.mm.FileInfoChecker;
import com.belrozo.videobox.ptapp.mm.GroupMemberSynchronizer;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.MMPrivateStickerMgr;
import com.belrozo.videobox.ptapp.mm.ScheduleChannelMeetingMgr;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.UnSupportMessageMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.regex.Pattern;

import us.zoom.core.model.ZmMainboardType;
import us.zoom.libtools.storage.ZmSharePreferenceHelper;
import us.zoom.module.api.chat.IChatService;

public class ZoomMessengerProvider {
    /**
     * Returns 9 when no chat module exists; otherwise it returns the native result for sending
     * this file name in the jid's chat.
     */
    public static int checkFileTypeAllowedInChat(String jid, String fileName) {
        ChatModule module = getIMModule2();
        if (module == null) {
            return 9;
        }
        return module.getNativeModule().isFileTypeAllowSendInChat(jid, fileName);
    }

    /**
     * Returns 0 without a module. With the mode on it asks the meeting-chat variant with module
     * type 1; otherwise it asks the regular chat check with 0.
     */
    public static int checkFileDownloadAllowed(String jid, String messageId, long startTime, String userId) {
        ChatModule module = getIMModule2();
        if (module == null) {
            return 0;
        }
        if (BusinessModuleManager.getInstance().isModeOn()) {
            return module.getNativeModule().isFileAllowDownloadInMeetingChat(jid, messageId, startTime, userId, 1);
        }
        return module.getNativeModule().isFileAllowDownloadInChat(jid, messageId, startTime, userId, 0);
    }

    public static String getAdvancedChatUrl2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getAdvancedChatUrl();
    }

    /**
     * Builds a preferences file name of the form snsType_jid from the user's own jid (getMyself),
     * with filename-unsafe characters removed. For example, snsType say_hi and jid a/b:c@x give
     * say_hi_abc@x. With no messenger, no self buddy, or a jid that is empty after stripping, the
     * result is snsType alone, so all such cases share one file.
     */
    public static String buildFileNameForMyJid(String snsType) {
        String saveJID = "";
        ZoomMessenger zoomMessenger = getZoomMessenger2();
        if (zoomMessenger != null) {
            ZoomBuddy myBuddy = zoomMessenger.getMyself();
            if (!(myBuddy == null || StringUtils.isEmptyOrNull(myBuddy.getJid()))) {
                saveJID = myBuddy.getJid();
            }
            // strip characters that are not allowed in file names
            String saveJID2 = Pattern.compile("[\\\\/:*?\"<>|]").matcher(saveJID).replaceAll("");
            if (!StringUtils.isEmptyOrNull(saveJID2)) {
                saveJID = StringJoinUtil.concat(snsType, "_", saveJID2);
            } else {
                saveJID = snsType;
            }
        } else {
            saveJID = snsType;
        }
        return saveJID;
    }

    public static void setInited(boolean isInited) {
        ChatModule module = getIMModule2();
        if (module == null) {
            return;
        }
        module.getNativeModule().setIsInited(isInited);
    }

    /**
     * An empty or null userId returns defaultFlag without touching storage. A missing preferences
     * file is reported and also yields defaultFlag. The flag is keyed by userId inside the per-jid
     * file.
     */
    public static boolean readSayHiFlag(String userId, boolean defaultFlag) {
        if (userId == null || userId.length() == 0) {
            return defaultFlag;
        }
        SharedPreferences sp = ZmSharePreferenceHelper.getSharedPreferences(buildFileNameForMyJid("say_hi"));
        if (sp == null) {
            ErrorReporter.reportNullPointer("readSayHiFTE store");
            return defaultFlag;
        }
        return sp.getBoolean(userId, defaultFlag);
    }

    public static byte[] getVirtualBackgroundItem(int index) {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().virtualBackgroundGetItemByIndex(index);
    }

    /**
     * Returns the same 1/0 module type the other methods pass to the native layer: 1 when the mode
     * is on.
     */
    public static int getChatModuleType() {
        boolean isSelfIn = BusinessModuleManager.getInstance().isModeOn();
        if (isSelfIn) {
            return 1;
        }
        return 0;
    }

    /**
     * Queries only the user-level restriction, passing a null jid and message id and a start time
     * of 0 to checkFileDownloadAllowed.
     */
    public static int getDownloadRestriction(String userId) {
        return checkFileDownloadAllowed((String) null, (String) null, 0, userId);
    }

    /**
     * Unlike readSayHiFlag, it does not check userId; commit writes synchronously before
     * returning.
     */
    public static void saveSayHiFlag(String userId, boolean saveFlag) {
        SharedPreferences sp = ZmSharePreferenceHelper.getSharedPreferences(buildFileNameForMyJid("say_hi"));
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(userId, saveFlag);
        editor.commit();
    }

    /**
     * Returns an empty string when no module exists; otherwise it returns whatever the native
     * module gives for the added image.
     */
    public static String addVirtualBackgroundImage(String path) {
        ChatModule module = getIMModule2();
        if (module == null) {
            return "";
        }
        return module.getNativeModule().virtualBackgroundAddCustomImage(path);
    }

    /**
     * Returns null, and reports it, when the chat service is missing or is not an
     * IMModuleProvider; every module-backed method here depends on this lookup.
     */
    @Nullable
    public static ChatModule getIMModule2() {
        IChatService iChatProvider = MainThreadFacade.getInstance().getService(IChatService.class);
        if (iChatProvider instanceof IMModuleProvider) {
            return ((IMModuleProvider) iChatProvider).getIMModule();
        }
        ErrorReporter.reportNullPointer("getCurModule");
        return null;
    }

    @Nullable
    public static EmbeddedFileIntegrationMgr getEmbeddedFileIntegration() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getEmbeddedFileIntegrationMgr();
    }

    public static boolean removeVirtualBackgroundImage(String path) {
        ChatModule module = getIMModule2();
        if (module == null) {
            return false;
        }
        return module.getNativeModule().virtualBackgroundRemoveCustomImage(path);
    }

    public static String getEmojiVersion2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getEmojiVersion();
    }

    public static int getFileTransferRestriction2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return 0;
        }
        return module.getNativeModule().getFileTransferRestriction();
    }

    public static GroupMemberSynchronizer getGroupMemberSynchronizer2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getGroupMemberSynchronizer();
    }

    @Nullable
    public static CrawlerLinkPreview getLinkCrawler2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getLinkCrawler();
    }

    /**
     * Never null: without a module it reports the gap and falls back to ZmMainboardType.zChatApp.
     */
    @NonNull
    public static ZmMainboardType getMainboardType() {
        ChatModule module = getIMModule2();
        if (module == null) {
            ErrorReporter.reportNullPointer("getMainboardType");
            return ZmMainboardType.zChatApp;
        }
        return module.getMainboardType();
    }

    public static ScheduleChannelMeetingMgr getScheduleChannelMeetingMgr2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getScheduleChannelMeetingMgr();
    }

    public static SearchMgr getSearchMgr2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getSearchMgr();
    }

    public static UnSupportMessageMgr getUnsupportMessageMgr2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getUnsupportMessageMgr();
    }

    public static MMFileContentMgr getZoomFileContentMgr2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        // Module type 1 with the mode on and 0 otherwise, the same choice getZoomMessenger2 and
        // hasZoomMessenger2 make.
        int moduleType = 0;
        if (BusinessModuleManager.getInstance().isModeOn()) {
            moduleType = 1;
        }
        return module.getNativeModule().getZoomFileContentMgr(moduleType);
    }

    public static FileInfoChecker getZoomFileInfoChecker2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getZoomFileInfoChecker();
    }

    public static ZoomMessageTemplate getZoomMessageTemplate2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getZoomMessageTemplate();
    }

    public static ZoomMessenger getZoomMessenger2() {
        // With the mode on, returns null until isInited2 is true, so callers such as
        // isMyNotesEnabled and isVideoMessageDisabled treat an uninitialised module as having no
        // messenger.
        if (BusinessModuleManager.getInstance().isModeOn() && !isInited2()) {
            return null;
        }
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        int moduleType = 0;
        if (BusinessModuleManager.getInstance().isModeOn()) {
            moduleType = 1;
        }
        return module.getNativeModule().getZoomMessenger(moduleType);
    }

    public static MMPrivateStickerMgr getZoomPrivateStickerMgr2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return null;
        }
        return module.getNativeModule().getZoomPrivateStickerMgr();
    }

    /**
     * Asks the native module directly with the same module type and, unlike getZoomMessenger2,
     * without an isInited2 check.
     */
    public static boolean hasZoomMessenger2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return false;
        }
        int moduleType = 0;
        if (BusinessModuleManager.getInstance().isModeOn()) {
            moduleType = 1;
        }
        return module.getNativeModule().hasZoomMessenger(moduleType);
    }

    /**
     * With the mode on, it needs a chat service that is enabled and reports new meeting chat; with
     * the mode off, the result is simply the web sign-on state.
     */
    public static boolean isNewMeetingChatEnabled() {
        boolean enabled = false;
        if (BusinessModuleManager.getInstance().isModeOn()) {
            IChatService iChatProvider = MainThreadFacade.getInstance().getService(IChatService.class);
            if (iChatProvider != null && iChatProvider.isEnabled() && iChatProvider.isNewMeetingChat()) {
                enabled = true;
            }
            return enabled;
        } else if (!isWebSignedOn3()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Enabled only when a messenger exists and its my-notes option is exactly 1; any other value
     * counts as disabled.
     */
    public static boolean isMyNotesEnabled() {
        ZoomMessenger zoomMessenger = getZoomMessenger2();
        if (zoomMessenger == null || zoomMessenger.myNotesGetOption() != 1) {
            return false;
        }
        return true;
    }

    public static boolean isFileTransferDisabled2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return false;
        }
        return module.getNativeModule().isFileTransferDisabled();
    }

    /** Video messages are disabled where the messenger is missing or doesn't allow recording them. */
    public static boolean isVideoMessageDisabled() {
        ZoomMessenger zoomMessenger = getZoomMessenger2();
        return zoomMessenger == null || !zoomMessenger.isEnableRecordVideoMessage();
    }

    /**
     * This and the next three methods return false or 0 when no module exists.
     */
    public static boolean isLoggedInIMChat() {
        ChatModule module = getIMModule2();
        return module != null && module.getNativeModule().isLoggedInIMChat();
    }

    public static int getLoginStatus() {
        ChatModule module = getIMModule2();
        return module == null ? 0 : module.getNativeModule().getLoginStatus();
    }

    public static boolean isLeaveCommentSupported() {
        ChatModule module = getIMModule2();
        return module != null && module.getNativeModule().isLeaveCommentSupported();
    }

    public static int getSessionType(String sessionId) {
        ChatModule module = getIMModule2();
        return module == null ? 0 : module.getNativeModule().getSessionType(sessionId);
    }

    /**
     * False without a module; getZoomMessenger2 relies on this while the mode is on.
     */
    public static boolean isInited2() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return false;
        }
        return module.getNativeModule().isInited();
    }

    /**
     * Reads from BusinessModuleManager's JNI rather than from the chat module.
     */
    public static boolean isWebSignedOn3() {
        return BusinessModuleManager.getInstance().getModuleJni().isWebSignedOn();
    }

    /**
     * The virtual background helpers return 0, false, null or an empty string when no module
     * exists.
     */
    public static int getVirtualBackgroundItemCount() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return 0;
        }
        return module.getNativeModule().virtualBackgroundGetItemCount();
    }

    public static boolean refreshVirtualBackgroundData() {
        ChatModule module = getIMModule2();
        if (module == null) {
            return false;
        }
        return module.getNativeModule().virtualBackgroundRefreshData();
    }

    /**
     * False when no messenger is available, which with the mode on includes the time before
     * initialisation.
     */
    public static boolean isFileMessageHidden() {
        ZoomMessenger messenger = getZoomMessenger2();
        return messenger != null && messenger.isFileMessageHidden();
    }

    /** A chat file's restriction state (ZoomMessenger.getFileRestrictionState); 0 without a messenger. */
    public static int getFileRestrictionState(String webFileId) {
        ZoomMessenger messenger = getZoomMessenger2();
        return messenger == null ? 0 : messenger.getFileRestrictionState(webFileId);
    }
}
