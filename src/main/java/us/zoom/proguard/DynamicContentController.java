/*
 * Hosts the meeting's dynamic content panels and places all of them in this controller's own
 * container: the camera-control (FECC) panel, share panels, the companion-mode state panel and the
 * device test panel. attachToContainer registers observers on conference, UI-command, share and
 * command live data through mPrimaryState. Each observer decides which panel to create, refresh or
 * pass to setViewType on the shared dynamicContainer. A request from someone to control this
 * user's camera shows one approve/decline dialog, tracked in permissionDialogs. The same
 * dynamicContainer is handed to the share service as its factory on attach, and uninit withdraws
 * it before the views are cleared.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.share.IZmShareService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DynamicContentController extends ZmBaseContainer {
    /**
     * Open camera-control request dialogs, keyed by the request's getTimeMillis value. A key stays
     * here from just before show until the dialog is dismissed, and that is what blocks a second
     * dialog for the same request.
     */
    private final HashMap<Long, CustomAlertDialog> permissionDialogs = new HashMap<>();
    /**
     * Inner container whose view groups all resolve to this controller's mContainer. It is also
     * given to the share service as a factory, so createViewGroup answers for share layout ids
     * too.
     */
    private DynamicViewContainer dynamicContainer = new DynamicViewContainer() {
        @Override
        protected String getLogTag() {
            return "ZmDynamicContentContainers";
        }

        @Nullable
        @Override
        protected ViewGroup createContainer() {
            return DynamicContentController.this.mContainer;
        }

        @Nullable
        @Override
        protected ViewGroup createViewGroup(int viewType) {
            // A view type that layoutIds maps to 0 is reported and yields null before any layout
            // check.
            if (layoutIds.get(viewType) == 0) {
                ErrorReporter.reportNullPointer("ZmDynamicContentContainerFactory getViewGroup");
                return null;
            }
            // Four kinds of layout are accepted, and each goes into the same mContainer. For
            // example, the FECC panel layout returns mContainer here, while an unlisted layout
            // falls through to the report below and returns null.
            if (viewType == R.layout.zm_dynamic_fecc_panel) {
                return DynamicContentController.this.mContainer;
            }
            else if (ZmCommonShareUtils.canHandleDynamicId(viewType)) {
                return DynamicContentController.this.mContainer;
            }
            else if (viewType == R.layout.zm_conf_state_companion_mode) {
                return DynamicContentController.this.mContainer;
            }
            else if (viewType == R.layout.zm_dynamic_view_device_test_state_panel) {
                return DynamicContentController.this.mContainer;
            }

            ErrorReporter.reportNullPointer("ZmDynamicContentContainerFactory getViewGroup");
            return null;
        }
    };

    /**
     * Shows a non-cancelable approve/decline dialog for one camera-control request. Nothing is
     * shown when there is no activity, or when a dialog with the same getTimeMillis key is already
     * open, so a repeated event for one request gives one dialog.
     */
    private void showRequestControlDialog(ListItemInfo request) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (permissionDialogs.containsKey(request.getTimeMillis())) {
            return;
        }

        String message = MeetingUiHelper.getFeccRequestText(activity, request);

        CustomAlertDialog dlg = new CustomAlertDialog.Builder(activity)
                .setTitleText((CharSequence) message)
                .setPositiveButtonRes(R.string.zm_fecc_btn_approve,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The view model is looked up at click time, so the answer goes
                                // out only if CameraControlModel is available then. The request's
                                // timestamp tells the model which request is approved.
                                CameraControlModel model = (CameraControlModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CameraControlModel.class.getName());
                                if (model != null) {
                                    model.sendFeccCmd(true, request.getTimeMillis());
                                }
                            }
                        })
                .setNegativeButtonRes(R.string.zm_fecc_btn_decline,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Declining sends the same command with false and the same
                                // timestamp.
                                CameraControlModel model = (CameraControlModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CameraControlModel.class.getName());
                                if (model != null) {
                                    model.sendFeccCmd(false, request.getTimeMillis());
                                }
                            }
                        }).create();

        // Removing the entry on dismiss lets a later request with the same timestamp open a dialog
        // again.
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                permissionDialogs.remove(request.getTimeMillis());
            }
        });
        // Marked not cancelable, so it is meant to close through the approve or decline button.
        dlg.setCancelable(false);
        // Recorded before show, so the key is present as soon as the dialog is visible.
        permissionDialogs.put(request.getTimeMillis(), dlg);
        dlg.show();
    }

    /**
     * Builds one observer per conference live-data type and registers them all in a single call.
     * Every one of these observers reports a null value and ignores it.
     */
    private void registerConfLiveData(@NonNull final ZMActivity confActivity) {
        HashMap<ZmConfLiveDataType, Observer> observers = new HashMap<>();
        observers.put(ZmConfLiveDataType.ON_LEAVE_VIDEO_COMPANION_MODE, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("ON_LEAVE_VIDEO_COMPANION_MODE");
                    return;
                }
                // Leaving companion mode passes the companion-mode layout to setViewType.
                dynamicContainer.setViewType(R.layout.zm_conf_state_companion_mode);
            }
        });
        observers.put(ZmConfLiveDataType.FECC_SWITCH_CAMERA_AX, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                ZMActivity activity = getActivity();
                if (aBoolean == null || activity == null) {
                    ErrorReporter.reportNullPointer("FECC_SWITCH_CAMERA_AX");
                    return;
                }
                // The camera switch is only announced when accessibility is active: true picks the
                // front-camera text and false the back-camera text.
                if (AccessibilityUtils.isAccessibilityActive(activity)) {
                    int resId = aBoolean ? R.string.zm_accessibility_selected_front_camera_23059 : R.string.zm_accessibility_selected_back_camera_23059;
                    AccessibilityUtils.announceResourceTextNonInterruptible(mContainer, resId);
                }
            }
        });
        // The StateFlags value drives the FECC panel. When isEnabledFlag is false, the panel
        // layout goes to setViewType; when it is true, the panel is created and isVisibleFlag sets
        // whether its controls are visible.
        observers.put(ZmConfLiveDataType.REFRESH_FECC_UI, new Observer<StateFlags>() {
            @Override
            public void onChanged(@Nullable StateFlags aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("REFRESH_FECC_UI");
                    return;
                }
                // Returns without a report when the activity is gone.
                if(getActivity()==null)return;
                if (!aBoolean.isEnabledFlag()) {
                    dynamicContainer.setViewType(R.layout.zm_dynamic_fecc_panel);
                } else {
                    // Creates the panel with the confActivity captured at registration, then
                    // fetches its controller. The visibility update applies only if that
                    // controller is a FeccPanelController.
                    dynamicContainer.createItemView(confActivity, R.layout.zm_dynamic_fecc_panel);

                    ZmBaseContainer control = dynamicContainer.getDynamicController(R.layout.zm_dynamic_fecc_panel);
                    if (control instanceof FeccPanelController) {
                        ((FeccPanelController) control).setControlsVisible(aBoolean.isVisibleFlag());
                    }
                }
            }
        });
        observers.put(ZmConfLiveDataType.FECC_USER_REQEST_CONTROL_MY_CAM, new Observer<ListItemInfo>() {
            @Override
            public void onChanged(@Nullable ListItemInfo aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("FECC_USER_REQEST_CONTROL_MY_CAM");
                    return;
                }
                // Duplicate requests with the same timestamp are filtered inside
                // showRequestControlDialog.
                showRequestControlDialog(aBoolean);
            }
        });
        observers.put(ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED, new Observer<ZmConfViewMode>() {
            @Override
            public void onChanged(@Nullable ZmConfViewMode zmConfViewMode) {
                // Reads the current activity, which shadows the activity passed in at
                // registration.
                ZMActivity confActivity = getActivity();
                if (zmConfViewMode == null || confActivity == null) {
                    ErrorReporter.reportNullPointer("ON_CONF_VIEW_MODE_CHANGED");
                    return;
                }
                // Only CONF_VIEW is acted on. The companion panel is created and refreshed when
                // the meeting is in video companion mode and no share is visible. In any other
                // case, such as companion mode while a share is visible, the layout goes to
                // setViewType instead.
                if (zmConfViewMode == ZmConfViewMode.CONF_VIEW) {
                    if (MeetingUtils.isInVideoCompanionMode() && !ZmCommonShareUtils.isShareVisibleInCurrentSession()) {
                        dynamicContainer.createItemView(confActivity, R.layout.zm_conf_state_companion_mode);
                        ZmBaseContainer controller = dynamicContainer.getDynamicController(R.layout.zm_conf_state_companion_mode);
                        if (controller != null) {
                            controller.onRefresh();
                        }
                    } else {
                        dynamicContainer.setViewType(R.layout.zm_conf_state_companion_mode);
                    }
                }
            }
        });

        // All five observers are registered together, with the activity passed as both leading
        // arguments.
        mPrimaryState.addConfLiveDatas(confActivity, confActivity, observers);
    }

    /**
     * Registers one observer for VIDEO_FECC_CMD. Any non-null value, true or false, makes
     * CameraControlModel process its pending FECC commands.
     */
    private void registerUICmdLiveData(@NonNull ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> observer = new HashMap<>();
        observer.put(ZmConfUICmdType.VIDEO_FECC_CMD, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("initConfUICmdLiveData VIDEO_FECC_CMD");
                    return;
                }
                // handle pending fecc commands
                CameraControlModel model = (CameraControlModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CameraControlModel.class.getName());
                if (model != null) {
                    model.handlePendingFeccCmds();
                }
            }
        });

        mPrimaryState.addConfUICmdLiveDatas(activity, activity, observer);
    }

    /**
     * Registers the device-test observer under the int key 42. If ConfDataHelper already reports
     * device test mode, the device test is shown at once instead of waiting for that command.
     */
    private void registerDeviceTestLiveData(@NonNull ZMActivity activity) {
        ZMLog.i(getLogTag(), "CMD_AUTO_SHOW_DEVICE_WIZARD initDeviceTestLiveData");
        SparseArray<Observer> observers = new SparseArray<>();
        observers.put(42, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Unlike the other observers, a null value here is not reported and skipped:
                // requireNonNull throws NullPointerException.
                Objects.requireNonNull(aBoolean, "CMD_AUTO_SHOW_DEVICE_WIZARD");
                ZMLog.i(getLogTag(), "CMD_AUTO_SHOW_DEVICE_WIZARD");
                showDeviceTest();
            }
        });

        if (ConfDataHelper.getInstance().isDeviceTestMode()) {
            showDeviceTest();
        }

        mPrimaryState.addConfCmdLiveDatas(activity, activity, observers);
    }

    /**
     * Share status changes pass their boolean to updateCompanionMode as its enabled argument.
     */
    private void registerShareLiveData(ZMActivity activity) {
        HashMap<ZmShareLiveDataType, Observer> observer = new HashMap<>();
        observer.put(ZmShareLiveDataType.SHARE_EVENT_OTHER_SHARE_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("SHARE_EVENT_OTHER_SHARE_STATUS_CHANGED");
                    return;
                }
                updateCompanionMode(aBoolean);
            }
        });

        mPrimaryState.addShareLiveDatas(activity, activity, observer);
    }

    /**
     * Asks for camera and microphone permissions with request code 2101, then creates the device
     * test panel right after the request call. With no activity, nothing happens.
     */
    private void showDeviceTest() {
        ZMLog.i(getLogTag(), "showDeviceTest, ");
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.zm_requestPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        }, 2101);
        dynamicContainer.createItemView(activity, R.layout.zm_dynamic_view_device_test_state_panel);
    }

    /**
     * Does nothing. Panels are refreshed through their own controllers, fetched with
     * getDynamicController.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Same tag as the inner container's, so both log under one name.
     */
    @Override
    protected String getLogTag() {
        return "ZmDynamicContentContainers";
    }

    /**
     * The superclass attach runs first. Without an activity, nothing is registered and the share
     * service does not get the factory. The device-test registration comes after PiP mode is set
     * and may show the device test immediately.
     */
    @Override
    public void attachToContainer(@Nullable ViewGroup container) {
        super.attachToContainer(container);
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        registerConfLiveData(activity);
        registerUICmdLiveData(activity);
        registerShareLiveData(activity);
        dynamicContainer.setInPipMode(MeetingUiHelper.isInPipMode(activity));
        registerDeviceTestLiveData(activity);

        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (shareService != null) {
            shareService.setDynamicControlContainerFactory(dynamicContainer);
        }
    }

    /**
     * Chooses between creating the companion panel and passing its layout to setViewType. Traced:
     * enabled true outside companion mode returns with no change. Enabled true in companion mode
     * reaches setViewType. Enabled false in companion mode creates and refreshes the panel, then
     * returns. Enabled false outside companion mode reaches setViewType.
     */
    public void updateCompanionMode(boolean enabled) {
        if (enabled) {
            if (!MeetingUtils.isInVideoCompanionMode()) {
                return;
            }
        } else {
            if (MeetingUtils.isInVideoCompanionMode()) {
                ZMActivity confActivity = getActivity();
                dynamicContainer.createItemView(confActivity, R.layout.zm_conf_state_companion_mode);
                ZmBaseContainer controllerPanel = dynamicContainer.getDynamicController(R.layout.zm_conf_state_companion_mode);
                if (controllerPanel != null) {
                    controllerPanel.onRefresh();
                }
                return;
            }
        }
        dynamicContainer.setViewType(R.layout.zm_conf_state_companion_mode);
    }

    /**
     * Forwards the PiP flag to the inner container; attachToContainer sets its first value from
     * MeetingUiHelper.
     */
    public void setInPipMode(boolean pipMode) {
        dynamicContainer.setInPipMode(pipMode);
    }

    /**
     * Undoes what attachToContainer set up, in this order: withdraw the container from the share
     * service, clear the dynamic views, then run the superclass teardown.
     */
    @Override
    public void uninit() {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (shareService != null) {
            shareService.resetDynamicControlContainerFactory();
        }

        dynamicContainer.clearDynamicViews();
        super.uninit();
    }
}
