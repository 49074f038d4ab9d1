/*
 * Keeps the start in one Calendar that the date and time pickers change in place and showStartTime
 * redraws after each change. On Schedule the topic and the Calendar's millis go into a meeting
 * proto builder, and the meeting the helper returns is turned back into a ScheduledMeetingItem for
 * onMeetingUpdated or finishWithMeetingItem. Only the date, time, Schedule and back controls are
 * wired here; the option hooks are declared for subclasses and not called in this class.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.TemplateItem;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;
import java.util.Calendar;

import us.zoom.business.model.SelectContactsParamter;

/**
 * Base of the schedule / edit meeting screens: the topic and the start (date and time), sent to the
 * engine's meeting helper on Schedule. A new meeting starts at the next whole hour; an edited one
 * ("isEditMeeting", the meeting under "meetingItem") shows its own. Each option is opened through a
 * hook that the phone variant answers with an activity and the tablet variant with a routed dialog;
 * both send the choice back as an activity result under the option's request code.
 */
public abstract class BaseScheduleFragment extends ZMDialogFragment {
    private ZmScheduleBinding binding;
    /**
     * onCreateView overwrites it on every view creation, from the edited meeting or the next hour,
     * so a picked start lasts only while the view lives.
     */
    private final Calendar startTime = Calendar.getInstance();
    private boolean isEditMeeting;
    private ScheduledMeetingItem meetingItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ZmScheduleBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isEditMeeting = arguments.getBoolean("isEditMeeting", false);
            // The meeting has to be stored as a Serializable under "meetingItem"; without that key
            // it stays null.
            meetingItem = (ScheduledMeetingItem) arguments.getSerializable("meetingItem");
        }
        // The edited meeting's values are used only when the flag is set and the item was found;
        // otherwise the next hour is used.
        if (isEditMeeting && meetingItem != null) {
            binding.edtTopic.setText(meetingItem.getTopic());
            startTime.setTimeInMillis(meetingItem.getStartTime());
        } else {
            startTime.setTimeInMillis(System.currentTimeMillis());
            // Example: at 14:37:12.500, adding an hour gives 15:37:12.500 and zeroing the smaller
            // fields gives 15:00:00.000; at 23:20 the add rolls over to 00:00 of the next day.
            startTime.add(Calendar.HOUR_OF_DAY, 1);
            startTime.set(Calendar.MINUTE, 0);
            startTime.set(Calendar.SECOND, 0);
            startTime.set(Calendar.MILLISECOND, 0);
        }
        showStartTime();
        // The date picker opens on startTime's year, zero-based month and day.
        binding.optionDate.setOnClickListener(v -> new DateDialog(requireContext(), new DateDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Changes only year, month and day, keeping the chosen hour and minute.
                startTime.set(year, month, day);
                showStartTime();
            }
        }, startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DATE)).show());
        // The time picker opens on startTime's hour and minute and uses 24-hour mode when the
        // device is set to it.
        binding.optionTimeFrom.setOnClickListener(v -> new TimePickerDialog(requireContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // Only hour and minute change; the date and the seconds stay.
                startTime.set(Calendar.HOUR_OF_DAY, hour);
                startTime.set(Calendar.MINUTE, minute);
                showStartTime();
            }
        }, startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext())).show());
        binding.btnSchedule.setOnClickListener(v -> onClickSchedule());
        binding.btnBack.setOnClickListener(v -> onCloseView());
        return binding.getRoot();
    }

    private void showStartTime() {
        // Both labels use the device's locale formats and are refreshed after each change, so they
        // always match startTime.
        binding.txtDate.setText(DateFormat.getDateFormat(requireContext()).format(startTime.getTime()));
        binding.txtTimeFrom.setText(DateFormat.getTimeFormat(requireContext()).format(startTime.getTime()));
    }

    /**
     * Sends the topic and start to the engine, the edited meeting under its own number; the meeting
     * that the engine answers goes to the subclass. Nothing happens while the engine refuses.
     */
    private void onClickSchedule() {
        MeetingHelper meetingHelper = ConfMeetingHelper.getMeetingHelper2();
        if (meetingHelper == null) {
            return;
        }
        // An edit starts from the existing meeting's proto, so fields this form does not show are
        // sent back unchanged; a new meeting starts empty apart from topic and start.
        MeetingInfoProtos.MeetingInfoProto.Builder meeting = isEditMeeting && meetingItem != null
                ? meetingItem.toMeetingInfo().toBuilder() : MeetingInfoProtos.MeetingInfoProto.newBuilder();
        MeetingInfoProtos.MeetingInfoProto scheduled = meetingHelper.scheduleMeeting(meeting
                .setTopic(binding.edtTopic.getText().toString()).setStartTime(startTime.getTimeInMillis()).build());
        // A null answer leaves the screen open with the input intact.
        if (scheduled == null) {
            return;
        }
        // Chosen by the flag alone: with isEditMeeting set but no meetingItem, a fresh proto is
        // scheduled yet the result still goes to onMeetingUpdated.
        if (isEditMeeting) {
            onMeetingUpdated(ScheduledMeetingItem.fromMeetingInfo(scheduled));
        } else {
            finishWithMeetingItem(ScheduledMeetingItem.fromMeetingInfo(scheduled));
        }
    }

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
