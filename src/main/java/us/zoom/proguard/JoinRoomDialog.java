/*
 * Full-screen dialog for starting or joining a meeting either from a paired room or from this
 * phone. A static show method packs the request into arguments. onCreateView reads them into
 * fields, requests room detection when nothing is paired and no ultrasound detection is running,
 * and registers as a ZmZRMgr listener. During detection a progress panel shows; once a room is
 * paired, the room name and start or join labels appear. Listener callbacks run through the event
 * task manager, and onDismiss stops detection and resets pair state.
 */
package us.zoom.proguard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.ZmMoveMeetingHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.view.ChatMeetToolbar;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class JoinRoomDialog extends ZMDialogFragment implements
        View.OnClickListener, ZmZRMgr.IZRMgrListener {
    private static final String TAG = "ZMJoinRoomDialog";

    /**
     * Values stored under MODE_KEY. With MODE_UNSET, updateRoomViews dismisses the dialog, and
     * both action buttons do nothing unless a scheduled item is present.
     */
    private static final int MODE_UNSET = 0;
    private static final int MODE_START = 1;
    private static final int MODE_JOIN = 2;

    /**
     * Argument keys shared by the show methods and onCreateView. Each show method writes only the
     * keys for its own mode, and onCreateView falls back to defaults for the rest.
     */
    public static final String MODE_KEY = "mode";
    public static final String VIDEO_ON_KEY = "videoOn";
    public static final String USE_PMI_KEY = "usePMI";
    public static final String CONF_NUMBER_KEY = "confNumber";
    public static final String SCREEN_NAME_KEY = "screenName";
    public static final String VANITY_URL_KEY = "vanityUrl";
    public static final String NO_AUDIO_KEY = "noAudio";
    public static final String NO_VIDEO_KEY = "noVideo";
    public static final String SCHEDULED_ITEM_KEY = "scheduledMeetingItem";

    int joinMode = MODE_UNSET;

    // extras for start
    boolean videoOn = false;
    boolean usePMI = false;

    // extras for join
    private long confNumber = 0;
    /**
     * These defaults stand until onCreateView copies arguments in. screenName and vanityUrl fall
     * back to empty strings when their keys are absent or hold null.
     */
    private String screenName = "";
    private String vanityUrl = "";
    private boolean noAudio = false;
    private boolean noVideo = false;

    // extras for myself meeting joining
    private ScheduledMeetingItem scheduledItem;

    /**
     * Looked up in onCreateView and null if the layout lacks the id. updateRoomViews dismisses the
     * dialog when any of the five views it uses is missing; cancelButton is not among them.
     */
    private TextView pairedRoomText;
    private Button joinFromRoomButton;
    private Button joinMeetingButton;
    private View processPanel;
    private View panelActions;
    private Button cancelButton;

    /**
     * show the dialog for join a meeting by meeting number
     */
    public static void showByConfNumber(@NonNull FragmentManager fragmentManager,
                                        long confNumber, String screenName, String vanityUrl, boolean noAudio,
                                        boolean noVideo) {
        // When shouldShow returns false, the method returns before building arguments and nothing
        // is shown.
        if (!ZMDialogFragment.shouldShow(fragmentManager, JoinRoomDialog.class.getName(), null)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(MODE_KEY, MODE_JOIN);
        bundle.putLong(CONF_NUMBER_KEY, confNumber);
        bundle.putString(SCREEN_NAME_KEY, screenName);
        bundle.putString(VANITY_URL_KEY, vanityUrl);
        bundle.putBoolean(NO_AUDIO_KEY, noAudio);
        bundle.putBoolean(NO_VIDEO_KEY, noVideo);

        // showNow commits the fragment synchronously, so it is added before this method returns.
        // All three show methods use the same tag.
        JoinRoomDialog modedlessDialog = new JoinRoomDialog();
        modedlessDialog.setArguments(bundle);
        modedlessDialog.setCancelable(true);
        modedlessDialog.showNow(fragmentManager, JoinRoomDialog.class.getName());
    }

    /**
     * show the dialog for join or start a meeting by scheduled meeting
     */
    public static void showByScheduledItem(@NonNull FragmentManager fragmentManager, @NonNull ScheduledMeetingItem scheduledItem) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, JoinRoomDialog.class.getName(), null)) {
            return;
        }

        Bundle bundle = new Bundle();
        // MODE_START is chosen when ismIsCanStartMeetingForMySelf returns true, otherwise
        // MODE_JOIN. onClick's scheduled-item branches ignore the mode entirely.
        int modeValue = MODE_JOIN;
        if (scheduledItem.ismIsCanStartMeetingForMySelf()) {
            modeValue = MODE_START;
        }
        bundle.putInt(MODE_KEY, modeValue);
        bundle.putSerializable(SCHEDULED_ITEM_KEY, scheduledItem);

        JoinRoomDialog modedlessDialog = new JoinRoomDialog();
        modedlessDialog.setArguments(bundle);
        modedlessDialog.setCancelable(true);
        modedlessDialog.showNow(fragmentManager, JoinRoomDialog.class.getName());
    }

    /**
     * show the dialog for start a meeting
     */
    public static void showByVideoOn(@NonNull FragmentManager fragmentManager, boolean videoOn, boolean usePMI) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, JoinRoomDialog.class.getName(), null)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(MODE_KEY, MODE_START);
        bundle.putBoolean(VIDEO_ON_KEY, videoOn);
        bundle.putBoolean(USE_PMI_KEY, usePMI);

        JoinRoomDialog modedlessDialog = new JoinRoomDialog();
        modedlessDialog.setArguments(bundle);
        modedlessDialog.setCancelable(true);
        modedlessDialog.showNow(fragmentManager, JoinRoomDialog.class.getName());
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored without a view or a ZMActivity host. A host of any other type is
        // reported to ErrorReporter as a ClassCastException instead of being thrown.
        if (v == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("ZMJoinRoomDialog-> onClick: " + getActivity()));
            return;
        }
        ZMActivity zmActivity = (ZMActivity) getActivity();

        int id = v.getId();
        ZmZRMgr zmZRMgr = ZmZRMgr.getInstance();
        // Paths that finish the activity return early. The rest fall through to the shared dismiss
        // at the end, including the scheduled-item paths that took no action.
        if (id == R.id.btnJoinFromRoom) {
            // If the paired room reports it is already in a meeting, an alert is shown and the
            // dialog stays open.
            if (zmZRMgr.isRoomInMeeting()) {
                if (getActivity() instanceof ZMActivity) {
                    SimpleAlertDialog.show(getActivity().getSupportFragmentManager(), 2, 0);
                }
                return;
            }

            if (scheduledItem != null) {
                // join from room, for scheduled meeting
                ZmZRMgr.PairedRoomInfo info = zmZRMgr.getPairedZRInfo();
                // Joining from the room needs paired info with a non-empty sharing key. Without
                // one nothing starts, but the dialog is still dismissed below.
                if (info != null && !StringUtils.isEmpty(info.mSharingKey)) {
                    zmZRMgr.joinFromRoom(zmActivity, scheduledItem, false);
                }
            } else {
                if (joinMode == MODE_START) {
                    // start from room
                    MeetingHelper meetingHelper = ConfMeetingHelper.getMeetingHelper2();
                    if (meetingHelper != null) {
                        meetingHelper.setAlwaysMobileVideoOn(videoOn);
						meetingHelper.setAlwaysUsePMI(usePMI);
                    }
                    // Copies videoOn and usePMI into the meeting helper if there is one, sets
                    // ZmMoveMeetingHelper's type to 1, and starts in special mode 1. The dialog
                    // then dismisses, but the activity keeps running.
                    ZmMoveMeetingHelper.getInstance().setType(1);
                    ZmPTApp.getInstance().getConfApp().startMeetingBySpecialMode(1);
                } else if (joinMode == MODE_JOIN) {
                    // join from room, for meeting number
                    ZmZRMgr.PairedRoomInfo info = zmZRMgr.getPairedZRInfo();
                    if (info != null && !StringUtils.isEmpty(info.mSharingKey)) {
                        ZmMoveMeetingHelper.getInstance().setType(2);
                        zmZRMgr.joinMeetingBySpecialModeByMeetingNumber(confNumber, null, vanityUrl, null, "");
                    }
                    // Join mode dismisses and finishes the host activity whether or not a room
                    // join was sent.
                    dismiss();
                    zmActivity.finish();
                    return;
                } else {
                    return;
                }
            }
        } else if (id == R.id.btnJoinMeeting) {
            if (scheduledItem != null) {
                // join from my phone, for a scheduled meeting
                ChatMeetToolbar.joinMeeting(zmActivity, scheduledItem);
            } else {
                if (joinMode == MODE_START) {
                    // start from myself
                    PreMeetingUtils.startGroupMeeting(zmActivity, videoOn, usePMI);
                } else if (joinMode == MODE_JOIN) {
                    // join from myself
                    new ZMJoinById(confNumber, screenName, vanityUrl, null, noAudio, noVideo).startConfrence(zmActivity);
                    // Joining by number from the phone also finishes the host activity, unlike
                    // start mode, which only dismisses.
                    dismiss();
                    zmActivity.finish();
                    return;
                } else {
                    return;
                }
            }
        } else if (id == R.id.btnCancel) {
            // cancel dialog
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ZMDialog_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_join_room_dialog, container, false);

        pairedRoomText = view.findViewById(R.id.tvPairedRoom);
        if (pairedRoomText != null) {
            // The paired-room text gets this listener too, but onClick has no branch for its id
            // and returns without acting.
            pairedRoomText.setOnClickListener(this);
        }
        panelActions = view.findViewById(R.id.panelActions);
        joinMeetingButton = view.findViewById(R.id.btnJoinMeeting);
        if (joinMeetingButton != null) {
            joinMeetingButton.setOnClickListener(this);
        }
        joinFromRoomButton = view.findViewById(R.id.btnJoinFromRoom);
        if (joinFromRoomButton != null) {
            joinFromRoomButton.setOnClickListener(this);
        }
        processPanel = view.findViewById(R.id.panelProcess);
        cancelButton = view.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        // Arguments are read here, not in onCreate, so the fields are valid only once the view
        // exists. A missing bundle leaves every default in place.
        Bundle arguments = getArguments();
        if (arguments != null) {
            joinMode = arguments.getInt(MODE_KEY, MODE_UNSET);
            videoOn = arguments.getBoolean(VIDEO_ON_KEY, false);
            usePMI = arguments.getBoolean(USE_PMI_KEY, false);
            confNumber = arguments.getLong(CONF_NUMBER_KEY, 0);
            screenName = arguments.getString(SCREEN_NAME_KEY, "");
            vanityUrl = arguments.getString(VANITY_URL_KEY, "");
            noAudio = arguments.getBoolean(NO_AUDIO_KEY, false);
            noVideo = arguments.getBoolean(NO_VIDEO_KEY, false);
            scheduledItem = (ScheduledMeetingItem) arguments.getSerializable(SCHEDULED_ITEM_KEY);
        }

        ZmZRMgr zmZRMgr = ZmZRMgr.getInstance();
        // Detection is requested only when no room is paired and ultrasound detection is not
        // already running, so a running detection is not started twice.
        if (!zmZRMgr.hasPairedZRInfo() && !zmZRMgr.isDetectingByUltraSound()) {
            // detect paired room
            zmZRMgr.detectZoomRoomForZRC("", "");
        }

        // The listener stays registered from here until onDestroyView removes it.
        zmZRMgr.addZRDetectListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        ZmZRMgr zmZRMgr = ZmZRMgr.getInstance();
        zmZRMgr.removeZRDetectListener(this);
        super.onDestroyView();
    }

    /**
     * Runs on resume and on every detection state change except an ultrasound detection result.
     */
    private void updateRoomViews() {
        if (pairedRoomText == null || joinFromRoomButton == null
                || joinMeetingButton == null || processPanel == null
                || panelActions == null) {
            dismiss();
            return;
        }
        if (joinMode == MODE_UNSET) {
            dismiss();
            return;
        }
        ZmZRMgr zmZRMgr = ZmZRMgr.getInstance();
        // While detecting, only the progress panel shows. When a room is paired, the action
        // buttons replace the panel, and the room name replaces the text only if it is non-empty.
        // In neither state, the views keep what they showed before.
        if (zmZRMgr.isDetectingByUltraSound()) {
            processPanel.setVisibility(View.VISIBLE);
            panelActions.setVisibility(View.GONE);
            pairedRoomText.setVisibility(View.GONE);
        } else if (zmZRMgr.hasPairedZRInfo()) {
            ZmZRMgr.PairedRoomInfo zrInfo = zmZRMgr.getPairedZRInfo();
            if (zrInfo != null && !StringUtils.isEmpty(zrInfo.getName())) {
                pairedRoomText.setText(zrInfo.getName());
            }
            processPanel.setVisibility(View.GONE);
            panelActions.setVisibility(View.VISIBLE);
            pairedRoomText.setVisibility(View.VISIBLE);
            joinFromRoomButton.setText(joinMode == MODE_START ? R.string.zm_btn_room_btn_start_from_room_179549 : R.string.zm_btn_room_btn_join_from_room_179549);
            joinMeetingButton.setText(joinMode == MODE_START ? R.string.zm_btn_room_btn_start_from_my_phone_179549 : R.string.zm_btn_room_btn_join_from_my_phone_179549);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateRoomViews();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ZmZRMgr zmZRMgr = ZmZRMgr.getInstance();
        // Runs on every dismissal, including those from onClick and the listener callbacks.
        if (zmZRMgr.isDetectingByUltraSound()) {
            zmZRMgr.stopDetectingZoomRoom();
        }
        zmZRMgr.resetPairState();
    }

    @Override
    public void onDetectZoomRoomStateChange() {
        ZMLog.d(TAG, "onDetectZoomRoomStateChange, state=" + ZmZRMgr.getInstance().getState());
        // The work is queued on the event task manager rather than touching views here, and a null
        // manager drops the event. The action ignores any target that is not a JoinRoomDialog.
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager == null) {
            return;
        }
        eventTaskManager.push("ZMJoinRoomDialog_onDetectZoomRoomStateChange", new EventAction() {
            @Override
            public void run(IUIElement target) {
                ZMLog.d(TAG, "onDetectZoomRoomStateChange Impl, state=" + ZmZRMgr.getInstance().getState());
                if (!(target instanceof JoinRoomDialog)) {
                    return;
                }
                JoinRoomDialog dialog = (JoinRoomDialog) target;
                ZmZRMgr zmZRMgr = ZmZRMgr.getInstance();
                // An ultrasound detection result resets pair state and dismisses the dialog.
                // Without paired info, the user gets an error toast and a permission dialog; with
                // it, the meeting is joined from the room. Every other state just refreshes the
                // views.
                if (zmZRMgr.getState() == ZmZRMgr.ZRDetectState.Detected_By_UltraSound) {
                    zmZRMgr.resetPairState();
                    dialog.dismiss();
                    if (dialog.getActivity() instanceof ZMActivity) {
                        ZMActivity activity = (ZMActivity) dialog.getActivity();
                        if (!zmZRMgr.hasPairedZRInfo()) {
                            ZMToast.showToast(activity.getText(R.string.zm_error_message_detect_ultrasound_179549), Toast.LENGTH_LONG);
                            PermissionDialog.show(activity.getSupportFragmentManager(), scheduledItem);
                        } else {
                            // join from ZR
                            zmZRMgr.joinFromRoom(activity, scheduledItem, false);
                        }
                    }
                } else {
                    dialog.updateRoomViews();
                }
            }
        });
    }

    @Override
    public void onPairedZRInfoCleared() {
        ZMLog.d(TAG, "onPairedZRInfoCleared, state=" + ZmZRMgr.getInstance().getState());
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager == null) {
            return;
        }
        eventTaskManager.push("ZMJoinRoomDialog_onPairedZRInfoCleared", new EventAction() {
            @Override
            public void run(IUIElement target) {
                ZMLog.d(TAG, "onPairedZRInfoCleared Impl, state=" + ZmZRMgr.getInstance().getState());
                if (!(target instanceof JoinRoomDialog)) {
                    return;
                }
                JoinRoomDialog dialog = (JoinRoomDialog) target;
                // Losing the paired room closes the dialog outright, and onDismiss then resets
                // pair state.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onMyDeviceListUpdate() {
        // Do nothing;
    }
}
