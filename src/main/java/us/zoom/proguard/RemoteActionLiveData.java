/*
 * Turns broadcast intents for five meeting control actions into LiveData values. The receiver is
 * registered on the application context only while the LiveData has active observers, and is
 * unregistered when they all go. Each received intent that carries an action becomes the new
 * value.
 */
package us.zoom.proguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.core.helper.ZMLog;

public class RemoteActionLiveData extends LiveData<Intent> {

    public static final String ACTION_LEAVE_MEETING = "Action_leave_meeting";
    public static final String ACTION_TURN_OFF_VIDEO = "Action_turn_off_video";
    public static final String ACTION_MUTE_AUDIO = "Action_mute_audio";
    public static final String ACTION_TURN_ON_VIDEO = "Action_turn_on_video";
    public static final String ACTION_UNMUTE_AUDIO = "Action_unmute_audio";


    private final ActionReceiver actionReceiver = new ActionReceiver();

    private final class ActionReceiver extends BroadcastReceiver {
        private static final String TAG = "RemoteActionReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are logged and dropped, so observers only see named
            // actions.
            if (intent == null || intent.getAction() == null) {
                ZMLog.d(TAG, "onReceive intent should not be null and contain an action.");
                return;
            }
            ZMLog.d(TAG, "intent.getAction() = " + intent.getAction());
            // setValue must run on the main thread. A receiver registered without a handler gets
            // onReceive on that thread.
            setValue(intent);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LEAVE_MEETING);
        filter.addAction(ACTION_TURN_OFF_VIDEO);
        filter.addAction(ACTION_MUTE_AUDIO);
        filter.addAction(ACTION_TURN_ON_VIDEO);
        filter.addAction(ACTION_UNMUTE_AUDIO);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending these actions to the receiver.
        ContextCompat.registerReceiver(VideoBoxApplication.getNonNullInstance(), actionReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Pairs with the registration in onActive. LiveData alternates onActive and onInactive, so
        // the receiver is registered at most once at a time.
        VideoBoxApplication.getNonNullInstance().unregisterReceiver(actionReceiver);
    }
}
