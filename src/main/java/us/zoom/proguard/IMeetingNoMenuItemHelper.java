/*
 * Declares the actions on a meeting or phone number taken from a menu. They cover joining by
 * number in several argument forms, joining directly or after checking for a call already in
 * progress, and calling a number directly or once permission is granted. They also cover handling
 * a tapped menu item and receiving the permission result routed back through a fragment.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;

/**
 * The meeting number menu helper the contacts service creates.
 */
public interface IMeetingNoMenuItemHelper {
    void joinMeeting(Fragment fragment, long number, String code);

    void joinMeeting(Fragment fragment, long meetingNumber, String meetingNoString, String controlsString);

    void joinMeeting(Fragment fragment, String meetingNo, String presenterToken, String flowType);

    void joinMeetingDirectly(Fragment fragment, long number, String code, String flowType);

    void checkExistingCallAndJoin(Fragment fragment, long number, String id, String flowType, String extra);

    void callPhoneNumber(Fragment fragment, String phoneNumber);

    void callWithPermission(Fragment fragment, String phoneNumber);

    /** action: 0 join, 1 call, 2 copy, 3 text; actionSrc is the number. */
    void onMenuItemClick(Fragment fragment, MenuItemInfo item, String actionSrc);

    /**
     * Receives the arguments of the fragment's own permission result.
     */
    boolean onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults);
}
