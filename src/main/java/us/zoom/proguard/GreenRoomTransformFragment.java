/*
 * Shows a screen over the activity content while the user moves into or out of backstage, then
 * closes the hosting activity once the move is reported done. show() adds the fragment with the
 * move described by a parcelled BeginJoinLeaveInfo, and onCreateView reads it back so updateViews
 * can pick the arrow direction and texts. onStart records when the screen first appeared and
 * registers the fragment with the shared join-or-leave state holder; onStop unregisters it and
 * drops pending callbacks. Every hide path runs through onJoinOrLeaveUIChanged, which keeps the
 * screen up for roughly three seconds from that first appearance.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.confapp.gr.CmmGREventSink;

import us.zoom.common.model.ZmBaseJoinOrLeaveState;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class GreenRoomTransformFragment extends ZMDialogFragment implements ZmBaseJoinOrLeaveState.JoinOrLeaveListener {
    private static final String TAG = "GreenRoomTransformFragment";

    public static final String ARG_TRANSFORM_ACTION = "transform_action";
    /**
     * Minimum on-screen time in milliseconds; onJoinOrLeaveUIChanged allows 300 ms of slack below
     * it.
     */
    private static final long HIDE_DELAY_MS = 3000L;
    private static final String ARG_FIRST_VISIBLE = "ARG_FIRST_VISIBLE";

    private TextView transformText;
    private TextView transformTextTips;
    private ImageView arrowView;
    /**
     * True until the first onStart; saved in the instance state so a recreated fragment does not
     * restart the timing branch.
     */
    private boolean firstVisible = true;
    /**
     * Uses the looper of the thread that creates the fragment; delayed hide runs are posted here.
     */
    private Handler handler = new Handler();
    private BeginJoinLeaveInfo transformAction;
    /**
     * Re-enters onJoinOrLeaveUIChanged, which measures the elapsed time again before deciding to
     * finish.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            onJoinOrLeaveUIChanged();
        }
    };

    /**
     * elapsedRealtime at the first onStart; zero until then.
     */
    private long startTimeMs;

    /**
     * Reads the state holder directly, covering a hide request raised while the listener was
     * cleared between onStop and onStart.
     */
    private void hideIfNeeded() {
        if (CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().needHideJoinOrLeavingUI()) {
            onJoinOrLeaveUIChanged();
        }
    }

    /**
     * Arrow points right when joining backstage and left otherwise; every branch needs the views
     * and the parcelled action, so nothing changes before onCreateView or without arguments.
     */
    private void updateViews() {
        if (arrowView != null && transformAction != null) {
            if (transformAction.isJoiningBackstage()) {
                arrowView.setImageDrawable(getResources().getDrawable(R.drawable.greenroom_arrow_right));
            } else {
                arrowView.setImageDrawable(getResources().getDrawable(R.drawable.greenroom_arrow_left));
            }
        }

        if (transformText != null && transformTextTips != null && transformAction != null) {
            if (transformAction.isJoiningBackstage()) {
                // When BoServiceHelper reports the switch case, the text becomes a formatted
                // prompt with the target room name (empty if null) and the backstage label, and
                // the method returns without showing the tips line.
                if (BoServiceHelper.isSwitchingFromNewBoToGr()) {
                    Activity act = getActivity();
                    if (act == null) {
                        return;
                    }
                    String grRoomName = BoServiceHelper.getSwitchToGrRoomName();
                    String backstageStr = act.getString(R.string.zm_bo_lbl_backstage_359980);
                    String finalText = act.getString(R.string.zm_bo_lbl_switch_bo_prompt_359980,
                            StringUtils.safeString(grRoomName),
                            backstageStr);
                    transformText.setText(finalText);
                    return;
                }
                transformText.setText(R.string.zm_gr_joining_backstage);
                // While joining, only reason code 2 adds a tips line; any other code returns early
                // and leaves the tips view untouched.
                if (transformAction.getReason() != 2) {
                    return;
                }
                transformTextTips.setText(R.string.zm_gr_host_move_you_to_backstage);
            } else {
                transformText.setText(R.string.zm_gr_returning_webinar);
                // While returning, reason 3 replaces the main text and sets a tip, reason 2 only
                // sets a tip, and any other reason returns early.
                if (transformAction.getReason() == 3) {
                    transformText.setText(R.string.zm_gr_webinar_ended_for_attendees);
                    transformTextTips.setText(R.string.zm_gr_everyone_movedto_webinar);
                } else if (transformAction.getReason() != 2) {
                    return;
                } else {
                    transformTextTips.setText(R.string.zm_gr_host_move_you_to_webinar);
                }
            }
            // Reached only after some tips text was set on one of the paths above.
            transformTextTips.setVisibility(View.VISIBLE);
        }
    }

    public static void show(ZMActivity activity, BeginJoinLeaveInfo transformAction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_TRANSFORM_ACTION, transformAction);
        Fragment fragment = new GreenRoomTransformFragment();
        fragment.setArguments(bundle);
        // commitNow adds the fragment synchronously over android.R.id.content, tagged by class
        // name, so it is attached by the time show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, GreenRoomTransformFragment.class.getName()).commitNow();
    }

    @Override
    public void onJoinOrLeaveUIChanged() {
        // Cancels any queued hide so that at most one is pending.
        handler.removeCallbacks(hideRunnable);
        long delta = SystemClock.elapsedRealtime() - startTimeMs;
        ZMLog.d(TAG, StringConcatUtils.concatWithLong("onHideJoinOrLeavingUI delta=", delta));
        // Example: a hide request 1000 ms after appearing reposts for 3000 - 1000 = 2000 ms. When
        // that run fires, delta is about 3000, past the 2700 cutoff, so the activity finishes. A
        // delta of 2800 finishes at once, and so does a delta of zero or less.
        if (delta > 0 && delta < HIDE_DELAY_MS - 300) {
            handler.postDelayed(hideRunnable, HIDE_DELAY_MS - delta);
            return;
        }

        // Finishes the whole hosting activity, not just this fragment, using an enlarge
        // transition; nothing happens if the fragment is already detached.
        Activity activity = getActivity();
        if (activity != null) {
            ZMLog.d(TAG, "onHideJoinOrLeavingUI END");
            activity.finish();
            activity.overridePendingTransition(R.anim.zm_enlarge_in, R.anim.zm_enlarge_out);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments transformAction stays null, and updateViews leaves the layout's own
        // content.
        if (arguments != null) {
            transformAction = (BeginJoinLeaveInfo) arguments.getParcelable(ARG_TRANSFORM_ACTION);
        }
        View view = inflater.inflate(R.layout.zm_conf_greenroom_transform, container, false);
        this.arrowView = (ImageView) view.findViewById(R.id.arrowImgView);
        this.transformText = (TextView) view.findViewById(R.id.transformText);
        this.transformTextTips = (TextView) view.findViewById(R.id.transformTextTips);
        updateViews();
        // Only whether the first start already happened is restored; startTimeMs itself is not
        // saved.
        if (savedInstanceState != null) {
            this.firstVisible = savedInstanceState.getBoolean(ARG_FIRST_VISIBLE, true);
        }
        ZMLog.d(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(ARG_FIRST_VISIBLE, this.firstVisible);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        ZMLog.d(TAG,"onStart");
        // The first start begins timing. If the state holder already wants the screen hidden, it
        // schedules the hide for the full delay instead of finishing at once.
        if (firstVisible) {
            startTimeMs = SystemClock.elapsedRealtime();
            firstVisible = false;
            if (CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().needHideJoinOrLeavingUI()) {
                handler.removeCallbacks(this.hideRunnable);
                handler.postDelayed(this.hideRunnable, HIDE_DELAY_MS);
            }
        } else {
            hideIfNeeded();
        }
        // The listener is set on every start and cleared in onStop, so hide events are delivered
        // only while the fragment is started.
        CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().setJoingOrLeaveStateListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ZMLog.d(TAG, "onStop");
        // Passing null removes every posted callback and message, including a pending hide; the
        // next onStart checks the state again.
        handler.removeCallbacksAndMessages(null);
        CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().setJoingOrLeaveStateListener(null);
    }
}
