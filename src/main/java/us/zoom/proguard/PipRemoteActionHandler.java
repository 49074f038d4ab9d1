/*
 * Builds the picture-in-picture remote actions for a meeting activity (audio mute or unmute, video
 * start or stop, and leave) and keeps them current. setActivity must store the activity first,
 * because both refresh methods do nothing without one. initActions then decides which actions this
 * meeting allows and fills them in, and observeAll registers conference observers that re-run the
 * audio or video refresh and push the new list through updateActionUi. pipActions and actionStates
 * are shared by all these paths, keyed by 1 for audio, 2 for video and 3 for leave, and release
 * detaches the observers.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.util.Rational;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PipRemoteActionHandler {
    private static final String LOG_TAG = "ZmPipRemoteActionHandler";
    /**
     * The literal keys 1, 2 and 3 used in both maps below equal these three ids.
     */
    private static final int AUDIO_ACTION_ID = 1;
    private static final int VIDEO_ACTION_ID = 2;
    private static final int LEAVE_ACTION_ID = 3;

    /**
     * Held weakly so the handler does not keep a finished activity alive; every read goes through
     * get() and copes with a cleared reference.
     */
    @Nullable
    private WeakReference<Activity> activityRef;

    /**
     * Current actions by id. A SparseArray keeps its keys sorted, so getActions yields audio,
     * video and leave in that order.
     */
    @NonNull
    private SparseArray<RemoteAction> pipActions = new SparseArray<>();

    /**
     * Holds the observers registered by observeAll until release() detaches them.
     */
    @NonNull
    private LiveDataBinder liveDataBridge = new LiveDataBinder();

    // Ids of the actions allowed in this meeting; a missing id keeps that action hidden.
    @NonNull
    private SparseIntArray actionStates = new SparseIntArray();

    /**
     * Passing null only drops the reference; otherwise any older reference is cleared before the
     * new activity is wrapped. Call this before initActions, because the refresh steps bail out
     * when no activity is held.
     */
    public void setActivity(@Nullable Activity activity) {
        if (activity == null) {
            if (this.activityRef != null) {
                this.activityRef = null;
            }
        } else {
            WeakReference<Activity> weakReference = this.activityRef;
            if (weakReference != null) {
                weakReference.clear();
                this.activityRef = null;
            }

            this.activityRef = new WeakReference(activity);
        }
    }

    /**
     * Rebuilds both maps from scratch, so calling this again discards any earlier actions.
     */
    public void initActions(@NonNull FragmentActivity activity) {
        this.pipActions.clear();
        this.actionStates.clear();
        // The leave title also serves as its content description, and webinars get their own
        // wording.
        int titleId = ConfStateHelper.isWebinar() ? R.string.zm_btn_leave_webinar_150183 : R.string.zm_btn_leave_conference;
        RemoteAction action = this.createAction((Context)activity, R.drawable.ic_pip_leave, titleId, titleId, "Action_leave_meeting");
        this.pipActions.put(3, action);
        // Leave is added directly here without a refresh step, so it is present whatever the
        // meeting allows.
        this.actionStates.put(3, 3);
        // In a restricted meeting, or a view-only one where the user cannot talk, leave is the
        // only action allowed.
        if (!ConfStateHelper.getInstance().isRestricted()) {
            if (!MeetingUtils.isViewOnlyMeetingAndCannotTalk()) {
                AutoStartVideoController model = (AutoStartVideoController)ConfViewModelMgr.getInstance().getViewModel(activity, AutoStartVideoController.class.getName());
                // A missing view model is reported but then treated as if neither audio nor video
                // were disabled.
                if (model == null) {
                    ErrorReporter.reportError("getConfModel ZmSpeakerViewModel is null");
                }

                if (model == null || !model.isAudioDisabled()) {
                    this.actionStates.put(1, 1);
                }

                // Video also needs at least one camera; on a device with zero cameras the video id
                // is never stored, so refreshVideo removes that action.
                if (ZMCameraMgr.getNumberOfCameras() > 0 && (model == null || !model.isVideoDisabled())) {
                    this.actionStates.put(2, 2);
                }

                // These turn the allowed ids into real actions. Their return values are ignored
                // and nothing reaches the window here, so callers must follow up with
                // updateActionUi.
                this.refreshAudio();
                this.refreshVideo();
            }
        }
    }

    /**
     * Skips null entries and returns a new list on each call, ordered by ascending key.
     */
    public List<RemoteAction> getActions() {
        int len = this.pipActions.size();
        List<RemoteAction> actions = new ArrayList();

        for(int i = 0; i < len; ++i) {
            int key = this.pipActions.keyAt(i);
            RemoteAction action = this.pipActions.get(key);
            if (action != null) {
                actions.add(action);
            }
        }

        return actions;
    }

    /**
     * The activity is passed as both lifecycle owner and host to each registration, so the
     * observers follow its lifecycle.
     */
    public void observeAll(@NonNull ZMActivity activity) {
        this.observeConfLiveData(activity);
        this.observeConfCmds(activity);
        this.observeConfUICmds(activity);
    }

    public void release() {
        this.liveDataBridge.release();
    }

    /**
     * Does nothing without a live activity or when no aspect ratio is available; any exception
     * from building or applying the params is reported and swallowed.
     */
    public void updateActionUi() {
        Activity context = this.activityRef == null ? null : this.activityRef.get();
        ZMLog.i("ZmPipRemoteActionHandler", ActivityStringUtil.concatWithActivity(" updateActionUI activity", context), new Object[0]);
        if (context != null) {
            Rational aspectRatio = MeetingUiHelper.getPipAspectRatio(VideoBoxApplication.getNonNullInstance());
            if (aspectRatio != null) {
                ZMLog.i("ZmPipRemoteActionHandler", " updateActionUI start", new Object[0]);

                try {
                    PictureInPictureParams.Builder pipParamsBuilder = new PictureInPictureParams.Builder();
                    PictureInPictureParams params = pipParamsBuilder.setAspectRatio(aspectRatio).setActions(this.getActions()).build();
                    context.setPictureInPictureParams(params);
                } catch (Exception e) {
                    ErrorReporter.reportException(e);
                }

                ZMLog.i("ZmPipRemoteActionHandler", " updateActionUI end", new Object[0]);
            }
        }
    }

    /**
     * Each action fires a broadcast whose intent carries only the given action string. All of them
     * share request code 0, so only that string tells their pending intents apart.
     */
    private RemoteAction createAction(@NonNull Context context, @DrawableRes int iconId, @StringRes int labelId, @StringRes int contentDescId, String action) {
        return new RemoteAction(Icon.createWithResource(context, iconId), context.getString(labelId), context.getString(contentDescId), ZmIntentUtils.getBroadcastPendingIntent(context, 0, new Intent(action), 134217728));
    }

    private Activity getActivity() {
        return this.activityRef == null ? null : this.activityRef.get();
    }

    /**
     * Leaving companion mode and video mute changes refresh video, while local audio status
     * changes refresh audio; only the companion-mode observer rejects a null value.
     */
    private void observeConfLiveData(@NonNull ZMActivity activity) {
        HashMap<ZmConfLiveDataType, Observer> map = new HashMap();
        map.put(ZmConfLiveDataType.ON_LEAVE_VIDEO_COMPANION_MODE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value == null) {
                    ErrorReporter.reportError("ON_LEAVE_VIDEO_COMPANION_MODE");
                } else {
                    PipRemoteActionHandler.this.refreshVideoAndUpdateUi();
                }

            }
        });
        map.put(ZmConfLiveDataType.MutedOrUnMutedVideo, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                PipRemoteActionHandler.this.refreshVideoAndUpdateUi();
            }
        });
        map.put(ZmConfLiveDataType.IN_FORNT_MY_AUDIO_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                PipRemoteActionHandler.this.refreshAudioAndUpdateUi();
            }
        });
        this.liveDataBridge.addConfLiveDataObservers(activity, activity, map);
    }

    /**
     * Pushes to the window only when the refresh reports it ran, that is, when an activity was
     * present.
     */
    private void refreshAudioAndUpdateUi() {
        if (this.refreshAudio()) {
            this.updateActionUi();
        }

    }

    private void refreshVideoAndUpdateUi() {
        if (this.refreshVideo()) {
            this.updateActionUi();
        }

    }

    /**
     * Maps conference command ids to observers; each one reports and ignores a null value, and
     * otherwise refreshes video.
     */
    private void observeConfCmds(@NonNull ZMActivity activity) {
        SparseArray<Observer> map = new SparseArray();
        map.put(181, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value == null) {
                    ErrorReporter.reportError("CMD_CONF_SEND_RECV_VIDEO_PRIVILEGE_CHANGED");
                } else {
                    PipRemoteActionHandler.this.refreshVideoAndUpdateUi();
                }

            }
        });
        map.put(179, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value == null) {
                    ErrorReporter.reportError("CMD_CONF_SEND_VIDEO_PRIVILEGE_CHANGED");
                } else {
                    PipRemoteActionHandler.this.refreshVideoAndUpdateUi();
                }

            }
        });
        map.put(182, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean val) {
                if (val == null) {
                    ErrorReporter.reportError("CMD_CONF_VIDEO_COMPANION_MODE_CHANGED");
                } else {
                    PipRemoteActionHandler.this.refreshVideoAndUpdateUi();
                }

            }
        });
        this.liveDataBridge.addConfCmdObservers(activity, activity, map);
    }

    /**
     * UI command observers: view-only talk and audio-type changes refresh audio, video status
     * changes refresh video, and audio preemption refreshes both.
     */
    private void observeConfUICmds(@NonNull ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> map = new HashMap();
        map.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED, new Observer<Integer>() {
            @Override
            public void onChanged(Integer val) {
                if (val == null) {
                    ErrorReporter.reportError("MY_VIEW_ONLY_TALK_CHANGED");
                } else {
                    PipRemoteActionHandler.this.refreshAudioAndUpdateUi();
                }

            }
        });
        map.put(ZmConfUICmdType.MY_VIDEO_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean val) {
                PipRemoteActionHandler.this.refreshVideoAndUpdateUi();
            }
        });
        map.put(ZmConfUICmdType.ACTION_PREEMPTION_AUDIO, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean val) {
                // refreshVideo sits on the left of || so it runs even when the audio refresh
                // already succeeded; the window is updated once if either ran.
                boolean shouldUpdateUi = PipRemoteActionHandler.this.refreshAudio();
                shouldUpdateUi = PipRemoteActionHandler.this.refreshVideo() || shouldUpdateUi;
                if (shouldUpdateUi) {
                    PipRemoteActionHandler.this.updateActionUi();
                }

            }
        });
        map.put(ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED, new Observer<Long>() {
            @Override
            public void onChanged(Long val) {
                if (val == null) {
                    ErrorReporter.reportError("MY_AUDIO_TYPE_CHANGED");
                } else {
                    PipRemoteActionHandler.this.refreshAudioAndUpdateUi();
                }

            }
        });
        this.liveDataBridge.addConfUICmdObservers(activity, activity, map);
    }

    /**
     * Returns false only when no activity is held. Otherwise it returns true after adjusting the
     * video entry, even if nothing changed.
     */
    private boolean refreshVideo() {
        Activity context = this.getActivity();
        ZMLog.i("ZmPipRemoteActionHandler", ActivityStringUtil.concatWithActivity(" refreshVideoBtn context", context), new Object[0]);
        if (context == null) {
            return false;
        } else if (this.actionStates.get(2, -1) == -1) {
            this.pipActions.remove(2);
            return true;
        } else {
            ZMLog.i("ZmPipRemoteActionHandler", " refreshVideoBtn start", new Object[0]);
            boolean disableSend = false;
            // Any nonzero reason counts as being unable to send video.
            int disablesendreason = MeetingUtils.getDisableSendVideoReason();
            if (disablesendreason != 0) {
                disableSend = true;
            }

            boolean isLeaveVideoOnPip = !ZmVideoMultiInstHelper.isMyVideoStarted();
            // Hidden only when video is off and cannot be started. For example, video on with a
            // nonzero reason still shows stop, so the user can turn it off, and video off with
            // reason 0 shows start.
            if (isLeaveVideoOnPip && disableSend) {
                this.pipActions.remove(2);
            } else {
                this.pipActions.put(2, isLeaveVideoOnPip ? this.createStartVideoAction(context) : this.createStopVideoAction(context));
            }

            ZMLog.i("ZmPipRemoteActionHandler", " refreshVideoBtn end", new Object[0]);
            return true;
        }
    }

    /**
     * Same return contract as refreshVideo: false only when there is no activity.
     */
    private boolean refreshAudio() {
        Activity context = this.getActivity();
        ZMLog.i("ZmPipRemoteActionHandler", ActivityStringUtil.concatWithActivity(" refreshAudio context", context), new Object[0]);
        if (context == null) {
            return false;
        } else if (this.actionStates.get(1, -1) == -1) {
            this.pipActions.remove(1);
            return true;
        } else {
            IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
            AudioSessionMgr audioSession = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
            CmmUser myUser = confInst.getMyself();
            ZMLog.i("ZmPipRemoteActionHandler", " refreshAudio start myself=" + myUser, new Object[0]);
            // A missing user, audio session or status, or an audio type of 2, falls through to
            // removing the audio action.
            if (myUser != null && audioSession != null) {
                ConfAppProtos.CmmAudioStatus audioStatus = myUser.getAudioStatusObj();
                if (audioStatus != null) {
                    ZMLog.i("ZmPipRemoteActionHandler", " refreshAudio audioStatus=" + audioStatus, new Object[0]);
                    if (audioStatus.getAudiotype() != 2L) {
                        boolean isAudioMuted = audioStatus.getIsMuted();
                        // Without microphone permission the user is treated as muted, so the
                        // action offered becomes unmute, subject to canUnmuteMyself.
                        if (!PermissionHelper.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                            isAudioMuted = true;
                        }

                        // Shown when unmuted (offering mute) or when muted but allowed to unmute
                        // (offering unmute); muted without unmute rights removes it.
                        if (!isAudioMuted || audioSession.canUnmuteMyself()) {
                            this.pipActions.put(1, isAudioMuted ? this.createUnmuteAction(context) : this.createMuteAction(context));
                            ZMLog.i("ZmPipRemoteActionHandler", " refreshAudio end isAudioMuted =" + isAudioMuted, new Object[0]);
                            return true;
                        }
                    }
                }
            }

            this.pipActions.remove(1);
            ZMLog.i("ZmPipRemoteActionHandler", " refreshAudio end myself=" + myUser, new Object[0]);
            return true;
        }
    }

    /**
     * Each builder below pairs an icon, label, description and broadcast action string for one
     * toggle state; the action shown is the opposite of the current state.
     */
    private RemoteAction createUnmuteAction(@NonNull Context context) {
        return this.createAction(context, R.drawable.ic_pip_unmute, R.string.zm_btn_unmute_61381, R.string.zm_description_toolbar_btn_status_audio_unmuted_17843, "Action_unmute_audio");
    }

    private RemoteAction createMuteAction(@NonNull Context context) {
        return this.createAction(context, R.drawable.ic_pip_mute, R.string.zm_btn_mute_61381, R.string.zm_description_toolbar_btn_status_audio_muted_17843, "Action_mute_audio");
    }

    private RemoteAction createStartVideoAction(@NonNull Context context) {
        return this.createAction(context, R.drawable.ic_pip_start_video, R.string.zm_btn_start_video, R.string.zm_description_toolbar_btn_status_video_unmuted_17843, "Action_turn_on_video");
    }

    private RemoteAction createStopVideoAction(@NonNull Context context) {
        return this.createAction(context, R.drawable.ic_pip_stop_video, R.string.zm_btn_stop_video_120444, R.string.zm_description_toolbar_btn_status_video_muted_17843, "Action_turn_off_video");
    }
}
