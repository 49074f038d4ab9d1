/*
 * Builds the argument bundle for a pin history dialog and shows the dialog tagged with the
 * fragment's class name. A group passes the session id as the group id. A one-to-one chat passes
 * the contact and the session id as the buddy id.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

/** Opens a session's pin history as a dialog (tablets), with the arguments PinHistoryFragment reads. */
public class PinHistoryDialog {

    public static void show(FragmentManager fragmentManager, String sessionId, boolean isGroup,
            ZmBuddyMetaInfo contact, int requestCode) {
        // Without a manager nothing is shown.
        if (fragmentManager == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(PinHistoryFragment.SESSION_KEY, sessionId);
        // For a group the contact argument is ignored, and IS_GROUP_KEY is set only here, so a
        // one-to-one session leaves it absent.
        if (isGroup) {
            args.putString(PinHistoryFragment.GROUP_ID_KEY, sessionId);
            args.putBoolean(PinHistoryFragment.IS_GROUP_KEY, true);
        } else {
            args.putSerializable(PinHistoryFragment.CONTACT_KEY, contact);
            args.putString(PinHistoryFragment.BUDDY_ID_KEY, sessionId);
        }
        PinHistoryFragment fragment = new PinHistoryFragment();
        fragment.setArguments(args);
        fragment.show(fragmentManager, PinHistoryFragment.class.getName());
    }
}
