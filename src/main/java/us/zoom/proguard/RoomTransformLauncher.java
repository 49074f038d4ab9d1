/*
 * Shows a full-screen fragment over the activity's content while a breakout room move is in
 * progress, and closes the activity when the move is done. start adds the fragment synchronously
 * with the action in its arguments. onCreateView picks the message from that action. onStart
 * registers the fragment as the listener of the shared join-or-leave state and onStop clears it,
 * so only a started fragment hears about changes.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.common.model.ZmBaseJoinOrLeaveState;
import us.zoom.feature.bo.model.ZmNewBOBeginJoinOrLeaveInfo;
import us.zoom.feature.newbo.ZmNewBOEventSink;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Full-screen overlay of the room transform screen while a new breakout room is joined, switched or
 * left; the screen finishes once the join-or-leave state says the move is over.
 */
public class RoomTransformLauncher extends Fragment implements ZmBaseJoinOrLeaveState.JoinOrLeaveListener {
    private static final String ARG_TRANSFORM_ACTION = "transform_action";

    public static void start(@NonNull ZMActivity activity, @NonNull ZmNewBOBeginJoinOrLeaveInfo action) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_TRANSFORM_ACTION, action);
        Fragment fragment = new RoomTransformLauncher();
        fragment.setArguments(bundle);
        // commitNow adds the fragment at once instead of queueing it, so it is in place when start
        // returns; android.R.id.content puts it over the activity's own views.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, RoomTransformLauncher.class.getName()).commitNow();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_conf_greenroom_transform, container, false);
        // A fragment without arguments gets no action, and the text view keeps the text from the
        // layout.
        ZmNewBOBeginJoinOrLeaveInfo action = getArguments() == null ? null : (ZmNewBOBeginJoinOrLeaveInfo) getArguments().getParcelable(ARG_TRANSFORM_ACTION);
        TextView transformText = view.findViewById(R.id.transformText);
        if (action != null && transformText != null) {
            // Leaving goes back to the main session; joining or switching names the new room.
            transformText.setText(action.getJoinOrLeaveType() == ZmNewBOBeginJoinOrLeaveInfo.JoinOrLeaveType.isLeave.ordinal()
                    ? getString(R.string.zm_bo_msg_returning_main_session)
                    : getString(R.string.zm_bo_lbl_joining_prompt_183819, StringUtils.safeString(BOUtils.getRoomName(action.getNewRoomId()))));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ZmNewBOEventSink.getsInstance().getZmNewBOJoinOrLeaveStateInfo().setJoingOrLeaveStateListener(this);
        // The state may already say to hide the UI before this fragment registered. Checking here
        // closes the screen instead of waiting for a change that has already happened.
        if (ZmNewBOEventSink.getsInstance().getZmNewBOJoinOrLeaveStateInfo().needHideJoinOrLeavingUI()) {
            onJoinOrLeaveUIChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the listener keeps a stopped fragment from finishing the activity.
        ZmNewBOEventSink.getsInstance().getZmNewBOJoinOrLeaveStateInfo().setJoingOrLeaveStateListener(null);
    }

    @Override
    public void onJoinOrLeaveUIChanged() {
        // getActivity is null once the fragment is detached, and then there is nothing to finish.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            // Called right after finish, so the enlarge animations are used for this exit.
            activity.overridePendingTransition(R.anim.zm_enlarge_in, R.anim.zm_enlarge_out);
        }
    }
}
