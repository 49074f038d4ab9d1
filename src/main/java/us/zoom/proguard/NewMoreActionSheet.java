/*
 * Action sheet fragment whose buttons are kept current by live-data observers. onViewCreated
 * registers five groups of observers, keyed by integer command ids, conference live-data types, UI
 * command types, user command ids and annotation types, all bound to the view lifecycle owner.
 * Each observer calls a refresh method of the base sheet, and onDestroyView releases both binders.
 * The remaining overrides open the dialog a chosen action needs, and the static show and dismiss
 * find the sheet by its tag.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.belrozo.videobox.confapp.meeting.reaction.ZmFullEmojiSheet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class NewMoreActionSheet extends BaseMoreActionSheet {
    private static final String TAG = "ZmNewMoreActionSheet";
    /**
     * Holds the conference command, live-data, UI command and user command observers; released in
     * onDestroyView.
     */
    private final LiveDataBinder confLiveDataBinder = new LiveDataBinder();
    /**
     * Holds only the annotation observers and is released together with the other binder.
     */
    protected ConfLiveDataRegistry annotationLiveDataBinder = new ConfLiveDataRegistry();

    /**
     * A null status is reported and ignored; any non-null value, true or false, refreshes the
     * sheet.
     */
    private void bindAnnotationLiveData() {
        HashMap<ZmAnnotationLiveDataType, Observer> rules = new HashMap<>();

        rules.put(ZmAnnotationLiveDataType.ANNOTATE_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("ANNOTATE_STATUS_CHANGED");
                    return;
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        annotationLiveDataBinder.addObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), rules);
    }

    /**
     * Observers here are keyed by integer command ids, and the string given to the reporter names
     * the command in the null report. Null payloads are reported and skipped.
     */
    private void bindUiCommandLiveData() {
        SparseArray<Observer> rules = new SparseArray<>();

        rules.put(117, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_ROSTER_ATTRIBUTE_CHANGED_FORALL");
                    return;
                }
                NewMoreActionSheet.this.updateFeedBack();
            }
        });

        rules.put(173, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LIVE_TRANSCRIPTION_STATUS_CHANGED");
                    return;
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        rules.put(59, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_STATUS_CHANGED");
                    return;
                }
                // This observer passes the Boolean on; the others in this group ignore true or
                // false and only refresh.
                NewMoreActionSheet.this.updateZommEventsLobby(value);
            }
        });

        rules.put(35, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_ALLOW_RAISE_HAND_STATUS_CHANGED");
                    return;
                }
                NewMoreActionSheet.this.updateRaiseHandBtn();
            }
        });

        rules.put(252, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_MEETING_QA_STATUS_CHANGED");
                    return;
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        confLiveDataBinder.addConfCmdObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), rules);
    }

    /**
     * The poll and chat payloads are only checked for null; their contents are never read.
     */
    private void bindConfLiveData() {
        HashMap<ZmConfLiveDataType, Observer> rules = new HashMap<>();

        rules.put(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED, new Observer<PollStateInfo>() {
            @Override
            public void onChanged(@Nullable PollStateInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("ON_POLLING_STATUS_CHANGED");
                    return;
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        rules.put(ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED, new Observer<MessageBatch>() {
            @Override
            public void onChanged(@Nullable MessageBatch batch) {
                if (batch == null) {
                    ErrorReporter.reportNullPointer("CHAT_MESSAGES_RECEIVED");
                    return;
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        rules.put(ZmConfLiveDataType.ON_CAPTION_STATUS_UPDATE, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                if (data == null) {
                    ErrorReporter.reportNullPointer("ON_CAPTION_STATUS_UPDATE");
                    return;
                }
                // When captions are reported disabled, the toast and onCaptionsDisabled run before
                // the refresh, so the sheet redraws after the caption state has been handled.
                if (ZmLTTMultiInstHelper.isCaptionsDisabled()) {
                    ZMToast.showToast(
                            NewMoreActionSheet.this.getString(R.string.zm_legal_notice_tip_host_disabled_captions_439476),
                            ZMToast.LENGTH_LONG);
                    ZmLTTMultiInstHelper.onCaptionsDisabled();
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        // Unlike the observers above, this one has no null check and updates the record entry for
        // any value, null included.
        rules.put(ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                NewMoreActionSheet.this.updateRecord();
            }
        });

        confLiveDataBinder.addConfLiveDataObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), rules);
    }

    /**
     * None of these three observers checks for null; the live stream url, which may be null, goes
     * straight to onReceiveLiveStreamUrl.
     */
    private void bindConfUiCommandLiveData() {
        HashMap<ZmConfUICmdType, Observer> rules = new HashMap<>();

        rules.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                NewMoreActionSheet.this.updateRecord();
            }
        });

        rules.put(ZmConfUICmdType.CHAT_MESSAGE_DELETED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        rules.put(ZmConfUICmdType.ON_RECEIVE_LIVE_URL, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                NewMoreActionSheet.this.onReceiveLiveStreamUrl(url);
            }
        });

        confLiveDataBinder.addConfUICmdObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), rules);
    }

    /**
     * Finds the sheet by TAG, so it only reaches instances added through show.
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZmBaseActionSheet.dismiss(fragmentManager, TAG);
    }

    /**
     * Three ids refresh the whole sheet and three only update feedback. Each one requires a
     * non-null source info, whose contents are never read.
     */
    private void bindParticipantCommands() {
        SparseArray<Observer> rules = new SparseArray<>();

        rules.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        rules.put(27, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_BO_MODERATOR_CHANGED");
                    return;
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        rules.put(50, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                    return;
                }
                NewMoreActionSheet.this.updateIfExists();
            }
        });

        rules.put(41, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_RAISE_HAND");
                    return;
                }
                NewMoreActionSheet.this.updateFeedBack();
            }
        });

        rules.put(42, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_LOWER_HAND");
                    return;
                }
                NewMoreActionSheet.this.updateFeedBack();
            }
        });

        rules.put(45, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_FEEDBACK_CHANGED");
                    return;
                }
                NewMoreActionSheet.this.updateFeedBack();
            }
        });

        confLiveDataBinder.addUserCmdObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), rules);
    }

    /**
     * showNow adds the sheet synchronously under TAG, so dismiss can find it right away.
     */
    public static void show(@NonNull FragmentManager fragmentManager) {
        if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
            new NewMoreActionSheet().showNow(fragmentManager, TAG);
        }
    }

    /**
     * The result is not handled here: it is pushed as a named event to the task manager. When that
     * event runs against a UI element, the result is delegated only if the element is a
     * NewMoreActionSheet; otherwise the mismatch is reported. The parameters are final because the
     * anonymous action captures them.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        getNonNullEventTaskManagerOrThrowException().push("sinkMoreBottomSheetPermissionResult", new EventAction("sinkMoreBottomSheetPermissionResult") {
            @Override
            public void run(@NonNull IUIElement listener) {
                if (listener instanceof NewMoreActionSheet) {
                    ((NewMoreActionSheet) listener).handleRequestPermissionResult(requestCode, permissions, grantResults);
                } else {
                    ErrorReporter.reportNullPointer("MoreActionSheet: onRequestPermissionsResult");
                }
            }
        });
    }

    /**
     * Chooses the end-all dialog by whether the new BO service is active; both are shown on the
     * parent fragment manager.
     */
    @Override
    protected void endAllBO() {
        if (BoServiceHelper.isNewBoActive()) {
            ZmNewBOEndAllBORoomsDialog.show(getParentFragmentManager());
        } else {
            EndAllBoRoomsDialog.show(getParentFragmentManager());
        }
    }

    /**
     * Returns false when no ConfTopTitleModel is registered for this activity.
     */
    @Override
    protected boolean isDisconnectAudioDisabled() {
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), ConfTopTitleModel.class.getName());

        return confTopTitleModel != null && confTopTitleModel.getConfParams().isDisconnectAudioDisabled();
    }

    /**
     * A missing conference status counts as no host. With a host present, the base setData runs;
     * otherwise the claim dialog opens with the meeting host's name, tagged with its class name.
     */
    @Override
    protected void onClaimHostRoleClicked(ZMActivity activity) {

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        boolean hashost = confStatus != null && confStatus.hasHostinMeeting();
        if (hashost) {
            setData(activity);
        } else {
            ClaimHostRoleDialog.show(activity.getSupportFragmentManager(), MeetingUtils.getMeetingHostName(),
            ClaimHostRoleDialog.class.getName());
        }
    }

    @Override
    protected void showCloudDocumentDashboard(Activity activity) {
        CloudDocUtil.showDashboard(activity, true);
    }

    @Override
    protected void showConnectAudioDialog(ZMActivity activity, long audioType) {
        ConfUserActionDialog.show(activity, audioType);
    }

    @Override
    protected void showGRMoveDialog(ZMActivity activity) {
        GrMoveConfirmDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Uses the full screen height when switching the audio source is available; otherwise it keeps
     * the base height.
     */
    @Override
    protected int getContainerHeight(ZMActivity activity) {
        if (MeetingUiHelper.hasSwitchAudioSource((FragmentActivity) activity)) {
            return ZmUiUtils.getScreenHeightPixels(activity);
        }

        return super.getContainerHeight(activity);
    }

    /**
     * Releases both binders before super, so the observers are gone before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        confLiveDataBinder.release();
        annotationLiveDataBinder.release();
        super.onDestroyView();
    }


    @Override
    public void onMoreEmojiClick() {
        ZmFullEmojiSheet.show(getFragmentManager());
    }

    /**
     * super runs first so that the view lifecycle owner every binding uses already exists; each
     * bind call then registers its own group.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        bindUiCommandLiveData();
        bindConfLiveData();
        bindConfUiCommandLiveData();
        bindParticipantCommands();
        bindAnnotationLiveData();
    }
}
