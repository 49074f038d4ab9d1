package us.zoom.proguard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById;

/**
 * Joining a meeting on a tablet, as a dialog over the current screen: a pending join link is
 * joined at once; otherwise the join dialog asks for the meeting (prefilled with a pending number).
 */
public class JoinConfDialogLauncher {
    public static void show(@NonNull FragmentManager fragmentManager, String confNumber, String joinUrl) {
        // A join link wins, and the number is then not used.
        if (!TextUtils.isEmpty(joinUrl)) {
            new ZMJoinById(null, joinUrl, null, true, null, null).startConfrence(VideoBoxApplication.getNonNullInstance());
            return;
        }
        long number = 0;
        if (!TextUtils.isEmpty(confNumber)) {
            try {
                // Non-digits are dropped: "123 456-789" gives 123456789. A string with no digits,
                // or too many for a long, gives 0.
                number = Long.parseLong(confNumber.replaceAll("\\D", ""));
            } catch (NumberFormatException e) {
                number = 0;
            }
        }
        JoinRoomDialog.showByConfNumber(fragmentManager, number, null, null, false, false);
    }
}
