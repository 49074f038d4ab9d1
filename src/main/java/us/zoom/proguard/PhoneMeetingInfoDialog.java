/*
 * Supplies the phone-specific parts of the base meeting dialog: the layout, how it closes and how
 * editing starts. show puts the meeting item and the auto-add-invitee flag into the arguments and
 * adds the dialog as a plain fragment over the activity content, tagged with the class name. find
 * looks it up by that same tag, and closeDialog dismisses it, with the base class's meetingItem,
 * through the manager the base class returns for type 2.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ScheduleActivity;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Meeting info dialog for phones; it shows on a full-screen container and hands edits to
 * ScheduleActivity.
 */
public class PhoneMeetingInfoDialog extends BaseMeetingDialog {
    private static final String TAG = "MeetingInfoFragment";

    public PhoneMeetingInfoDialog() {
        // The style is set in the constructor so that it is in place before the dialog is created.
        this.setStyle(0x1, R.style.ZMDialog);
    }

    @Override
    protected int getLayoutId() {
        // Tablets are not expected here; they get a report but still the same phone layout rather
        // than a failure.
        if(!DeviceUtils.isTablet(this.getContext())) {
            return R.layout.zm_meeting_info;
        }

        ErrorReporter.reportNullPointer("getLayoutId : can not be tablet");
        return R.layout.zm_meeting_info;
    }

    @Override
    protected void closeDialog() {
        // Type 2 chooses the fragment manager that the dialog is dismissed from; nothing happens
        // when none is found.
        FragmentManager fragmentManagerByType = this.getFragmentManagerByType(2);
        if(fragmentManagerByType != null) {
            BaseMeetingDialog.Dismisser.dismiss(fragmentManagerByType, this.meetingItem);
            // Annotation settings are tracked only when a manager was found and the dismissal ran.
            AnnotationSettingsTracker.track();
        }
    }

    @Override
    protected void showInviteeDialog(final ScheduledMeetingItem scheduledMeetingItem, final boolean b) {
        FragmentActivity activity = this.getActivity();
        // Without an attached activity the edit is silently skipped.
        if(activity == null) {
        }
        else {
            if(!(activity instanceof ZMActivity)) {
                // A host that is not a ZMActivity is reported as a ClassCastException without
                // throwing, and no edit screen opens.
                ErrorReporter.reportRuntimeException(new ClassCastException("startEdit: " + activity));
            }
            else {
                // 103 is the request code for the edit result; the stored meetingItem is passed,
                // not the scheduledMeetingItem argument.
                ScheduleActivity.showEditMeeting((ZMActivity)activity, 103, meetingItem);
            }
        }
    }

    @Nullable
    public static PhoneMeetingInfoDialog find(@Nullable FragmentManager fragmentManager) {
        if(fragmentManager == null) {
            return null;
        }

        // Looks up by class name, the same tag show uses when adding the dialog.
        final Fragment fragment = fragmentManager.findFragmentByTag(PhoneMeetingInfoDialog.class.getName());
        // The instanceof check also covers a missing fragment, so both cases return null.
        if(!(fragment instanceof PhoneMeetingInfoDialog)) {
            return null;
        }
        return (PhoneMeetingInfoDialog)fragment;
    }

    public static void show(@NonNull final ZMActivity zmActivity, @NonNull final ScheduledMeetingItem scheduledMeetingItem, final boolean b) {
        // commit is asynchronous, so find can return null until the transaction has run.
        final PhoneMeetingInfoDialog meetingInfoDialog = new PhoneMeetingInfoDialog();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("meetingItem", scheduledMeetingItem);
        // The flag b is stored under autoAddInvitee, next to the item under meetingItem.
        arguments.putBoolean("autoAddInvitee", b);
        meetingInfoDialog.setArguments(arguments);
        // Added into android.R.id.content under the class-name tag so find can locate it later.
        zmActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, meetingInfoDialog, PhoneMeetingInfoDialog.class.getName()).commit();
    }
}
