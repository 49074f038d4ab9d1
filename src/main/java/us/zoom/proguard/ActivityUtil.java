package us.zoom.proguard;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The meeting activity behind a view, and dismissal of the tips it shows.
 */
public class ActivityUtil {
    // Null when the view does not sit in a ZMActivity.
    public static ZMActivity getZMActivity(View view) {
        // A null view gives null.
        FragmentActivity activity = view == null ? null : ZmUiUtils.getFragmentActivity(view);
        return activity instanceof ZMActivity ? (ZMActivity) activity : null;
    }

    public static boolean dismissTip(FragmentManager fm, String tag) {
        return dismissTip(fm, tag, false);
    }

    /**
     * True when a tip was shown under the tag and is now dismissed; with immediate the removal is
     * carried out before returning.
     */
    public static boolean dismissTip(FragmentManager fm, String tag, boolean immediate) {
        if (fm == null || tag == null) {
            return false;
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        // A fragment under the tag that is not a BaseTipFragment is left alone and gives false.
        if (!(fragment instanceof BaseTipFragment)) {
            return false;
        }
        ((BaseTipFragment) fragment).dismiss();
        if (immediate) {
            // Runs the dismissal now, so a findFragmentByTag right after no longer finds it. This
            // must be called on the main thread.
            fm.executePendingTransactions();
        }
        return true;
    }
}
