/*
 * Lets the user choose whether video is on and whether to use the personal meeting id before
 * starting a meeting. onCreateView keeps the two checkboxes in fields and routes all four buttons
 * to onClick, which closes, starts or toggles by view id. Subclasses read chkVideoOn and chkUsePmi
 * in onStartMeeting.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;

/**
 * The host-a-meeting screen (zm_host_meeting_v2): video-on and personal-meeting-id options are
 * toggled by their rows; the start button hands the choice to onStartMeeting.
 */
public abstract class BaseMeetingFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Kept for subclasses, which read the checked state when the meeting starts.
     */
    protected ZMCheckedTextView chkVideoOn;
    protected ZMCheckedTextView chkUsePmi;

    protected abstract void onStartMeeting();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        HostMeetingBinding binding = HostMeetingBinding.inflate(inflater, container, false);
        chkVideoOn = binding.chkVideoOn;
        chkUsePmi = binding.chkUsePMI;
        binding.btnBack.setOnClickListener(this);
        binding.btnStartMeeting.setOnClickListener(this);
        binding.optionVideoOn.setOnClickListener(this);
        binding.optionUsePMI.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == us.zoom.videomeetings.R.id.btnBack) {
            finishFragment(true);
        } else if (id == us.zoom.videomeetings.R.id.btnStartMeeting) {
            onStartMeeting();
        } else if (id == us.zoom.videomeetings.R.id.optionVideoOn) {
            // The whole option row toggles its checkbox, not only the box itself.
            chkVideoOn.toggle();
        } else if (id == us.zoom.videomeetings.R.id.optionUsePMI) {
            chkUsePmi.toggle();
        }
    }
}
