/*
 * Builds link preview records from one of two sources and carries them as plain fields with
 * getters and setters. fromCrawlInfo copies crawled page metadata (text, image, video and favicon
 * URLs and local paths) and tags the record as a crawl link. fromMessage looks the message up
 * through the messenger, then the session, then the XMPP GUID, and tags the record as a message
 * link that holds the template and the shortcut-unfurling flag. Both factories need a non-empty
 * session ID and message ID, and both return null rather than throwing when an input or lookup is
 * missing.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

public class LinkPreviewInfo {
    /**
     * linkType value that fromCrawlInfo assigns.
     */
    public static final int TYPE_CRAWL_LINK = 1;
    /**
     * linkType value that fromMessage assigns; setLinkType accepts any int, so a record can hold
     * other values too.
     */
    public static final int TYPE_MESSAGE_LINK = 2;
    private String desc;
    private String favicon;
    private String faviconPath;
    private String imagePath;
    private String imgUrl;
    private int linkType;
    private String messageGuid;
    private String sessionId;
    private boolean shortcutUnfurling;
    private String siteName;
    private MessageTemplate source;
    private String title;
    private String type;
    private String url;
    private String videoPath;
    private String videoUrl;

    /**
     * Returns null if info is null or if either ID is null or empty. Otherwise every field except
     * source and shortcutUnfurling is filled from info or the arguments.
     */
    public static LinkPreviewInfo fromCrawlInfo(IMProtos.CrawlLinkMetaInfo info, String sessionId2, String messageId) {
        if (info == null || StringUtils.isEmptyOrNull(sessionId2) || StringUtils.isEmptyOrNull(messageId)) {
            return null;
        }
        LinkPreviewInfo linkInfo = new LinkPreviewInfo();
        linkInfo.url = info.getUrl();
        linkInfo.siteName = info.getSiteName();
        linkInfo.title = info.getTitle();
        linkInfo.type = info.getType();
        linkInfo.desc = info.getDesc();
        linkInfo.imgUrl = info.getImgUrl();
        linkInfo.videoUrl = info.getVideoUrl();
        linkInfo.favicon = info.getFavicon();
        linkInfo.imagePath = info.getImagePath();
        linkInfo.videoPath = info.getVideoPath();
        linkInfo.faviconPath = info.getFaviconPath();
        linkInfo.sessionId = sessionId2;
        linkInfo.messageGuid = messageId;
        // Same value as TYPE_CRAWL_LINK.
        linkInfo.linkType = 1;
        return linkInfo;
    }

    /**
     * Each lookup step (messenger, then session, then message) returns null on failure, so a null
     * result does not say which step failed.
     */
    public static LinkPreviewInfo fromMessage(MessageTemplate source2, String sessionId2, String messageId, boolean ignoreEmptyUrl) {
        if (source2 == null || StringUtils.isEmptyOrNull(sessionId2) || StringUtils.isEmptyOrNull(messageId)) {
            return null;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        }
        ZoomChatSession session = zoomMessenger.getSessionById(sessionId2);
        if (session == null) {
            return null;
        }
        ZoomMessage message = session.getMessageByXMPPGuid(messageId);
        if (message == null) {
            return null;
        }
        String linkUrl = message.getLinkUrl();
        // When ignoreEmptyUrl is false, a null or empty link URL yields null. When it is true, a
        // record is built even with no link: for example, linkUrl null with ignoreEmptyUrl true
        // gives a record whose url is the empty string.
        if (ignoreEmptyUrl || !TextUtils.isEmpty(linkUrl)) {
            LinkPreviewInfo linkInfo = new LinkPreviewInfo();
            linkInfo.sessionId = sessionId2;
            linkInfo.messageGuid = messageId;
            linkInfo.source = source2;
            // Turns null into the empty string so that url is never null on records from this
            // factory.
            if (linkUrl == null) {
                linkUrl = "";
            }
            linkInfo.url = linkUrl;
            // Same value as TYPE_MESSAGE_LINK; crawl fields such as title, desc and imgUrl stay
            // null on these records.
            linkInfo.linkType = 2;
            linkInfo.shortcutUnfurling = message.isShortcutUnfurlingMsg();
            return linkInfo;
        }
        return null;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setLinkType(int linkType2) {
        this.linkType = linkType2;
    }

    public void setDesc(String desc2) {
        this.desc = desc2;
    }

    public void setSource(MessageTemplate source2) {
        this.source = source2;
    }

    public void setShortcutUnfurling(boolean shortcutUnfurling2) {
        this.shortcutUnfurling = shortcutUnfurling2;
    }

    public String getFavicon() {
        return this.favicon;
    }

    public void setFavicon(String favicon2) {
        this.favicon = favicon2;
    }

    public String getFaviconPath() {
        return this.faviconPath;
    }

    public void setFaviconPath(String faviconPath2) {
        this.faviconPath = faviconPath2;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath2) {
        this.imagePath = imagePath2;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl2) {
        this.imgUrl = imgUrl2;
    }

    public MessageTemplate getSource() {
        return this.source;
    }

    public void setMessageGuid(String messageGuid2) {
        this.messageGuid = messageGuid2;
    }

    public int getLinkType() {
        return this.linkType;
    }

    public void setSessionId(String sessionId2) {
        this.sessionId = sessionId2;
    }

    public String getMessageGuid() {
        return this.messageGuid;
    }

    public void setSiteName(String siteName2) {
        this.siteName = siteName2;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public String getSiteName() {
        return this.siteName;
    }

    public void setType(String type2) {
        this.type = type2;
    }

    public String getTitle() {
        return this.title;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }

    public String getType() {
        return this.type;
    }

    public void setVideoPath(String videoPath2) {
        this.videoPath = videoPath2;
    }

    public String getUrl() {
        return this.url;
    }

    public void setVideoUrl(String videoUrl2) {
        this.videoUrl = videoUrl2;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public boolean isShortcutUnfurling() {
        return this.shortcutUnfurling;
    }
}
