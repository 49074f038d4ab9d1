/*
 * Tracks which meeting scene is shown, which was shown before it, and which one is being switched
 * to, and answers layout policy questions from that state. Callers first record a target with
 * setExpectScene or updateExpectScene. onSceneUIShowed then accepts a shown scene only if it
 * equals that target, and it moves the old current scene into the last slot. clearCurrentScene and
 * onSceneDestroy drop the current scene, and getActiveScene falls back to the last one. An
 * expected content index and page index travel with the target and are cleared or re-chosen as the
 * gallery content changes. A nested ShareExtraState holds edit and remote-control flags, which
 * several checks treat as overriding the scene.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIPosInfo;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

public class SceneState {

    private static final String LOG_TAG = "ZmSceneState";

    /**
     * Scene shown before the current one; getActiveScene uses it as a fallback when no scene is
     * current.
     */
    @Nullable
    private ZmSceneUIInfo mLastShowScene;

    /**
     * Target of the pending switch; only a shown scene equal to it becomes current.
     */
    @Nullable
    private ZmSceneUIInfo mExpectScene;

    @Nullable
    private ZmSceneUIInfo mCurrentShowScene;
    /**
     * A value of -1 in both indices means no expected content; the two are set together and reset
     * together.
     */
    private int mExpectedContentIndex = -1;
    private int mExpectedPageIndex = -1;

    private ShareExtraState mShareExtralState = new ShareExtraState();

    /**
     * Gives isPageBlocked its answer for a negative page index. When sign interpretation is
     * available, every non-immersive scene is blocked. An immersive scene is blocked only under a
     * spotlight, or when gallery switching is possible with 1 (immersive mode inactive) or 2
     * (active). Without sign interpretation, any scene outside the strict share set is blocked. A
     * share scene is blocked under a spotlight, or when gallery switching is possible with 2 while
     * remote control is shown and with 1 otherwise.
     */
    private boolean isSceneBlocked() {
        if ( MeetingCommonUtils.canUseSignInterpretation() ) {
            if ( isInImmersiveMode() ) {
                return hasSpotlightScene()
                        || MeetingCommonUtils.canSwitchToGalleryView( !MeetingCommonUtils.isImmerseModeActive()? 1: 2 );
            }

            return true;
        }

        if ( !isInShareScene(true) ) {
            return true;
        }

        return hasSpotlightScene()
                || MeetingCommonUtils.canSwitchToGalleryView( !hasRemoteControlScene() ? 1: 2 );
    }

    private void resetExpectedContent() {
        mExpectedContentIndex = -1;
        mExpectedPageIndex = -1;
        ZMLog.d(LOG_TAG, "resetExpectedContentinfo");
    }

    /**
     * Clears the expected indices only when both match exactly; expected (3, 1) with input (3, 0)
     * leaves them set.
     */
    public void resetExpectedIfMatch(int contentIndex, int pageIndex) {
        ZMLog.d(LOG_TAG,
                "checkAndResetExpectedPage  pageIndex = %d,mExpectedPageIndex=%d "
                        + "contentPageIndex =%d,  mExpectedContentIndex =%d",
                pageIndex, mExpectedPageIndex, contentIndex, mExpectedContentIndex);
        if (contentIndex == mExpectedContentIndex && pageIndex == mExpectedPageIndex) {
            resetExpectedContent();
        }
    }
    public void checkExpectedPage(@NonNull ZmSceneUIPosInfo model) {
        ZMLog.d(LOG_TAG, "checkExpectedPage  start mExpectedPageIndex=%d  mExpectedContentIndex =%d",
                mExpectedPageIndex, mExpectedContentIndex);
        // Acts only when an expected content exists and the new layout lacks it, so an expected
        // index of -1 is never replaced here.
        if (mExpectedContentIndex >= 0
                && !model.hasContentIndex(mExpectedContentIndex)) {
            // the expected content is gone, take a new one from the pos info
            mExpectedContentIndex = model.getGalleryPageContentIndexInfo().getCurIndex();
            mExpectedPageIndex = model.getContentIndexInPage(mExpectedContentIndex);
        }
        ZMLog.d(LOG_TAG, "checkExpectedPage  end mExpectedPageIndex=%d  mExpectedContentIndex =%d",
                mExpectedPageIndex, mExpectedContentIndex);
    }


    /**
     * Each early check returns false, so a restricted scene, share editing, remote control or a
     * missing current scene always leaves pages unblocked. A non-negative index is blocked outside
     * the strict share set or in driver mode; a negative index is decided by isSceneBlocked.
     */
    public boolean isPageBlocked(int pageIndex) {
        if (isSceneRestricted()) {
            return false;
        }
        if (mShareExtralState.isInEdit()) {
            return false;
        }
        if (mShareExtralState.isInRemoteControlMode()) {
            return false;
        }
        if (mCurrentShowScene == null) {
            return false;
        }
        if (pageIndex < 0) {
            return isSceneBlocked();
        }
        return !isInShareScene(true)
                || MeetingCommonUtils.shouldShowDriverMode();
    }

    public boolean isCurrentScene(@NonNull ZmSceneUIInfo sceneInfo) {
        return mCurrentShowScene != null && sceneInfo.equals(mCurrentShowScene);
    }


    /**
     * Overwrites both expected indices and the target and always returns true; unlike
     * updateExpectScene, it does not compare the new target with the old one.
     */
    public boolean setExpectScene(@NonNull ZmSceneUIInfo expectScene, int expectContentIndex, int pageIndex) {
        ZMLog.d(LOG_TAG, "setExpectScene start from =%s to = %s expectedContentIndex =%d",
                mLastShowScene == null ? "" : mLastShowScene.toString(), expectScene.toString(),
                expectContentIndex);
        mExpectedContentIndex = expectContentIndex;
        mExpectedPageIndex = pageIndex;
        mExpectScene = expectScene;
        return true;
    }

    /**
     * 控制何时进入目标场景，不控制在目标场景时的退出。返回false时，不进入目标场景。
     */
    public boolean shouldShowScene(@NonNull ZmSceneUIInfo sceneInfo, boolean switchSceneEnable) {
        // 如果已经显示目标场景，无须再次显示
        if (mCurrentShowScene != null && sceneInfo.equals(mCurrentShowScene)) {
            return false;
        }

        // When the production studio viewer applies, only sharing scenes are admitted.
        if (MeetingCommonUtils.canShowProductionStudioViewer2()
                && !sceneInfo.isSharingScene()) {
            return false;
        }
        // Scene (2, main 5) is held back until the immersive layout is ready; the check compares
        // by equals against a freshly built instance.
        if ((sceneInfo.equals(new ZmSceneUIInfo(2,
                new ZmMainSceneUIInfo(5, null))))
                && !MeetingCommonUtils.isImmersiveLayoutReady()) {
            return false;
        }

        // In view-only meetings, a scene that is neither sharing nor immersive is filtered by the
        // attendee video settings. The filter is skipped only for an unrestricted type 2 scene
        // when gallery switching with 1 is not possible.
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            boolean isNotBoPreviewSceneInShare = sceneInfo.getSceneType() == 2 && !sceneInfo.isRestrictedScene();
            boolean isSharingScene = sceneInfo.isImmersiveScene();
            boolean isSharingByProductionStudioScene = sceneInfo.isSharingScene();
            if (!isSharingByProductionStudioScene && !isSharingScene
                    && (!isNotBoPreviewSceneInShare || MeetingCommonUtils.canSwitchToGalleryView(1))) {
                IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
                if (defaultConfStatus != null) {
                    int attendeeVideoControlMode = defaultConfStatus.getAttendeeVideoControlMode();
                    // Control mode 0, and mode 2 with layout mode 0, admit only unrestricted type
                    // 2 scenes; inside this branch such a scene arrives only when gallery
                    // switching with 1 is possible, and it is then admitted.
                    if (attendeeVideoControlMode == 0) {
                        return isNotBoPreviewSceneInShare;
                    } else if (attendeeVideoControlMode == 2) {
                        int attendeeVideoLayoutMode = defaultConfStatus.getAttendeeVideoLayoutMode();
                        if (attendeeVideoLayoutMode == 0) {
                            return isNotBoPreviewSceneInShare;
                        } else if (attendeeVideoLayoutMode == 1) {
                            // Here visibility, pip or remote control admits the scene; any other
                            // mode or layout value, or a missing conf status, falls through to
                            // true.
                            return sceneInfo.isVisible(switchSceneEnable)
                                    || sceneInfo.isPipScene()
                                    || sceneInfo.isRemoteControlScene();
                        }
                    } else if (attendeeVideoControlMode == 1) {
                        return sceneInfo.isVisible(switchSceneEnable)
                                || sceneInfo.isPipScene()
                                || sceneInfo.isRemoteControlScene();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Any scene not of type 2 is rejected first. Both modes accept share, overlay, remote control
     * and gallery scenes; the non-strict mode also accepts restricted scenes.
     */
    public boolean isInShareScene(boolean strictCheck) {
        if (mCurrentShowScene == null) {
            return false;
        }

        if (mCurrentShowScene.getSceneType() != 2) {
            return false;
        }

        if (strictCheck) {
            if (mCurrentShowScene.isShareScene(true, false)) {
                return true;
            }
            if (mCurrentShowScene.isOverlayScene()) {
                return true;
            }
            if (mCurrentShowScene.isRemoteControlScene()) {
                return true;
            }
            if (mCurrentShowScene.isGalleryScene()) {
                return true;
            }
        } else {
            if (mCurrentShowScene.isShareScene(true, false)) {
                return true;
            }
            if (mCurrentShowScene.isOverlayScene()) {
                return true;
            }
            if (mCurrentShowScene.isRestrictedScene()) {
                return true;
            }
            if (mCurrentShowScene.isRemoteControlScene()) {
                return true;
            }
            if (mCurrentShowScene.isGalleryScene()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same as isSceneStable except that view-only meetings are not excluded here.
     */
    public boolean isIdle() {
        return !isSceneRestricted()
                && !getShareExtraState().isInEdit()
                && !getShareExtraState().isInRemoteControlMode();
    }

    /**
     * Accepts the shown scene only if it equals the pending target. Showing the same scene again
     * does not overwrite mLastShowScene, so last never becomes a copy of current here. Any other
     * scene returns false and changes nothing; the target itself is never cleared by this method.
     */
    public boolean onSceneUIShowed(@NonNull ZmSceneUIInfo sceneInfo) {
        ZMLog.d(LOG_TAG, "onSceneUIShowed scenestate = %s =", toString());
        AppUtils.logCallStack("onSceneUIShowed");
        if (mExpectScene != null && sceneInfo.equals(mExpectScene)) {
            if (!sceneInfo.equals(mCurrentShowScene)) {
                mLastShowScene = mCurrentShowScene;
            }
            mCurrentShowScene = sceneInfo;
            return true;
        }
        // 当前场景，而非期望场景，不更新
        return false;
    }

    /**
     * With strictCheck, a restricted type 2 scene does not count.
     */
    public boolean isContentSceneShown(boolean strictCheck) {
        return mCurrentShowScene != null
                && mCurrentShowScene.getSceneType() == 2
                && (!strictCheck || !mCurrentShowScene.isRestrictedScene());
    }

    /**
     * 场景是否相对稳定（不存在编辑/远程）
     */
    public boolean isSceneStable() {
        return !ViewOnlyMeetingUtils.isViewOnlyMeeting2()
                && !isSceneRestricted()
                && !getShareExtraState().isInEdit()
                && !getShareExtraState().isInRemoteControlMode();
    }

    /**
     * 更新expectScene
     */
    public boolean updateExpectScene(@NonNull ZmSceneUIInfo expectScene) {
        // A first target, or a different one, invalidates the expected indices; sending an equal
        // target again keeps them, so an expected index of 4 survives.
        ZMLog.d(LOG_TAG, "setExpectScene start from =%s to = %s =",
                mLastShowScene == null ? "" : mLastShowScene.toString(), expectScene.toString());
        if (mExpectScene == null || !mExpectScene.equals(expectScene)) {
            resetExpectedContent();
        }
        mExpectScene = expectScene;
        return true;
    }

    /**
     * 仅判断currentScene是否可见
     */
    public boolean isCurrentSceneVisible(boolean ignoreNotification) {
        return mCurrentShowScene != null && mCurrentShowScene.isVisible(ignoreNotification);
    }

    @Nullable
    public ZmSceneUIInfo getCurrentShowScene() {
        return mCurrentShowScene;
    }

    public void setLastShowScene(@Nullable ZmSceneUIInfo mLastShowScene) {
        this.mLastShowScene = mLastShowScene;
    }

    /**
     * Does nothing when isCallStop is true. Otherwise an immersive last scene is dropped first,
     * then a non-immersive current scene moves into the last slot. After this the last slot never
     * holds an immersive scene: with an immersive current, last ends as the earlier non-immersive
     * scene or null.
     */
    public void clearCurrentScene(boolean isCallStop) {
        if (!isCallStop) {
            if (mLastShowScene != null && mLastShowScene.isImmersiveScene()) {
                mLastShowScene = null;
            }
            if (mCurrentShowScene != null && !mCurrentShowScene.isImmersiveScene()) {
                mLastShowScene = mCurrentShowScene;
            }
            mCurrentShowScene = null;
        }
    }

    @Nullable
    public ZmSceneUIInfo getExpectScene() {
        return mExpectScene;
    }

    public int getExpectedPageIndex() {
        return mExpectedPageIndex;
    }

    @Nullable
    public ZmSceneUIInfo getLastShowScene() {
        return mLastShowScene;
    }

    /**
     * While GRMgr reports isInGR, immersive scenes are skipped and null is returned if neither
     * slot qualifies; otherwise current wins and last is the fallback.
     */
    @Nullable
    public ZmSceneUIInfo getActiveScene() {
        if (GRMgr.getInstance().isInGR()) {
            if (mCurrentShowScene != null && !mCurrentShowScene.isImmersiveScene()) {
                return mCurrentShowScene;
            }
            if (mLastShowScene != null && !mLastShowScene.isImmersiveScene()) {
                return mLastShowScene;
            }
            return null;
        }
        return mCurrentShowScene != null ? mCurrentShowScene : mLastShowScene;
    }

    public boolean isLandscape() {
        return ZmUiUtils.isLandscape(ZmBaseApplication.getAppContext());
    }

    @NonNull
    public ShareExtraState getShareExtraState() {
        return mShareExtralState;
    }


    public boolean hasGalleryScene() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isGalleryScene();
    }

    public boolean hasSpeakerScene() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isSpeakerScene();
    }

    public boolean hasPipScene() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isPipScene();
    }

    public boolean hasFullScreenScene() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isFullScreenScene();
    }

    public boolean hasRemoteControlScene() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isRemoteControlScene();
    }

    /**
     * Unlike the other has checks, this one also counts the pending target, so it holds during a
     * switch into a type 2 scene.
     */
    public boolean hasContentScene() {
        return (mCurrentShowScene != null && mCurrentShowScene.getSceneType() == 2) ||
                (mExpectScene != null && mExpectScene.getSceneType() == 2);
    }

    /**
     * True while a speaker scene is targeted but not yet current.
     */
    public boolean isExpectingNewScene() {
        return mExpectScene != null
                && mExpectScene.isSpeakerScene()
                && !mExpectScene.equals(mCurrentShowScene);
    }

    public boolean isSceneRestricted() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isRestrictedScene();
    }

    public boolean hasSharingScene() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isSharingScene();
    }

    public boolean isInImmersiveMode() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isImmersiveScene();
    }

    public boolean hasOverlayScene() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isOverlayScene();
    }

    public boolean hasSpotlightScene() {
        return mCurrentShowScene != null
                && mCurrentShowScene.isSpotlightScene();
    }

    /**
     * Both null counts as reached; exactly one null does not.
     */
    public boolean isExpectedSceneReached() {
        if (mCurrentShowScene == null && mExpectScene == null) {
            return true;
        }
        if (mCurrentShowScene == null) {
            return false;
        }
        if (mExpectScene == null) {
            return false;
        }
        return mCurrentShowScene.equals(mExpectScene);
    }

    /**
     * Only the current scene is dropped; last and target stay, unlike clearCurrentScene, which
     * also moves current into last.
     */
    public void onSceneDestroy() {
        ZMLog.d("ZmMainMeetingFragment", "onSceneDestroy: ");
        mCurrentShowScene = null;
    }

    /**
     * Flags set only through the setters; no scene change in this class clears them.
     */
    public static class ShareExtraState {

        private boolean inEdit = false;

        private boolean inRemoteControlMode = false;

        public void setInEdit( boolean inEdit ) {
            this.inEdit = inEdit;
        }

        public boolean isInEdit() {
            return inEdit;
        }

        public void setInRemoteControlMode( boolean inRemoteControlMode ) {
            this.inRemoteControlMode = inRemoteControlMode;
        }

        public boolean isInRemoteControlMode() {
            return inRemoteControlMode;
        }

        @Override
        public String toString() {
            return "ZmShareExtralState{" +
                    "isInEdit=" + inEdit +
                    ", mInRemoteControlMode=" + inRemoteControlMode +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ZmSceneState{" +
                "mLastShowScene=" + mLastShowScene +
                ", mExpectScene=" + mExpectScene +
                ", mCurrentShowScene=" + mCurrentShowScene +
                ", mShareExtralState=" + mShareExtralState +
                '}';
    }

    /** Tips stay hidden while the meeting shows only a picture-in-picture or an immersive scene. */
    public boolean shouldHideTips() {
        return hasPipScene() || isInImmersiveMode();
    }

    /** Video is muted when the scene is changing into drive mode from another scene. */
    public boolean needMuteVideo() {
        // For example, a drive target with a null current gives true, while a current scene
        // already in drive mode gives false.
        return mExpectScene != null && mExpectScene.isDriveScene()
                && (mCurrentShowScene == null || !mCurrentShowScene.isDriveScene());
    }

    /** The scene shown hides the toolbar (drive mode, full screen). */
    public boolean isToolbarDisabled() {
        return mCurrentShowScene != null && !mCurrentShowScene.needShowToolbar();
    }

    /** The sign language interpretation scene is shown. */
    public boolean isInInterpretation() {
        return mCurrentShowScene != null && mCurrentShowScene.isSignLanguageScene();
    }

    /** The meeting has sign language interpretation, and its scene is not shown. */
    public boolean canSwitchToInterpretation() {
        return !isInInterpretation() && MeetingUtils.hasSignLanguage();
    }

    /** A main or gallery scene is shown, so the other of the two can be switched to. */
    public boolean canSwitchScene() {
        return mCurrentShowScene != null && (mCurrentShowScene.isMainScene() || mCurrentShowScene.isGalleryScene());
    }

    /**
     * The switch button needs a visible toolbar and no share editing in progress.
     */
    public boolean isSwitchButtonAllowed() {
        return !isToolbarDisabled() && !mShareExtralState.isInEdit();
    }

    /** Neither a toolbar-hiding nor an immersive scene. */
    public boolean isNormalScene() {
        return !isToolbarDisabled() && !isInImmersiveMode();
    }

    public boolean isInDriveScene() {
        return mCurrentShowScene != null && mCurrentShowScene.isDriveScene();
    }

    /** The scene shown is a special one (restricted, or the production studio view). */
    public boolean isInSpecialScene() {
        return mCurrentShowScene != null && mCurrentShowScene.isSpecialScene();
    }

    /** The active speaker's video is the main scene. */
    public boolean isInMainVideoScene() {
        return mCurrentShowScene != null && mCurrentShowScene.isActiveVideoScene();
    }

    /** The active video shows: in the small window (inPip) its pip scene, else the main video scene. */
    public boolean isShowingActiveVideo(boolean inPip) {
        return inPip ? hasPipScene() : isInMainVideoScene();
    }
}
