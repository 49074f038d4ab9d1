/*
 * Gathers the meeting's third-party apps and turns them into display-ready rows, along with the
 * microphone and camera permission checks and requests they rely on. open() reads the meeting
 * context, records static webinar and avatar flags, and builds or reuses a cached list of
 * ConfAppItemHelper wrappers. Each wrapper parses the app's access scopes and lazily builds its
 * icon, its "approved by" text and a list of ConfAppUserHelper rows. Those user rows read the
 * static userList, avatarAllowed and webinar values, so getUserInfos() or open() must set them
 * before any user row is built.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Holds only static helpers and process-wide state shared by the nested helper classes, so results
 * depend on which of open() and getUserInfos() ran last.
 */
public class ConfAppUiHelper {
    private static final String TAG = "ZmConfAppUIHelper";
    
    /**
     * Cache filled by getConfAppItemHelpers; it is reused only when the caller asks to retain it
     * and it is non-empty.
     */
    @Nullable
    private static List<ConfAppItemHelper> appItemHelpers;
    
    /**
     * Set by open() from the default meeting context; a user row falls back to the Q&A name only
     * when this is true.
     */
    private static boolean webinar;
    /**
     * Written by both open() and getUserInfos(), and read when a user row picks its avatar; false
     * when no meeting status is available.
     */
    private static boolean avatarAllowed;
    
    /**
     * Assigned in getUserInfos() just before user rows are built, so those rows can look up live
     * users by GUID.
     */
    @Nullable
    private static CmmUserList userList;
    
    /**
     * Combines the item's name with a role suffix built from its you and host flags.
     */
    public static String getDisplayName(@NonNull ConfAppProtos.ConfAppUserItem user) {
        String roleText = getRoleText(user.getIsYou(), user.getIsHost());
        return formatNameWithRole(user.getName(), roleText);
    }

    /**
     * An empty role returns the name itself, with null turned into a safe string, and needs no
     * context. With a role, a missing app context yields "" even when the name is present.
     */
    public static String formatNameWithRole(String name, String roleText) {
        if (StringUtils.isEmptyOrNull(roleText)) {
            return StringUtils.safeString(name);
        }
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        return context.getString(R.string.zm_name_with_role_224697, name, roleText);
    }

    /**
     * Host and you gives host, comma and you; host alone gives the host label; you alone gives the
     * you label; neither gives "".
     */
    public static String getRoleText(boolean isYou, boolean isHost) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        StringBuilder roleText = new StringBuilder();
        if (isHost && isYou) {
            roleText.append(context.getString(R.string.zm_lbl_waiting_room_chat_title_host))
                    .append(context.getString(R.string.zm_mm_group_action_comma_213614))
                    .append(context.getString(R.string.zm_qa_you));
        } else if (isHost) {
            roleText.append(context.getString(R.string.zm_lbl_waiting_room_chat_title_host));
        } else if (isYou) {
            roleText.append(context.getString(R.string.zm_qa_you));
        }
        return roleText.toString();
    }

    /**
     * With retainCache true and a cached list of 3, that same list object is returned untouched.
     * With retainCache false, or an empty or null cache, a new list is built from the manager's
     * current items and replaces the cache.
     */
    public static List<ConfAppItemHelper> getConfAppItemHelpers(CmmConfAppMgr mConfAppMgr, boolean retainCache) {
        ZMLog.i(TAG, "getConfAppItemHelpers, start");
        
        if (!retainCache || appItemHelpers == null || appItemHelpers.size() <= 0) {
            appItemHelpers = new ArrayList<>();
            List<ConfAppProtos.ConfAppItem> confAppItems = mConfAppMgr.getConfAppItems();
            for (ConfAppProtos.ConfAppItem item : confAppItems) {
                appItemHelpers.add(new ConfAppItemHelper(item));
            }
            ZMLog.i(TAG, "getConfAppItemHelpers, end, mConfAppItemHelpers.size() = " + appItemHelpers.size());
        } else {
            ZMLog.i(TAG, "getConfAppItemHelpers, cache end, mConfAppItemHelpers.size() = " + appItemHelpers.size());
        }
        return appItemHelpers;
    }

    public static boolean hasAudioPermission(Activity activity) {
        AppUtils.logCallStack("ZmConfAppUIHelper hasAudioPermission");
        ZMLog.i(TAG, "hasAudioPermission");

        // Only a ZMActivity is checked; any other activity, or null, reports false even if the
        // permission is granted.
        if (!(activity instanceof ZMActivity)) {
            return false;
        }

        ZMActivity frontActivity = (ZMActivity) activity;

        String permission = Manifest.permission.RECORD_AUDIO;
        boolean hasPermission = PermissionHelper.hasPermission(frontActivity, permission);
        if (!hasPermission) {
            return false;
        }

        return true;
    }

    /**
     * Same flow as the audio check, but for the camera permission.
     */
    public static boolean hasCameraPermission(Activity activity) {
        AppUtils.logCallStack("ZmConfAppUIHelper hasCameraPermission");
        ZMLog.i(TAG, "hasCameraPermission");

        if (!(activity instanceof ZMActivity)) {
            return false;
        }

        ZMActivity frontActivity = (ZMActivity) activity;

        String permission = Manifest.permission.CAMERA;
        boolean hasPermission = PermissionHelper.hasPermission(frontActivity, permission);
        if (!hasPermission) {
            return false;
        }

        return true;
    }

    /**
     * Fails early, returning false, when there is no meeting context, no meeting item or no app
     * manager. Otherwise it returns whether at least one app helper exists.
     */
    public static boolean open(boolean retainCache) {
        IDefaultConfContext dataContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (dataContext == null) {
            return false;
        }

        // Recorded before the meeting-item check, so the webinar flag is updated even when open()
        // then returns false.
        webinar = dataContext.isWebinar();

        if (dataContext.getMeetingItem() == null) {
            return false;
        }

        IConfStatus statusObj = ConfInstMgr.getInstance().getCurrentConfStatus();
        // Refreshed only after a meeting item is found; on earlier exits the previous value is
        // kept.
        avatarAllowed = statusObj != null ? statusObj.isAvatarAllowed() : false;

        CmmConfAppMgr mConfAppMgr = ConfAppUtil.getConfAppMgr2();
        if (mConfAppMgr == null) {
            return false;
        }

        List<ConfAppItemHelper> confAppItemHelpers = getConfAppItemHelpers(mConfAppMgr, retainCache);
        return !confAppItemHelpers.isEmpty();
    }

    /**
     * Same as open(), so calling it also refreshes the static flags and the item cache.
     */
    public static boolean hasConfAppItems(boolean retainCache) {
        return open(retainCache);
    }

    public static void requestAudioPermission(Activity activity) {
        AppUtils.logCallStack("ZmConfAppUIHelper requestAudioPermission");
        ZMLog.i(TAG, "requestAudioPermission");

        // Non-ZMActivity callers are ignored silently, with no request made.
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        ZMActivity frontActivity = (ZMActivity) activity;

        String permission = Manifest.permission.RECORD_AUDIO;

        // Request code 1016 is used for audio and 2001 for camera, so the two requests can be told
        // apart by code when results come back.
        frontActivity.zm_requestPermissions(
                new String[]{permission},
                1016);
    }

    public static void requestCameraPermission(Activity activity) {
        AppUtils.logCallStack("ZmConfAppUIHelper requestCameraPermission");
        ZMLog.i(TAG, "requestCameraPermission");

        if (!(activity instanceof ZMActivity)) {
            return;
        }

        ZMActivity frontActivity = (ZMActivity) activity;

        String permission = Manifest.permission.CAMERA;

        frontActivity.zm_requestPermissions(
                new String[]{permission},
                2001);
    }

    /**
     * One row per app user: a display name with role, and avatar parameters chosen from the live
     * user list, the Q&A buddy list or left at defaults.
     */
    public static class ConfAppUserHelper {
        public static final int AVATAR_TYPE = 3;
        private final String userName;
        private final String roleText;
        private final AvatarView.AvatarParams avatarView;

        /**
         * The avatar source is picked in order: a matching user in userList, then, only in
         * webinars, the Q&A buddy's name. If neither applies, the params stay at their defaults
         * with no name set.
         */
        public ConfAppUserHelper(int viewType, @Nullable ConfAppProtos.ConfAppUserItem item) {
            this.avatarView = new AvatarView.AvatarParams(0, true);
            if (item != null) {
                userName = item.getName();
                roleText = ConfAppUiHelper.getRoleText(item.getIsYou(), item.getIsHost());
                CmmUser user = null;
                if (userList != null) {
                    user = userList.getUserByGuid(item.getGuid());
                }
                if (user != null) {
                    updateAvatar(avatarAllowed, user);
                } else if (webinar) {
                    ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
                    ZoomQABuddy qaUser = qaComponent != null ? qaComponent.getBuddyByGuid(item.getGuid()) : null;
                    if (qaUser != null) {
                        avatarView.setName(qaUser.getName(), qaUser.getName());
                    }
                }
            } else {
                this.userName = "";
                this.roleText = "";
            }
        }

        /**
         * The name is set in every case. When avatars are allowed, phone-only users and H.323
         * users get fixed drawables and return early, and everyone else gets their small picture
         * path. When avatars are not allowed, an empty path is used.
         */
        private void updateAvatar(boolean avatarAllowed, @NonNull CmmUser user) {
            avatarView.setName(user.getScreenName(), user.getScreenName());
            if (avatarAllowed) {
                if (user.isPureCallInUser()) {
                    avatarView.setResource(R.drawable.avatar_phone_green, null);
                    return;
                }
                if (user.isH323User()) {
                    avatarView.setResource(R.drawable.zm_h323_avatar, null);
                    return;
                }
                this.avatarView.setPath(user.getSmallPicPath());
            } else {
                this.avatarView.setPath("");
            }
        }

        public AvatarView.AvatarParams getAvatarView() {
            return avatarView;
        }

        /**
         * Formats the name on each call rather than caching it, so it uses the current app
         * context.
         */
        public String getDisplayName() {
            return formatNameWithRole(userName, roleText);
        }
    }

    /**
     * Wraps one app item and caches what is derived from it: scope flags, icon params, the
     * "approved by" text and user rows.
     */
    public static class ConfAppItemHelper {
        private final ConfAppProtos.ConfAppItem confAppItem;

        @Nullable
        private AvatarView.AvatarParams iconView;
        @Nullable
        private String iconPath;
        
        private boolean selected;

        /**
         * Set by getUsedByInfo(); it stays 0 until that method has run, so isUsedByMultiple()
         * reports false before then.
         */
        int usedByCount = 0;
        
        boolean appAccessAudio = false;
        boolean appAccessVideo = false;
        boolean appAccessZmsg = false;
        boolean appAccessFiles = false;

        @Nullable
        private CharSequence usedByInfo = null;
        
        @Nullable
        private List<ConfAppUserHelper> userInfos = null;

        /**
         * Scopes are matched case-insensitively against four known words, and unknown ones are
         * skipped.
         */
        public ConfAppItemHelper(@NonNull ConfAppProtos.ConfAppItem confAppItem) {
            this.confAppItem = confAppItem;
            for (int i = 0; i < confAppItem.getAppAccessScopsCount(); i++) {
                String scop = confAppItem.getAppAccessScops(i);
                // Stops at the first empty or null scope, so for ["audio", "", "files"] only audio
                // access is recorded.
                if (StringUtils.isEmptyOrNull(scop)) {
                    break;
                }

                if (scop.equalsIgnoreCase("audio")) {
                    appAccessAudio = true;
                } else if (scop.equalsIgnoreCase("video")) {
                    appAccessVideo = true;
                } else if (scop.equalsIgnoreCase("zmsg")) {
                    appAccessZmsg = true;
                } else if (scop.equalsIgnoreCase("files")) {
                    appAccessFiles = true;
                }
            }

            setIconPath(confAppItem.getIconLocalPath());
        }

        @NonNull
        public AvatarView.AvatarParams getIconView() {
            // Rebuilds the icon from the item's local path if needed, so the result is never null.
            if (iconView == null) {
                setIconPath(confAppItem.getIconLocalPath());
            }
            return iconView;
        }

        /**
         * Each call replaces the icon params; an empty or null path falls back to the generic app
         * icon drawable.
         */
        public void setIconPath(@Nullable String iconPath) {
            this.iconPath = iconPath;
            iconView = new AvatarView.AvatarParams(0, true);
            if (!StringUtils.isEmptyOrNull(iconPath)) {
                iconView.setPath(iconPath);
            } else {
                iconView.setResource(R.drawable.zm_ic_app_icon, null);
            }
        }
        
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public ConfAppProtos.ConfAppItem getConfAppItem() {
            return confAppItem;
        }

        /**
         * Builds "approved by" text from the number of used-user GUIDs. With 0 it shows the
         * host-account text, with 1 the first user's name and role, and with 2 or more a people
         * count. It is cached after the first successful build.
         */
        public CharSequence getUsedByInfo() {
            ZMLog.i(TAG, "getUsedByInfo, start");
            if (usedByInfo != null) {
                ZMLog.i(TAG, "getUsedByInfo, cache end");
                return usedByInfo;
            }
            usedByCount = 0;
        
            StringBuilder sb = new StringBuilder();
            int usedUserGuidsCount = confAppItem.getUsedUserGuidsCount();
            Context context = ZmBaseApplication.getAppContext();
            // Returns before usedByInfo is set, so a missing context leaves the cache empty and a
            // later call tries again, with usedByCount already reset to 0.
            if (context == null) {
                return "";
            }
            if (usedUserGuidsCount == 0) {
                sb.append(context.getString(R.string.zm_third_app_notice_list_host_account_285462));
            } else if (usedUserGuidsCount == 1) {
                ConfAppProtos.ConfAppUserItem confAppUserHelper = confAppItem.getUsers(0);
                sb.append(ConfAppUiHelper.getDisplayName(confAppUserHelper));
                usedByCount = 1;
            } else {
                String usedCountText = context.getString(R.string.zm_third_app_notice_list_people_133459, usedUserGuidsCount);
                sb.append(usedCountText);
                usedByCount = usedUserGuidsCount;
            }
            String usedByString = sb.toString();
            String approvedBy = context.getString(R.string.zm_third_app_notice_list_approved_by_start_285462, usedByString);
        
            // For a count of 3, usedByCount is 3, and the first occurrence of the count text
            // inside the full sentence is underlined.
            if (isUsedByMultiple()) {
                int start = approvedBy.indexOf(usedByString);
                SpannableStringBuilder approvedSb = new SpannableStringBuilder(approvedBy);
                approvedSb.setSpan(new UnderlineSpan(), start, start + usedByString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ZMLog.i(TAG, "getUsedByInfo, end");
                return approvedSb;
            }

            ZMLog.i(TAG, "getUsedByInfo, end");
            return approvedBy;
        }

        /**
         * Loads the live user list and the avatar flag into the shared statics before building
         * rows, because each ConfAppUserHelper reads them in its constructor.
         */
        public List<ConfAppUserHelper> getUserInfos() {
            ZMLog.i(TAG, "getUserInfos, start");
            if (userInfos != null) {
                ZMLog.i(TAG, "getUserInfos, get cache end");
                return userInfos;
            }

            List<ConfAppUserHelper> list = new ArrayList<>();
            userList = ConfInstMgr.getInstance().getConfInst(1).getUserList();
            // The empty list is returned without caching, so the next call retries the lookup.
            if (userList == null) {
                return list;
            }
            IConfStatus statusObj = ConfInstMgr.getInstance().getCurrentConfStatus();
            avatarAllowed = statusObj != null ? statusObj.isAvatarAllowed() : false;
            for (ConfAppProtos.ConfAppUserItem item : confAppItem.getUsersList()) {
                list.add(new ConfAppUserHelper(ConfAppUserHelper.AVATAR_TYPE, item));
            }
            // Cached for good, so later changes to the user list or avatar policy are not
            // reflected in this item's rows.
            userInfos = list;
            ZMLog.i(TAG, "getUserInfos, end");
            return userInfos;
        }
        
        public boolean isSelected() {
            return selected;
        }
        
        public boolean hasAudioAccess() {
            return appAccessAudio;
        }

        public boolean hasZmsgAccess() {
            return appAccessZmsg;
        }

        public boolean hasFilesAccess() {
            return appAccessFiles;
        }

        public boolean hasVideoAccess() {
            return appAccessVideo;
        }
        
        /**
         * True only for two or more users, and only after getUsedByInfo() has computed
         * usedByCount.
         */
        public boolean isUsedByMultiple() {
            return usedByCount >= 2;
        }
    }
}
