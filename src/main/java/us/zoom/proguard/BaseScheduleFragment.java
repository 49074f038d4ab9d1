package us.zoom.proguard;

import android.os.Bundle;

import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.ptapp.TemplateItem;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;

import us.zoom.business.model.SelectContactsParamter;

/**
 * Base of the schedule / edit meeting screens. Each option is opened through a hook that the
 * phone variant answers with an activity and the tablet variant with a routed dialog; both send
 * the choice back as an activity result under the option's request code.
 */
public abstract class BaseScheduleFragment extends BaseDialogFragment9 {

    /** The schedule flow offers join-before-host time; only the PMI edit flow turns it off. */
    protected boolean supportsJbhTime() {
        return true;
    }

    /** Closes the screen without a result; a dialog is dismissed, the host is left to subclasses. */
    protected void onCloseView() {
        if (getShowsDialog()) {
            dismiss();
        }
    }

    /** An edited meeting was saved; a dialog closes, a standalone host is left to subclasses. */
    protected void onMeetingUpdated(ScheduledMeetingItem meetingItem) {
        if (getShowsDialog()) {
            dismiss();
        }
    }

    /** A new meeting was scheduled. */
    protected abstract void finishWithMeetingItem(ScheduledMeetingItem meetingItem);

    /** Waiting room and join-before-host options (2013). */
    public abstract void selectJbhTime(Bundle bundle);

    /** Join-before-host time (2006). */
    public abstract void goSelectJbhTime(Bundle bundle);

    public abstract void openApproveOrBlockRegionsOption(ApproveOrBlockRegionsOptionParcelItem item, String userId);

    public abstract void openAudioOption(AudioOptionParcelItem item, String userId);

    public abstract void openDataRegionsOption(DataRegionsParcelItem item, String userId);

    public abstract void openTemplateOption(TemplateItem item, String userId);

    public abstract void openTrackFieldOption(TrackingFieldInfo info);

    public abstract void openLoginAuthSelector(String authId, String deletedAuthId, ArrayList<LoginMeetingAuthItem> authList, String userId);

    public abstract void openSelectContacts(SelectContactsParamter paramter);

    /** Contact picker of the compact layout (2014). */
    protected abstract void openSelectContactsCompact(SelectContactsParamter paramter);

    public abstract void openE2EOption(boolean e2eSelected, String userId);

    /** Time zone picker (2000). */
    protected abstract void openSchedulingOptions();
}
