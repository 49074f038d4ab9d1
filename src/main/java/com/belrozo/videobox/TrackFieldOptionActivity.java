/*
 * Starts the tracking fields screen for a result from a fragment, with the TrackingFieldInfo under
 * "item"; the values come back to that fragment with requestCode.
 */
package com.belrozo.videobox;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ptapp.TrackingFieldInfo;

import us.zoom.uicommon.activity.ZMActivity;

/** The meeting's tracking fields screen; the values go back to the caller. The picker's own screen is not part of this app: it opens empty. */
public class TrackFieldOptionActivity extends ZMActivity {
    public static void show(Fragment fragment, int requestCode, TrackingFieldInfo info) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), TrackFieldOptionActivity.class).putExtra("item", info), requestCode);
    }
}
