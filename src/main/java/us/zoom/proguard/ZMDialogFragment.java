/*
 * Gives dialog fragments one way to close, return results, request permissions and size their
 * windows, whether they are shown as a dialog, inside a ContainerDialogFragment or embedded. In
 * onCreate each instance finds or adds a holder in the parent manager, tagged by its class name,
 * and keeps that holder's EventTaskManager in mTaskMgr. The lifecycle methods then drive the
 * manager in order. They start it in onStart, resume it from a runnable posted in onResume, and
 * pause it in onPause unless the activity is in multi-window mode. They stop it in onStop and
 * destroy it only when the fragment is removed or its activity is gone or finishing.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Process;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.interfaces.OnFragmentResultListener;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.FragmentPermissionHelper;
import us.zoom.uicommon.model.FragmentManagerType;

/**
 * Base of the app's dialog fragments. A subclass runs either as a dialog, as a child of a
 * ContainerDialogFragment, or embedded as a plain fragment; finishFragment closes it in each case.
 * Queued EventActions live in a retained HolderFragment, so they survive recreation and run while
 * the fragment is resumed.
 */
public class ZMDialogFragment extends DialogFragment implements FragmentManagerProvider, IUIElement, OnFragmentResultListener, IPermissionFragment {
    private static final String TAG = "ZMDialogFragment";

    /**
     * Cached holder, found by tag in getHolder or created in onCreate; null while nothing has been
     * found or created.
     */
    private HolderFragment mHolder;

    /**
     * Copied from the holder in onCreate. Every lifecycle method checks it for null, so if holder
     * creation fails no queued task ever runs.
     */
    private EventTaskManager mTaskMgr;

    @Nullable
    private ContainerDialogFragment mContainer;

    /**
     * Bound to the looper of the thread that built the fragment; used to post the resume of queued
     * tasks.
     */
    private final Handler mHandler = new Handler();

    /**
     * Set by createEmptyDialog; onStart then dismisses instead of reporting the dialog as shown.
     */
    private boolean mDismissOnStart;

    /**
     * Retained across configuration changes; holds the task manager of one dialog class.
     */
    public static class HolderFragment extends Fragment {
        /**
         * The holder tag is per class, so all instances of one dialog class share this manager.
         */
        EventTaskManager taskManager = new EventTaskManager();

        public HolderFragment() {
            setRetainInstance(true);
        }
    }

    /**
     * True when nothing is shown under the tag. When a fragment is shown under it and new params
     * come, the old one is closed so the caller shows a fresh one with them.
     */
    public static boolean shouldShow(@Nullable FragmentManager fm, @Nullable String tag, @Nullable Parcelable params) {
        // A manager with saved state cannot commit, so nothing is shown.
        if (fm == null || fm.isStateSaved()) {
            return false;
        }
        Fragment old = fm.findFragmentByTag(tag);
        if (old == null) {
            return true;
        }
        // Without new params an existing fragment is kept; a fragment that is not a dialog cannot
        // be closed here and blocks the tag.
        if (params == null || !(old instanceof DialogFragment)) {
            return false;
        }
        ((DialogFragment) old).dismissAllowingStateLoss();
        return true;
    }

    /**
     * True only when a dialog fragment was found under the tag and dismissed.
     */
    public static boolean dismiss(@Nullable FragmentManager fm, @Nullable String tag) {
        if (fm == null || StringUtils.isEmptyOrNull(tag)) {
            return false;
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        // instanceof also rejects null, so a tag with no fragment returns false.
        if (!(fragment instanceof DialogFragment)) {
            return false;
        }
        try {
            ((DialogFragment) fragment).dismiss();
            return true;
        } catch (Exception e) {
            ZMLog.w(TAG, "dismiss exception: " + e);
            return false;
        }
    }

    /**
     * For a dialog that has nothing to show (missing arguments): the fragment closes itself as
     * soon as it starts.
     */
    @NonNull
    protected Dialog createEmptyDialog() {
        mDismissOnStart = true;
        // requireContext throws IllegalStateException when the fragment is not attached.
        return new Dialog(requireContext());
    }

    @Override
    public FragmentManager getFragmentManagerByType(@FragmentManagerType int type) {
        try {
            // Type 1 gives the parent manager and type 2 the child manager; any other value
            // returns null. Both calls throw when the fragment is not attached, and that exception
            // goes to ErrorReporter.rethrowAsRuntime.
            if (type == 1) {
                return getParentFragmentManager();
            } else if (type == 2) {
                return getChildFragmentManager();
            }
        } catch (Exception e) {
            ErrorReporter.rethrowAsRuntime(e);
        }
        return null;
    }

    @Nullable
    public ContainerDialogFragment getContainerFragment() {
        return mContainer;
    }

    public void setContainer(@Nullable ContainerDialogFragment container) {
        mContainer = container;
    }

    /**
     * After recreation the children lost their container; give it back to each.
     */
    protected void setContainerForChildren(@Nullable ContainerDialogFragment container) {
        // getChildFragmentManager throws IllegalStateException before the fragment is attached, so
        // this must run after attach.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof ZMDialogFragment) {
                ((ZMDialogFragment) child).setContainer(container);
            }
        }
    }

    /**
     * Hook for a subclass to hand its result on; the base keeps nothing.
     */
    public void onFragmentResult(@Nullable Bundle result) {
    }

    /**
     * In a container the top child is popped (or the container closed); as a dialog it is
     * dismissed; embedded, the back stack is popped, or the activity finished when it is empty.
     */
    public void finishFragment(boolean immediately) {
        // The immediately flag matters only on the embedded path; the container and dialog paths
        // ignore it.
        if (mContainer != null) {
            mContainer.popOrDismiss(false);
            return;
        }
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
            return;
        }
        // When the fragment is not added, no back stack is popped, and getActivity alone decides
        // whether an activity finishes.
        FragmentManager fm = isAdded() ? getParentFragmentManager() : null;
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            if (immediately) {
                // popBackStackImmediate runs the pop now; popBackStack only queues it.
                fm.popBackStackImmediate();
            } else {
                fm.popBackStack();
            }
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void finishFragment(int resultCode) {
        finishFragment(resultCode, null);
    }

    /**
     * Hands the result to the target fragment, or to the host activity when this fragment is
     * its page (the activity was started for a result), then closes as finishFragment(true).
     */
    @SuppressWarnings("deprecation")
    public void finishFragment(int resultCode, @Nullable Intent data) {
        Fragment target = getTargetFragment();
        FragmentActivity activity = getActivity();
        if (target != null) {
            // The target is called with its own request code before the fragment closes.
            target.onActivityResult(getTargetRequestCode(), resultCode, data);
        } else if (activity != null && mContainer == null && !getShowsDialog()) {
            activity.setResult(resultCode, data);
        }
        finishFragment(true);
    }

    /** Home press hook; true when the fragment handled it. */
    public boolean onHomePressed() {
        return false;
    }

    /** Hook of the join-before-host time pickers: the chosen time and whether it is third-party. */
    protected void onJbhTimeSelected(int jbhTime, boolean isThirdParty) {
    }

    /**
     * False before the dialog is created, for an embedded fragment, and once the dialog is hidden
     * or dismissed.
     */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Called once the dialog is on screen.
     */
    protected void onDialogShown() {
    }

    public int checkSelfPermission(String permission) {
        Activity activity = getActivity();
        // With no activity the permission is reported as denied instead of throwing.
        if (activity == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        return activity.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public void zm_requestPermissions(String[] permissions, int requestCode) {
        // A request made while not added is dropped, and no result callback follows.
        if (!isAdded()) {
            return;
        }
        try {
            FragmentPermissionHelper.requestPermissions(this, permissions, requestCode);
        } catch (Exception e) {
            ZMLog.w(TAG, "zm_requestPermissions exception: " + e);
        }
    }

    /**
     * Sizes the dialog's window: a width and height from the arguments in pixels, else a share
     * of the tablet window (0.7 unless the arguments give a scale).
     */
    public void adjustDialogSize(@Nullable Dialog dialog) {
        Context context = getContext();
        if (dialog == null || context == null) {
            return;
        }
        Bundle args = getArguments();
        // getInt gives 0 for a missing key, so both sizes must be set and positive to apply; width
        // 800 with no height falls back to the scale.
        int width = args == null ? 0 : args.getInt(ContainerDialogFragment.ARG_WINDOW_WIDTH);
        int height = args == null ? 0 : args.getInt(ContainerDialogFragment.ARG_WINDOW_HEIGHT);
        if (width > 0 && height > 0) {
            TabletUtils.setWindowSize(dialog.getWindow(), context, width, height);
        } else {
            // 0.7 applies both with no arguments and with the key missing; the same scale is used
            // for width and height.
            float scale = args == null ? 0.7f : args.getFloat(ContainerDialogFragment.ARG_WINDOW_SCALE, 0.7f);
            TabletUtils.adjustWindowForTablet(dialog.getWindow(), context, scale, scale);
        }
    }

    @Override
    public void updateUIElement() {
    }

    private String getHolderTag() {
        // For example
        // "us.zoom.proguard.ZMTipDialogFragment:us.zoom.proguard.ZMDialogFragment$HolderFragment",
        // so every instance of one class finds the same holder.
        return getClass().getName() + ":" + HolderFragment.class.getName();
    }

    @Nullable
    private HolderFragment getHolder() {
        if (mHolder != null) {
            return mHolder;
        }
        // Looked up in the parent manager, where onCreate adds it; a fragment that is not added
        // gets null, and nothing is cached.
        FragmentManager fm = isAdded() ? getParentFragmentManager() : null;
        if (fm != null) {
            Fragment fragment = fm.findFragmentByTag(getHolderTag());
            if (fragment instanceof HolderFragment) {
                mHolder = (HolderFragment) fragment;
            }
        }
        return mHolder;
    }

    @Nullable
    public final EventTaskManager getEventTaskManager() {
        HolderFragment holder = getHolder();
        return holder == null ? null : holder.taskManager;
    }

    @NonNull
    public final EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager == null) {
            throw new NullPointerException("Exception in getNonNullEventTaskManagerOrThrowException. class=" + getClass().getName());
        }
        return taskManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The commit is asynchronous, so findFragmentByTag would not see the new holder yet;
        // mHolder keeps it directly instead.
        if (getHolder() == null) {
            try {
                mHolder = new HolderFragment();
                getParentFragmentManager().beginTransaction().add(mHolder, getHolderTag()).commitAllowingStateLoss();
            } catch (Exception e) {
                ZMLog.w(TAG, "init holder fragment exception");
            }
        }
        // mHolder stays null if creating or committing threw, which leaves mTaskMgr null.
        mTaskMgr = mHolder == null ? null : mHolder.taskManager;
    }

    private boolean isInMultiWindow() {
        Activity activity = getActivity();
        // Multi-window mode exists from API 24 (N); below that this is always false.
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog made by createEmptyDialog closes here, and onDialogShown is skipped for it.
        if (mDismissOnStart) {
            dismissAllowingStateLoss();
        } else if (isShowing()) {
            onDialogShown();
        }
        if (mTaskMgr != null) {
            mTaskMgr.start(this);
            // In multi-window mode tasks resume right after start, and onPause leaves them
            // running, so they run while the fragment is visible but paused.
            if (isInMultiWindow()) {
                mTaskMgr.resume(this);
            }
        }
    }

    /**
     * Posted, so queued actions run after the subclass's own onResume has finished.
     */
    @Override
    public void onResume() {
        super.onResume();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // isResumed is checked again because the fragment may have paused before the
                // posted runnable ran.
                if (mTaskMgr != null && isResumed()) {
                    mTaskMgr.resume(ZMDialogFragment.this);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTaskMgr != null && !isInMultiWindow()) {
            mTaskMgr.pause(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTaskMgr != null) {
            mTaskMgr.stop(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A finishing host takes the retained holder with it; otherwise the queue waits for the
        // recreated fragment.
        Activity activity = getActivity();
        if (mTaskMgr != null && (isRemoving() || activity == null || activity.isFinishing())) {
            mTaskMgr.destroy(this);
        }
    }

    /** Lets what lies under the shown dialog show through its window. */
    protected void setTransparentBg() {
        // Does nothing while there is no dialog or window, so it must run once the dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
