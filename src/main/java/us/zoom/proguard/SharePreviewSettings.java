/*
 * Holds whiteboard state for the whole process in one shared instance, reached through
 * getInstance. Screens write the fields through setters and others read them back, so this
 * instance is the channel between them. getViewPortMap hands out the live map, which callers
 * change in place. releaseConfResource resets the per-meeting fields and handles, while mode,
 * after-meeting access, template id and last request time keep their values across meetings.
 */
package us.zoom.proguard;

import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.annotate.ZmAnnoListener;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;
import com.belrozo.videobox.confapp.CmmCloudDocumentMgr;
import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.HashMap;

/**
 * The cloud whiteboard's settings and state of this meeting: the share mode and access picked in
 * the share preview, the documents shown and being opened, saved view ports and the flags the
 * whiteboard screens hand to each other. releaseConfResource clears what belongs to the meeting.
 */
public class SharePreviewSettings {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SharePreviewSettings sInstance = new SharePreviewSettings();

    /** 2: others may edit, 4: others only view. */
    private int mMode = 2;
    private boolean mAllowAccessAfterMeeting;
    private String mTemplateId;
    /**
     * Stored and returned as given; releaseConfResource leaves it unchanged.
     */
    private long mLastRequestTime;
    private boolean mReshowDocDialog;
    private boolean mVideoMutedByCloudDocument;
    private boolean mCloudDocumentShowing;
    private ActiveSourceInfo mCurrentDocInfo;
    private ActiveSourceInfo mPendingDocInfo;
    private final HashMap<Long, ConfAppProtos.CloudDocViewPortInfo> mViewPortMap = new HashMap<>();
    private AnnoViewMgr mAnnoViewMgr;
    private ZmAnnoViewModel mAnnoViewModel;
    private ZmAnnoListener mAnnoListener;
    /**
     * Holds left, top, right and bottom in that order, as setAnnoViewParams writes them.
     */
    private final int[] mAnnoViewRect = new int[4];
    private CmmCloudDocumentMgr mCloudDocumentMgr;

    public static SharePreviewSettings getInstance() {
        return sInstance;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public boolean isAllowAccessAfterMeeting() {
        return mAllowAccessAfterMeeting;
    }

    public void setAllowAccessAfterMeeting(boolean allow) {
        mAllowAccessAfterMeeting = allow;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public void setTemplateId(String templateId) {
        mTemplateId = templateId;
    }

    /** The whiteboard search's option: 0, no filter. */
    public int getSearchOption() {
        return 0;
    }

    public long getLastRequestTime() {
        return mLastRequestTime;
    }

    public void setLastRequestTime(long time) {
        mLastRequestTime = time;
    }

    public boolean isReshowDocDialog() {
        return mReshowDocDialog;
    }

    public void setReshowDocDialog(boolean reshow) {
        mReshowDocDialog = reshow;
    }

    public boolean isVideoMutedByCloudDocument() {
        return mVideoMutedByCloudDocument;
    }

    public void setVideoMutedByCloudDocument(boolean muted) {
        mVideoMutedByCloudDocument = muted;
    }

    public void setCloudDocumentShowing(boolean showing) {
        mCloudDocumentShowing = showing;
    }

    /** The whiteboard's view is showing (set by the cloud view while it is attached). */
    public boolean isInSharePreview() {
        return mCloudDocumentShowing;
    }

    public ActiveSourceInfo getCurrentDocInfo() {
        return mCurrentDocInfo;
    }

    public void setCurrentDocInfo(ActiveSourceInfo info) {
        mCurrentDocInfo = info;
    }

    /** The id of the document shown now, "" when none. */
    public String getCurrentId() {
        // With no current document the result is "" rather than null.
        return mCurrentDocInfo == null ? "" : StringUtils.safeString(mCurrentDocInfo.getDocId());
    }

    public ActiveSourceInfo getPendingDocInfo() {
        return mPendingDocInfo;
    }

    public void setPendingDocInfo(ActiveSourceInfo info) {
        mPendingDocInfo = info;
    }

    /** Saved view ports by session id. */
    public HashMap<Long, ConfAppProtos.CloudDocViewPortInfo> getViewPortMap() {
        // The live map is returned, not a copy, so callers' puts and removes change the saved view
        // ports, and releaseConfResource's clear affects everyone holding it.
        return mViewPortMap;
    }

    public void setAnnoViewParams(AnnoViewMgr annoViewMgr, ZmAnnoViewModel viewModel, ZmAnnoListener listener,
                                  int left, int top, int right, int bottom) {
        // The handles and the rect are replaced together, so they always come from one call.
        mAnnoViewMgr = annoViewMgr;
        mAnnoViewModel = viewModel;
        mAnnoListener = listener;
        mAnnoViewRect[0] = left;
        mAnnoViewRect[1] = top;
        mAnnoViewRect[2] = right;
        mAnnoViewRect[3] = bottom;
    }

    public void setCloudDocumentMgr(CmmCloudDocumentMgr cloudDocumentMgr) {
        mCloudDocumentMgr = cloudDocumentMgr;
    }

    /** Forgets what belongs to the meeting; the share mode and access choices stay. */
    public void releaseConfResource() {
        mCurrentDocInfo = null;
        mPendingDocInfo = null;
        // Cleared in place because the field is final and may already be held by callers of
        // getViewPortMap.
        mViewPortMap.clear();
        mReshowDocDialog = false;
        mVideoMutedByCloudDocument = false;
        mCloudDocumentShowing = false;
        // Nulls and zeros clear the annotation handles and reset the rect to {0, 0, 0, 0} in one
        // step.
        setAnnoViewParams(null, null, null, 0, 0, 0, 0);
        mCloudDocumentMgr = null;
    }
}
