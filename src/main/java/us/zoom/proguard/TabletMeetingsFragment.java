package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** The tablet's meetings tab: the meeting buttons (MeetingsTabFragment) in its left pane. */
public class TabletMeetingsFragment extends BaseSettingsFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after super so the base class finishes its own setup first. The left pane is
        // tagged with this class's name.
        addLeftFragment(new MeetingsTabFragment(), "TabletMeetingsFragment");
    }

    /** The tab listens for no route. */
    @Override
    void handleRouteAction(@NonNull String requestKey, @NonNull Bundle data) {
    }
}
