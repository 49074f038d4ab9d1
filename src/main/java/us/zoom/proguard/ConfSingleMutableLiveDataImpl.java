/*
 * Keeps one ZmSingleMutableLiveData per event type, in a separate map for each event family (conf
 * dialogs, join confirmation, share, annotation, scene) and a SparseArray for integer conf
 * commands, so every caller asking for the same key observes the same instance. Each family has a
 * get-or-create method, a plain lookup and a remove method. All three work on the same map, so an
 * instance stays cached until it is removed or onCleared runs. Instances whose isSticky() is true
 * are also tracked in activeLiveDatas, which the dialog and join-confirm creators fill and every
 * remove method and onCleared drain. Each accessor first checks that it is running on the main
 * thread.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.HashMap;
import java.util.HashSet;

import us.zoom.core.helper.ZMLog;

/**
 * Holds one ZmSingleMutableLiveData per event type, grouped into a map per event family, plus conf
 * commands keyed by int. The getXxxLiveData methods create an instance on first request for the
 * types they list and return that same instance afterwards. The getXxxData methods only look up
 * and never create. All access is expected on the main thread.
 */
public class ConfSingleMutableLiveDataImpl implements LiveDataProvider2,
        LiveDataProvider {
    /**
     * Log tag passed to every ZMLog call in this class.
     */
    private static final String TAG = "ZmConfSingleMutableLiveDataImpl";

    /**
     * Conf dialog channels, filled lazily by getConfDialogLiveData and emptied by
     * removeConfDialogLiveData or onCleared.
     */
    private HashMap<ZmConfDialogLiveDataType, ZmSingleMutableLiveData>
            confDialogLiveDatas = new HashMap<>();

    /**
     * Conf command channels keyed by the raw int command; the SparseArray avoids boxing the key,
     * and a missing key reads back as null.
     */
    private SparseArray<ZmSingleMutableLiveData> confCmdLiveDatas = new SparseArray<>();

    /**
     * Join confirmation channels; most are built with the same two-argument constructor as the
     * dialog ones, but two types use the no-argument constructor.
     */
    private HashMap<ZmJoinConfirmMLiveDataType, ZmSingleMutableLiveData>
            joinConfirmLiveDatas = new HashMap<>();

    /**
     * Share channels; every entry is built with the no-argument constructor and none is added to
     * activeLiveDatas at creation.
     */
    private HashMap<ZmShareLiveDataType, ZmSingleMutableLiveData>
            shareLiveDatas = new HashMap<>();

    /**
     * Annotation channels, built and cached the same way as the share family.
     */
    private HashMap<ZmAnnotationLiveDataType, ZmSingleMutableLiveData>
            annotationLiveDatas = new HashMap<>();

    /**
     * Scene channels; only SWITCH_SCENCE can be created.
     */
    private HashMap<ZmSceneLiveDataType, ZmSingleMutableLiveData>
            sceneLiveDatas = new HashMap<>();

    /**
     * Instances whose isSticky() was true when they were added by the dialog or join-confirm
     * creators, across both families. Being a set, an instance appears at most once however often
     * it is added.
     */
    private HashSet<ZmSingleMutableLiveData> activeLiveDatas = new HashSet<>();

    /**
     * Returns the live set itself, so anything a caller adds or removes changes the set that the
     * remove methods and onCleared work on.
     */
    public HashSet<ZmSingleMutableLiveData> getActiveLiveDatas() {
        return activeLiveDatas;
    }

    /**
     * Get-or-create for conf commands. A cache hit returns the stored instance, and a miss builds
     * one only for the single command listed below. Any other command is reported and yields null
     * without being cached, so the next call with that command reports again.
     */
    @Override
    public ZmSingleMutableLiveData getLiveDataByType(int confCmd) {
        // A failed main-thread check is reported rather than thrown here; only the scene accessors
        // throw.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState(
                    "getOrCreateSingleConfCmdMutableLiveData does not run in main thread");
        }
        // SparseArray.get returns null for an absent key, which sends control into the creation
        // branch.
        ZmSingleMutableLiveData liveData = confCmdLiveDatas.get(confCmd);
        if (liveData == null) {
            // only conf cmd 19 gets a live data created on demand
            if (confCmd == 19) {
                liveData = new ZmSingleMutableLiveData<>();
            } else {
                // The report names the command so an unexpected key can be traced; liveData is
                // still null after this branch.
                ErrorReporter.reportNullPointer(
                        "getOrCreateSingleConfCmdMutableLiveData confcmd=" + confCmd);
            }
            // The null guard keeps unsupported commands out of the cache; the new instance is
            // never added to activeLiveDatas, unlike the dialog family.
            if (liveData != null) {
                confCmdLiveDatas.put(confCmd, liveData);
            }
        }
        // Either the cached instance, the one just created, or null for an unsupported command.
        return liveData;
    }

    /**
     * Lookup only: returns whatever getLiveDataByType stored, or null if nothing was created yet
     * or the command was removed. It never creates an instance.
     */
    @Override
    public ZmSingleMutableLiveData getDataByType(int confCmd) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getSingleMutableLiveData does not run in main thread");
        }
        return confCmdLiveDatas.get(confCmd);
    }

    /**
     * Get-or-create for conf dialogs; every listed type gets the same two-argument constructor,
     * and unlisted types get null.
     */
    @Override
    public ZmSingleMutableLiveData getConfDialogLiveData(ZmConfDialogLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState(
                    "getOrCreateMutableLiveData does not run in main thread");
        }

        // A hit returns the existing instance at once, so the conf status read below and the
        // choice of constructor happen only on the first request for a type.
        ZmSingleMutableLiveData liveData = confDialogLiveDatas.get(type);
        if (liveData == null) {
            // Read once per creation, before the type is even checked. The value is fixed into the
            // new instance: for example, the first SHOW_TOAST_TIP request stores whatever status
            // is current then, and later requests return that same instance without reading the
            // status again.
            boolean isSerious = ConfInstMgr.getInstance().getInstanceCtrl().getCurrentConfStatus();
            if (type == ZmConfDialogLiveDataType.HIDE_NEW_INCOMING_CALL_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_NEW_INCOMING_CALL_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_SWITCH_CALL_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_REAL_NAME_CONFIRM_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_ALERT_FREE_MEETING_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_PAYER_REMINDER_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CONF_NOHOST_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CLOSE_OTHER_MEETING_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CONF_KMS_KEY_NOT_READY_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_WAITING_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.HIDE_WAITING_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_DIALOG_FRAGMENT) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_ALERT_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_VERIFY_HOST_KEY_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CONF_ALLOW_TALK_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_SELF_TELEPHONE_INFO) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_NO_SELF_TELEPHONE_INFO) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CALL_ROOM_FAIL) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_LIVE_TRANSCRIPTION_REQUEST_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_ASK_START_VIDEO_DLG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CANNOT_START_VIDEO_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_START_CAMERA_FAILED) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_START_CAMERA_FAILED_USING_TOAST) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CHECK_CMRPRIVILEGE_ERROR_MESSAGE) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CMR_FULL_STORAGE_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_RAISE_HAND_TIP) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_CANNOT_UNMUTE_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.COPY_INVITE_LINK_AND_SHOW_CUSTOM_TIP) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_POLLING_RETRIEVE_DOC_FAILED) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_NORMAL_MESSAGE_TIP) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_SHARE_START_FAILED) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_TOAST_TIP) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmConfDialogLiveDataType.SHOW_SHARE_MEETING_CHAT_TIP) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else {
                // type.name() is evaluated here, so a null type throws NullPointerException in
                // this branch instead of being reported.
                ErrorReporter.reportNullPointer(
                        "getOrCreateMutableLiveData type=" + type.name());
            }
            // Cache first, then register: the instance becomes observable from getDialogData and
            // is tracked for removal in activeLiveDatas only if isSticky() says so.
            if (liveData != null) {
                confDialogLiveDatas.put(type, liveData);
                // Stickiness is read from the instance rather than assumed from the constructor
                // arguments, and removeConfDialogLiveData mirrors this same check when it takes
                // the instance out again.
                if (liveData.isSticky()) {
                    activeLiveDatas.add(liveData);
                }
            }
        }

        return liveData;
    }

    /**
     * Lookup only: returns null until getConfDialogLiveData has created the type, and again after
     * it is removed or cleared.
     */
    @Override
    public ZmSingleMutableLiveData getDialogData(ZmConfDialogLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getSingleMutableLiveData does not run in main thread");
        }
        return confDialogLiveDatas.get(type);
    }

    /**
     * Get-or-create for join confirmation types, following the same flow as the dialog family.
     */
    @Override
    public ZmSingleMutableLiveData getJoinConfirmLiveData(ZmJoinConfirmMLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateMutableLiveData does not run in main thread");
        }

        // A cache hit skips the status read and construction entirely.
        ZmSingleMutableLiveData liveData = joinConfirmLiveDatas.get(type);
        if (liveData == null) {
            // Read on every cache miss, including for the two types built with the no-argument
            // constructor, which do not use it.
            boolean isSerious = ConfInstMgr.getInstance().getInstanceCtrl().getCurrentConfStatus();
            if (type == ZmJoinConfirmMLiveDataType.SHOW_PRIVACY_DISCLAIMER) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_NET_ERROR_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_JOIN_WEBINAR_DISCLAIMER) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_ON_ZOOM_JOIN_DISCLAIMER) {
                // Built without the two arguments, so whether it lands in activeLiveDatas depends
                // only on what isSticky() returns for a default instance.
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_LOGIN_WHEN_JOIN) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.RESTERT_PROCESS) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_NAME_PASSWORD) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_CDPR_CONFIRM_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_GDPR_CONFIRM_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_GUEST_PARTICIPANT_LOGIN_WHEN_JOIN) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_UNMUTE_AUDIO_PRIVACY_WHEN_JOIN_MEETING) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.SHOW_PREVIEW_VIDEO_DIALOG) {
                liveData = new ZmSingleMutableLiveData<>(true, isSerious);
            } else if (type == ZmJoinConfirmMLiveDataType.START_PREVIEW) {
                // Same no-argument construction as SHOW_ON_ZOOM_JOIN_DISCLAIMER.
                liveData = new ZmSingleMutableLiveData<>();
            } else {
                // This report does not call type.name(), so a null or unlisted type is reported
                // and the method returns null instead of throwing.
                ErrorReporter.reportNullPointer(
                        "getOrCreateMutableLiveData");
            }
            // Cached, and tracked in activeLiveDatas when sticky, exactly as in
            // getConfDialogLiveData, so removeJoinConfirmLiveData can undo both steps.
            if (liveData != null) {
                joinConfirmLiveDatas.put(type, liveData);
                if (liveData.isSticky()) {
                    activeLiveDatas.add(liveData);
                }
            }
        }

        return liveData;
    }

    /**
     * Lookup only, with no creation; it returns null for types never requested through
     * getJoinConfirmLiveData.
     */
    @Override
    public ZmSingleMutableLiveData getJoinConfirmData(ZmJoinConfirmMLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getSingleMutableLiveData does not run in main thread");
        }
        return joinConfirmLiveDatas.get(type);
    }

    /**
     * Get-or-create for share events. Every listed type is built with the no-argument constructor,
     * without a conf status read and without registering in activeLiveDatas.
     */
    @Override
    public ZmSingleMutableLiveData getShareLiveData(ZmShareLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateSingleMutableLiveData does not run in main thread");
        }

        // A hit returns the shared instance, so every observer of one share event watches the same
        // object.
        ZmSingleMutableLiveData liveData = shareLiveDatas.get(type);
        if (liveData == null) {
            // Each branch builds an identical instance; the list only decides which types are
            // allowed to exist, and anything outside it falls through to the report and null.
            if (type == ZmShareLiveDataType.ON_SHARE_ACTIVE_USER) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PRESENTER_SELECT_SHARE_CONFIRM) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SWITCH_TO_SHARE_CAMERA_PICTURE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PRESENTER_SELECT_SHARE_START) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PRESENTER_SHARE_STATUS) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PRESENTER_MY_SHARE_STATUE_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PRESENTER_START_SHARE_WEBVIEW) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PRESENTER_START_SHARE_SCREEN) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PRESENTER_SHOW_SHARE_PERMISSION) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_CLICK_STOP_SCREEN_SHARE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_VIDEO_PAUSED_MSG) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_PAUSE_STATUS_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHAREVIEW_ONROTATIONCHANGE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHAREVIEW_ONWBPAGECHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHAREVIEW_HANDLE_REQUESTPERMISSIONRESULT) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_BYPATHEXTENSION) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PT_START_APPSHARE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.PT_ASK_SHAREFILE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHAREVIEW_REFRESHUI) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHAREVIEW_UPDATE_SHARE_EDIT_STATUS) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.ON_USER_GET_REMOTE_CONTROL_PRIVILEGE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.REMOTE_CONTROL_STARTED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.REMOTE_CONTROL_MOUSE_MOVE_TO) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHOW_SHARE_WAIT) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_UPDATESHARINGTITLE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_SETTING_TYPE_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_SEND_STATUS_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.START_VIEW_PURE_COMPUTER_AUDIO) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.START_VIEW_PURE_COMPUTER_AUDIO_UI) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.STOP_VIEW_PURE_COMPUTER_AUDIO) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SWITCHOUT_FROM_SHARE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_EVENT_MY_SHARE_STATUS_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_EVENT_OTHER_SHARE_STATUS_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_EVENT_SHARE_STATE_CHANGE_IN_GREENROOM) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHAREVIEW_VISIBLE_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_ONKEY_DOWN) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmShareLiveDataType.SHARE_CONTENT_FLASH_DETECTED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else {
                // Unlisted types are reported by name and not cached; a null type throws at
                // type.name().
                ErrorReporter.reportNullPointer(
                        "getOrCreateSingleMutableLiveData type=" + type.name());
            }
            // Only successful creations are cached, so a repeat call for an unsupported type
            // reports again.
            if (liveData != null) {
                shareLiveDatas.put(type, liveData);
            }
        }

        return liveData;
    }

    /**
     * Lookup only; returns null for share types not yet created through getShareLiveData.
     */
    @Override
    public ZmSingleMutableLiveData getShareData(ZmShareLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getSingleMutableLiveData does not run in main thread");
        }
        return shareLiveDatas.get(type);
    }

    /**
     * Get-or-create for annotation events, with the same shape as the share family: the
     * no-argument constructor, no status read and no activeLiveDatas registration.
     */
    @Override
    public ZmSingleMutableLiveData getAnnotationLiveData(ZmAnnotationLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getOrCreateSingleMutableLiveData does not run in main thread");
        }

        // The cached instance is returned unchanged on every later call until it is removed or
        // cleared.
        ZmSingleMutableLiveData liveData = annotationLiveDatas.get(type);
        if (liveData == null) {
            if (type == ZmAnnotationLiveDataType.SHAREVIEW_ONANNOTATESTARTEDUP) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmAnnotationLiveDataType.SHAREVIEW_ONANNOTATESHUTDOWN) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmAnnotationLiveDataType.SHAREVIEW_ONANNOTATEONATTENDEESTARTDRAW) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmAnnotationLiveDataType.SHAREVIEW_ANNOTATIONENABLE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmAnnotationLiveDataType.CLOSE_ANNOTATION_VIEW) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmAnnotationLiveDataType.SHARE_ANNOTATION_SUPPORT_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else if (type == ZmAnnotationLiveDataType.ANNOTATE_STATUS_CHANGED) {
                liveData = new ZmSingleMutableLiveData<>();
            } else {
                // Unlisted annotation types are reported by name and yield null.
                ErrorReporter.reportNullPointer(
                        "getOrCreateSingleMutableLiveData type=" + type.name());
            }
            // Only non-null results are cached.
            if (liveData != null) {
                annotationLiveDatas.put(type, liveData);
            }
        }

        return liveData;
    }

    /**
     * Lookup only; never creates an annotation instance.
     */
    @Override
    public ZmSingleMutableLiveData getAnnotationData(ZmAnnotationLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getSingleMutableLiveData does not run in main thread");
        }
        return annotationLiveDatas.get(type);
    }

    /**
     * Get-or-create for scene events; it differs from the other families in that it fails hard off
     * the main thread.
     */
    @Override
    public ZmSingleMutableLiveData getSceneLiveData(ZmSceneLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            // Unlike the reporting accessors, this throws, so an off-thread caller never reaches
            // the map.
            throw new IllegalThreadStateException(
                    "getOrCreateSingleMutableLiveData does not run in main thread");
        }

        ZmSingleMutableLiveData liveData = sceneLiveDatas.get(type);
        if (liveData == null) {
            // Only this type can be created; any other scene type is reported and returns null.
            if (type == ZmSceneLiveDataType.SWITCH_SCENCE) {
                liveData = new ZmSingleMutableLiveData<>();
            } else {
                ErrorReporter.reportNullPointer(
                        "getOrCreateSingleMutableLiveData type=" + type.name());
            }
            // Cached so every later caller gets the same scene instance.
            if (liveData != null) {
                sceneLiveDatas.put(type, liveData);
            }
        }

        return liveData;
    }

    /**
     * Lookup only; it also throws off the main thread, matching getSceneLiveData.
     */
    @Override
    public ZmSingleMutableLiveData getSceneData(ZmSceneLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("getSingleMutableLiveData does not run in main thread");
        }
        return sceneLiveDatas.get(type);
    }

    /**
     * Empties every map and the active set in one pass without checking the thread. Observers
     * holding old instances keep them, but any later get-or-create call builds a fresh instance
     * that those observers do not see.
     */
    public void onCleared() {
        ZMLog.d(TAG, "onCleared");

        // The order of the clears does not matter, since none of them reads another collection.
        shareLiveDatas.clear();
        annotationLiveDatas.clear();
        confDialogLiveDatas.clear();
        confCmdLiveDatas.clear();
        joinConfirmLiveDatas.clear();
        sceneLiveDatas.clear();
        // Cleared with the maps so no instance stays tracked once its map entry is gone.
        activeLiveDatas.clear();
    }

    /**
     * Removes the cached dialog instance and returns it, or null if none was cached. The next
     * getConfDialogLiveData call for the type then builds a new instance and reads the conf status
     * again.
     */
    public ZmSingleMutableLiveData removeConfDialogLiveData(
            ZmConfDialogLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeSingleMutableLiveData does not run in main thread");
        }
        ZMLog.d(TAG, "removeSingleMutableLiveData start type=%s", type.name());
        // HashMap.remove both detaches the entry and returns it, so the instance can still be
        // unregistered below.
        ZmSingleMutableLiveData liveData = confDialogLiveDatas.remove(type);
        // Mirrors the creation rule: only sticky instances were added to activeLiveDatas, so only
        // they need removing.
        if (liveData != null && liveData.isSticky()) {
            activeLiveDatas.remove(liveData);
            ZMLog.d(TAG, "removeSingleMutableLiveData remove from cache type=%s", type.name());
        }
        return liveData;
    }

    /**
     * Removes a conf command entry without returning it; a command that was never cached is
     * handled as a no-op apart from the log line.
     */
    public void removeConfCmdLiveData(int confCmd) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeSingleMutableLiveData does not run in main thread");
        }
        ZMLog.d(TAG, StringHelper.concat("removeConfCmdMutableLiveData start confcmd=", confCmd));
        // Read before removal so the instance is available for the activeLiveDatas check.
        ZmSingleMutableLiveData liveData = confCmdLiveDatas.get(confCmd);
        if (liveData != null && liveData.isSticky()) {
            activeLiveDatas.remove(liveData);
            ZMLog.d(TAG, "removeConfCmdMutableLiveData remove from cache confcmd=" + confCmd);
        }
        // Removal runs after the sticky check; removing an absent key from a SparseArray has no
        // effect.
        confCmdLiveDatas.remove(confCmd);
    }

    /**
     * Removes and returns the join-confirm instance, undoing both the caching and the sticky
     * registration done by getJoinConfirmLiveData.
     */
    public ZmSingleMutableLiveData removeJoinConfirmLiveData(
            ZmJoinConfirmMLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeSingleMutableLiveData does not run in main thread");
        }
        // Unlike the dialog, share and annotation removers, there is no start log here; the only
        // log is for sticky removals.
        ZmSingleMutableLiveData liveData = joinConfirmLiveDatas.remove(type);
        if (liveData != null && liveData.isSticky()) {
            activeLiveDatas.remove(liveData);
            ZMLog.d(TAG, "removeSingleMutableLiveData remove from cache type=%s", type.name());
        }
        return liveData;
    }

    /**
     * Removes and returns the share instance; the sticky check still runs even though
     * getShareLiveData never registers share instances.
     */
    public ZmSingleMutableLiveData removeShareLiveData(ZmShareLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeSingleMutableLiveData does not run in main thread");
        }
        ZMLog.d(TAG, "removeSingleMutableLiveData start type=%s", type.name());
        // Returns null when the type was never created, which also skips the activeLiveDatas step.
        ZmSingleMutableLiveData liveData = shareLiveDatas.remove(type);
        if (liveData != null && liveData.isSticky()) {
            activeLiveDatas.remove(liveData);
            ZMLog.d(TAG, "removeSingleMutableLiveData remove from cache type=%s", type.name());
        }
        return liveData;
    }

    /**
     * Removes and returns the annotation instance, with the same null and sticky handling as the
     * share remover.
     */
    public ZmSingleMutableLiveData removeAnnotationLiveData(ZmAnnotationLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeSingleMutableLiveData does not run in main thread");
        }
        ZMLog.d(TAG, "removeSingleMutableLiveData start type=%s", type.name());
        ZmSingleMutableLiveData liveData = annotationLiveDatas.remove(type);
        if (liveData != null && liveData.isSticky()) {
            activeLiveDatas.remove(liveData);
            ZMLog.d(TAG, "removeSingleMutableLiveData remove from cache type=%s", type.name());
        }
        return liveData;
    }

    /**
     * Removes and returns the scene instance. Unlike its getters, it only reports an
     * off-main-thread call rather than throwing.
     */
    public ZmSingleMutableLiveData removeSceneLiveData(ZmSceneLiveDataType type) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("removeSingleMutableLiveData does not run in main thread");
        }
        // The same remove-then-unregister order as the other removers.
        ZmSingleMutableLiveData liveData = sceneLiveDatas.remove(type);
        if (liveData != null && liveData.isSticky()) {
            activeLiveDatas.remove(liveData);
            ZMLog.d(TAG, "removeSingleMutableLiveData remove from cache type=%s", type.name());
        }
        return liveData;
    }

}
