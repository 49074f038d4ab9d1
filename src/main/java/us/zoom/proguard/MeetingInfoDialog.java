/*
 * Shows a scheduled meeting's details as a rounded dialog on tablets, built on BaseMeetingDialog,
 * with the meeting item and an auto-add-invitee flag as arguments. show and findDialog share the
 * class-name tag, so a shown instance can be looked up later. Closing dismisses through
 * BaseMeetingDialog.Dismisser on a manager picked by getFragmentManagerByType and then records the
 * close. The invitee step opens the tablet schedule screen on the parent manager.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.videomeetings.R;

public class MeetingInfoDialog extends BaseMeetingDialog {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // When shown as an AlertDialog, the info panel's start and end margins are cleared before
        // the view is handed to the dialog, and the dialog is resized after each layout change.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            View infoPanel = view.findViewById(R.id.panelInfo);
            if (infoPanel != null) {
                ViewGroup.LayoutParams layoutParams = infoPanel.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
                    margin.setMarginStart(0);
                    margin.setMarginEnd(0);
                    // Setting the params back is what makes the changed margins take effect on the
                    // next layout.
                    infoPanel.setLayoutParams(margin);
                }
            }

            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }

        // prevent the underlying touch
        view.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A ViewGroup passes touches to its children first, so children still get their
                // events; this listener only consumes the touches that none of them handled.
                return true;
            }
        });
    }

    public static MeetingInfoDialog findDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            // Returns null for a null manager, a missing tag, or a fragment of another type under
            // that tag.
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment instanceof MeetingInfoDialog) {
            return (MeetingInfoDialog) fragment;
        }
        return null;
    }

    public static void show(FragmentManager fragmentManager,
                            ScheduledMeetingItem schedIntegrationInfo, boolean autoAddInvitee) {
        // Uses show rather than showNow, so the commit is queued and findDialog may not see the
        // new instance until the commit runs.
        if (!ZMDialogFragment.shouldShow(fragmentManager, getFragmentTag(), null)) {
            return;
        }

        MeetingInfoDialog fragment = new MeetingInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable("meetingItem", schedIntegrationInfo);
        args.putBoolean("autoAddInvitee", autoAddInvitee);
        fragment.setArguments(args);
        fragment.show(fragmentManager, getFragmentTag());
    }

    public static final String getFragmentTag() {
        // The fully qualified class name, shared by show and findDialog.
        return MeetingInfoDialog.class.getName();
    }

    @Override
    protected void closeDialog() {
        FragmentManager fm = getFragmentManagerByType(2);
        // Without a manager from getFragmentManagerByType, the close is neither dismissed nor
        // tracked.
        if (fm == null) {
            return;
        }
        BaseMeetingDialog.Dismisser.dismiss(fm, meetingItem);
        AnnotationSettingsTracker.trackClose();
    }

    @Override
    protected void showInviteeDialog(ScheduledMeetingItem item, boolean autoInviteFlag) {
        // getParentFragmentManager throws when the fragment is not attached, so the call is
        // skipped unless the fragment is added; the schedule screen receives this dialog's
        // meetingItem field and true.
        if (!isAdded()) {
            return;
        }
        TabletScheduleFragment.show(getParentFragmentManager(), meetingItem, true);
    }

    @Override
    protected int getLayoutId() {
        if (!DeviceUtils.isTablet(getContext())) {
            // Off tablet this only reports an error and still returns the tablet layout.
            ErrorReporter.reportNullPointer("getLayoutId : should be tablet");
        }
        return R.layout.zm_meeting_info_tablet;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }
}
