package com.belrozo.annotate.share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/** Helpers for the whiteboard's share dialogs. */
public class ZmWhiteboardShareHelper {
    /** Closes every whiteboard share dialog the activity shows. */
    public static void hideAllShareDialog(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // Iterates over a copy, because dismissing can change the fragment list during the loop.
        for (Fragment fragment : new ArrayList<>(activity.getSupportFragmentManager().getFragments())) {
            if (fragment instanceof ZmBaseWhiteboardShareDialog) {
                ((ZmBaseWhiteboardShareDialog) fragment).dismiss();
            }
        }
    }
}
