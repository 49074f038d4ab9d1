/*
 * Starts the activity for a result from a fragment. The parcelable item goes under "item" and the
 * regions string under "regions"; the answer comes back to that fragment with the given
 * requestCode.
 */
package com.belrozo.videobox;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;

import us.zoom.uicommon.activity.ZMActivity;

/** The option screen for the regions a meeting approves or blocks; the choice goes back to the caller. The picker's own screen is not part of this app: it opens empty. */
public class ApproveOrBlockRegionsOptionActivity extends ZMActivity {
    public static void show(Fragment fragment, int requestCode, ApproveOrBlockRegionsOptionParcelItem item, String regions) {
        // requireContext throws when the fragment is not attached, so call this only while it is.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), ApproveOrBlockRegionsOptionActivity.class).putExtra("item", item).putExtra("regions", regions), requestCode);
    }
}
