/*
 * Copies a messenger file's values into plain fields once, at creation, and answers the getters
 * from those copies, so a later change on the messenger side is not seen until a new object is
 * built. initWithZoomFile fills the fields from a ZoomFile and its integration share info, while
 * initWithMessage only records where the file sits in a message. getLastedShareTime is the one
 * method that goes back to the file manager, finding the file again by web ID on each call.
 * isImage and the two download checks compare the copied type and state with fixed values.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;

import java.io.Serializable;

import us.zoom.proguard.ZoomMessengerProvider;

/**
 * A file shared in chat as the file screens show it: name, type, size, owner, local and preview
 * paths, transfer state, and for whiteboards their link and preview access. Built from the
 * messenger's file, or for a file of a message from its session, message and index.
 */
public class MMZoomFile implements Serializable {
    /** File types of images: 1 and 4. */
    private static final int FILE_TYPE_IMAGE = 1;
    private static final int FILE_TYPE_IMAGE_2 = 4;
    /** Transfer state of a downloaded file, and of one being downloaded. */
    private static final int STATE_DOWNLOADED = 18;
    private static final int STATE_DOWNLOADING = 10;

    /**
     * Key for finding the file again in the file manager. Only initWithZoomFile sets it, so an
     * object from initWithMessage has none.
     */
    private String mWebID;
    private String mFileName;
    private int mFileType;
    private long mFileSize;
    private long mCompleteSize;
    private int mBitPerSecond;
    private int mPreError;
    /**
     * Position of the file among its message's files. It is set only by initWithMessage, so a file
     * built from a ZoomFile keeps 0.
     */
    private long mFileIndex;
    private String mLocalPath;
    private String mPicturePreviewPath;
    private String mAttachmentPreviewPath;
    private String mOwnerJid;
    private String mOwnerName;
    /**
     * Compared by exact value with the two state constants. Any other state makes both download
     * checks false.
     */
    private int mFileTransferState;
    private boolean mIsGiphy;
    private boolean mIsRestrictionDownload;
    private boolean mIsIntegrationType;
    private boolean mIsWhiteboardPreview;
    private boolean mHasWhiteboardPreviewAccess;
    private String mWhiteboardLink;
    private String mWhiteboardTitle;
    /**
     * With mFileIndex, these locate a message's file. initWithMessage sets them and
     * initWithZoomFile does not.
     */
    private String mSessionId;
    private String mMessageId;

    @NonNull
    public static MMZoomFile initWithZoomFile(@NonNull ZoomFile file, @Nullable MMFileContentMgr fileMgr) {
        MMZoomFile mmFile = new MMZoomFile();
        mmFile.mFileName = file.getFileName();
        mmFile.mFileType = file.getFileType();
        mmFile.mFileSize = file.getFileSize();
        mmFile.mCompleteSize = file.getCompleteSize();
        mmFile.mOwnerJid = file.getOwnerJid();
        mmFile.mOwnerName = file.getOwnerName();
        mmFile.mLocalPath = file.getLocalPath();
        mmFile.mPicturePreviewPath = file.getPicturePreviewPath();
        mmFile.mAttachmentPreviewPath = file.getAttachmentPreviewPath();
        mmFile.mFileTransferState = file.getFileTransferState();
        // Derived from whether share info exists at all, the same test that guards the integration
        // fields below. So isIntegrationType is true exactly when those fields were filled.
        mmFile.mIsIntegrationType = file.getFileIntegrationShareInfo() != null;
        mmFile.mFileStorageSource = file.getFileStorageSource();
        mmFile.mWebID = file.getWebFileID();
        mmFile.mModifiedTime = file.getModifiedTime();
        mmFile.mIsDeletePending = file.isDeletePending();
        mmFile.mIsPlayableVideo = file.isPlayableVideo();
        mmFile.mThirdPartyFileType = file.getThirdPartyFileType();
        mmFile.mTimeStamp = file.getTimeStamp();
        mmFile.mModifiedBy = file.getModifiedBy();
        mmFile.mParentId = file.getParentId();
        mmFile.mThumbnailLink = file.getThumbnailLink();
        mmFile.mLocationLink = file.getLocationLink();
        ZMsgProtos.FileIntegrationShareInfo shareInfo = file.getFileIntegrationShareInfo();
        // Without share info, the five integration fields stay null, 0 or false.
        if (shareInfo != null) {
            mmFile.mFileIntegrationFileName = shareInfo.getFileName();
            mmFile.mFileIntegrationType = shareInfo.getType();
            mmFile.mFileIntegrationThirdFileStorage = shareInfo.getThirdFileStorage();
            mmFile.mFileIntegrationFileSize = shareInfo.getFileSize();
            mmFile.mFileIntegrationUrl = shareInfo.getPreviewUrl();
        }
        java.util.List<MMZoomShareAction> shareActions = file.getShareAction();
        // Actions are added to this object's own list, which stays empty, not null, when the file
        // reports none. The list holds the file's action objects themselves.
        if (shareActions != null) {
            mmFile.mShareAction.addAll(shareActions);
        }
        return mmFile;
    }

    /** The file at fileIndex of a message; its details come with the message's file list. */
    @NonNull
    public static MMZoomFile initWithMessage(String sessionId, String messageId, long fileIndex) {
        MMZoomFile mmFile = new MMZoomFile();
        // Only the three locating fields are set. Name, paths, state and web ID stay at their
        // defaults, so isImage, isFileDownloaded and isFileDownloading are false and
        // getLastedShareTime returns 0 for this object.
        mmFile.mSessionId = sessionId;
        mmFile.mMessageId = messageId;
        mmFile.mFileIndex = fileIndex;
        return mmFile;
    }

    public String getWebID() { return mWebID; }
    public String getFileName() { return mFileName; }
    public int getFileType() { return mFileType; }
    public long getFileSize() { return mFileSize; }
    public long getCompleteSize() { return mCompleteSize; }
    public int getBitPerSecond() { return mBitPerSecond; }
    public int getPreError() { return mPreError; }
    public long getFileIndex() { return mFileIndex; }
    public String getLocalPath() { return mLocalPath; }
    public String getPicturePreviewPath() { return mPicturePreviewPath; }
    public String getAttachmentPreviewPath() { return mAttachmentPreviewPath; }
    public String getOwnerJid() { return mOwnerJid; }
    public String getOwnerName() { return mOwnerName; }
    public int getFileTransferState() { return mFileTransferState; }
    public boolean getIsGiphy() { return mIsGiphy; }
    public boolean isRestrictionDownload() { return mIsRestrictionDownload; }
    public boolean isIntegrationType() { return mIsIntegrationType; }
    public boolean isWhiteboardPreview() { return mIsWhiteboardPreview; }
    public boolean hasWhiteboardPreviewAccess() { return mHasWhiteboardPreviewAccess; }
    public String getWhiteboardLink() { return mWhiteboardLink; }
    public String getWhiteboardTitle() { return mWhiteboardTitle; }

    /**
     * Example: type 4 gives true, and an integration file's type 7 gives false.
     */
    public boolean isImage() {
        return mFileType == FILE_TYPE_IMAGE || mFileType == FILE_TYPE_IMAGE_2;
    }

    public boolean isFileDownloaded() {
        // Exact match on the downloaded state. A file still downloading answers only
        // isFileDownloading, so the two checks are never both true.
        return mFileTransferState == STATE_DOWNLOADED;
    }

    public boolean isFileDownloading() {
        return mFileTransferState == STATE_DOWNLOADING;
    }

    private int mFileStorageSource;

    public int getFileStorageSource() {
        return mFileStorageSource;
    }

    private long mModifiedTime;
    private boolean mIsDeletePending;
    private boolean mIsPlayableVideo;

    /** The file is being deleted and is no longer listed. */
    public boolean isDeletePending() {
        return mIsDeletePending;
    }

    /** A video that the preview can play. */
    public boolean isPlayableVideo() {
        return mIsPlayableVideo;
    }

    public long getModifiedTime() {
        return mModifiedTime;
    }

    /** When the file was last shared in the session, as the file manager knows it; 0 if it doesn't. */
    public long getLastedShareTime(String sessionId) {
        // The manager is fetched anew on each call rather than kept in a field.
        MMFileContentMgr fileMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        // A missing manager or a missing web ID makes the lookup null without calling it, and the
        // next check turns that into 0. Past that check, fileMgr is known to be non-null.
        ZoomFile file = fileMgr == null || mWebID == null ? null : fileMgr.getFileWithWebFileID(mWebID);
        if (file == null) {
            return 0;
        }
        // The time is read first because the file object goes to destroyFileObject right after and
        // is not used again.
        long time = file.getLastedShareTime(sessionId);
        fileMgr.destroyFileObject(file);
        return time;
    }

    private int mThirdPartyFileType;
    private long mTimeStamp;
    private String mModifiedBy;
    private String mParentId;
    private String mThumbnailLink;
    private String mLocationLink;
    private String mFileIntegrationFileName;
    private int mFileIntegrationType;
    private boolean mFileIntegrationThirdFileStorage;
    private long mFileIntegrationFileSize;

    /**
     * Final and created with the object, so getShareAction never returns null. Callers get this
     * list itself, so changes they make show in the object.
     */
    private final java.util.List<MMZoomShareAction> mShareAction = new java.util.ArrayList<>();

    /** Where the file was shared to. */
    public java.util.List<MMZoomShareAction> getShareAction() { return mShareAction; }
    private boolean mIsPending;
    private String mReqId;
    private String mFileIntegrationUrl;

    /** A file still being sent, and the id of its send request. */
    public boolean isPending() { return mIsPending; }
    public String getReqId() { return mReqId; }
    /** Where an integration file (type 7) opens. */
    public String getFileIntegrationUrl() { return mFileIntegrationUrl; }
    public int getThirdPartyFileType() { return mThirdPartyFileType; }
    public long getTimeStamp() { return mTimeStamp; }
    public String getModifiedBy() { return mModifiedBy; }
    public String getParentId() { return mParentId; }
    public String getThumbnailLink() { return mThumbnailLink; }
    public String getLocationLink() { return mLocationLink; }
    /** The integration share's own name, type, storage and size (file type 7). */
    public String getFileIntegrationFileName() { return mFileIntegrationFileName; }
    public int getFileIntegrationType() { return mFileIntegrationType; }
    public boolean getFileIntegrationThirdFileStorage() { return mFileIntegrationThirdFileStorage; }
    public long getFileIntegrationFileSize() { return mFileIntegrationFileSize; }

    /** One file of a message that carries several files. */
    public static class FileItem implements Serializable {
    }
}
