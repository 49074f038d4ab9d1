package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.PairZRActionSheet;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Pairs the meeting with a room system: shows PairZRActionSheet, which finishes this activity when
 * it is done or dismissed with Back.
 */
public class ZmPairRoomActivity extends ZMActivity {
    public static void show(@Nullable ZMActivity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ZmPairRoomActivity.class));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the sheet itself, so showing it here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            PairZRActionSheet.show(getSupportFragmentManager());
        }
    }
}
