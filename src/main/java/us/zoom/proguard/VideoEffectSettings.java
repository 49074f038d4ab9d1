/*
 * Static accessors for video effect settings. Three persist flags, for 3D avatar, studio effect
 * and video filter, are read from and written to the VideoSessionMgr returned by
 * VideoSessionUtils; with no manager the getters return false and the setters do nothing. A
 * lifecycle option is kept as integer policy 406 in ZMPolicyDataHelper, where only 1 and 2 are
 * valid and reading repairs any other stored value.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import us.zoom.videomeetings.R;

public class VideoEffectSettings {
    public static final int OPTION_ALL_MEETINGS = 1;
    public static final int OPTION_CURRENT_MEETING = 2;

    public static boolean is3DAvatarPersist() {
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            return false;
        }
        return videoSessionMgr.is3DAvatarSettingPersist();
    }

    public static boolean isStudioEffectPersist() {
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            return false;
        }
        return videoSessionMgr.isStudioEffectSettingPersist();
    }

    public static boolean isVideoFilterPersist() {
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            return false;
        }
        return videoSessionMgr.isVideoFilterSettingPersist();
    }

    /**
     * Accepts exactly the values of OPTION_ALL_MEETINGS and OPTION_CURRENT_MEETING.
     */
    public static boolean isValidLifecycleOption(int option) {
        return option == 1 || option == 2;
    }

    public static void set3DAvatarPersist(boolean persist) {
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessionMgr != null) {
            videoSessionMgr.set3DAvatarSettingPersist(persist);
        }
    }

    /**
     * Stores the value without validation; an out-of-range value is replaced with 1 on the next
     * getLifecycleOption call.
     */
    public static void setLifecycleOption(int option) {
        ZMPolicyDataHelper.getInstance().setIntValue(406, option);
    }

    public static void setStudioEffectPersist(boolean persist) {
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessionMgr != null) {
            videoSessionMgr.setStudioEffectSettingPersist(persist);
        }
    }

    public static void setVideoFilterPersist(boolean persist) {
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessionMgr != null) {
            videoSessionMgr.setVideoFilterSettingPersist(persist);
        }
    }

    // Falls back to "all meetings" and stores it when the saved option is missing or invalid.
    public static int getLifecycleOption() {
        int option;
        ZMPolicyDataHelper.IntQueryResult result = ZMPolicyDataHelper.getInstance().queryIntPolicy(406);
        // option is assigned only when the query succeeded, because && skips the right side
        // otherwise; for example, a stored 3 passes the query but fails validation, so 1 is
        // written back and returned.
        if (result.isSuccess() && isValidLifecycleOption(option = result.getResult())) {
            return option;
        }
        setLifecycleOption(1);
        return 1;
    }

    public static String getLifecycleOptionText(Context context, int option) {
        if (context == null) {
            return "";
        }
        if (option == 1) {
            return context.getString(R.string.zm_meeting_setting_virtual_background_lifecycle_option_all_meetings_174032);
        }
        // Any option other than 1 or 2 yields an empty string, as does a null context.
        return option != 2 ? "" : context.getString(R.string.zm_meeting_setting_virtual_background_lifecycle_option_current_meeting_174032);
    }
}
