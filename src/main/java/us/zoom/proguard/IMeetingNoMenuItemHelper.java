package us.zoom.proguard;

import androidx.fragment.app.Fragment;

/**
 * The meeting number menu helper the contacts service creates.
 */
public interface IMeetingNoMenuItemHelper {
    void joinMeeting(Fragment fragment, long number, String code);
}
