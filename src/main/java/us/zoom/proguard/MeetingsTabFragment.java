package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.schedule.MeetingToolbar;

/** The meeting tab: the meeting buttons (new meeting, join, schedule, share screen), off while a meeting call goes on. */
public class MeetingsTabFragment extends BaseFragment {
    private MeetingToolbar toolbar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The toolbar is the whole view; it is made here, so onResume must not run before
        // onCreateView.
        toolbar = new MeetingToolbar(inflater.getContext());
        toolbar.setParentFragment(this);
        return toolbar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the buttons follow changes made while the tab was away.
        toolbar.refresh();
    }
}
