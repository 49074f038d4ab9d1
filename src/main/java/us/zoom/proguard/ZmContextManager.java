/*
 * Holds one process-wide set of share state: the share type, a preferred share source, several
 * flags, an int-to-int map and a BookmarkController session. The single instance is created
 * eagerly and registers itself with ConfInstMgr as a child listener. Through that registration,
 * releaseConfResource resets the share type to SHARE_TYPE_NONE, leaving the flags, the map and the
 * preferred source as they were. Most flag setters and getters log the value.
 */
package us.zoom.proguard;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;

/**
 * manage sharing status
 */

public class ZmContextManager implements ConfResourceReleaser {

    private static final String TAG = "ZmShareStatusMgr";
    public static final int SHARE_TYPE_NONE = 0;
    public static final int SHARE_TYPE_SCREEN = 1;
    public static final int SHARE_TYPE_CAMERA = 2;

    public static final int SHARE_TYPE_PREVIEW = 1;
    public static final int SHARE_TYPE_OTHER = 2;

    /**
     * Created when the class loads, so the ConfInstMgr registration in the constructor happens on
     * first use of the class.
     */
    private static ZmContextManager INSTANCE = new ZmContextManager();
    private int shareState = SHARE_TYPE_NONE;
    private boolean tempDisablePip = false;
    private boolean forceResub = false;
    private boolean privilegeLost = false;
    private BookmarkController shareSession = new BookmarkController();
    private boolean needShowRCTapMessageTip = true;

    private SparseIntArray sessionStatusMap = new SparseIntArray();
    /**
     * ShareSourceInfo(0, 0L) acts as the empty value, so getPreferredShareUser never returns null.
     */
    private ShareSourceInfo preferredShareUser = new ShareSourceInfo(0, 0L);

    private ZmContextManager(){
        ConfInstMgr.getInstance().addChildListener(this);
    }

    public static ZmContextManager getInstance(){
        return INSTANCE;
    }

    public int getValueForKey(int key) {
        // SparseIntArray returns 0 for a key never set, so an unset key and a stored 0 look the
        // same.
        return sessionStatusMap.get(key);
    }
    public BookmarkController getShareSession() {
        return shareSession;
    }
    public void setValueForKey(int key, int value) {
        sessionStatusMap.put(key, value);
    }

    public void resetPreferredShareUserIfExpired(int userId, long  shareContentSSRC) {
        // Resets to the empty value only when ConfHelper.isSameUser matches the given user and
        // SSRC against the stored source's conf instance type and user id; otherwise the
        // preference stays.
        if (ConfHelper.isSameUser(userId, shareContentSSRC, preferredShareUser.getConfInstType(), preferredShareUser.getUserId())) {
            preferredShareUser = new ShareSourceInfo(0, 0L);
        }
    }

    /**
     * Drops the preferred share user; forceResub asks the next share view to subscribe again.
     */
    public void resetPreferredShareUser(boolean forceResub) {
        preferredShareUser = new ShareSourceInfo(0, 0L);
        // The flag is set even when false, so calling with false clears any earlier request.
        setForceResub(forceResub);
    }

    public void setPreferredShareUser(@NonNull ShareSourceInfo info) {
        ZMLog.d(TAG, "setPreferedShareUser, info = " + info.toString());
        this.preferredShareUser = info;
    }

    public void setPrivilegeLost(boolean privilegeLost) {
        ZMLog.d(TAG, "setPrivilegeLost, privilegeLost = " + privilegeLost);
        this.privilegeLost = privilegeLost;
    }

    public void setForceResub(boolean forceResub) {
        ZMLog.d(TAG, "setForceResub, forceResub = " + forceResub);
        this.forceResub = forceResub;
    }

    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        // The value is not checked against the SHARE_TYPE constants; any int is stored as given.
        this.shareState = shareState;
    }

    public void setNeedShowRCTapMessageTip(boolean needShowRCTapMessageTip) {
        ZMLog.d(TAG, "setNeedShowRCTapMessageTip, needShowRCTapMessageTip = " + needShowRCTapMessageTip);
        this.needShowRCTapMessageTip = needShowRCTapMessageTip;
    }

    public void setTempDisablePip(boolean tempDisablePip) {
        ZMLog.d(TAG, "setTempDisablePip, isTempDisablePip = " + tempDisablePip);
        this.tempDisablePip = tempDisablePip;
    }

    @NonNull
    public ShareSourceInfo getPreferredShareUser() {
        ZMLog.d(TAG, "getPreferedShareUser, info = " + preferredShareUser.toString());
        return preferredShareUser;
    }

    public boolean isForceResub() {
        ZMLog.d(TAG, "isForceResub, mForceResub = " + forceResub);
        return forceResub;
    }

    public boolean isNeedShowRCTapMessageTip() {
        ZMLog.d(TAG, "isNeedShowRCTapMessageTip, mNeedShowRCTapMessageTip = " + needShowRCTapMessageTip);
        return needShowRCTapMessageTip;
    }

    public boolean isTempDisablePip() {
        ZMLog.d(TAG, "isTempDisablePip, isTempDisablePip = " + tempDisablePip);
        return tempDisablePip;
    }

    @Override
    public void releaseConfResource() {
        shareState = SHARE_TYPE_NONE;
    }
}
