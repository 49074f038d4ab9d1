/*
 * An abstract business module that registers under a name and mainboard type through
 * BaseBusinessModule and gives each instance its own NativeModule. NativeModule declares only
 * native methods, so all of their behaviour lives in native code. Many of them take a moduleType
 * int that selects which messenger or file manager they act on.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.CrawlerLinkPreview;
import com.belrozo.videobox.ptapp.mm.EmbeddedFileIntegrationMgr;
import com.belrozo.videobox.ptapp.mm.FileInfoChecker;
import com.belrozo.videobox.ptapp.mm.GroupMemberSynchronizer;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.MMPrivateStickerMgr;
import com.belrozo.videobox.ptapp.mm.ScheduleChannelMeetingMgr;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.UnSupportMessageMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import us.zoom.core.model.ZmMainboardType;

/**
 * The chat business module of one mainboard: the meeting app's (ChatConfModule) or the chat app's
 * (ChatPTModule).
 */
public abstract class ChatModule extends BaseBusinessModule {
    /**
     * Created once with the module and never replaced, so every caller of getNativeModule gets the
     * same object.
     */
    private final NativeModule nativeModule = new NativeModule();

    protected ChatModule(String moduleName, ZmMainboardType mainboardType) {
        super(moduleName, mainboardType);
    }

    public NativeModule getNativeModule() {
        return nativeModule;
    }

    /**
     * The engine's chat module: it keeps the messenger and its managers (module type 0 for chat,
     * 1 for meeting chat) and answers the file and virtual background checks.
     */
    public static class NativeModule {
        /**
         * These checks return ints set by native code instead of booleans.
         */
        public native int isFileTypeAllowSendInChat(String jid, String fileName);
        public native int isFileAllowDownloadInChat(String jid, String messageId, long startTime, String userId, int moduleType);
        /**
         * Takes the same arguments as the chat check above it and applies to meeting chat.
         */
        public native int isFileAllowDownloadInMeetingChat(String jid, String messageId, long startTime, String userId, int moduleType);
        public native String getAdvancedChatUrl();
        /**
         * The initialized flag is stored in native code; isInited reads it back.
         */
        public native void setIsInited(boolean isInited);
        public native boolean isInited();
        public native String getEmojiVersion();
        public native int getFileTransferRestriction();
        public native boolean isFileTransferDisabled();
        public native boolean isLoggedInIMChat();
        public native int getLoginStatus();
        public native boolean isLeaveCommentSupported();
        public native int getSessionType(String sessionId);
        /**
         * Callers can check this with the same moduleType before calling getZoomMessenger.
         */
        public native boolean hasZoomMessenger(int moduleType);
        public native ZoomMessenger getZoomMessenger(int moduleType);
        public native MMFileContentMgr getZoomFileContentMgr(int moduleType);
        public native EmbeddedFileIntegrationMgr getEmbeddedFileIntegrationMgr();
        public native GroupMemberSynchronizer getGroupMemberSynchronizer();
        public native CrawlerLinkPreview getLinkCrawler();
        public native ScheduleChannelMeetingMgr getScheduleChannelMeetingMgr();
        public native SearchMgr getSearchMgr();
        public native UnSupportMessageMgr getUnsupportMessageMgr();
        public native FileInfoChecker getZoomFileInfoChecker();
        public native ZoomMessageTemplate getZoomMessageTemplate();
        public native MMPrivateStickerMgr getZoomPrivateStickerMgr();
        public native int virtualBackgroundGetItemCount();
        /**
         * Used together with virtualBackgroundGetItemCount to walk the virtual background items by
         * index; each item comes back as bytes.
         */
        public native byte[] virtualBackgroundGetItemByIndex(int index);
        public native String virtualBackgroundAddCustomImage(String path);
        public native boolean virtualBackgroundRemoveCustomImage(String path);
        public native boolean virtualBackgroundRefreshData();
    }
}
