package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.libtools.storage.PreferenceUtil;

/** The meeting chat that persists after the meeting (PMC): its coachmark shows once per device. */
public class PmcHelper {
    private static final String COACHMARK_SHOWN = "pmc_coachmark_shown";

    /** The meeting has the new persistent chat, and its coachmark was not shown yet; asking marks it shown. */
    public static boolean needShowCoachmark() {
        // Without a meeting context, or with the feature off, false is returned and the flag stays
        // unset.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null || !confContext.isPMCNewExperienceEnabled()
                || PreferenceUtil.readBooleanValue(COACHMARK_SHOWN, false)) {
            return false;
        }
        // The flag is set before returning, so a second call returns false; call this once per
        // decision.
        PreferenceUtil.saveBooleanValue(COACHMARK_SHOWN, true);
        return true;
    }
}
