/*
 * Holds the data for one whiteboard preview: file identity, title, link, access flag and sender.
 * It also holds mutable display state such as load status, type, list position, local path and an
 * attached file. fromPreviewInfo builds an item from a preview message. Every other member is a
 * plain accessor that callers use to read or update the item.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.view.mm.MMZoomFile;

public class WhiteboardPreviewItem {

    /**
     * Status values. A new item starts at STATE_NONE because int fields default to 0.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_ERROR = 3;
    
    @Nullable
    private String link;
    /**
     * Index copied from the preview info; it is a long, unlike position, which is an int set
     * separately.
     */
    private long fileIndex;
    @Nullable
    private String fileId;
    private boolean hasAccess;
    @Nullable
    private String senderJid;
    @Nullable
    private String senderName;
    @Nullable
    private String title;

    /**
     * setStatus stores any int without checking it against the STATE_ constants.
     */
    private int status;
    private int type;
    private int position;
    @Nullable
    private String localPath;
    @Nullable
    private MMZoomFile file;

    /**
     * Returns null when the preview info is null or the sender name or JID is null or empty, so
     * every item built here has both sender fields set. Status, type, position, local path and
     * file keep their defaults of 0 or null until a caller sets them.
     */
    @Nullable
    public static WhiteboardPreviewItem fromPreviewInfo(@Nullable ZMsgProtos.WBPreviewInfo wbPreviewInfo,
                                                        @Nullable String senderName, @Nullable String senderJid) {
        if (wbPreviewInfo == null || StringUtils.isEmptyOrNull(senderName) || StringUtils.isEmptyOrNull(senderJid)) {
            return null;
        }
        WhiteboardPreviewItem item = new WhiteboardPreviewItem();
        item.fileIndex = wbPreviewInfo.getFileIndex();
        item.fileId = wbPreviewInfo.getFileId();
        item.title = wbPreviewInfo.getTitle();
        item.link = wbPreviewInfo.getLink();
        item.hasAccess = wbPreviewInfo.getHasAccess();
        item.senderName = senderName;
        item.senderJid = senderJid;
        return item;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFileIndex(long fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setFile(@Nullable MMZoomFile file) {
        this.file = file;
    }

    public void setFileId(@Nullable String fileId) {
        this.fileId = fileId;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    @Nullable
    public String getFileId() {
        return fileId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Nullable
    public String getLocalPath() {
        return localPath;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void setSenderJid(@Nullable String senderJid) {
        this.senderJid = senderJid;
    }

    public void setSenderName(@Nullable String senderName) {
        this.senderName = senderName;
    }

    public int getStatus() {
        return status;
    }

    public long getFileIndex() {
        return fileIndex;
    }

    public void setLocalPath(@Nullable String localPath) {
        this.localPath = localPath;
    }

    @Nullable
    public MMZoomFile getFile() {
        return file;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    public String getSenderName() {
        return senderName;
    }

    public void setLink(@Nullable String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSenderJid() {
        return senderJid;
    }

    public boolean hasAccess() {
        return hasAccess;
    }

    @Nullable
    public String getLink() {
        return link;
    }
}
