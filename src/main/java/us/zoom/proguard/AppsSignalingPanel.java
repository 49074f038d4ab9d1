/*
 * Opens a panel of in-meeting apps over a host activity. show() keeps the activity behind a weak
 * reference, registers one shared listener and asks the app manager for the app list. If that
 * request returns false, the panel opens at once; otherwise a waiting dialog stays up until the
 * list-loaded callback is posted to the main thread, which dismisses it and shows either the
 * bottom sheet or a failure alert. All state is static, so only one host is tracked at a time, and
 * each step first drops that reference if the host is null, finishing or destroyed.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfAppMgr;

import java.lang.ref.WeakReference;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class AppsSignalingPanel {
    private static final String TAG = "ZmAppsSignalingPanel";
    public static final String WAITING_DIALOG_TAG = "ZmAppsSignalingPanel_WaitingDialog";

    /**
     * Weak so this static field does not keep a finished activity alive; each method resets it to
     * null once it finds the host gone.
     */
    @Nullable
    private static WeakReference<FragmentActivity> panelHostRef;
    /**
     * Created only on the first show and then reused, so later show and dismiss calls add and
     * remove the same listener object.
     */
    @Nullable
    private static ConfAppListenerMgr.ConfAppListenerHolder confAppListener;
    /**
     * Bound to the main looper so list-loaded callbacks touch fragments and dialogs on the UI
     * thread, whatever thread reports them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void dismissWaitingDialog() {
        if (isPanelGone()) {
            panelHostRef = null;
            return;
        }
        FragmentManager fragmentManager = getPanelHost().getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Looked up by the same tag showWaitingDialog uses; dismissAllowingStateLoss still works
        // after the host has saved its instance state.
        DialogFragment dialog = (ZMDialogFragment) fragmentManager.findFragmentByTag(WAITING_DIALOG_TAG);
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns false only when there is no app manager; in that case nothing is registered and the
     * stored host is left unchanged.
     */
    public static boolean show(@NonNull FragmentActivity hostActivity) {
        CmmConfAppMgr appMgr = ConfAppUtil.getConfAppMgr2();
        if (appMgr == null) {
            return false;
        }
        panelHostRef = new WeakReference<>(hostActivity);
        if (confAppListener == null) {
            confAppListener = new ConfAppListenerMgr.ConfAppListener() {
                @Override
                public void onConfAppListLoaded(boolean success) {
                    postAppListLoaded(success);
                }
            };
        }
        ConfAppListenerMgr.getInstance().addListener(confAppListener);

        // When the request returns false, the panel opens straight away as a success, with no
        // waiting dialog, and the listener stays registered.
        if (!appMgr.requestConfAppList()) {
            showAppsPanel(true);
            return true;
        }

        showWaitingDialog();
        return true;
    }

    @Nullable
    private static FragmentActivity getPanelHost() {
        WeakReference<FragmentActivity> ref = panelHostRef;
        return ref == null ? null : ref.get();
    }

    public static void dismiss() {
        // Removed before the host check so the listener is unregistered even when the host has
        // already gone.
        ConfAppListenerMgr.getInstance().removeListener(confAppListener);

        if (isPanelGone()) {
            panelHostRef = null;
            return;
        }

        dismissWaitingDialog();
        ZmAppsRealTimeAccessBottomSheet.dismiss(getPanelHost().getSupportFragmentManager());
        panelHostRef = null;
    }

    private static void showAppsPanel(boolean success) {
        if (isPanelGone()) {
            panelHostRef = null;
            return;
        }
        if (success) {
            // A reported success is checked again, so a successful load with no app items
            // (hasConfAppItems false) ends in the failure alert rather than an empty sheet.
            success = ConfAppUtil.getConfAppMgr2() != null && ConfAppUiHelper.hasConfAppItems(false);
            ZMLog.i(TAG, "Performance, data parse");
        }
        // Runs before either outcome so the waiting dialog never stays under the sheet or the
        // alert.
        dismissWaitingDialog();
        if (success) {
            ZmAppsRealTimeAccessBottomSheet.show(getPanelHost().getSupportFragmentManager());
        } else {
            dismissWaitingDialog();
            new CustomAlertDialog.Builder(getPanelHost())
                    .setMessageRes(R.string.zm_third_app_notice_load_failed_133459)
                    .setPositiveButtonRes(R.string.zm_btn_ok, null)
                    .show();
        }
    }

    private static void postAppListLoaded(final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showAppsPanel(success);
            }
        });
    }

    private static boolean isPanelGone() {
        // Both locals read the same weak reference; a null host counts as gone, and otherwise a
        // finishing or destroyed activity does too.
        Activity activity = getPanelHost();
        FragmentActivity host = getPanelHost();
        if (host == null) {
            return true;
        }
        return (activity.isFinishing() || activity.isDestroyed());
    }

    private static void showWaitingDialog() {
        if (isPanelGone()) {
            panelHostRef = null;
            return;
        }
        FragmentManager fragmentManager = getPanelHost().getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        WaitingDialog fragment = WaitingDialog.newInstance(R.string.zm_msg_waiting);
        // Cancelable, so the user can back out; the listener stays registered and a later callback
        // still opens the panel.
        fragment.setCancelable(true);
        fragment.show(fragmentManager, WAITING_DIALOG_TAG);
    }
}
