/*
 * Forwards whiteboard and cloud-document calls from meeting UI code to the IMeetingWebWbService
 * found through MainThreadFacade. Each public method looks the service up again on every call, so
 * nothing is cached here. It calls the service only after supports() passes for a label string.
 * When the check fails, the method does nothing, returns false or returns null. Callers can
 * therefore run without that module, but they cannot tell a missing service from a real false
 * answer.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import us.zoom.module.api.webwb.IMeetingWebWbService;

/**
 * Every method is static and the class holds no mutable state, so calls can be made in any order.
 */
public class CloudDocumentUtil {
    private static final String TAG = "ZmCommonCloudDocmentUtil";

    /**
     * grantResults is one int rather than an array and is passed to the service unchanged.
     */
    public static void handlePermissionResult(int requestCode, String permission, int grantResults, @NonNull androidx.fragment.app.FragmentActivity activity) {
        IMeetingWebWbService service = MainThreadFacade
                .getInstance()
                .getService(IMeetingWebWbService.class);

        // Each method repeats this guard: ask supports() with a label, then make the matching
        // service call.
        if (supports(service, "handleRequestPermissionResult")) {
            service.handleRequestPermissionResult(requestCode, permission, grantResults, activity);
        }
    }

    public static void showDashboard(Activity activity, boolean isLandscape) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);
        // The label checked here is "showDashboard", while the call made is onClickOpenDashboard.
        if (supports(service, "showDashboard")) {
            service.onClickOpenDashboard(activity);
        }
    }

    public static void addConfUICommands(@NonNull Context context) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "addConfUICommandsForOldUI")) {
            service.addConfUICommandsForOldUI(context);
        }
    }

    public static void showExpandButton(@NonNull ImageView imageBtn, boolean isPresentingCloudWhiteboard) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "showExpandBtn")) {
            service.showExpandBtn(imageBtn, isPresentingCloudWhiteboard);
        }
    }

    /**
     * Pairs with removeObserve, which takes the same activity.
     */
    public static void observe(@NonNull androidx.fragment.app.FragmentActivity activity) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "observe")) {
            service.observe(activity);
        }
    }

    public static void initConfUICommands(Object confUI) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "initConfUICmdToModel")) {
            service.initConfUICmdToModel(confUI);
        }
    }

    /**
     * mapping may be null and is handed to the service as it is.
     */
    public static void loadConfModule(Object confCtx, @Nullable HashMap mapping) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "loadConfModule")) {
            service.loadConfModule(confCtx, mapping);
        }
    }

    public static void setVideoOnBeforeShare(boolean videoOnBeforeShare) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "setIsVideoOnBeforeShare")) {
            service.setIsVideoOnBeforeShare(videoOnBeforeShare);
        }
    }

    /**
     * Returns false when the service is unavailable, so callers treat that case as "cannot stop".
     */
    public static boolean canStopCloudDocument() {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "canStopCloudDocument")) {
            return service.canStopCloudDocument();
        }

        return false;
    }

    /**
     * A false result covers both an unavailable service and the service itself returning false.
     */
    public static boolean dispatchActivityResult(int requestCode, int resultCode, Intent data, @Nullable androidx.fragment.app.FragmentActivity activity) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "onActivityResult")) {
            return service.onActivityResult(requestCode, resultCode, data, activity);
        }

        return false;
    }

    public static boolean isMeetingWebCanvasFragment(@NonNull Fragment fragment) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "isMeetingWebCanvasFragment")) {
            return service.isMeetingWebCanvasFragment(fragment);
        }

        return false;
    }

    /**
     * Wraps MeetingCommonUtils.checkServiceAvailable; the service may be null and the label names
     * the capability being asked for.
     */
    private static <T> boolean supports(@Nullable T service, String methodName) {
        return MeetingCommonUtils.checkServiceAvailable(service, methodName);
    }

    /**
     * Returns null when the check fails, so callers must null-check the fragment.
     */
    public static Fragment getMeetingWebCanvasFragment() {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "getMeetingWebCanvasFragment")) {
            return service.getMeetingWebCanvasFragment();
        }

        return null;
    }

    /**
     * The label ends in "2" to keep this activity overload apart from the no-argument overload of
     * onShareStatusStatusChanged, which uses the "1" label.
     */
    public static void notifyShareStatus(@NonNull androidx.fragment.app.FragmentActivity activity) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "onShareStatusStatusChanged2")) {
            service.onShareStatusStatusChanged(activity);
        }
    }

    public static void stopCloudWhiteboardAndUI(boolean finishSharing) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "stopCloudWhiteboardAndUI")) {
            service.stopCloudWhiteboardAndUI(finishSharing);
        }
    }

    public static void onShareWhiteboardPermissionChanged(@NonNull androidx.fragment.app.FragmentActivity activity) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "onShareWhiteboardPermissionChanged")) {
            service.onShareWhiteboardPermissionChanged(activity);
        }
    }

    /**
     * Defaults to false, so whiteboard features stay hidden when the service check fails.
     */
    public static boolean isCloudWhiteboardSupported() {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "isCloudWhiteboardSupported")) {
            return service.isCloudWhiteboardSupported();
        }

        return false;
    }

    public static void removeObserve(@NonNull androidx.fragment.app.FragmentActivity activity) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "removeObserve")) {
            service.removeObserve(activity);
        }
    }

    public static boolean isLockShare() {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "isLockShare")) {
            return service.isLockShare();
        }

        return false;
    }

    public static void showWBToShareNoHostDialog(@NonNull androidx.fragment.app.FragmentActivity activity) {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "showWBToShareNoHostDialog")) {
            service.showWBToShareNoHostDialog(activity);
        }
    }

    public static boolean isPresentingWhiteboard() {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "isPresentingWhiteboard")) {
            return service.isPresentingWhiteboard();
        }

        return false;
    }

    public static boolean isSharingActive() {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "isSharingActive")) {
            return service.isSharingActive();
        }

        return false;
    }

    public static boolean isSharingCloudWhiteboard() {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "isSharingCloudWhiteboard")) {
            return service.isSharingCloudWhiteboard();
        }

        return false;
    }

    /**
     * Uses the "1" label for the no-argument overload of onShareStatusStatusChanged.
     */
    public static void notifyShareStatusChanged() {
        IMeetingWebWbService service = MainThreadFacade.getInstance().getService(IMeetingWebWbService.class);

        if (supports(service, "onShareStatusStatusChanged1")) {
            service.onShareStatusStatusChanged();
        }
    }
}
