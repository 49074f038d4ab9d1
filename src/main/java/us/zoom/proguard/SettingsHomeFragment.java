package us.zoom.proguard;

import android.os.Bundle;

/**
 * The settings tab's home pane (the left pane SettingsTabFragment opens). Its two flags are kept as
 * arguments: whether it is shown in the tablet's tab and whether it was opened from a meeting.
 */
public class SettingsHomeFragment extends BaseFragment {
    public static final String ARG_IN_TAB = "arg_in_tab";
    public static final String ARG_FROM_MEETING = "arg_from_meeting";

    public static SettingsHomeFragment newInstance(boolean inTab, boolean fromMeeting) {
        SettingsHomeFragment fragment = new SettingsHomeFragment();
        // The flags go in the arguments so they survive the fragment being recreated; they are
        // read back under these keys.
        Bundle args = new Bundle();
        args.putBoolean(ARG_IN_TAB, inTab);
        args.putBoolean(ARG_FROM_MEETING, fromMeeting);
        fragment.setArguments(args);
        return fragment;
    }
}
