/*
 * Shows a full-screen transition screen for a room join or leave action. start() puts the action
 * in the intent under "transform_action", launches this activity and plays the enlarge animation.
 * onCreate reads the action back and hands it to RoomTransformLauncher. If the intent or the extra
 * is missing, the activity finishes at once.
 */
package us.zoom.feature.newbo.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import us.zoom.feature.bo.model.ZmNewBOBeginJoinOrLeaveInfo;
import us.zoom.proguard.ActivityStarter;
import us.zoom.proguard.RoomTransformLauncher;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmNewBORoomTransformActivity extends ZMActivity {

    public static void start(Activity activity, ZmNewBOBeginJoinOrLeaveInfo action) {
        Intent intent = new Intent(activity, ZmNewBORoomTransformActivity.class);
        intent.putExtra("transform_action", action);
        ActivityStarter.startActivityForegroundCompat(activity, intent);
        // The transition is applied on the calling activity right after the start request, so it
        // animates that switch.
        activity.overridePendingTransition(R.anim.zm_enlarge_in, R.anim.zm_enlarge_out);
    }

    /**
     * Left empty so the back key does nothing while this screen is showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs only on a fresh creation; after a recreation with saved state, neither the launcher
        // nor finish() runs again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                ZmNewBOBeginJoinOrLeaveInfo ownersAction = (ZmNewBOBeginJoinOrLeaveInfo) intent
                        .getParcelableExtra("transform_action");
                if (ownersAction != null) {
                    RoomTransformLauncher.start(this, ownersAction);
                    return;
                }
            }
            finish();
        }
    }
}
