/*
 * Shows the app users sheet for a position kept in its arguments and dismisses it by the same tag
 * when back is pressed.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * The app users sheet of the foldable meeting UI; back closes it.
 */
public class NewAppUsersBottomSheet extends BaseAppUsersBottomSheet {
    private static final String TAG = "ZmNewAppUsersBottomSheet";

    public static void show(FragmentManager fragmentManager, int pos) {
        Bundle args = BundleHelper.createIntBundle(ARG_POSITION, pos);
        // shouldShow gets the same position bundle that the sheet receives, and showNow adds the
        // sheet at once rather than in a later transaction.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, args)) {
            NewAppUsersBottomSheet sheet = new NewAppUsersBottomSheet();
            sheet.setArguments(args);
            sheet.showNow(fragmentManager, TAG);
        }
    }

    @Override
    protected void onBackClicked() {
        // Detached from its activity, back does nothing; otherwise the sheet is dismissed through
        // the activity's manager by the TAG used in show.
        if (getActivity() != null) {
            ZMDialogFragment.dismiss(getActivity().getSupportFragmentManager(), TAG);
        }
    }
}
