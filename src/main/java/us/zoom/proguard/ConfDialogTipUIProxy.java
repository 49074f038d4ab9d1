/*
 * Ties the conference screen's side services to the activity. attach watches toolbar visibility,
 * and registerHostListeners watches the pin-video and fade-removal flags. addUIListeners and
 * removeUIListeners2 handle locale broadcasts and the status managers, and addDisplayListener and
 * removeDisplayListener handle network changes. A pin-video switch plays a scale animation on the
 * fade views and changes the scene through SceneConfModel, either when the animation ends or at
 * its repeat midpoint. Toolbar changes are posted to the handler and lead to a relayout, while the
 * tip and leadership hooks pass straight to the matching dialog classes.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.gr.CmmGREventSink;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmGallerySceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.common.model.ZmBaseJoinOrLeaveState;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Dialog and UI proxy for the conference screen: runs the pin-video fade animations and attaches
 * locale, network and toolbar listeners to the activity's lifecycle hooks.
 */
public class ConfDialogTipUIProxy extends BaseConfDialogUIProxy {

    /**
     * Registered in addUIListeners and unregistered in removeUIListeners2; both must run as a
     * pair, or the receiver leaks or unregistering throws.
     */
    private BroadcastReceiver zoomReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each locale broadcast while the receiver is registered.
        @Override
        public void onReceive(Context context, Intent intent) {
            ZMLog.d(getScreenName(), "onReceive");
            // Missing resources or a missing configuration end the call quietly.
            Resources resources = context.getResources();
            if (resources == null) {
                return;
            }
            Configuration conf = resources.getConfiguration();
            if (conf == null) {
                return;
            }
            // A locale change is passed on as a configuration change, so share UI can refresh its
            // text.
            ZmCommonShareUtils.onShareConfigurationChanged(conf);
        }
    };
    /**
     * Added in addDisplayListener and removed in removeDisplayListener with the same instance, so
     * it must not be replaced while registered.
     */
    private CommonStatusMgr.NetworkStateListener networkStateListener = new CommonStatusMgr.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged() {
            // The scene model is looked up at each change, so a model created after registration
            // is still reached; when no model exists, the change is ignored.
            SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
            if (sceneConfModel != null) {
                sceneConfModel.onNetworkStateChanged();
            }
        }
    };

    /**
     * Registered in attach against the toolbar visibility live data; every non-null value, true or
     * false, triggers one posted relayout.
     */
    private Observer<Boolean> pinVideoObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isPinVideo) {
            // A null value carries no visibility state, so no relayout is asked for.
            if (isPinVideo == null) {
                return;
            }
            notifyToolbarVisibilityChanged();
        }
    };

    /**
     * A missing view counts as not finished, so callers treat it as busy and skip animating.
     */
    private boolean isAnimationFinished(View view) {
        if (view == null) {
            return false;
        }
        // A view that has never animated has no animation and counts as finished.
        Animation animation = view.getAnimation();
        if (animation == null) {
            return true;
        } else {
            return animation.hasEnded();
        }
    }

    private void showPinVideoFade(ZMActivity zmActivity) {
        // View-only meetings get no fade, no scene switch and no toast from this path.
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return;
        }
        // Without the fade view nothing happens, including the scene switch and the toast.
        ImageView fadeView = zmActivity.findViewById(R.id.fadeview);

        if (fadeView == null) {
            return;
        }

        // A second request while the scale animation runs is dropped, so the scene switch in
        // onAnimationEnd runs only once per animation.
        if (!isAnimationFinished(fadeView)) {
            ZMLog.d(getScreenName(), "showPinVideoAnimation: animation started");
            return;
        }
        // Grows from nothing to full size around the view's centre over 200 ms.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f,
                0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (fadeView != null) {
                    fadeView.setVisibility(View.GONE);
                }
                // Exchanged mode is turned off before the main scene is shown.
                AutoStartVideoController autoStartVideoController = (AutoStartVideoController) ConfViewModelMgr.getInstance().getViewModel(zmActivity, AutoStartVideoController.class.getName());
                if (autoStartVideoController != null) {
                    autoStartVideoController.setExchangedMode(false);
                }
                SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(zmActivity, SceneConfModel.class.getName());
                if (sceneConfModel != null) {
                    // The scene change and the toast wait until the animation ends, so the switch
                    // happens after the visual cue.
                    sceneConfModel.switchToScene(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(1, null)));
                }
                // The toast is shown even when no scene model was found.
                ZMToast.showToast(zmActivity.getString(R.string.zm_msg_doubletap_enter_pinvideo), Toast.LENGTH_SHORT, Gravity.CENTER);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // These 200 ms are the whole visible cue; onAnimationEnd, and with it the scene switch,
        // comes after them.
        scaleAnim.setDuration(200);
        // The view is made visible just before the animation starts, and onAnimationEnd hides it
        // again.
        fadeView.setVisibility(View.VISIBLE);
        fadeView.startAnimation(scaleAnim);
    }

    private void hidePinVideoFade(ZMActivity zmActivity) {
        ImageView fadeView = zmActivity.findViewById(R.id.fadeview);
        // fadeView1 is used only by this two-sided fade; the show path uses fadeView alone.
        ImageView fadeView1 = zmActivity.findViewById(R.id.fadeview1);

        // Returns only when both views are mid-animation; if either has ended or is missing, a new
        // pair starts.
        if (!isAnimationFinished(fadeView) && !isAnimationFinished(fadeView1)) {
            return;
        }


        // The two views scale only on x, one pivoting on its left edge and one on its right, so
        // they open in opposite directions.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f,
                1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The second animation has no listener; it shares the first one's duration and repeat
        // settings, so both end together and the first one's callbacks act for both.
        ScaleAnimation scaleAnim1 = new ScaleAnimation(0.0f, 1.0f,
                1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fadeView and fadeView1 are dereferenced without null checks; both ids must exist
                // in the activity layout.
                fadeView.setVisibility(View.GONE);
                fadeView1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // With one repeat in REVERSE mode this fires once, at the 1000 ms midpoint, when
                // the views are fully expanded; the gallery scene is swapped in there, hidden
                // behind them.
                SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(zmActivity, SceneConfModel.class.getName());
                if (sceneConfModel != null) {
                    sceneConfModel.switchToScene(new ZmSceneUIInfo(4, new ZmGallerySceneUIInfo<>(1, null)));
                }
            }
        });

        scaleAnim.setDuration(1000);
        scaleAnim1.setDuration(1000);
        // One repeat in REVERSE gives a grow-then-shrink lasting 2000 ms in all.
        scaleAnim.setRepeatCount(1);
        scaleAnim1.setRepeatCount(1);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim1.setRepeatMode(Animation.REVERSE);

        // Both views are shown before their animations start and stay visible for the whole 2000
        // ms run.
        fadeView.setVisibility(View.VISIBLE);
        fadeView1.setVisibility(View.VISIBLE);
        // The two animations are started back to back, so they grow and shrink in step.
        fadeView.startAnimation(scaleAnim);
        fadeView1.startAnimation(scaleAnim1);

        // This toast appears at the start, while the gallery switch waits for the repeat midpoint.
        ZMToast.showToast(zmActivity.getString(R.string.zm_msg_doubletap_leave_pinvideo), Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    private void notifyToolbarVisibilityChanged() {
        // Posted to the handler, so relayout runs after the current change has been fully
        // dispatched rather than inside the observer call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The activity is read when the runnable runs, not when it was posted.
                SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                if (sceneConfModel != null) {
                    sceneConfModel.onConfUIRelayout();
                }
                // The immersive manager is told of the change even when no scene model was found.
                ZmImmersiveMgr.getInstance().onToolbarVisibilityChanged();
            }
        });
    }

    @Override
    protected void onShareFocusModeTip(FragmentManager fragmentManager) {
        // Sharing in focus mode only closes the confirm dialog; nothing new is shown.
        ConfirmStartFocusModeDialog.dismissDialog(fragmentManager);
    }

    @Override
    protected void showFocusModeTip(FragmentManager fragmentManager, int result) {
        // The result code is passed to the dialog unchanged.
        FocusModeMsgDialog.show(fragmentManager, result);
    }

    /**
     * @param fragmentManager Fragment Manager
     * @param tag identify dialog`s tag
     */
    @Override
    protected void showTip(FragmentManager fragmentManager, String tag) {
        // Only asks whether a tip with this tag exists; no dialog is shown here.
        TipDialogHelper.hasTip(fragmentManager, tag);

    }

    /**
     * @param fragmentManager Fragment Manager
     * @param tag identify dialog`s tag
     * @param sender title of the tip
     * @param message message of the tip
     */
    @Override
    protected void showTipMessage(FragmentManager fragmentManager, String tag, String sender, String message, long countDown) {
        // The tag and countDown go into the builder, the sender becomes the title and the message
        // becomes the body.
        InviteTipDisplay.show(fragmentManager, new PollingMessageArgs.Builder(tag, countDown).setTitle(sender).setMessage(message).build());
    }

    /**
     * attach activity
     * @param zmActivity current activity
     */
    @Override
    public void attach(ZMActivity zmActivity) {
        // The base class attaches first; a missing view model is reported and leaves
        // pinVideoObserver unregistered.
        super.attach(zmActivity);
        ZmBaseConfViewModel mConfViewModel = ConfViewModelMgr.getInstance().getViewModel(zmActivity);
        if (mConfViewModel == null) {
            ErrorReporter.reportNullPointer("attach");
            return;
        }
        // pinVideoObserver listens to the toolbar visibility data, not the pin-video data; the
        // PIN_VIDEO observer is set up in registerHostListeners.
        ZmMutableLiveData<Boolean> uiVisibilityObserver = mConfViewModel.getLiveDataHolder().getConfLiveData(ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY);
        if (uiVisibilityObserver != null) {
            // observeForever has no lifecycle owner, so the binder holds the wrapped observer to
            // remove it later.
            taskTracker.addBinding(uiVisibilityObserver, uiVisibilityObserver.observeForeverWrapped(pinVideoObserver));
        } else {
            // A view model without this live data is reported the same way, and nothing is
            // observed.
            ErrorReporter.reportNullPointer("attach");
        }
    }

    @Override
    protected void announceAccessibility(ZMActivity activity, int messageId) {
        // Nothing is announced unless an accessibility service is active.
        if (AccessibilityUtils.isAccessibilityActive(activity)) {
            AccessibilityUtils.announceResourceText(activity.getWindow().getDecorView(), messageId);
        }
    }

    @Override
    protected void hideFocusModeTip(FragmentManager fragmentManager) {
        FocusModeMsgDialog.dismiss(fragmentManager);
    }

    @Override
    protected String getScreenName() {
        // Used as the log tag in this class's ZMLog calls.
        return "ZmConfDialogUIProxy";
    }

    /**
     *
     * @param fragmentManager FragmentManager
     */
    @Override
    protected void hideLeadershipTip(FragmentManager fragmentManager) {
        // Hiding the leadership tip closes the dialog that onLeadershipTipHook shows.
        ConfDialogFragment.dismissDialog(fragmentManager);
    }

    @Override
    protected void registerHostListeners(ZMActivity zmActivity) {
        // The base class registers its own host observers before these two are added.
        super.registerHostListeners(zmActivity);

        // Each entry pairs a conference live-data type with its observer, and the tracker
        // registers them together.
        HashMap<ZmConfLiveDataType, Observer> observerMap = new HashMap<>();
        observerMap.put(ZmConfLiveDataType.PIN_VIDEO, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPinVideo) {
                // A null value throws here instead of being ignored.
                Objects.requireNonNull(isPinVideo, "HOST_CHANGE");

                ZMActivity zmActivity = getActivity();
                if (zmActivity == null) {
                    return;
                }

                // true plays the grow-from-centre fade and switches to the main scene; false plays
                // the two-sided fade and switches to the gallery.
                if (isPinVideo) {
                    showPinVideoFade(zmActivity);
                } else {
                    hidePinVideoFade(zmActivity);
                }
            }
        });

        observerMap.put(ZmConfLiveDataType.REMOVE_FADEVIEW, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isOn) {
                // Any non-null value, true or false, hides the fade view.
                Objects.requireNonNull(isOn, "HOST_CHANGE");

                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Unlike the pin-video path, a missing fade view is tolerated here.
                View  fadeView = activity.findViewById(R.id.fadeview);
                if (fadeView != null) {
                    fadeView.setVisibility(View.GONE);
                }
            }
        });

        // Bound to the activity as lifecycle owner, so these observers stop with it.
        taskTracker.addConfLiveDataObservers(zmActivity, zmActivity, observerMap);
    }

    @Override
    protected void addUIListeners() {
        super.addUIListeners();
        ZMActivity activity = getActivity();
        // Without an activity, the receiver and the status managers below are all skipped.
        if (activity == null) {
            return;
        }
        // Only locale changes reach zoomReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        activity.registerReceiver(zoomReceiver, intentFilter);


        // Wi-Fi polling, network listening, audio auto-connect and the video status listener start
        // every time UI listeners are added.
        CommonStatusMgr.getInstance().startWifiSignalPolling();

        // Network listening is bound to the activity passed here.
        CommonStatusMgr.getInstance().startNetworkStateListening(activity);

        AudioStatusMgr.getInstance().tryAutoConnectAudio(activity);
        ZmVideoStatusMgr.getInstance().registerAppStatusListener();

    }

    /**
     *
     * @param activity activity
     */
    @Override
    protected void onLeadershipTipHook(ZMActivity activity) {
        ConfDialogFragment.show5(activity);
    }

    @Override
    protected void addDisplayListener() {
        super.addDisplayListener();
        // Called once right away so the scene model gets the current network state before any
        // change arrives.
        networkStateListener.onNetworkStateChanged();
        // The listener is added after the first direct call; removeDisplayListener removes this
        // same instance.
        CommonStatusMgr.getInstance().addNetworkListener(networkStateListener);
        ZMActivity zmActivity = getActivity();
        if (zmActivity != null) {
            // The activity-start log and both join-or-leave notifications run only when an
            // activity is attached.
            DebugLog.logActivityStarted(zmActivity);
            CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().onConfUIStarted(zmActivity);
            // Join-or-leave state 2 is told that the conference UI has started; it may be absent,
            // hence the null check.
            JoinOrLeaveStateListener confJoinOrLeaveState = ZmBaseJoinOrLeaveState.getJoinOrLeaveState(2);
            if (confJoinOrLeaveState != null) {
                confJoinOrLeaveState.onConfUIStarted(zmActivity);
            }
        }
    }

    @Override
    protected void removeDisplayListener() {
        super.removeDisplayListener();
        CommonStatusMgr.getInstance().removeNetworkListener(networkStateListener);
    }

    @Override
    protected void removeUIListeners2() {
        // The base removal runs first, whether or not an activity is still attached.
        super.removeUIListeners2();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Skipped when the activity is null, so the receiver is unregistered only while an
        // activity is attached.
        activity.unregisterReceiver(zoomReceiver);

    }
}
