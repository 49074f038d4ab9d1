/*
 * Meeting UI container that switches the main scene into and out of immersive mode and shows the
 * related download bar and tips. attachToContainer applies the immersive scene at once if it is
 * enabled but not yet applied, then registers observers for six conference UI commands. The shared
 * ConfStateHelper flag isImmersiveApplied prevents a double apply; destroy and uninit clear it.
 * The download bar lives in one field, which makes showing and hiding it idempotent.
 */
package us.zoom.proguard;

import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveDownloadBar;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ImmersiveContainer extends ZmBaseContainer {

    /**
     * Non-null exactly while a bar is on screen; showDownloadBar and hideDownloadBar use it as
     * their on/off state.
     */
    private ZmImmersiveDownloadBar immersiveDownloadBar;

    @Override
    public void attachToContainer(@NonNull ViewGroup container) {
        super.attachToContainer(container);

        // Handles the case where immersive mode was already on when the container attached; the
        // applied check stops a second switch on a later attach.
        if (ConfStateHelper.getInstance().isImmersiveEnabled() && !ConfStateHelper.getInstance().isImmersiveApplied()) {
            applyImmersiveView();
        }

        ZMActivity activity = getActivity();
        if (activity != null) {
            observeUiCommands(activity);
        } else {
            // With no activity, no commands are observed, so later immersive changes will not
            // reach this container; the null is only reported.
            ErrorReporter.reportNullPointer("init");
        }
    }

    private void observeUiCommands(FragmentActivity activity) {
        // Maps each command type to its handler. None of the handlers reads the Boolean payload.
        HashMap<ZmConfUICmdType, androidx.lifecycle.Observer> commands = new HashMap<>();
        commands.put(ZmConfUICmdType.IMMERSE_MODE_ENABLE, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean arg) {
                applyImmersiveView();
                // The virtual background is reset after switching in either direction.
                VideoUtils.resetVirtualBackground();
            }
        });
        commands.put(ZmConfUICmdType.IMMERSE_MODE_DISABLE, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean arg) {
                destroyImmersiveView();
                VideoUtils.resetVirtualBackground();
            }
        });
        commands.put(ZmConfUICmdType.IMMERSE_MODE_SHOW_DOWNLOAD_BAR, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean arg) {
                showDownloadBar();
            }
        });
        commands.put(ZmConfUICmdType.IMMERSE_MODE_HIDE_DOWNLOAD_BAR, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean arg) {
                hideDownloadBar();
            }
        });
        commands.put(ZmConfUICmdType.IMMERSE_TIP_DOWNLOAD_FAILED, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean arg) {
                showTip(R.string.zm_msg_immersive_download_failed_206958);
            }
        });
        commands.put(ZmConfUICmdType.IMMERSE_TIP_VERSION_INCOMPATIBLE, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean arg) {
                showTip(R.string.zm_msg_immersive_parser_version_not_compatible_258863);
            }
        });
        // All six observers are registered in one call on mPrimaryState, with the activity passed
        // for both arguments.
        mPrimaryState.addConfUICmdLiveDatas(activity, activity, commands);
    }

    public void showTip(int resId) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // When the share-focus feature is off, tips are suppressed, and showDownloadBar checks the
        // same condition.
        if (!MeetingUtils.isShareFocusFeatureEnabled()) {
            return;
        }
        // Every tip uses the same message type name; only the text taken from resId changes.
        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_HOST_START_IMMERSEIVE_SCENE.name())
                .setMessage(activity.getString(resId)).build();
        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
    }

    @Override
    protected String getLogTag() {
        return "ZmImmersiveContainer";
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void uninit() {
        ZMLog.i(getLogTag(), "uninit");
        // mIsInit guards the reset, so the shared flag and the bar are only touched once the
        // container has been initialised.
        if (mIsInit) {
            // Clearing the flag lets the next attach apply the immersive scene again.
            ConfStateHelper.getInstance().setImmersiveApplied(false);
            hideDownloadBar();
        }
        super.uninit();
    }

    public void applyImmersiveView() {
        ZMLog.d(getLogTag(), "applyImmersiveView: start");
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!ConfStateHelper.getInstance().isImmersiveEnabled()) {
            return;
        }
        if (ConfStateHelper.getInstance().isImmersiveApplied()) {
            return;
        }
        // While in GR with a visible share, the switch is skipped and the flag stays false, so a
        // later enable command or attach can try again.
        if (GRMgr.getInstance().isInGR() && ZmCommonShareUtils.isCurrentShareVisible()) {
            return;
        }

        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportNullPointer("applyImmersiveView sceneConfModel is null");
            return;
        }
        sceneConfModel.switchToScene(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(5, null)));
        // The tip text depends on whether virtual background is available on the device.
        showTip(DeviceCapabilities.isVbAvailable() ? R.string.zm_msg_immersive_scene_started_by_host_258863 : R.string.zm_msg_immersive_scene_weak_processing_power_258863);
        // Set last, so any early return above leaves the scene eligible for a later apply.
        ConfStateHelper.getInstance().setImmersiveApplied(true);
        ZMLog.d(getLogTag(), "applyImmersiveView: end");
    }

    public void showDownloadBar() {
        if (immersiveDownloadBar != null) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!MeetingUtils.isShareFocusFeatureEnabled()) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Stays zero when the title view model is missing, which places the bar at the top of the
        // window.
        int topMargin = 0;
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
        if (confTopTitleModel != null) {
            topMargin = confTopTitleModel.getControlBarInfo().getTopBarHeightOrZero();
        }
        immersiveDownloadBar = new ZmImmersiveDownloadBar(activity, topMargin);
        // Attached to the decor view so the bar overlays the whole window.
        immersiveDownloadBar.show(window.getDecorView());
    }

    public void hideDownloadBar() {
        if (immersiveDownloadBar == null) {
            return;
        }
        immersiveDownloadBar.dismiss();
        // Cleared so the next showDownloadBar creates a fresh bar.
        immersiveDownloadBar = null;
    }

    public void destroyImmersiveView() {
        ZMLog.d(getLogTag(), "destroyImmersiveView: start");
        FragmentActivity activity = getActivity();
        // This path checks neither the activity nor the applied flag, so a disable command
        // switches to the default main scene whenever the view model is found.
        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportNullPointer("destroyImmersiveView sceneConfModel is null");
            return;
        }
        sceneConfModel.switchToDefaultMainScene(false);
        showTip(R.string.zm_msg_immersive_scene_stopped_by_host_258863);
        // Cleared so a later enable command can apply the scene again.
        ConfStateHelper.getInstance().setImmersiveApplied(false);
        ZMLog.d(getLogTag(), "destroyImmersiveView: end");
    }
}
