/*
 * A more-actions bottom sheet for a conference that refreshes itself as meeting state changes.
 * When its view is created, it registers observers for conference command, conference, UI command,
 * user command and annotation live data through two helpers. Both helpers are released in
 * onDestroyView before the superclass runs. Most observers call updateIfExists, report a null
 * payload to ErrorReporter instead of acting on it, and leave the work to the inherited sheet.
 * Static show and dismiss find the sheet by TAG, and permission results are routed through the
 * event task manager rather than handled inline.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.meeting.reaction.ZmFullEmojiSheet;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.uicommon.activity.ZMActivity;

public class ScrollMoreActionSheet extends BaseMoreActionSheet {
    private static final String TAG = "ZmScrollMoreActionSheet";

    /**
     * One helper collects the command, conference, UI command and user command observers, so a
     * single release call drops all of them.
     */
    private final LiveDataBinder confLiveDataHelper = new LiveDataBinder();
    /**
     * Annotation observers are kept in a separate, protected registry, which is released alongside
     * the other helper.
     */
    protected ConfLiveDataRegistry annotationLiveDataHelper = new ConfLiveDataRegistry();

    /**
     * Refreshes the sheet when annotation starts or stops.
     */
    private void observeAnnotationLiveData() {
        HashMap<ZmAnnotationLiveDataType, Observer> confCommandLiveDataHandlerHashMap = new HashMap();
        confCommandLiveDataHandlerHashMap.put(ZmAnnotationLiveDataType.ANNOTATE_STATUS_CHANGED, new Observer<Boolean>() {
            public void onChanged(Boolean isAnnotationStart) {
                if (isAnnotationStart == null) {
                    ErrorReporter.reportNullPointer("ANNOTATE_STATUS_CHANGED");
                } else {
                    ScrollMoreActionSheet.this.updateIfExists();
                }
            }
        });
        // Observers are bound to the owner returned by ZmUiUtils.getViewLifecycleOwner for this
        // sheet.
        this.annotationLiveDataHelper.observeAnnotation(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), confCommandLiveDataHandlerHashMap);
    }

    /**
     * Command observers are keyed by int command ids, named in the comment above each entry.
     */
    private void observeCmdLiveData() {
        SparseArray<Observer> liveDataHandlers = new SparseArray<>();
        // CMD_ROSTER_ATTRIBUTE_CHANGED_FORALL
        liveDataHandlers.put(117, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean present) {
                // A null payload is only reported; a non-null one triggers no refresh here.
                if (present == null) {
                    ErrorReporter.reportNullPointer("CMD_ROSTER_ATTRIBUTE_CHANGED_FORALL");
                }
            }
        });
        // CMD_CONF_LIVE_TRANSCRIPTION_STATUS_CHANGED
        liveDataHandlers.put(173, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean present) {
                if (present == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LIVE_TRANSCRIPTION_STATUS_CHANGED");
                } else {
                    ScrollMoreActionSheet.this.updateIfExists();
                }
            }
        });
        // CMD_CONF_LOBBY_STATUS_CHANGED
        liveDataHandlers.put(59, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean present) {
                if (present == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_STATUS_CHANGED");
                } else {
                    // The lobby entry gets the new flag directly rather than a full refresh
                    // through updateIfExists.
                    ScrollMoreActionSheet.this.updateZommEventsLobby(present);
                }
            }
        });
        // CMD_CONF_ALLOW_RAISE_HAND_STATUS_CHANGED
        liveDataHandlers.put(35, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean present) {
                if (present == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_ALLOW_RAISE_HAND_STATUS_CHANGED");
                }
            }
        });
        // CMD_CONF_MEETING_QA_STATUS_CHANGED
        liveDataHandlers.put(252, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean present) {
                if (present == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_MEETING_QA_STATUS_CHANGED");
                } else {
                    ScrollMoreActionSheet.this.updateIfExists();
                }
            }
        });
        this.confLiveDataHelper.addConfCmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDataHandlers);
    }

    /**
     * Refreshes on polling and chat message changes, and updates the recording entry when the
     * center record status view is hidden.
     */
    private void observeConfLiveData() {
        HashMap<ZmConfLiveDataType, Observer> confLiveDataHandlerHashMap = new HashMap();
        confLiveDataHandlerHashMap.put(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED, new Observer<PollStateInfo>() {
            @Override
            public void onChanged(@Nullable PollStateInfo pollingStatus) {
                if (pollingStatus == null) {
                    ErrorReporter.reportNullPointer("ON_POLLING_STATUS_CHANGED");
                } else {
                    ScrollMoreActionSheet.this.updateIfExists();
                }
            }
        });
        confLiveDataHandlerHashMap.put(ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED, new Observer<MessageBatch>() {
            @Override
            public void onChanged(@Nullable MessageBatch messages) {
                if (messages == null) {
                    ErrorReporter.reportNullPointer("CHAT_MESSAGES_RECEIVED");
                } else {
                    ScrollMoreActionSheet.this.updateIfExists();
                }
            }
        });
        confLiveDataHandlerHashMap.put(ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean present) {
                // The payload is not checked, so a null value still triggers updateRecord.
                ScrollMoreActionSheet.this.updateRecord();
            }
        });
        this.confLiveDataHelper.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), confLiveDataHandlerHashMap);
    }

    /**
     * Both UI command observers ignore their payloads and act on the event alone.
     */
    private void observeUiCmdLiveData() {
        HashMap<ZmConfUICmdType, Observer> confUICmdLiveDataHandlerMap = new HashMap();
        confUICmdLiveDataHandlerMap.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED, new Observer<Integer>() {
            @Override
            public void onChanged(Integer cmd) {
                ScrollMoreActionSheet.this.updateRecord();
            }
        });
        confUICmdLiveDataHandlerMap.put(ZmConfUICmdType.CHAT_MESSAGE_DELETED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ScrollMoreActionSheet.this.updateIfExists();
            }
        });
        this.confLiveDataHelper.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), confUICmdLiveDataHandlerMap);
    }
    /**
     * Looks the sheet up by the same TAG that show uses.
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZMDialogFragment.dismiss(fragmentManager, TAG);
    }
    /**
     * User and host command observers receive ShareSourceInfo and are keyed by int command ids,
     * named in the comments above each entry. Only the host, breakout moderator and co-host
     * changes refresh the sheet.
     */
    private void observeHostLiveData() {
        SparseArray<Observer> liveDataHandlers = new SparseArray<>();
        // CMD_HOST_CHANGED
        liveDataHandlers.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                } else {
                    ScrollMoreActionSheet.this.updateIfExists();
                }
            }
        });
        // CMD_BO_MODERATOR_CHANGED
        liveDataHandlers.put(27, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("CMD_BO_MODERATOR_CHANGED");
                } else {
                    ScrollMoreActionSheet.this.updateIfExists();
                }
            }
        });
        // CMD_USER_ASSIGNCOHOST
        liveDataHandlers.put(50, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                } else {
                    ScrollMoreActionSheet.this.updateIfExists();
                }
            }
        });
        // CMD_USER_RAISE_HAND
        liveDataHandlers.put(41, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo info) {
                if (info == null) {
                    // Raise hand, lower hand and feedback changes only report a null payload.
                    ErrorReporter.reportNullPointer("CMD_USER_RAISE_HAND");
                }
            }
        });
        // CMD_USER_LOWER_HAND
        liveDataHandlers.put(42, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_LOWER_HAND");
                }
            }
        });
        // CMD_USER_FEEDBACK_CHANGED
        liveDataHandlers.put(45, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_FEEDBACK_CHANGED");
                }
            }
        });
        this.confLiveDataHelper.addUserCmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDataHandlers);
    }

    /**
     * ZMDialogFragment.shouldShow decides with TAG. showNow then commits the fragment transaction
     * synchronously instead of queuing it.
     */
    public static void show(FragmentManager focusedActivityFragmentManager) {
        if (ZMDialogFragment.shouldShow(focusedActivityFragmentManager, TAG, null)) {
            new ScrollMoreActionSheet().showNow(focusedActivityFragmentManager, TAG);
        }
    }

    protected void endAllBO() {
        EndAllBoRoomsDialog.show(getParentFragmentManager());
    }

    protected boolean isDisconnectAudioDisabled() {
        // The top-title view model is fetched by its class name for the hosting activity.
        ConfTopTitleModel confTopModel = (ConfTopTitleModel)ConfViewModelMgr.getInstance().getViewModel(this.getActivity(), ConfTopTitleModel.class.getName());
        // Without that view model, disconnecting audio counts as allowed.
        return confTopModel != null && confTopModel.getConfParams().isDisconnectAudioDisabled();
    }

    protected void onClaimHostRoleClicked(ZMActivity zmActivity) {

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        // A missing conference status is treated as having no host, which leads to the claim-host
        // dialog.
        boolean hasHostInConf = confStatus != null && confStatus.hasHostinMeeting();
        if(hasHostInConf){
            setData(zmActivity);
        }else {
            ClaimHostRoleDialog.show(zmActivity.getSupportFragmentManager(), MeetingUtils.getMeetingHostName(),ClaimHostRoleDialog.class.getName());
        }
    }

    public void onDestroyView() {
        // The helpers are released before the superclass tears down the view, so no observer
        // outlives it.
        this.confLiveDataHelper.release();
        this.annotationLiveDataHelper.release();
        super.onDestroyView();
    }

    public void onMoreEmojiClick() {
        ZmFullEmojiSheet.show(getFragmentManager());
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The permission result is pushed as a named EventAction, and its run method later
        // receives the UI element to act on.
        getNonNullEventTaskManagerOrThrowException().push("sinkMoreBottomSheetPermissionResult", new EventAction("sinkMoreBottomSheetPermissionResult") {
            @Override
            public void run(IUIElement element) {
                // handleRequestPermissionResult is only called when the element delivered to the
                // action is this sheet type; anything else is reported.
                if (element instanceof ScrollMoreActionSheet) {
                    ((ScrollMoreActionSheet) element).handleRequestPermissionResult(requestCode, permissions, grantResults);
                } else {
                    ErrorReporter.reportNullPointer("MoreActionSheet: onRequestPermissionsResult");
                }
            }
        });
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The superclass runs first, then all five observer groups are registered against the
        // freshly created view.
        super.onViewCreated(view, savedInstanceState);
        observeCmdLiveData();
        observeConfLiveData();
        observeUiCmdLiveData();
        observeHostLiveData();
        observeAnnotationLiveData();
    }

    protected void showCloudDocumentDashboard(Activity activity) {
        CloudDocUtil.showDashboard(activity, true);
    }
    protected void showConnectAudioDialog(ZMActivity zmActivity, long userId) {
        ConfUserActionDialog.show(zmActivity, userId);
    }
    protected void showGRMoveDialog(ZMActivity zmActivity) {
        GrMoveConfirmDialog.show(zmActivity.getSupportFragmentManager());
    }
}
