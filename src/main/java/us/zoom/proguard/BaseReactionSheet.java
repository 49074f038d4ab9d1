/*
 * Hosts a bottom-sheet dialog whose content subclasses supply through getLayoutResId, initViews
 * and onContextReady, and ties its lifecycle to an EventTaskManager. The manager lives in a
 * retained, headless RetainedStateFragment found by a per-class tag, so tasks queued for the sheet
 * survive configuration changes. onActivityCreated must run before the lifecycle callbacks can
 * reach the manager, since taskManager stays null until then. Each start, stop, resume, pause and
 * destroy is forwarded to the manager. Setup failures set pendingDismiss, and onStart then closes
 * the sheet.
 */
package us.zoom.proguard;

import android.view.Gravity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.videomeetings.R;

public abstract class BaseReactionSheet extends BottomSheetDialogFragment implements View.OnClickListener, IUIElement {
    private static final String TAG = "ZmBaseReationSheet";
    /**
     * Cached from the retained fragment in onActivityCreated; null before that or when no retained
     * fragment could be found or added.
     */
    private EventTaskManager taskManager;
    private Button cancelButton;
    private ConstraintLayout container;
    /**
     * Set in onViewCreated from the BottomSheetDialog; until then the callback add and remove in
     * onResume and onPause are skipped.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    private RetainedStateFragment retainedFragment;
    private Handler handler;
    /**
     * Raised when the dialog or view could not be built normally; onStart reads it and dismisses.
     */
    private boolean pendingDismiss;
    /**
     * Both callbacks are empty, so adding and removing it only registers and unregisters a
     * listener that does nothing.
     */
    private ZMBaseBottomSheetBehavior.BottomSheetCallback behaviorCallback;

    // Kept across configuration changes so the task manager survives.
    public static class RetainedStateFragment extends Fragment {
        EventTaskManager eventTaskManager = new EventTaskManager();

        public RetainedStateFragment() {
            setRetainInstance(true);
        }
    }

    public BaseReactionSheet() {
        taskManager = null;
        retainedFragment = null;
        handler = new Handler();
        pendingDismiss = false;
        behaviorCallback = new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        };
    }

    /**
     * Width is half the largest screen dimension when halfWidth is set, for example 2400 / 2 =
     * 1200 px on a 2400x1080 screen, otherwise full width. Height is always the screen height. Any
     * failure, including a null dialog caught through requireNonNull, is only logged.
     */
    private void updateLayoutParams(boolean halfWidth) {
        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            Window window = dialog.getWindow();
            ZMLog.d(TAG, "updateLayoutParams: window " + window);
            if (window != null) {
                Context context = getContext();
                if (context != null) {
                    // Half width uses half of the largest screen dimension.
                    int width = halfWidth ? ZmUiUtils.getLargestScreenDimension(context) / 2 : ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    window.setLayout(width, ZmUiUtils.getScreenHeight(context));
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, ErrorMessageBuilder.appendException("updateLayoutParams: e ", e));
        }
    }

    /**
     * Delegates to ZMDialogFragment.shouldShow with the same arguments.
     */
    protected static boolean shouldShow(FragmentManager fragmentManager, String tag, Parcelable parcelable) {
        return ZMDialogFragment.shouldShow(fragmentManager, tag, parcelable);
    }

    /**
     * Returns the cached fragment if set, otherwise looks it up by the tag "<sheet class
     * name>:<RetainedStateFragment class name>", so each sheet subclass shares one retained
     * fragment per fragment manager. Returns null if there is no manager or the tag holds another
     * type.
     */
    private RetainedStateFragment getRetainedFragment() {
        Fragment fragment;
        RetainedStateFragment retainedStateFragment = this.retainedFragment;
        if (retainedStateFragment != null) {
            return retainedStateFragment;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null || !((fragment = fragmentManager.findFragmentByTag(getClass().getName() + ":" + RetainedStateFragment.class.getName())) instanceof RetainedStateFragment)) {
            return null;
        }
        return (RetainedStateFragment) fragment;
    }

    private void initRetainedFragment() {
        this.retainedFragment = getRetainedFragment();
        if (this.retainedFragment == null) {
            try {
                this.retainedFragment = new RetainedStateFragment();
                // commitAllowingStateLoss lets the add go through even after state was saved. A
                // failure, such as a null fragment manager, is only logged and leaves
                // retainedFragment set to the unattached instance.
                getFragmentManager().beginTransaction().add(this.retainedFragment, getClass().getName() + ":" + RetainedStateFragment.class.getName()).commitAllowingStateLoss();
            } catch (Exception e) {
                ZMLog.w(TAG, "initRetainedFragment exception");
            }
        }
    }

    /**
     * Posted so the check runs after the current lifecycle callback has finished. Resume reaches
     * the manager when the fragment is resumed outside multi-window, or visible inside
     * multi-window, and a task manager exists.
     */
    private void performResume() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (((BaseReactionSheet.this.isInMultiWindow() || !BaseReactionSheet.this.isResumed()) && (!BaseReactionSheet.this.isInMultiWindow() || !BaseReactionSheet.this.isVisible())) || BaseReactionSheet.this.taskManager == null) {
                    return;
                }
                BaseReactionSheet.this.taskManager.resume(BaseReactionSheet.this);
            }
        });
    }

    protected int getSheetHeight(ZMActivity zMActivity) {
        return ZmUiUtils.getScreenHeight(zMActivity);
    }

    /**
     * Unlike the taskManager field, this looks the retained fragment up each time and returns null
     * when none exists.
     */
    public final EventTaskManager getTaskManager() {
        RetainedStateFragment retainedStateFragment = getRetainedFragment();
        if (retainedStateFragment != null) {
            return retainedStateFragment.eventTaskManager;
        }
        return null;
    }

    protected abstract void onContextReady(Context context);

    public abstract boolean handleEvent(Object event);

    public int getDefaultHeight() {
        return 0;
    }

    /**
     * Same lookup as getTaskManager, but throws NullPointerException naming the subclass when no
     * retained fragment exists.
     */
    public final EventTaskManager requireTaskManager() {
        RetainedStateFragment retainedStateFragment = getRetainedFragment();
        if (retainedStateFragment != null) {
            return retainedStateFragment.eventTaskManager;
        }
        throw new NullPointerException("Exception in getNonNullEventTaskManagerOrThrowException. class=" + getClass().getName());
    }

    @Override
    public void dismiss() {
        // With no activity attached nothing happens. After state is saved, a normal dismiss would
        // fail its commit, so the state-loss variant is used.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity.getSupportFragmentManager().isStateSaved()) {
                dismissAllowingStateLoss();
            } else {
                super.dismiss();
            }
        }
    }

    protected abstract void initViews();

    protected boolean isInMultiWindow() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // isInMultiWindowMode exists only from API 24 (N), so older devices always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }

    protected abstract int getLayoutResId();

    /**
     * Re-runs onContextReady only while added and not hidden, and only with a non-null context.
     */
    public void refresh() {
        if (isAdded() && !isHidden()) {
            Context context = getContext();
            if (context != null) {
                onContextReady(context);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initRetainedFragment();
        // Reads back the fragment that initRetainedFragment just cached or created.
        RetainedStateFragment retainedStateFragment = getRetainedFragment();
        if (retainedStateFragment != null) {
            this.taskManager = retainedStateFragment.eventTaskManager;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ZMLog.i(TAG, "onConfigurationChanged, object=" + this);
        // The sheet is closed on every configuration change, and any exception from dismiss is
        // swallowed.
        try {
            dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final Context context = getContext();
        try {
            // Without a context the default dialog is returned and pendingDismiss makes onStart
            // close it at once; an exception here takes the same path.
            if (context != null) {
                return new BottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {
                    @Override
                    protected void onCreate(Bundle bundle) {
                        super.onCreate(bundle);
                        // Half width in landscape outside multi-window, and always on large screens.
                        boolean halfWidth = !ZmUiUtils.isPortrait(context) && !ZmUiUtils.isInMultiWindow(context) || ZmUiUtils.isLargeScreen(context);
                        // Layout is applied once the dialog window exists, inside the dialog's own
                        // onCreate.
                        BaseReactionSheet.this.updateLayoutParams(halfWidth);
                    }
                };
            }
            this.pendingDismiss = true;
            return super.onCreateDialog(bundle);
        } catch (Exception e) {
            this.pendingDismiss = true;
            return super.onCreateDialog(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        // Runs before the inflated view is returned and before onViewCreated, so the cancel button
        // and container are not yet looked up at this point.
        initViews();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The returned view is not used.
        getView();
        EventTaskManager eventTaskManager = this.taskManager;
        if (eventTaskManager != null) {
            eventTaskManager.destroy(this);
        }
        Activity activity = getActivity();
        // Queued tasks are cleared only when the activity is finishing or this fragment is being
        // removed; a destroy caused by recreation keeps them in the retained fragment.
        if (this.taskManager != null && ((activity != null && activity.isFinishing()) || isRemoving())) {
            this.taskManager.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (this.behavior == null) {
                return;
            }
            this.behavior.removeBottomSheetCallback(this.behaviorCallback);
        } catch (Exception e) {
        }
        // Inside multi-window the manager is not paused, matching performResume, which resumes it
        // there while visible.
        if (this.taskManager != null && !isInMultiWindow()) {
            this.taskManager.pause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (this.behavior == null) {
                return;
            }
            this.behavior.addBottomSheetCallback(this.behaviorCallback);
        } catch (Exception e) {
            ZMLog.d(TAG, ErrorMessageBuilder.appendException("onResume: e ", e));
        }
        performResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Closes a sheet whose dialog or view setup failed; the lifecycle calls below still run.
        if (this.pendingDismiss) {
            try {
                dismiss();
            } catch (Exception e) {
            }
        }
        EventTaskManager eventTaskManager = this.taskManager;
        if (eventTaskManager != null) {
            eventTaskManager.start(this);
        }
        // In multi-window the sheet may be visible without being resumed, so resume is attempted
        // from onStart too.
        if (isInMultiWindow()) {
            performResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTaskManager eventTaskManager = this.taskManager;
        if (eventTaskManager != null) {
            eventTaskManager.stop(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            // A ClassCastException or any other failure in this setup sets pendingDismiss instead
            // of propagating.
            BottomSheetDialog zMBottomSheetDialog = (BottomSheetDialog) getDialog();
            if (zMBottomSheetDialog == null) {
                return;
            }
            this.behavior = zMBottomSheetDialog.getBehavior();
            this.behavior.setSkipCollapsed(true);
            // State 3 is BottomSheetBehavior's expanded state; with collapse skipped and hiding
            // disabled, the sheet opens fully and cannot be swiped away.
            this.behavior.setState(3);
            this.behavior.setHideable(false);
            Context context = getContext();
            if (context == null) {
                return;
            }
            this.cancelButton = (Button) view.findViewById(R.id.btnCancel);
            this.container = (ConstraintLayout) view.findViewById(R.id.action_sheet_container);
            if (ZmUiUtils.isLargeScreen(context) && this.container != null) {
                // On large screens the content is capped at half the largest screen dimension,
                // matching the half-width window.
                this.container.setMaxWidth(ZmUiUtils.getLargestScreenDimension(context) / 2);
            }
            if (this.cancelButton != null) {
                this.cancelButton.setOnClickListener(this);
            }
        } catch (Exception e) {
            this.pendingDismiss = true;
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Skipped when either this fragment or the manager has saved its state, which would make
        // the commit fail, or when the sheet is already added, which prevents a second add.
        if (!isStateSaved() && !fragmentManager.isStateSaved() && !isAdded()) {
            super.show(fragmentManager, tag);
        }
    }

    @Override
    public void showNow(FragmentManager fragmentManager, String tag) {
        if (!isStateSaved() && !fragmentManager.isStateSaved() && !isAdded()) {
            super.showNow(fragmentManager, tag);
        }
    }

    @Override
    public void updateUIElement() {
    }

    /**
     * Returns true only when a fragment under tag was found and dismissed. A null manager or empty
     * tag returns false, as does a fragment of another type, whose ClassCastException is
     * swallowed.
     */
    protected static boolean dismissExisting(FragmentManager fragmentManager, String tag) {
        if (!(fragmentManager == null || StringUtils.isEmpty(tag))) {
            try {
                BaseReactionSheet baseReactionSheet = (BaseReactionSheet) fragmentManager.findFragmentByTag(tag);
                if (baseReactionSheet != null) {
                    baseReactionSheet.dismiss();
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }
}
