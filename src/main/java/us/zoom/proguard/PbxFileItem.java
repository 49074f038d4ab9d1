/*
 * Holds a flat copy of one PBX file message together with list-state fields set by callers.
 * fromPbxFile copies the protobuf's file, transfer and preview fields once; rank, sortOrder,
 * stateCode, contactNumber and fileItems are filled only through setters. The contact number
 * drives both isSipContact, which is computed when the number is set, and getDisplayName, which
 * resolves the number to a name lazily and caches the result.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.List;

public class PbxFileItem {
    private String id;
    private int fileType;
    private String localPath;
    private String fileName;
    private boolean isDownloading;
    private boolean isDownloaded;
    private String sessionId;
    private int fileSize;
    private int transferState;
    private int transferredSize;
    private long timeStamp;
    private String messageId;
    private String webFileId;
    private String fileExt;
    private String picturePreviewPath;
    private boolean isPreviewDownloading;
    private boolean isPreviewDownloaded;
    /**
     * Not filled by fromPbxFile; it stays 0 until setStateCode is called.
     */
    private int stateCode;

    private int rank;

    private int sortOrder;

    private String contactNumber;

    /**
     * Filled lazily by getDisplayName; it is re-resolved only while it is empty.
     */
    private String displayNameCache;

    private List<MMZoomFile.FileItem> fileItems;


    private boolean isSipContact;

    /**
     * A null source yields null; otherwise the copied fields reflect the protobuf at this moment
     * and are not refreshed afterwards.
     */
    public static PbxFileItem fromPbxFile(PhoneProtos.PBXFile pbxFile) {
        if (pbxFile == null) {
            return null;
        }
        PbxFileItem item = new PbxFileItem();
        item.id = pbxFile.getID();
        item.fileType = pbxFile.getFileType();
        item.localPath = pbxFile.getLocalPath();
        item.fileName = pbxFile.getFileName();
        item.isDownloading = pbxFile.getIsFileDownloading();
        item.isDownloaded = pbxFile.getIsFileDownloaded();
        item.sessionId = pbxFile.getSessionID();
        item.fileSize = pbxFile.getFileSize();
        item.transferState = pbxFile.getFileTransferState();
        item.transferredSize = pbxFile.getTransferredSize();
        item.timeStamp = pbxFile.getTimeStamp();
        item.messageId = pbxFile.getMessageID();
        item.webFileId = pbxFile.getWebFileID();
        item.fileExt = pbxFile.getFileExt();
        item.picturePreviewPath = pbxFile.getPicturePreviewPath();
        item.isPreviewDownloading = pbxFile.getIsPicturePreviewDownloading();
        item.isPreviewDownloaded = pbxFile.getIsPicturePreviewDownloaded();

        return item;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Besides storing the number, this queries the PBX session manager right away, so isSipContact
     * reflects the number given here.
     */
    public void setContactNumber(String n) {
        contactNumber = n;
        isSipContact = PbxSessionManager.getInstance().isSipContactNumber(contactNumber);
    }

    public void setFileItems(List<MMZoomFile.FileItem> fileItems) {
        this.fileItems = fileItems;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPicturePreviewPath(String picturePreviewPath) {
        this.picturePreviewPath = picturePreviewPath;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getTransferState() {
        return transferState;
    }

    public int getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public List<MMZoomFile.FileItem> getFileItems() {
        return fileItems;
    }
    public String getMessageId() {
        return messageId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * Resolution runs only when nothing is cached and a contact number exists. It tries the buddy
     * cache first, then the PBX contact's display name, and finally the formatted phone number.
     * Each later step runs only if the earlier ones left the name empty. With no contact number
     * set, the current cache is returned, which may be null.
     */
    public String getDisplayName() {
        if (StringUtils.isEmpty(displayNameCache) && !StringUtils.isEmpty(contactNumber)) {
            displayNameCache = BuddyDataManager.getInstance().getDisplayNameWithCache(contactNumber, false);
            if (StringUtils.isEmpty(displayNameCache)) {
                PhoneProtos.PBXMessageContact c = PbxSessionManager.getInstance().getContact(contactNumber);
                if (c != null) {
                    displayNameCache = c.getDisplayName();
                }
            }
            if (StringUtils.isEmpty(displayNameCache)) {
                displayNameCache = CurrentUserInfo.formatPhoneNumber(contactNumber);
            }
        }
        return displayNameCache;
    }

    public String getPicturePreviewPath() {
        return picturePreviewPath;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getTransferredSize() {
        return transferredSize;
    }

    public String getWebFileId() {
        return webFileId;
    }

    public boolean isFileDownloaded() {
        return isDownloaded;
    }

    public boolean isFileDownloading() {
        return isDownloading;
    }

    public boolean isPreviewDownloaded() {
        return isPreviewDownloaded;
    }

    public boolean isPreviewDownloading() {
        return isPreviewDownloading;
    }

    public boolean isSipContact() {
        return isSipContact;
    }
}
