/*
 * Starts the data region picker on behalf of a fragment and returns what is picked. show packs the
 * current item and the user id into the intent, onCreate hands both to DataRegionsOptionFragment,
 * and onDataRegionsSelected ends the screen with RESULT_OK and the picked item.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;

import us.zoom.proguard.DataRegionsOptionFragment;
import us.zoom.uicommon.activity.ZMActivity;

/** Hosts the data region option screen; the chosen regions go back to the caller as the result. */
public class DataRegionsOptionActivity extends ZMActivity {
    private static final String ARG_SELECT_DATA_REGIONS_ITEM = "ARG_SELECT_DATA_REGIONS_ITEM";
    private static final String ARG_USER_ID = "ARG_USER_ID";

    /**
     * The activity is started through the fragment, so the result comes back to that fragment's
     * onActivityResult under requestCode.
     */
    public static void show(Fragment fragment, int requestCode, DataRegionsParcelItem item, String userId) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), DataRegionsOptionActivity.class)
                .putExtra(ARG_SELECT_DATA_REGIONS_ITEM, item).putExtra(ARG_USER_ID, userId), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is shown only on first creation, because after recreation the fragment
        // manager restores it and showing it again would stack a second copy.
        if (savedInstanceState == null) {
            DataRegionsOptionFragment.show(this, getIntent().getParcelableExtra(ARG_SELECT_DATA_REGIONS_ITEM),
                    getIntent().getStringExtra(ARG_USER_ID));
        }
    }

    public void onDataRegionsSelected(DataRegionsParcelItem item) {
        // The result reuses the input key, so the caller reads the picked item back under
        // ARG_SELECT_DATA_REGIONS_ITEM.
        setResult(RESULT_OK, new Intent().putExtra(ARG_SELECT_DATA_REGIONS_ITEM, item));
        finish();
    }
}
