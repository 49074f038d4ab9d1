package com.belrozo.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.BeginJoinLeaveInfo;
import us.zoom.proguard.GreenRoomTransformFragment;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Shown while the user moves between the green room (backstage) and the meeting; hosts
 * GreenRoomTransformFragment, which closes it when the move is done.
 */
public class GreenRoomTransformActivity extends ZMActivity {
    private static final String EXTRA_TRANSFORM_ACTION = "transformAction";

    /**
     * The caller is an Activity, so no new-task flag is needed.
     */
    public static void show(Activity activity, BeginJoinLeaveInfo transformAction) {
        Intent intent = new Intent(activity, GreenRoomTransformActivity.class);
        intent.putExtra(EXTRA_TRANSFORM_ACTION, transformAction);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transform action is read and shown only on first creation; a recreated screen relies
        // on its restored fragments.
        if (savedInstanceState == null) {
            BeginJoinLeaveInfo transformAction = getIntent().getParcelableExtra(EXTRA_TRANSFORM_ACTION);
            GreenRoomTransformFragment.show(this, transformAction);
        }
    }
}
