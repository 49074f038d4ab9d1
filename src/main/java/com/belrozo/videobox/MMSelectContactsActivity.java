/*
 * Starts the contact picker for a result from a fragment. The parameter object goes under
 * "paramter" and the extras bundle under "extras". The picked jids are handed over through the
 * static selectedJids, one list shared by every caller, not through the result intent.
 */
package com.belrozo.videobox;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import us.zoom.business.model.SelectContactsParamter;

import us.zoom.uicommon.activity.ZMActivity;

/** Picks contacts (a meeting's invitees); the picked contacts go back to the caller. The picker's own screen is not part of this app: it opens empty. */
public class MMSelectContactsActivity extends ZMActivity {
    /** The jids the picker's screen picked last; the caller reads them once and clears them. */
    public static java.util.List<String> selectedJids;

    public static void show(Fragment fragment, SelectContactsParamter paramter, int requestCode, android.os.Bundle extras) {
        // requireContext throws when the fragment is not attached. The answer reaches that
        // fragment with requestCode.
        fragment.startActivityForResult(new Intent(fragment.requireContext(), MMSelectContactsActivity.class).putExtra("paramter", paramter).putExtra("extras", extras), requestCode);
    }
}
