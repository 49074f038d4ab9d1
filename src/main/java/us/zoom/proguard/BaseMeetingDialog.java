/*
 * Shows one scheduled meeting's details and lets the user edit it through the invitee dialog.
 * onCreateView reads the meeting from the arguments, wires back to closeDialog and edit to
 * showInviteeDialog, and fills the fields through bindMeetingItem. updateMeetingItem fills them
 * again after an edit, and Dismisser closes such screens from outside by meeting id.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.videomeetings.R;

/**
 * Details of one scheduled meeting (arguments "meetingItem" and "autoAddInvitee"): topic, time,
 * duration, meeting ID and passcode, with back and edit. Subclasses give the layout and say how
 * the screen closes and how editing opens.
 */
public abstract class BaseMeetingDialog extends ZMDialogFragment {
    protected ScheduledMeetingItem meetingItem;

    /** Closes the meeting info screens showing a meeting. */
    public static class Dismisser {
        public static void dismiss(@NonNull FragmentManager fm, @Nullable ScheduledMeetingItem item) {
            for (Fragment fragment : fm.getFragments()) {
                // A null item closes every meeting screen, and a screen without a meeting closes
                // for any item; otherwise the ids must match. dismissAllowingStateLoss lets this
                // run even after the state was saved.
                if (fragment instanceof BaseMeetingDialog && (item == null || ((BaseMeetingDialog) fragment).meetingItem == null
                        || StringUtils.isSameString(item.getId(), ((BaseMeetingDialog) fragment).meetingItem.getId()))) {
                    ((BaseMeetingDialog) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract void closeDialog();

    protected abstract void showInviteeDialog(ScheduledMeetingItem item, boolean autoInviteFlag);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            meetingItem = (ScheduledMeetingItem) args.getSerializable("meetingItem");
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        view.findViewById(R.id.btnBack).setOnClickListener(v -> closeDialog());
        view.findViewById(R.id.btnEdit).setOnClickListener(v -> showInviteeDialog(meetingItem, false));
        bindMeetingItem(view);
        // The automatic invitee dialog opens only on first creation, not when the fragment is
        // recreated from saved state, so it is not shown a second time.
        if (savedInstanceState == null && args != null && args.getBoolean("autoAddInvitee")) {
            showInviteeDialog(meetingItem, true);
        }
        return view;
    }

    /** Shows the meeting after it was edited. */
    public void updateMeetingItem(ScheduledMeetingItem item) {
        meetingItem = item;
        View view = getView();
        // Before the view exists, or after it is gone, only the field is updated.
        if (view != null) {
            bindMeetingItem(view);
        }
    }

    private void bindMeetingItem(@NonNull View view) {
        // With no meeting, the layout keeps its default texts.
        if (meetingItem == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.txtTopic)).setText(meetingItem.getTopic());
        ((TextView) view.findViewById(R.id.txtMeetingId)).setText(String.valueOf(meetingItem.getMeetingNo()));
        ((TextView) view.findViewById(R.id.txtPassword)).setText(meetingItem.getPassword());
        // The passcode row is hidden when the meeting has no passcode.
        view.findViewById(R.id.panelPassword).setVisibility(StringUtils.isEmptyOrNull(meetingItem.getPassword()) ? View.GONE : View.VISIBLE);
        // Duration is in minutes: 30 minutes ends the shown range at start + 30 * 60000 = start +
        // 1,800,000 ms.
        long start = meetingItem.getRealStartTime();
        ((TextView) view.findViewById(R.id.txtWhen)).setText(TimeFormatUtils.formatDateTimeMedium(requireContext(), start));
        ((TextView) view.findViewById(R.id.txtDuration)).setText(TimeFormatUtils.formatMeetingDuration(requireContext(),
                start, start + meetingItem.getDuration() * 60000.0));
    }
}
