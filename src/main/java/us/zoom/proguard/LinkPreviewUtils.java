/*
 * Handles chat link previews: it requests link metadata for message text, downloads favicon and
 * image files for previews, and removes duplicate previews across messages. Two static
 * collections, shared by every caller, track ownership. processedUrls lists the sessionIds already
 * seen, and urlInfos maps each normalized URL to the timestamp and sessionId that recorded it. The
 * first dedupeLinks pass for a sessionId claims its URLs; later passes drop previews owned by
 * another sessionId or repeated within the message. removeMessageLinks releases a sessionId's
 * claims, and clearMessageLinks pairs it with dedupeLinks to record a message again.
 */
package us.zoom.proguard;

import com.belrozo.videobox.deeplink.DeepLinkViewHelper;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.CrawlerLinkPreview;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.StickerFileNameHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class LinkPreviewUtils {
    /**
     * SessionIds whose links have been recorded. As an ArrayList, contains and remove scan it
     * linearly, and remove drops only the first match.
     */
    private static final ArrayList<String> processedUrls = new ArrayList<>();
    /**
     * Maps a normalized URL to its owner record; keys come from normalizeUrl, so a trailing slash
     * and the home-page variants collapse to one key.
     */
    private static final HashMap<String, UrlInfo> urlInfos = new HashMap<>();

    /**
     * Owner record for a URL: the message's server-side time and sessionId at the moment it was
     * recorded.
     */
    static class UrlInfo {
        long timestamp;
        String sessionId;

        public UrlInfo(long timestamp, String sessionId) {
            this.timestamp = timestamp;
            this.sessionId = sessionId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return this.sessionId;
        }
    }

    // Drops previews whose URL is already owned by another message or repeats within this one.
    private static MMMessageItem dedupeLinks(MMMessageItem msg) {
        if (msg == null) return null;
        // Only these four message types are processed; a message of any other type is returned
        // untouched.
        if (
                msg.messageType == 34
                        || msg.messageType == 35
                        || msg.messageType == 59
                        || msg.messageType == 60
        ) {
            // uinfos is the message's own list, so the removals below change the message in place.
            List<LinkPreviewInfo> uinfos = msg.linkPreviews;
            long timeStamp = msg.serverSideTime;
            if (processedUrls.contains(msg.sessionId)) {
                HashSet<String> links = new HashSet<>();

                // The loop walks backwards so that remove(i) does not shift the indices still to
                // be visited.
                for (int i = uinfos.size() - 1; i >= 0; i--) {
                    LinkPreviewInfo uinfo = uinfos.get(i);
                    // Previews of link type 2 are skipped: they are neither claimed nor removed.
                    if (uinfo.getLinkType() == 2) {
                        continue;
                    }
                    String url = normalizeUrl(uinfo.getUrl());
                    if (urlInfos.containsKey(url)) {
                        // A preview is removed when another sessionId owns the URL, or when this
                        // pass already kept the same URL; with a null sessionId only the repeat
                        // check applies. Example: a.com/ followed by a.com, both owned by this
                        // session, keeps a.com (visited first) and drops a.com/.
                        if ((msg.sessionId != null && !msg.sessionId.equals(urlInfos.get(url).getSessionId())) || links.contains(url)) {
                            uinfos.remove(i);
                        } else {
                            links.add(url);
                        }
                    } else {
                        // A URL not yet recorded is claimed for this message but is not added to
                        // links, so one further copy in the same pass is still kept.
                        urlInfos.put(url, new UrlInfo(timeStamp, msg.sessionId));
                    }
                }
            } else {
                // First pass for this sessionId: it is recorded, and every URL not of type 2 is
                // claimed, overwriting any earlier owner; nothing is removed.
                processedUrls.add(msg.sessionId);
                for (LinkPreviewInfo uinfo : uinfos) {
                    if (uinfo.getLinkType() == 2) {
                        continue;
                    }
                    String url = normalizeUrl(uinfo.getUrl());
                    urlInfos.put(url, new UrlInfo(timeStamp, msg.sessionId));
                }
            }
        }
        // Null input returns null; otherwise the same object is returned, possibly with fewer
        // previews.
        return msg;
    }

    public static void removeMessageLinks(String sessionId) {
        // Removing the sessionId means its next dedupeLinks pass takes the first-pass branch and
        // claims its URLs afresh.
        processedUrls.remove(sessionId);
        Set<Map.Entry<String, UrlInfo>> entries = urlInfos.entrySet();

        // The iterator's own remove is used so entries can be deleted during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, UrlInfo>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, UrlInfo> entry = iterator.next();
            // Entries recorded with a null sessionId are compared safely.
            if (Objects.equals(entry.getValue().getSessionId(), sessionId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Requests previews for the body and then for the reserve text of each font-style item, so one
     * message can cause several requests under the same ids.
     */
    public static void requestLinkPreviews(String sessionId, String msgId, ZoomMessage msg) {
        requestPreview(sessionId, msgId, msg.getBody());
        ZMsgProtos.FontStyle fontStyle = msg.getFontStyte();
        List<ZMsgProtos.FontStyleItem> items = null;
        if (fontStyle != null) {
            items = fontStyle.getItemList();
        }
        if (items != null) {
            for (ZMsgProtos.FontStyleItem item : items) {
                requestPreview(sessionId, msgId, item.getReserve1());
            }
        }
    }

    // Sends cached metadata when every link already has fresh metadata, otherwise crawls the links.
    public static void requestPreview(String threadId, String msgId, CharSequence sequence) {
        if (sequence == null) return;
        if (StringUtils.isEmptyOrNull(msgId)) return;
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        CrawlerLinkPreview preview = ZoomMessengerProvider.getLinkCrawler2();
        // Returns silently when the messenger or crawler is missing or link previews are disabled;
        // in end-to-end encrypted threads the messenger must also allow hyperlink previews.
        if (preview == null || messenger == null) return;
        if (!preview.isLinkPreviewEnable()) return;
        if (IMUtils.isE2EEnabled(threadId) && !messenger.isHyperlinkPreviewEnabledInE2E()) {
            return;
        }
        List<String> list = StringUtils.extractUrls(sequence);
        if (CollectionUtils.isEmpty(list)) return;
        // Text with more than four URLs gets no preview at all; for example, five links return
        // here, while one to four continue.
        if (list.size() > 4) return;
        boolean allCached = true;
        for (String link : list) {
            // Whiteboard and deep links are ignored by the cache check but stay in the list, so
            // they are still passed to whichever call is made below.
            if (messenger.isWhiteboardURL(link) || DeepLinkViewHelper.Companion.isZoomDeepLink(link)) {
                continue;
            }
            IMProtos.CrawlLinkMetaInfo linkMetaInfo = preview.FuzzyGetLinkMetaInfo(link);
            // A single link that is a bot URL, has no metadata, or has expired metadata forces a
            // crawl of the whole list.
            if (messenger.isLinkUnfurlingBotURL(link) || linkMetaInfo == null || linkMetaInfo.getIsExpired()) {
                allCached = false;
                break;
            }
        }
        // Example: two plain links whose metadata has not expired are sent from cache; if the
        // second link's metadata has expired, both links are crawled.
        if (allCached) {
            preview.sendLinkMetaInfo(threadId, msgId, list);
        } else {
            preview.CrawlLinkMetaInfo(threadId, msgId, list);
        }
    }

    /**
     * Maps any home-page form to the single home URL, then drops one trailing slash: a.com/
     * becomes a.com, and a.com// becomes a.com/.
     */
    private static String normalizeUrl(String url) {
        if (isHomeUrl(url)) {
            url = AnalyticsHelper.getHomeUrl();
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static List<String> downloadLinkResources(MMMessageItem messageItem) {
        // Returns null, not an empty list, when there is nothing to download or no crawler;
        // otherwise it returns the paths produced by the downloads, which may be empty.
        if (messageItem == null) return null;
        if (CollectionUtils.isEmpty(messageItem.linkPreviews)) return null;
        if (StringUtils.isEmptyOrNull(messageItem.messageId)) return null;

        CrawlerLinkPreview preview = ZoomMessengerProvider.getLinkCrawler2();
        if (preview == null) return null;
        // Image downloads depend on this setting; favicon downloads do not.
        boolean dlImage = LinkPreviewSettings.isImagePreviewEnabled();
        ArrayList<String> filePaths = new ArrayList<>();
        for (LinkPreviewInfo linkPreviewInfo : messageItem.linkPreviews) {
            if (linkPreviewInfo.getLinkType() == 2) {
                continue;
            }
            // A favicon is downloaded only when no file exists at the stored path and the crawler
            // reports that a download is needed; an empty returned path is not collected.
            if (!new File(linkPreviewInfo.getFaviconPath()).exists() && preview.NeedDownloadFavicon(linkPreviewInfo.getUrl())) {
                String filePath = preview.DownloadFavicon(linkPreviewInfo.getUrl(), StickerFileNameHelper.getDownloadPath());
                if (!StringUtils.isEmptyOrNull(filePath)) {
                    filePaths.add(filePath);
                }
            }
            if (dlImage && !new File(linkPreviewInfo.getImagePath()).exists() && preview.NeedDownloadImage(linkPreviewInfo.getUrl())) {
                String filePath = preview.DownloadImage(linkPreviewInfo.getUrl(), StickerFileNameHelper.getDownloadPath());
                if (!StringUtils.isEmptyOrNull(filePath)) {
                    filePaths.add(filePath);
                }
            }
        }
        return filePaths;
    }

    public static void clearMessageLinks(MMMessageItem messageItem) {
        // A null item is ignored.
        if (messageItem != null) {
            // Clears the ownership claims made under the message's sessionId, then records the
            // message's links again.
            removeMessageLinks(messageItem.sessionId);
            dedupeLinks(messageItem);
        }
    }

    private static boolean isHomeUrl(String url) {
        // Matches the host with an optional http or https scheme and an optional trailing slash;
        // String.matches needs the whole string to match, so any path after the host fails.
        String homeUrlRegex = "(https?://)?conference\\.example/?";
        return url.matches(homeUrlRegex);
    }

}
