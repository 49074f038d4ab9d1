/*
 * Holds the meeting screen's hide and disable switches. They are filled either from the query of a
 * join or start URI or from a ParamsList, and saveParamList writes them back into a ParamsList.
 * Plain flags each come from one key. The six view buttons come from bits of the
 * meeting_views_options integer, and the share button is off when either its own key or its bit
 * says so.
 */
package com.belrozo.videobox.confapp.meeting;

import android.net.Uri;

import androidx.annotation.Nullable;

import us.zoom.core.data.ParamsList;

/**
 * What the meeting screen leaves out, read from the query of the join/start URI (no_titlebar=1,
 * no_bottom_toolbar=1, ..., meeting_views_options=bits, custom_meeting_id=...).
 */
public class ConfParams {
    /**
     * Bit masks over mViewsOptions: video 1, audio 2, share 4, leave 8, switch camera 16, switch
     * audio source 32. For example, meeting_views_options=20 sets 16 and 4, which disables camera
     * switching and sharing.
     */
    private static final int VIEW_NO_VIDEO = 1;
    private static final int VIEW_NO_AUDIO = 1 << 1;
    private static final int VIEW_NO_SHARE = 1 << 2;
    private static final int VIEW_NO_LEAVE = 1 << 3;
    private static final int VIEW_NO_SWITCH_CAMERA = 1 << 4;
    private static final int VIEW_NO_SWITCH_AUDIO_SOURCE = 1 << 5;

    private boolean mTitleBarDisabled;
    private boolean mBottomBarDisabled;
    private boolean mDriverModeDisabled;
    private boolean mDisconnectAudioDisabled;
    private boolean mShareButtonDisabled;
    private boolean mInviteDisabled;
    private boolean mNoMeetingEndMsg;
    private boolean mNoMeetingErrorMsg;
    private int mViewsOptions;
    @Nullable
    private String mCustomMeetingId;

    public void parseFromUri(@Nullable Uri uri) {
        // getQueryParameter throws on opaque URIs, which have no readable query. On a null or
        // opaque URI every field keeps its earlier value.
        if (uri == null || uri.isOpaque()) {
            return;
        }
        // Only the exact text "1" turns a flag on; "true", "yes" or a missing key leave it off.
        mTitleBarDisabled = isSet(uri, "no_titlebar");
        mBottomBarDisabled = isSet(uri, "no_bottom_toolbar");
        mDriverModeDisabled = isSet(uri, "no_driving_mode");
        mDisconnectAudioDisabled = isSet(uri, "no_disconnect_audio");
        mShareButtonDisabled = isSet(uri, "no_share");
        mInviteDisabled = isSet(uri, "no_invite");
        mNoMeetingEndMsg = isSet(uri, "no_meeting_end_message");
        mNoMeetingErrorMsg = isSet(uri, "no_meeting_error_message");
        mCustomMeetingId = uri.getQueryParameter("custom_meeting_id");
        // A missing or non-numeric value, such as "abc" or one too large for an int, gives 0, so
        // the bits hide no view button.
        try {
            String views = uri.getQueryParameter("meeting_views_options");
            mViewsOptions = views == null ? 0 : Integer.parseInt(views);
        } catch (NumberFormatException e) {
            mViewsOptions = 0;
        }
    }

    /** The same settings kept in the meeting's app context, under the URI's names. */
    public void parseFromParamsList(@Nullable ParamsList params) {
        if (params == null) {
            return;
        }
        mTitleBarDisabled = params.getBoolean("no_titlebar", false);
        mBottomBarDisabled = params.getBoolean("no_bottom_toolbar", false);
        mDriverModeDisabled = params.getBoolean("no_driving_mode", false);
        mDisconnectAudioDisabled = params.getBoolean("no_disconnect_audio", false);
        mShareButtonDisabled = params.getBoolean("no_share", false);
        mInviteDisabled = params.getBoolean("no_invite", false);
        mNoMeetingEndMsg = params.getBoolean("no_meeting_end_message", false);
        mNoMeetingErrorMsg = params.getBoolean("no_meeting_error_message", false);
        mViewsOptions = params.getInt("meeting_views_options", 0);
        mCustomMeetingId = params.getString("custom_meeting_id", null);
    }

    /**
     * Writes each flag as 1 or 0 under the same key names that parseFromParamsList reads back.
     */
    public void saveParamList(@Nullable ParamsList params) {
        if (params == null) {
            return;
        }
        params.putInt("no_titlebar", mTitleBarDisabled ? 1 : 0);
        params.putInt("no_bottom_toolbar", mBottomBarDisabled ? 1 : 0);
        params.putInt("no_driving_mode", mDriverModeDisabled ? 1 : 0);
        params.putInt("no_disconnect_audio", mDisconnectAudioDisabled ? 1 : 0);
        params.putInt("no_share", mShareButtonDisabled ? 1 : 0);
        params.putInt("no_invite", mInviteDisabled ? 1 : 0);
        params.putInt("no_meeting_end_message", mNoMeetingEndMsg ? 1 : 0);
        params.putInt("no_meeting_error_message", mNoMeetingErrorMsg ? 1 : 0);
        params.putInt("meeting_views_options", mViewsOptions);
        // A null id removes the key instead of writing a value, so an id saved earlier is not left
        // behind after this object's id is cleared.
        if (mCustomMeetingId == null) {
            params.remove("custom_meeting_id");
        } else {
            params.putString("custom_meeting_id", mCustomMeetingId);
        }
    }

    /**
     * Exact, case-sensitive match on "1". Calling equals on the literal also makes a missing
     * parameter (null) count as unset.
     */
    private static boolean isSet(Uri uri, String name) {
        return "1".equals(uri.getQueryParameter(name));
    }

    public boolean isTitleBarDisabled() {
        return mTitleBarDisabled;
    }

    public boolean isBottomBarDisabled() {
        return mBottomBarDisabled;
    }

    public boolean isDriverModeDisabled() {
        return mDriverModeDisabled;
    }

    public boolean isDisconnectAudioDisabled() {
        return mDisconnectAudioDisabled;
    }

    public boolean isInviteDisabled() {
        return mInviteDisabled;
    }

    public boolean isShareButtonDisabled() {
        // True from either source: no_share=1 in the query, or bit 4 in meeting_views_options.
        return mShareButtonDisabled || (mViewsOptions & VIEW_NO_SHARE) != 0;
    }

    public boolean isVideoButtonDisabled() {
        return (mViewsOptions & VIEW_NO_VIDEO) != 0;
    }

    public boolean isAudioButtonDisabled() {
        return (mViewsOptions & VIEW_NO_AUDIO) != 0;
    }

    public boolean isLeaveButtonDisabled() {
        return (mViewsOptions & VIEW_NO_LEAVE) != 0;
    }

    public boolean isSwitchCameraButtonDisabled() {
        return (mViewsOptions & VIEW_NO_SWITCH_CAMERA) != 0;
    }

    public boolean isSwitchAudioSourceButtonDisabled() {
        return (mViewsOptions & VIEW_NO_SWITCH_AUDIO_SOURCE) != 0;
    }

    public boolean isMbNoMeetingEndMsg() {
        return mNoMeetingEndMsg;
    }

    public boolean isMbNoMeetingErrorMsg() {
        return mNoMeetingErrorMsg;
    }

    @Nullable
    public String getCustomMeetingId() {
        return mCustomMeetingId;
    }
}
