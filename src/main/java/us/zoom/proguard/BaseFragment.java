/*
 * Base fragment that keeps an EventTaskManager in a holder fragment and ties it to the fragment's
 * own lifecycle. onCreate looks up the holder in the parent fragment manager by the tag class name
 * + ":holder", or adds one. The pause and resume callbacks then drive onRealPause and
 * onRealResume, which pause or start and resume that task manager. In multi-window or
 * picture-in-picture mode the "real" resumed span runs from onStart to onStop instead of from
 * onResume to onPause, and mResumed keeps either path from running twice. Permission checks and
 * requests go through the host only when it is a ZMActivity.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.FragmentPermissionHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.FragmentManagerType;

public abstract class BaseFragment extends Fragment implements FragmentManagerProvider, IUIElement {

    /**
     * whether the fragment is currently treated as resumed
     */
    protected boolean mResumed;

    /** Queued EventActions live in a retained holder, as for ZMDialogFragment. */
    @Nullable
    private ZMDialogFragment.HolderFragment mHolder;

    @Override
    public void updateUIElement() {
    }

    /**
     * Returns null before the fragment is added, or when no holder exists under the tag. A holder
     * that is found is cached in mHolder, so later calls skip the lookup.
     */
    @Nullable
    public final EventTaskManager getEventTaskManager() {
        // isAdded is checked first because getParentFragmentManager throws when the fragment is
        // not associated with a fragment manager.
        if (mHolder == null && isAdded()) {
            // The tag depends only on the class, so a new instance of the same class reuses a
            // holder already added under that tag instead of adding another.
            Fragment holder = getParentFragmentManager().findFragmentByTag(getClass().getName() + ":holder");
            if (holder instanceof ZMDialogFragment.HolderFragment) {
                mHolder = (ZMDialogFragment.HolderFragment) holder;
            }
        }
        return mHolder == null ? null : mHolder.taskManager;
    }

    /**
     * Throws NullPointerException naming the concrete class when no manager exists, for example
     * when called before the fragment is added.
     */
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
        if (getEventTaskManager() == null) {
            mHolder = new ZMDialogFragment.HolderFragment();
            // commitAllowingStateLoss keeps the add from throwing after state is saved. The commit
            // is not immediate, so mHolder is assigned directly rather than found by a later
            // lookup.
            getParentFragmentManager().beginTransaction().add(mHolder, getClass().getName() + ":holder").commitAllowingStateLoss();
        }
    }

    private boolean isInMultWindowMode() {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return false;
        }
        // isInMultiWindowMode needs API 24; older devices report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return parentActivity.isInMultiWindowMode();
        }
        return false;
    }

    private boolean isInPictureInPictureMode() {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return false;
        }
        // isInPictureInPictureMode needs API 26; older devices report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return parentActivity.isInPictureInPictureMode();
        }
        return false;
    }

    /**
     * Returns PERMISSION_DENIED when the host is not a ZMActivity or is null, or when
     * checkPermission throws. A null or empty permission throws IllegalArgumentException, but only
     * after the host check passes.
     */
    protected int checkSelfPermission(String permission) {
        if (!(getActivity() instanceof ZMActivity)) {
            return PackageManager.PERMISSION_DENIED;
        }
        ZMActivity activity = (ZMActivity) getActivity();
        if (activity == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        if(StringUtils.isEmptyOrNull(permission)) {
            throw new IllegalArgumentException("permission is null");
        }
        
        try {
            return activity.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Throwable e) {}

        return PackageManager.PERMISSION_DENIED;
    }

    @Override
    public FragmentManager getFragmentManagerByType(@FragmentManagerType int type) {
        try {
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

    @Override
    public void onPause() {
        super.onPause();
        // Normal mode: onStart does nothing, onResume calls onRealResume, onPause calls
        // onRealPause, and onStop sees mResumed false and skips. Multi-window: onStart resumes,
        // onResume and onPause skip, and onStop pauses.
        if (!isInMultWindowMode() && !isInPictureInPictureMode()) {
            onRealPause();
        }
    }

    protected void onRealPause() {
        mResumed = false;
        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager != null) {
            taskManager.pause(this);
        }
    }

    protected void onRealResume() {
        mResumed = true;
        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager != null) {
            // start is called before resume on each real resume.
            taskManager.start(this);
            taskManager.resume(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips a second real resume when onStart already did it in multi-window or
        // picture-in-picture mode.
        if (!mResumed) {
            onRealResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInMultWindowMode() || isInPictureInPictureMode()) {
            onRealResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skips when onPause already paused in normal mode.
        if (mResumed) {
            onRealPause();
        }
    }

    /**
     * Does nothing when the fragment is not added or the host is not a ZMActivity. Exceptions from
     * the request are logged as warnings and not rethrown.
     */
    protected void zm_requestPermissions(String[] permissions, int requestCode) {
        if (!isAdded()) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            return;
        }

        try {
            FragmentPermissionHelper.requestPermissions(this, permissions, requestCode);
        } catch (Exception e) {
            ZMLog.w("ZmBaseFragment", ExceptionMessageUtils.appendMessage(e, new StringBuilder("zm_requestPermissions exception :")));
        }
    }

}
