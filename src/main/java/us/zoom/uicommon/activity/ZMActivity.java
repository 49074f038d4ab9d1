/*
 * Each lifecycle callback forwards to the activity's EventTaskManager and to the
 * ContextGroupSessionManager singleton, and also updates static bookkeeping. onCreate and onResume
 * move the activity to the end of the shared stack, and onDestroy removes it and picks a new front
 * activity. The static stack and front pointer are not synchronized and are changed in lifecycle
 * callbacks, which run on the main thread.
 */
package us.zoom.uicommon.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;

import us.zoom.core.event.IUIElement;
import us.zoom.proguard.ContextGroupSessionManager;
import us.zoom.proguard.EventTaskManager;

/**
 * Base activity of the app's screens. Keeps the in-process stack of live ZMActivity instances
 * (oldest first) and which one is in front, and whether this one is between resume and pause.
 * Actions pushed to its EventTaskManager run while it is resumed; the manager outlives a
 * recreation (rotation), so actions queued meanwhile still run.
 */
public class ZMActivity extends AppCompatActivity implements IUIElement {
    /**
     * A ViewModel, so ViewModelProvider hands the same holder, and so the same manager, to the
     * recreated activity after a configuration change.
     */
    public static class TaskHolder extends ViewModel {
        final EventTaskManager eventTaskManager = new EventTaskManager();
    }

    /**
     * Ordered oldest first; onCreate and onResume move an activity to the end.
     */
    private static final ArrayList<ZMActivity> sStack = new ArrayList<>();
    /**
     * The last resumed activity. Pausing leaves it set; only onDestroy replaces it.
     */
    private static ZMActivity sFrontActivity;
    private static boolean sHasActivityCreated;

    private boolean mIsActive;
    /**
     * Set at the start of onDestroy, before super, so isActivityDestroyed is already true during
     * teardown.
     */
    private boolean mDestroyed;
    @Nullable
    private EventTaskManager mEventTaskManager;
    /**
     * Kept so the same listener can be removed when gesture blocking is turned off.
     */
    @Nullable
    private View.OnLayoutChangeListener mGestureExclusionListener;

    @Nullable
    public static ZMActivity getFrontActivity() {
        return sFrontActivity;
    }

    public static int getInProcessActivityCountInStack() {
        return sStack.size();
    }

    @Nullable
    public static ZMActivity getInProcessActivityInStackAt(int index) {
        // An index outside the stack gives null instead of throwing.
        return index >= 0 && index < sStack.size() ? sStack.get(index) : null;
    }

    /**
     * The topmost live activity of the class named className, or null.
     */
    @Nullable
    public static ZMActivity getActivity(String className) {
        // Walks from the end, so the newest match wins. The class name must match exactly, so
        // subclasses are not returned.
        for (int i = sStack.size() - 1; i >= 0; i--) {
            ZMActivity activity = sStack.get(i);
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isActivityDestroyed(@Nullable ZMActivity activity) {
        // A null activity counts as destroyed.
        return activity == null || activity.mDestroyed || activity.isDestroyed();
    }

    public static void setHasActivityCreated(boolean created) {
        sHasActivityCreated = created;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first onCreate creates the manager; after a recreation the new instance gets the
        // same one.
        mEventTaskManager = new ViewModelProvider(this).get(TaskHolder.class).eventTaskManager;
        mEventTaskManager.start(this);
        // Removing before adding keeps an instance from appearing twice in the stack.
        sStack.remove(this);
        sStack.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActive = true;
        sFrontActivity = this;
        // The resumed activity is the top of the stack.
        if (sStack.remove(this)) {
            sStack.add(this);
        }
        if (mEventTaskManager != null) {
            mEventTaskManager.resume(this);
        }
        ContextGroupSessionManager.getInstance().onActivityResumed(this);
    }

    /** A meeting screen's context group session (if it has one) follows the screen's life. */
    @Override
    protected void onStart() {
        super.onStart();
        ContextGroupSessionManager.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContextGroupSessionManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActive = false;
        if (mEventTaskManager != null) {
            mEventTaskManager.pause(this);
        }
        ContextGroupSessionManager.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mEventTaskManager != null) {
            mEventTaskManager.stop(this);
        }
        ContextGroupSessionManager.getInstance().onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        mIsActive = false;
        // The manager is destroyed only when finishing; on a recreation the ViewModel keeps it for
        // the new instance.
        if (mEventTaskManager != null && isFinishing()) {
            mEventTaskManager.destroy(this);
        }
        ContextGroupSessionManager.getInstance().onActivityDestroyed(this);
        sStack.remove(this);
        if (sFrontActivity == this) {
            // With a stack of A, B, C and C in front, destroying C makes B the front activity even
            // if B has not resumed yet.
            sFrontActivity = sStack.isEmpty() ? null : sStack.get(sStack.size() - 1);
        }
        super.onDestroy();
    }

    @Nullable
    public EventTaskManager getEventTaskManager() {
        return mEventTaskManager;
    }

    /**
     * Throws before onCreate, when there is no task manager yet.
     */
    @NonNull
    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        if (mEventTaskManager == null) {
            throw new NullPointerException(
                    "Exception in getNonNullEventTaskManagerOrThrowException. class=" + getClass().getName());
        }
        return mEventTaskManager;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public boolean isLockStatusBarColor() {
        // The base class answers false.
        return false;
    }

    /**
     * Keeps the system back gesture from finishing this activity by excluding the whole window
     * from system gestures (API 29+), e.g. while the user draws from the screen edge.
     */
    public void disableFinishActivityByGesture(boolean disable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        View decor = getWindow().getDecorView();
        if (!disable) {
            decor.removeOnLayoutChangeListener(mGestureExclusionListener);
            mGestureExclusionListener = null;
            decor.setSystemGestureExclusionRects(Collections.emptyList());
            return;
        }
        if (mGestureExclusionListener == null) {
            // Rebuilds the exclusion rect on every layout, so it keeps covering the window after a
            // resize: r-l by b-t from the origin.
            mGestureExclusionListener = (v, l, t, r, b, ol, ot, or, ob) ->
                    v.setSystemGestureExclusionRects(Collections.singletonList(new Rect(0, 0, r - l, b - t)));
            decor.addOnLayoutChangeListener(mGestureExclusionListener);
        }
        // Set now as well, because the listener fires only on the next layout.
        decor.setSystemGestureExclusionRects(
                Collections.singletonList(new Rect(0, 0, decor.getWidth(), decor.getHeight())));
    }

    public void zm_requestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void updateUIElement() {
    }

    private us.zoom.uicommon.fragment.ZMFragmentResultHandler fragmentResultHandler;

    /** Hands results between the fragments this activity hosts; made on first use. */
    public us.zoom.uicommon.fragment.ZMFragmentResultHandler getFragmentResultHandler() {
        // Created once per instance and never shared, so a recreated activity gets a new handler.
        if (fragmentResultHandler == null) {
            fragmentResultHandler = new us.zoom.uicommon.fragment.ZMFragmentResultHandler(this);
        }
        return fragmentResultHandler;
    }
}
