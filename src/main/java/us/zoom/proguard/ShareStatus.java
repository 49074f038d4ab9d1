/*
 * Mutable holder for share-related UI state: a render handle, flags for whether sharing is
 * enabled, whether a remote share is active and whether the view is visible, plus whether the user
 * is in a normal meeting. Setters and getters store and read fields with no synchronization, and
 * the handle accessors log every read and write. release resets the three share flags to false but
 * leaves the handle and the meeting flag as they were.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

public class ShareStatus implements Releasable {
    private final String TAG = "ZmShareStatus";

    /**
     * Holds 0 until a handle is set.
     */
    private long mainShareRenderHandle = 0;

    private boolean shareEnabled = false;

    private boolean remoteShareActive = false;

    private boolean viewVisible = false;

    /**
     * Defaults to true, so the present-room UI stays hidden until setInNormalMeeting(false) is
     * called.
     */
    private boolean inNormalMeeting = true;

    public ShareStatus() {
    }

    public long getMainShareRenderHandle2() {
        ZMLog.d(TAG,"getMainShareRenderHandle() called, mainShareRenderHandle = [" + mainShareRenderHandle + "]");
        return mainShareRenderHandle;
    }

    public void setMainShareRenderHandle2(long mainShareRenderHandle) {
        ZMLog.d(TAG,StringConcatUtil.concat("setMainShareRenderHandle() called with: mainShareRenderHandle = [", mainShareRenderHandle, "]"));
        this.mainShareRenderHandle = mainShareRenderHandle;
    }

    public void setRemoteShareActive(boolean mIsRemoteShareActive) {
        this.remoteShareActive = mIsRemoteShareActive;
    }

    public void setViewVisible(boolean mViewVisible) {
        this.viewVisible = mViewVisible;
    }

    public boolean isRemoteShareActive() {
        return remoteShareActive;
    }

    public void setShareEnabled(boolean mShareEnabled) {
        this.shareEnabled = mShareEnabled;
    }

    public boolean isViewVisible() {
        return viewVisible;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    /**
     * Outside a normal meeting (new breakout rooms, green room) the present-room UI is shown.
     */
    public void setInNormalMeeting(boolean inNormalMeeting) {
        this.inNormalMeeting = inNormalMeeting;
    }

    public boolean isShowPresentRoomUI() {
        return !inNormalMeeting;
    }

    /**
     * Hosts and co-hosts present; everyone else attends.
     */
    public boolean isPresenterRole() {
        // Computed from the meeting helper on each call rather than stored, so it follows role
        // changes without a setter.
        return ConfHelper.isSceneMyselfHostCoHost();
    }

    @Override
    public void release() {
        shareEnabled = false;
        remoteShareActive = false;
        viewVisible = false;
    }
}
