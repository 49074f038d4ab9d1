/*
 * Reports the poll as hidden only outside GR, as told by GRMgr, and only when the
 * "sdk_meeting_hidden_poll" preference is true. A missing preference counts as false.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.gr.GRMgr;

import us.zoom.libtools.storage.PreferenceUtil;

public class PollVisibilityChecker implements VisibilityChecker {

    public PollVisibilityChecker() {
    }

    @Override
    public boolean isChecked() {
        return !GRMgr.getInstance().isInGR() && PreferenceUtil.readBooleanValue("sdk_meeting_hidden_poll", false);
    }
}
