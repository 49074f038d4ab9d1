/*
 * Keeps one process-wide store of meeting UI settings that host code fills through plain setters
 * and meeting screens read back, so the conference activity and the foldable one see the same
 * values. Several getters return false while GRMgr reports isInGR, without changing the stored
 * flag, so the value comes back once that state ends. decorateMenuItems edits a menu list in
 * place: it drops items whose action ids were hidden through addHiddenShareOption, then appends
 * one item per registered custom share option. Both activities are held through weak references,
 * and notifyVideoOrderChanged passes the order of video users to one registered listener.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.VideoUnit;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;
import com.belrozo.videobox.mainboard.Mainboard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import us.zoom.sdk.ICustomShareOptionItem;

/**
 * An helper to make foldable activity pass values between.
 */
public class FoldableConfHelper {

    /**
     * Created lazily by getInstance; all callers share this one instance and the state below, and
     * nothing in this class resets it.
     */
    private static FoldableConfHelper instance;


    /**
     * Held weakly so this static helper does not keep a finished activity in memory; once the
     * reference is cleared, the matching getter returns null.
     */
    private WeakReference<ConfActivity> confActivity;//the host activity
    private WeakReference<ZmFoldableConfActivity> foldableConfActivity;//the foldable activity

    private boolean muteAll = false;
    private String title = "";

    private boolean sharingEnabled = false;
    private boolean recordingEnabled = false;
    private boolean switchCameraEnabled = false;
    private boolean cameraEnabled = false;
    private boolean audioEnabled = false;
    private boolean raiseHandEnabled = false;
    private boolean fullscreenEnabled = false;
    private boolean shareEnabled = false;
    private boolean ccEnabled = false;
    private boolean speakerViewEnabled = false;

    private boolean defaultVisible = true;
    /**
     * Stored by reference as given, so getItemList returns this same list; it stays null until
     * setItemList is called.
     */
    private List<MenuItemInfo2> itemList;
    /**
     * Bit set read by the isConfFlag getters, each testing one bit; for example, confFlags 40 (32
     * + 8) makes isConfFlagThirtyTwo and isConfFlagEight true and isConfFlagSixteen and
     * isConfFlagSixtyFour false.
     */
    private int confFlags = 0;
    /**
     * Holds translated menu action ids, not the public ids passed to addHiddenShareOption.
     * decorateMenuItems matches ActionItem.getAction() against these.
     */
    private List<Integer> actionIds = new ArrayList<>();//hide the specific menu items based on action id
    /**
     * Kept in insertion order without duplicates; decorateMenuItems appends the items to a menu in
     * this order.
     */
    private List<ICustomShareOptionItem> customActions = new ArrayList<>();
    /**
     * Only one listener is kept; setting a new one replaces the previous one, and null stops
     * notifications.
     */
    private LocalVideoOrderListener localVideoOrderListener;

    /**
     * Starts at 2 and changes only through setLayoutMode; nothing here checks the range of the
     * value.
     */
    private int layoutMode = 2;

    private boolean selfViewVisible = true;
    private boolean minimized = false;
    private boolean foldableMode = false;
    private boolean hideTitle = false;
    private boolean fullScreenMode = false;
    private boolean inMeetingOverlay = false;
    private boolean reactionsHidden = false;
    private boolean switchLayoutByUserCountEnabled = false;
    /**
     * Returned by both getMinUserCount and getSwitchLayoutUserCountThreshold; it is 0 until set.
     */
    private int switchLayoutUserCountThreshold = 0;
    private boolean minimizeMeetingEnabled = true;
    private boolean freeMeetingNeedAdminUpgradeTipsDisabled = false;
    private boolean javaScriptForShareWebViewEnabled = false;
    private boolean changeToAttendeeHidden = false;
    private boolean promoteToPanelistHidden = false;

    /**
     * The null check outside the lock skips synchronization once the instance exists; the second
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    public static FoldableConfHelper getInstance() {
        if (instance == null) {
            synchronized (FoldableConfHelper.class) {
                if (instance == null) {
                    instance = new FoldableConfHelper();
                }
            }
        }
        return instance;
    }


    public void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
    }

    public void setFoldableMode(boolean foldableMode) {
        this.foldableMode = foldableMode;
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    public void setMinimized(boolean minimized) {
        this.minimized = minimized;
    }

    public boolean isFullScreenMode() {
        return fullScreenMode;
    }

    public boolean isFoldableMode() {
        return foldableMode;
    }

    public boolean isHideTitle() {
        return hideTitle;
    }

    public boolean isMinimized() {
        return minimized;
    }

    public void setInMeetingOverlay(boolean overlay) {
        this.inMeetingOverlay = overlay;
    }

    public boolean isInMeetingOverlay() {
        return inMeetingOverlay;
    }

    /**
     * 1 << 5 is 32; the next three getters test bits 4 (16), 3 (8) and 6 (64) in the same way.
     */
    public boolean isConfFlagThirtyTwo() {
        return (confFlags & (1 << 5)) != 0;
    }

    public boolean isConfFlagSixteen() {
        return (confFlags & (1 << 4)) != 0;
    }

    public boolean isConfFlagEight() {
        return (confFlags & (1 << 3)) != 0;
    }

    public boolean isConfFlagSixtyFour() {
        return (confFlags & (1 << 6)) != 0;
    }

    //State Setter
    public void setCcEnabled(boolean ccEnabled) {
        this.ccEnabled = ccEnabled;
    }

    public void setSpeakerViewEnabled(boolean speakerViewEnabled) {
        this.speakerViewEnabled = speakerViewEnabled;
    }

    public void setSelfViewVisible(boolean selfViewVisible) {
        this.selfViewVisible = selfViewVisible;
    }

    public void setMuteAll(boolean muteAll) {
        this.muteAll = muteAll;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setItemList(List<MenuItemInfo2> itemList) {
        this.itemList = itemList;
    }

    /**
     * Clears only the hidden menu ids; registered custom actions stay until clearCustomActions is
     * called.
     */
    public void clearHiddenShareOptions() {
        actionIds.clear();
    }

    public void setLocalVideoOrderListener(LocalVideoOrderListener localVideoOrderListener) {
        this.localVideoOrderListener = localVideoOrderListener;
    }

    /**
     * Translates a public share-option id into the internal menu action id that decorateMenuItems
     * compares against; for example, 0 becomes 4 and 3 becomes 5. Ids outside 0 to 6 are ignored,
     * and an id stays hidden until clearHiddenShareOptions is called.
     */
    public void addHiddenShareOption(int actionId) {
        switch (actionId) {
            case 0:
                actionIds.add(4);
                break;
            case 1:
                actionIds.add(6);
                break;
            case 2:
                actionIds.add(7);
                break;
            case 3:
                actionIds.add(5);
                break;
            case 4:
                actionIds.add(8);
                break;
            case 5:
                actionIds.add(9);
                break;
            case 6:
                actionIds.add(10);
                break;
            default:
                break;
        }
    }

    public void setDefaultVisible(boolean defaultVisible) {
        this.defaultVisible = defaultVisible;
    }

    /**
     * Null is stored as an empty string, so getTitle never returns null.
     */
    public void setTitle(String title) {
        this.title = title != null ? title : "";
    }

    public void setRaiseHandEnabled(boolean raiseHandEnabled) {
        this.raiseHandEnabled = raiseHandEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setSwitchCameraEnabled(boolean switchCameraEnabled) {
        this.switchCameraEnabled = switchCameraEnabled;
    }

    public void setFullscreenEnabled(boolean fullscreenEnabled) {
        this.fullscreenEnabled = fullscreenEnabled;
    }

    public void setSharingEnabled(boolean sharingEnabled) {
        this.sharingEnabled = sharingEnabled;
    }

    public void setRecordingEnabled(boolean recordingEnabled) {
        this.recordingEnabled = recordingEnabled;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setConfFlags(int confFlags) {
        this.confFlags = confFlags;
    }

    //State Getter
    public boolean isSpeakerViewEnabled() {
        // While GRMgr reports isInGR, this returns false but leaves speakerViewEnabled as set, so
        // the stored value is returned again once that state ends. The getters for CC, pin, audio,
        // camera switching, sharing, recording, camera and share follow the same rule.
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return speakerViewEnabled;
    }

    public boolean isCcEnabled() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return ccEnabled;
    }

    public boolean isSelfViewVisible() {
        return selfViewVisible;
    }

    public boolean isDefaultVisible() {
        return defaultVisible;
    }

    public boolean isMuteAll() {
        return muteAll;
    }

    /**
     * Reports the flag set through setRaiseHandEnabled, under the same GR rule as the other
     * getters.
     */
    public boolean isPinEnabled() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return raiseHandEnabled;
    }

    public boolean isAudioEnabled() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return audioEnabled;
    }

    public boolean isSwitchCameraEnabled() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return switchCameraEnabled;
    }

    /**
     * The GR override applies only when a Mainboard exists, is initialized and its SDK main board
     * reports the conference app created; otherwise the stored flag is returned even in GR. When
     * the flag is false, neither Mainboard nor GRMgr is consulted.
     */
    public boolean isFullscreenEnabled() {
        if (fullscreenEnabled) {
            Mainboard mainboard = Mainboard.getMainboard();
            if (mainboard != null && mainboard.isInitialized() && mainboard.getSdkMainBoard()
                    .isSDKConfAppCreated()) {
                // Disable full screen in GR
                if (GRMgr.getInstance().isInGR()) {
                    return false;
                }
            }
        }
        return fullscreenEnabled;
    }

    public boolean isSharingEnabled() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return sharingEnabled;
    }

    public boolean isRecordingEnabled() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return recordingEnabled;
    }

    public boolean isCameraEnabled() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return cameraEnabled;
    }

    public boolean isShareEnabled() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return shareEnabled;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public List<MenuItemInfo2> getItemList() {
        return itemList;
    }

    public int getConfFlags() {
        return confFlags;
    }

    public String getTitle() {
        return title;
    }

    public void addCustomAction(ICustomShareOptionItem action) {
        if (action == null) {
            return;
        }
        // Duplicate detection relies on ICustomShareOptionItem.equals. Null actions are ignored.
        if (customActions.contains(action)) {//avoid duplicate
            return;
        }
        customActions.add(action);
    }

    /**
     * Mutates and returns the list it was given. Null or empty input comes back unchanged, so no
     * custom items are added to an empty menu. Hidden ids are removed before custom items are
     * appended, so hiding never removes a custom item.
     */
    public ArrayList<ActionItem> decorateMenuItems(ArrayList<ActionItem> actions, int textColor) {
        if (actions == null || actions.isEmpty()) {
            return actions;
        }

        //hide the items as requested
        if (!actionIds.isEmpty()) {
            // Iterates over a copy because removing from the list being iterated would throw
            // ConcurrentModificationException; each remove drops the first element equal to the
            // match.
            ArrayList<ActionItem> copys = new ArrayList<>(actions);
            for (ActionItem action : copys) {
                if (actionIds.contains(action.getAction())) {
                    actions.remove(action);
                }
            }
        }

        //add custom items
        if (!customActions.isEmpty()) {
            // Every custom item shares action id 62233. Handlers must tell them apart by the
            // attached ICustomShareOptionItem, not by the id.
            int action = 62233;
            for (ICustomShareOptionItem actionExtra : customActions) {
                // Each item carries its ICustomShareOptionItem as extra data and takes its title
                // and icon from it; textColor is applied to every appended item.
                ActionItem actionItem =
                        new ActionItem(action, actionExtra.getTitle(), true, actionExtra.getIconResId(),
                                actionExtra);
                actionItem.setTextColor(textColor);
                actions.add(actionItem);
            }
        }

        return actions;
    }

    public void clearCustomActions() {
        customActions.clear();
    }

    /**
     * Returns null both before setConfActivity is called and after the activity has been
     * garbage-collected; getFoldableConfActivity behaves the same way.
     */
    public ConfActivity getConfActivity() {
        if (confActivity == null) {
            return null;
        }
        return confActivity.get();
    }

    public void setConfActivity(ConfActivity conf) {
        confActivity = new WeakReference<>(conf);
    }

    public ZmFoldableConfActivity getFoldableConfActivity() {
        if (foldableConfActivity == null) {
            return null;
        }
        return foldableConfActivity.get();
    }

    public void setFoldableConfActivity(ZmFoldableConfActivity foldableConf) {
        foldableConfActivity = new WeakReference<>(foldableConf);
    }

    /** The meeting screen the leave helpers close when the new meeting UI is on. */
    public ClosableMeetingActivity getNewUiTarget() {
        return getFoldableConfActivity();
    }

    /**
     * Returns the conference activity as a ClosableMeetingActivity, or null under the same rules
     * as getConfActivity.
     */
    public ClosableMeetingActivity getLegacyUiTarget() {
        return getConfActivity();
    }

    public void setReactionsHidden(boolean hidden) {
        reactionsHidden = hidden;
    }

    /**
     * Reports the flag set through setReactionsHidden.
     */
    public boolean isEmojiHidden() {
        return reactionsHidden;
    }

    public boolean isSwitchLayoutByUserCountEnabled() {
        return switchLayoutByUserCountEnabled;
    }

    public void setSwitchLayoutByUserCountEnabled(boolean enabled) {
        switchLayoutByUserCountEnabled = enabled;
    }

    /** Gallery videos need a page of at least getMinUserCount() users while this is on. */
    public boolean isEnabled() {
        return switchLayoutByUserCountEnabled;
    }

    /**
     * Same value as getSwitchLayoutUserCountThreshold.
     */
    public int getMinUserCount() {
        return switchLayoutUserCountThreshold;
    }

    public boolean isMinimizeMeetingEnabled() {
        return minimizeMeetingEnabled;
    }

    public void setMinimizeMeetingEnabled(boolean enabled) {
        minimizeMeetingEnabled = enabled;
    }

    public void setFreeMeetingNeedAdminUpgradeTipsDisabled(boolean disabled) {
        freeMeetingNeedAdminUpgradeTipsDisabled = disabled;
    }

    public void setJavaScriptForShareWebViewEnabled(boolean enabled) {
        javaScriptForShareWebViewEnabled = enabled;
    }

    public boolean isJavaScriptForShareWebViewEnabled() {
        return javaScriptForShareWebViewEnabled;
    }

    public void setChangeToAttendeeHidden(boolean hidden) {
        changeToAttendeeHidden = hidden;
    }

    public boolean isChangeToAttendeeHidden() {
        return changeToAttendeeHidden;
    }

    public void setPromoteToPanelistHidden(boolean hidden) {
        promoteToPanelistHidden = hidden;
    }

    public int getSwitchLayoutUserCountThreshold() {
        return switchLayoutUserCountThreshold;
    }

    public void setSwitchLayoutUserCountThreshold(int threshold) {
        switchLayoutUserCountThreshold = threshold;
    }

    /**
     * Builds the list of user ids in unit order, skipping null units and units whose user id is 0
     * or less; for example, units with users 0, 5 and 9 plus a null entry yield [5, 9]. The
     * listener is called only when it is set and at least one id remains, so an array with no
     * usable units sends nothing.
     */
    public void notifyVideoOrderChanged(VideoUnit[] videoUnits) {
        if (videoUnits == null) {
            return;
        }

        ArrayList<Long> users = new ArrayList<>(videoUnits.length);
        for (VideoUnit unit : videoUnits) {
            if (unit != null && unit.getUser() > 0L) {
                users.add(unit.getUser());
            }
        }

        if (localVideoOrderListener != null && users.size() > 0) {
            localVideoOrderListener.onLocalVideoOrderUpdated(users);
        }
    }

    /**
     * Implemented by whatever registers through setLocalVideoOrderListener; each call receives a
     * newly built list.
     */
    public interface LocalVideoOrderListener {
        /**
         * @param users User ids of the video units, in the order of the units.
         */
        void onLocalVideoOrderUpdated(List<Long> users);
    }
}
