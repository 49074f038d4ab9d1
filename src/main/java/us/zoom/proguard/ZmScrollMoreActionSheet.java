/*
 * Shows a scrollable "more" action sheet and keeps its contents current by subscribing to several
 * event streams for as long as its view exists. show24 adds the sheet under a fixed tag when
 * shouldShow allows it, and isShowing reports whether that tag is present. onViewCreated registers
 * five observer groups: numeric room commands, conference live data, conference UI commands and
 * numeric user commands through confLiveDataHelper, and annotation status through
 * annotationLiveDataHelper. Each handler calls refreshItems or refreshActions from the base sheet,
 * or only reports a null payload. onDestroyView releases both helpers before the superclass runs.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

/**
 * Scrollable "more" action sheet that refreshes itself from conference, room, host and annotation
 * events for as long as its view exists.
 */
public class ZmScrollMoreActionSheet extends AbstractMoreActionSheet {
    /**
     * The fragment tag shared by show24, isShowing and shouldShow, so all three agree on what
     * counts as an existing sheet.
     */
    private static final String TAG = "ZmScrollMoreActionSheet";

    @NonNull
    protected ConfLiveDataRegistry annotationLiveDataHelper = new ConfLiveDataRegistry();

    @NonNull
    private final LiveDataBinder confLiveDataHelper = new LiveDataBinder();

    /**
     * Whether a sheet with this tag is currently added to the fragment manager.
     */
    public static boolean isShowing(@NonNull FragmentManager fragmentManager) {
        // Only the tag is checked, so any fragment added under this tag counts as showing.
        return fragmentManager.findFragmentByTag(TAG) != null;
    }

    /**
     * showNow adds the sheet at once, so a second call right away sees it under TAG and canShow
     * can refuse a duplicate.
     */
    public static void show24(@NonNull FragmentManager fragmentManager) {
        // shouldShow is given a null third argument; the sheet is created only when it returns
        // true, so a refused call creates nothing.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            ZmScrollMoreActionSheet actionSheet = new ZmScrollMoreActionSheet();
            actionSheet.showNow(fragmentManager, TAG);
        }
    }

    /**
     * The observers are bound to the view lifecycle owner, so they must be registered here, after
     * the view exists, and not in onCreate.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each group builds a fresh map of new observers, so each new view gets its own set tied
        // to that view's lifecycle owner.
        observeRoomCommands();
        observeConfLiveData();
        observeConfUiCommands();
        observeHostCommands();
        observeAnnotationStatus();
    }

    /**
     * Empty override: permission results delivered to this sheet are dropped, and super is not
     * called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {

    }

    /**
     * Refreshes through refreshItems() whenever the annotation status changes. A null value is reported and
     * ignored.
     */
    private void observeAnnotationStatus() {
        // Raw Observer values let one map hold observers of different payload types; each handler
        // declares its own type.
        HashMap<ZmAnnotationLiveDataType, Observer> annotationEvents = new HashMap<>();
        annotationEvents.put(ZmAnnotationLiveDataType.ANNOTATE_STATUS_CHANGED,
                new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("ANNOTATE_STATUS_CHANGED");
                    return;
                }
                refreshItems();
            }
        });
        // Annotation events go through annotationLiveDataHelper, a different helper from the other
        // four groups, so they are removed by removeObservers rather than by release.
        annotationLiveDataHelper.observeAnnotation(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), annotationEvents);
    }

    /**
     * Room command observers keyed by numeric command id; the reported string in each handler
     * names the command. Some handlers only report a null value and do nothing more.
     */
    private void observeRoomCommands() {
        // Keys are integer command ids passed to addConfCmdLiveDatas, separate from the
        // user-command ids used in observeHostCommands.
        SparseArray<Observer> commandEvents = new SparseArray<>();
        commandEvents.put(117, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("CMD_ROSTER_ATTRIBUTE_CHANGED_FORALL");
                    return;
                }

            }
        });
        commandEvents.put(173, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LIVE_TRANSCRIPTION_STATUS_CHANGED");
                    return;
                }
                // Refreshes only while live transcription is running; a status change that leaves
                // it stopped is ignored.
                if(!MeetingUtils.isLiveTranscriptionOn()){
                    return;
                }
                // Any non-null value, true or false, refreshes while transcription is on; the
                // payload is not read beyond the null check.
                refreshItems();
            }
        });
        commandEvents.put(59, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_STATUS_CHANGED");
                    return;
                }

            }
        });
        commandEvents.put(35, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_ALLOW_RAISE_HAND_STATUS_CHANGED");
                    return;
                }
            }
        });
        // The same view lifecycle owner as the other groups is used, so these observers stop with
        // the view even before release runs.
        confLiveDataHelper.addConfCmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), commandEvents);
    }

    /**
     * Polling state and incoming chat trigger refreshItems(); hiding the record status view triggers refreshActions() and
     * does so even for a null value.
     */
    private void observeConfLiveData() {
        HashMap<ZmConfLiveDataType, Observer> confEvents = new HashMap<>();
        // The PollStateInfo and MessageBatch payloads are only checked for null and never read;
        // any non-null value leads to the same refreshItems call.
        confEvents.put(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED,
                new Observer<PollStateInfo>() {
                    @Override
                    public void onChanged(PollStateInfo status) {
                        if (status == null) {
                            ErrorReporter.reportNullPointer("ON_POLLING_STATUS_CHANGED");
                            return;
                        }
                        refreshItems();
                    }
                });
        confEvents.put(ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED,
                new Observer<MessageBatch>() {
                    @Override
                    public void onChanged(MessageBatch messageBatch) {
                        if (messageBatch == null) {
                            ErrorReporter.reportNullPointer("CHAT_MESSAGES_RECEIVED");
                            return;
                        }
                        refreshItems();
                    }
                });
        confEvents.put(ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Calls refreshActions rather than refreshItems, and ignores the payload
                        // entirely.
                        refreshActions();
                    }
                });
        // Registered on the same helper as the command groups, so release in onDestroyView
        // detaches these too.
        confLiveDataHelper.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), confEvents);
    }


    /**
     * These handlers have no null check, so any emitted value, including null, causes a refresh.
     */
    private void observeConfUiCommands() {
        HashMap<ZmConfUICmdType, Observer> cmdEvents = new HashMap<>();

        // MY_VIEW_ONLY_TALK_CHANGED calls refreshActions while CHAT_MESSAGE_DELETED calls
        // refreshItems; neither reads its Integer or Boolean payload.
        cmdEvents.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer value) {
                        refreshActions();
                    }
                });
        cmdEvents.put(ZmConfUICmdType.CHAT_MESSAGE_DELETED,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        refreshItems();
                    }
                });
        confLiveDataHelper.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), cmdEvents);
    }

    /**
     * Host and role changes refresh through refreshItems(). The raise-hand, lower-hand and feedback commands
     * only report a null payload.
     */
    private void observeHostCommands() {
        SparseArray<Observer> commandEvents = new SparseArray<>();
        // The payload is typed ShareSourceInfo, but only whether it is null decides whether
        // refreshItems runs.
        commandEvents.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo dataInfo) {
                if (dataInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }
                refreshItems();
            }
        });
        commandEvents.put(27, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo dataInfo) {
                if (dataInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_BO_MODERATOR_CHANGED");
                    return;
                }
                refreshItems();
            }
        });
        commandEvents.put(50, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo dataInfo) {
                if (dataInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                    return;
                }
                refreshItems();
            }
        });

        commandEvents.put(41, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo dataInfo) {
                if (dataInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_RAISE_HAND");
                    return;
                }
            }
        });
        commandEvents.put(42, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo dataInfo) {
                if (dataInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_LOWER_HAND");
                    return;
                }
            }
        });
        commandEvents.put(45, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo dataInfo) {
                if (dataInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_FEEDBACK_CHANGED");
                    return;
                }
            }
        });
        // These go to addUserCmdLiveDatas, a separate channel from the conference command ids that
        // observeRoomCommands registers, through the same confLiveDataHelper.
        confLiveDataHelper.addUserCmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), commandEvents);
    }

    /**
     * Unbinds both helpers before the superclass tears the view down, so no observer runs against
     * a destroyed view.
     */
    @Override
    public void onDestroyView() {
        confLiveDataHelper.release();
        // The two helpers have different teardown calls, release and removeObservers; both are
        // needed because each holds its own registrations.
        annotationLiveDataHelper.removeObservers();
        super.onDestroyView();
    }
}
