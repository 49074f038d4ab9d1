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

/**
 * The chat module's side in the native engine: the messenger and its managers (null while the
 * engine has none), the file rules of chat and the custom virtual background images. moduleType
 * is 1 for the meeting's chat and 0 for the chat app's.
 */
public class ChatNativeModule {
    private boolean inited;

    public boolean isInited() {
        return inited;
    }

    public void setIsInited(boolean inited) {
        this.inited = inited;
    }

    public boolean hasZoomMessenger(int moduleType) {
        return getZoomMessengerImpl(moduleType) != 0;
    }

    public ZoomMessenger getZoomMessenger(int moduleType) {
        long handle = getZoomMessengerImpl(moduleType);
        return handle == 0 ? null : new ZoomMessenger(handle);
    }

    public MMFileContentMgr getZoomFileContentMgr(int moduleType) {
        long handle = getZoomFileContentMgrImpl(moduleType);
        return handle == 0 ? null : new MMFileContentMgr(handle);
    }

    public EmbeddedFileIntegrationMgr getEmbeddedFileIntegrationMgr() {
        long handle = getEmbeddedFileIntegrationMgrImpl();
        return handle == 0 ? null : new EmbeddedFileIntegrationMgr(handle);
    }

    public CrawlerLinkPreview getLinkCrawler() {
        long handle = getLinkCrawlerImpl();
        return handle == 0 ? null : new CrawlerLinkPreview(handle);
    }

    public SearchMgr getSearchMgr() {
        long handle = getSearchMgrImpl();
        return handle == 0 ? null : new SearchMgr(handle);
    }

    public FileInfoChecker getZoomFileInfoChecker() {
        long handle = getZoomFileInfoCheckerImpl();
        return handle == 0 ? null : new FileInfoChecker(handle);
    }

    public ZoomMessageTemplate getZoomMessageTemplate() {
        long handle = getZoomMessageTemplateImpl();
        return handle == 0 ? null : new ZoomMessageTemplate(handle);
    }

    public GroupMemberSynchronizer getGroupMemberSynchronizer() {
        return getGroupMemberSynchronizerImpl() == 0 ? null : new GroupMemberSynchronizer();
    }

    public ScheduleChannelMeetingMgr getScheduleChannelMeetingMgr() {
        return getScheduleChannelMeetingMgrImpl() == 0 ? null : new ScheduleChannelMeetingMgr();
    }

    public UnSupportMessageMgr getUnsupportMessageMgr() {
        return getUnsupportMessageMgrImpl() == 0 ? null : new UnSupportMessageMgr();
    }

    public MMPrivateStickerMgr getZoomPrivateStickerMgr() {
        return getZoomPrivateStickerMgrImpl() == 0 ? null : new MMPrivateStickerMgr();
    }

    private native long getZoomMessengerImpl(int moduleType);

    private native long getZoomFileContentMgrImpl(int moduleType);

    private native long getEmbeddedFileIntegrationMgrImpl();

    private native long getLinkCrawlerImpl();

    private native long getSearchMgrImpl();

    private native long getZoomFileInfoCheckerImpl();

    private native long getZoomMessageTemplateImpl();

    private native long getGroupMemberSynchronizerImpl();

    private native long getScheduleChannelMeetingMgrImpl();

    private native long getUnsupportMessageMgrImpl();

    private native long getZoomPrivateStickerMgrImpl();

    public native int isFileTypeAllowSendInChat(String jid, String fileName);

    public native int isFileAllowDownloadInChat(String jid, String messageId, long startTime, String userId, int moduleType);

    public native int isFileAllowDownloadInMeetingChat(String jid, String messageId, long startTime, String userId, int moduleType);

    public native boolean isFileTransferDisabled();

    public native int getFileTransferRestriction();

    public native String getAdvancedChatUrl();

    public native String getEmojiVersion();

    public native int virtualBackgroundGetItemCount();

    public native byte[] virtualBackgroundGetItemByIndex(int index);

    public native String virtualBackgroundAddCustomImage(String path);

    public native boolean virtualBackgroundRemoveCustomImage(String path);

    public native boolean virtualBackgroundRefreshData();
}
