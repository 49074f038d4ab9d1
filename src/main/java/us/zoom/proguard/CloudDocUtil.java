/*
 * Routes each cloud-document and whiteboard operation to one of two back ends. When
 * isCloudDocModuleActive is true, the call goes to the CloudDocumentUtil statics. Otherwise it
 * goes to the IZmCloudDocService from MainThreadFacade, which is called only if canInvoke approves
 * it under a stub name. On that path, queries return false, or null for getPresenterFragment, when
 * the service cannot be invoked. Two static flags hold back checked loadConfModule and
 * initConfUICmd calls until an unchecked call has run. checkShareDoc and onRequestPermission work
 * only on the service path.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.annoter.IZmCloudDocService;

public class CloudDocUtil {

    private static final String TAG = "ZmCommonCloudDocmentUtil";

    /**
     * Becomes true on the first initConfUICmd call that is not skipped and is never reset in this
     * class.
     */
    private static boolean isConfUICmdInited = false;
    /**
     * Becomes true on the first loadConfModule call that is not skipped and is never reset in this
     * class.
     */
    private static boolean isConfModuleLoaded = false;

    public static void handleRequestPermissionResult(int requestCode, String permission, int grantResult,
                                                     @Nullable androidx.fragment.app.FragmentActivity sourceActivity) {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.handlePermissionResult(requestCode, permission, grantResult, sourceActivity);
        } else {
            // The service is fetched from MainThreadFacade on every call; no method here keeps it
            // in a field.
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "handleRequestPermissionResult")) {
                iZmCloudDocService.handleRequestPermissionResult(requestCode, permission, grantResult, sourceActivity);
            }
        }
    }

    public static void showDashboard(Activity activity, boolean isFromZmAppHomeView) {
        ZMLog.i(TAG, "showDashboard isNewUI=%s", isFromZmAppHomeView);
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.showDashboard(activity, isFromZmAppHomeView);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "showDashboard")) {
                iZmCloudDocService.showDashboard(activity, isFromZmAppHomeView);
            }
        }
    }

    public static void initConfUICmdToModel(Context context) {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.addConfUICommands(context);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "initConfUICmdToModel")) {
                // This path calls addConfUICommandsForOldUI but checks availability under the stub
                // name initConfUICmdToModel, the same name that initConfUICmd uses.
                iZmCloudDocService.addConfUICommandsForOldUI(context);
            }
        }
    }

    public static void showExpandBtn(ImageView imageView, boolean isExpand) {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.showExpandButton(imageView, isExpand);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "showExpandBtn")) {
                iZmCloudDocService.showExpandBtn(imageView, isExpand);
            }
        }
    }

    /**
     * isSharing reaches only the service path; CloudDocumentUtil.notifyShareStatus receives just
     * the activity.
     */
    public static void notifyShareStatusChanged(androidx.fragment.app.FragmentActivity activity, boolean isSharing) {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.notifyShareStatus(activity);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "onShareStatusStatusChanged2")){
                iZmCloudDocService.onShareStatusStatusChanged(activity,isSharing);
            }
        }
    }

    // With shouldCheckInit set, does nothing until an unchecked call has run once.
    public static void loadConfModule(Object confContext, @Nullable HashMap arguments, boolean shouldCheckInit) {
        if (shouldCheckInit && !isConfModuleLoaded) {
            ZMLog.i(TAG, "loadConfModule shouldCheckInit && !isLoadConfModuleInited return");
            return;
        }
        // The flag is set before dispatch, so later checked calls run even if this call reached no
        // back end. Example: a first call with shouldCheckInit true returns early; a call with
        // false sets the flag and loads; after that, calls with true also load.
        isConfModuleLoaded = true;
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.loadConfModule(confContext, arguments);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "loadConfModule")) {
                iZmCloudDocService.loadConfModule(confContext, arguments);
            }
        }
    }

    // With shouldCheckInit set, does nothing until an unchecked call has run once.
    public static void initConfUICmd(Object confContext, boolean shouldCheckInit) {
        if (shouldCheckInit && !isConfUICmdInited) {
            ZMLog.i(TAG, "initConfUICmdToModel shouldCheckInit && !isInitConfUICmdToModelInited return");
            return;
        }
        // Set before dispatch, so later checked calls proceed even when neither back end handled
        // this one.
        isConfUICmdInited = true;
        if(isCloudDocModuleActive()){
            CloudDocumentUtil.initConfUICommands(confContext);
        }else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "initConfUICmdToModel")) {
                iZmCloudDocService.initConfUICmdToModel(confContext);
            }
        }
    }

    public static void setIsVideoOnBeforeShare(boolean isVideoOnBeforeShare) {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.setVideoOnBeforeShare(isVideoOnBeforeShare);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "setIsVideoOnBeforeShare")) {
                iZmCloudDocService.setIsVideoOnBeforeShare(isVideoOnBeforeShare);
            }
        }
    }
    public static boolean canStopCloudDoc() {
        if (isCloudDocModuleActive()) {
            return CloudDocumentUtil.canStopCloudDocument();
        } else {
            // Starts as false, so an unavailable service reads as "cannot stop".
            boolean ret = false;

            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "canStopCloudDocument")) {
                ret = iZmCloudDocService.canStopCloudDocument();
            }

            return ret;
        }
    }

    public static boolean isCloudDocPresenterFragment(Fragment fragment) {
        if (isCloudDocModuleActive()) {
            return CloudDocumentUtil.isMeetingWebCanvasFragment(fragment);
        } else {
            // Starts as false, so with the service unavailable no fragment is treated as the
            // presenter fragment.
            boolean ret = false;

            IZmCloudDocService service = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(service, "isZmCloudDocPresenterFragment")) {
                ret = service.isZmCloudDocPresenterFragment(fragment);
            }

            return ret;
        }
    }

    /**
     * Delegates to MeetingCommonUtils.checkServiceAvailable with the service and a stub name. At
     * several call sites the stub name is not the name of the method then invoked, for example
     * onShareStatusStatusChanged2 in notifyShareStatusChanged.
     */
    private static <T> boolean canInvoke(@Nullable T service, @NonNull String stubName) {
        return MeetingCommonUtils.checkServiceAvailable(service, stubName);
    }

    /**
     * There is no module-path counterpart: with the module active this returns without doing
     * anything.
     */
    public static void checkShareDoc() {
        if (isCloudDocModuleActive()) {
            return;
        }
        IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
        if (canInvoke(iZmCloudDocService, "checkShareDoc")) {
            iZmCloudDocService.checkShareDoc();
        }
    }

    /**
     * isChanged is passed on only along the service path; the module path gets just the activity.
     */
    public static void onWhiteboardPermissionChanged(androidx.fragment.app.FragmentActivity activity, boolean isChanged) {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.onShareWhiteboardPermissionChanged(activity);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "onShareWhiteboardPermissionChanged")) {
                iZmCloudDocService.onShareWhiteboardPermissionChanged(activity,isChanged);
            }
        }
    }

    public static void stopCloudWhiteboard(boolean fromLeaveMeetingUI) {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.stopCloudWhiteboardAndUI(fromLeaveMeetingUI);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "stopCloudWhiteboardAndUI")) {
                iZmCloudDocService.stopCloudWhiteboardAndUI(fromLeaveMeetingUI);
            }
        }
    }

    /**
     * On the service path this is null whenever the service cannot be invoked, so callers must
     * handle a null result.
     */
    @Nullable
    public static Fragment getPresenterFragment() {
        if (isCloudDocModuleActive()) {
            return CloudDocumentUtil.getMeetingWebCanvasFragment();
        } else{
            Fragment ret = null;

            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "getNewZmCloudDocPresenterFragment")) {
                ret = iZmCloudDocService.getNewZmCloudDocPresenterFragment();
            }

            return ret;
        }
    }

    /**
     * isExitInMsgList reaches only the service path; CloudDocumentUtil.showWBToShareNoHostDialog
     * takes just the activity.
     */
    public static void showWhiteboardShareNoHostDialog(androidx.fragment.app.FragmentActivity activity, boolean isExitInMsgList) {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.showWBToShareNoHostDialog(activity);
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "showWBToShareNoHostDialog")) {
                iZmCloudDocService.showWBToShareNoHostDialog(activity,isExitInMsgList);
            }
        }
    }

    public static boolean isCloudWhiteboardSupported() {
        if (isCloudDocModuleActive()) {
            return CloudDocumentUtil.isCloudWhiteboardSupported();
        } else {
            // Same false default as the other queries when the service cannot be invoked.
            boolean ret = false;

            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "isCloudWhiteboardSupported")) {
                ret = iZmCloudDocService.isCloudWhiteboardSupported();
            }

            return ret;
        }
    }

    /**
     * On the service path, an unavailable service reports the share as not locked.
     */
    public static boolean isLockShare() {
        if (isCloudDocModuleActive()) {
            return CloudDocumentUtil.isLockShare();
        } else {
            boolean ret = false;

            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "isLockShare")) {
                ret = iZmCloudDocService.isLockShare();
            }

            return ret;
        }
    }

    public static boolean isPresentingWhiteboard() {
        if (isCloudDocModuleActive()) {
            return CloudDocumentUtil.isPresentingWhiteboard();
        } else {
            boolean ret = false;

            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "isPresentingWhiteboard")) {
                ret = iZmCloudDocService.isPresentingWhiteboard();
            }

            return ret;
        }
    }

    /**
     * On the service path, an unavailable service reports no active sharing.
     */
    public static boolean isSharingActive() {
        if (isCloudDocModuleActive()) {
            return CloudDocumentUtil.isSharingActive();
        } else {
            boolean ret = false;

            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "isSharingActive")) {
                ret = iZmCloudDocService.isSharingActive();
            }

            return ret;
        }
    }

    /**
     * On the service path, an unavailable service reports that no cloud whiteboard is being
     * shared.
     */
    public static boolean isSharingCloudWhiteboard() {
        if (isCloudDocModuleActive()) {
            return CloudDocumentUtil.isSharingCloudWhiteboard();
        } else {
            boolean ret = false;

            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            if (canInvoke(iZmCloudDocService, "isSharingCloudWhiteboard")) {
                ret = iZmCloudDocService.isSharingCloudWhiteboard();
            }

            return ret;
        }
    }

    /**
     * Whether calls go to CloudDocumentUtil instead of the IZmCloudDocService.
     */
    private static boolean isCloudDocModuleActive() {
        // Read on every call rather than cached, so consecutive calls can go to different back
        // ends if this setting changes between them.
        return MeetingCommonUtils.isWebViewWhiteboardEnabled2();
    }

    /**
     * Like checkShareDoc, this does nothing while the module is active.
     */
    public static void onRequestPermission() {
        if (isCloudDocModuleActive()) {
            return;
        }
        IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
        if (canInvoke(iZmCloudDocService, "onRequestPermission")) {
            iZmCloudDocService.onRequestPermission();
        }
    }

    public static void onShareStatusChanged() {
        if (isCloudDocModuleActive()) {
            CloudDocumentUtil.notifyShareStatusChanged();
        } else {
            IZmCloudDocService iZmCloudDocService = MainThreadFacade.getInstance().getService(IZmCloudDocService.class);
            // Uses the stub name onShareStatusStatusChanged1, unlike notifyShareStatusChanged,
            // which invokes the overload taking an activity and a flag under
            // onShareStatusStatusChanged2.
            if (canInvoke(iZmCloudDocService, "onShareStatusStatusChanged1")){
                iZmCloudDocService.onShareStatusStatusChanged();
            }
        }
    }
}
