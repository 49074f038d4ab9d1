/*
 * Shows a list of menu items as a bottom-sheet dialog, with subclasses supplying the layout, views
 * and adapter through the abstract hooks. onCreateDialog builds a rounded bottom-sheet dialog
 * sized to the screen. onViewCreated expands the sheet, wires the adapter, cancel button and
 * dividers, then posts updateMenuCount to fit the list once it is laid out. Start, resume, pause,
 * stop and destroy are forwarded to an EventTaskManager held by a retained helper fragment, so its
 * tasks outlive activity recreation. A failure during setup sets dismissPending, and onStart then
 * dismisses the sheet.
 */
package us.zoom.proguard;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public abstract class BaseNewActionSheet extends BottomSheetDialogFragment
        implements ActionSheetAdapter.OnItemClickListener,
        View.OnClickListener, IUIElement {

    private static final String TAG = "ZmBaseNewActionSheet";

    /**
     * Copied from the retained helper in onActivityCreated; every lifecycle forward checks it for
     * null, so calls made before then are skipped.
     */
    private @Nullable
    EventTaskManager eventTaskManager = null;

    /**
     * Cached by initRetainedFragment; findRetainedFragment returns it first, so a helper whose add
     * was just committed is usable before that transaction runs.
     */
    private @Nullable
    RetainedFragment retainedFragment = null;

    /**
     * Built with the no-argument constructor, so posted work runs on the looper of the thread that
     * created the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Set when dialog creation or view setup fails or throws; onStart reads it and dismisses the
     * sheet.
     */
    private boolean dismissPending = false;

    /**
     * Taken from the dialog in onViewCreated and null if that step failed, which onResume and
     * onPause check before touching the callback.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Supplied by the subclass; when null or empty, onResume and refreshItems dismiss the sheet
     * and onViewCreated skips wiring the list.
     */
    public MenuItemAdapter adapter;
    private ZMRecyclerView recyclerView;
    private Button cancelButton;
    private ConstraintLayout container;

    /**
     * Added in onResume and removed in onPause, so registration is paired per resume; both
     * handlers do nothing.
     */
    private ZMBaseBottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
        }
    };

    /**
     * Helper fragment with a retained instance, holding one EventTaskManager across configuration
     * changes so pending tasks are not lost when the activity is recreated.
     */
    public static class RetainedFragment extends Fragment {

        EventTaskManager eventTaskManager;

        public RetainedFragment() {
            eventTaskManager = new EventTaskManager();
            setRetainInstance(true);
        }
    }

    /**
     * Returns true only when a fragment exists under the tag and dismiss was called on it; a null
     * manager or an empty tag returns false.
     */
    protected static boolean dismissByTag(
            FragmentManager fm, @Nullable String tag) {
        if (fm == null || StringUtils.isEmptyOrNull(tag)) {
            return false;
        }

        // A fragment under the tag that is not a BaseNewActionSheet throws ClassCastException
        // here, and the empty catch turns that into a false result.
        try {
            BaseNewActionSheet dlg = (BaseNewActionSheet) fm.findFragmentByTag(tag);
            if (dlg != null) {
                dlg.dismiss();
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Leaves the whole decision to ZMDialogFragment.shouldShow with the same tag and caller info.
     */
    protected static boolean canShow(FragmentManager fm, String tag, Parcelable callerInfo) {
        return ZMDialogFragment.shouldShow(fm, tag, callerInfo);
    }


    private @Nullable
    RetainedFragment findRetainedFragment() {
        if (retainedFragment != null) {
            return retainedFragment;
        }
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return null;
        }
        // The tag joins this subclass's name with the helper's name, so each subclass finds its
        // own helper; for a subclass a.Menu it is
        // "a.Menu:us..BaseNewActionSheet$RetainedFragment"-style text ending in $RetainedFragment.
        String tag = getClass().getName() + ":" + RetainedFragment.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment instanceof RetainedFragment) {
            return (RetainedFragment) fragment;
        }
        return null;
    }

    private void initRetainedFragment() {
        retainedFragment = findRetainedFragment();
        if (retainedFragment == null) {
            try {
                retainedFragment = new RetainedFragment();
                // If the add throws, the exception is only logged and the new, unadded helper
                // stays in retainedFragment.
                getFragmentManager()
                        .beginTransaction()
                        .add(retainedFragment,
                                getClass().getName() + ":"
                                        + RetainedFragment.class.getName())
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                ZMLog.w(TAG, "initRetainedFragment exception");
            }
        }
    }

    /**
     * On large screens the width is half the largest screen side, e.g. 2400 x 1080 gives 1200 px;
     * otherwise it is match-parent. The height is always the full screen height, anchored
     * bottom-centre.
     */
    private void updateLayoutParams(boolean isLargeScreen) {
        try {
            Dialog dialogObj = getDialog();

            // requireNonNull turns a missing dialog into an exception that the catch logs, so the
            // window is left unsized.
            Dialog dialog = Objects.requireNonNull(dialogObj);
            Window window = dialog.getWindow();
            ZMLog.d(TAG, "updateLayoutParams: window " + window);


            if (window == null) {
                return;
            }

            Context context = getContext();
            if (context == null) {
                return;
            }

            int width;
            if (isLargeScreen) {
                width = ZmUiUtils.getLargestScreenDimension(context) / 2;
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            int height = ZmUiUtils.getScreenHeight(context);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setLayout(width, height);
        } catch (Exception e) {
            ZMLog.e(TAG, ExceptionMessageUtils.format("updateLayoutParams: e ", e));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pixels a subclass reserves; updateMenuCount subtracts them from the screen height before
     * fitting rows.
     */
    public int getExtraHeight() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZMLog.i(TAG, "onConfigurationChanged, object=" + BaseNewActionSheet.this);
        try {
            // Any configuration change closes the sheet rather than relaying it, and exceptions
            // from dismiss are ignored.
            dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Committing after state is saved throws, and so does adding an already-added fragment, so
        // both cases return without showing.
        if (isStateSaved() || manager.isStateSaved()) {
            return;
        }
        if (isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isStateSaved() || manager.isStateSaved()) {
            return;
        }
        if (isAdded()) {
            return;
        }
        super.showNow(manager, tag);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Overridable source of the height that updateMenuCount fits rows into.
     */
    protected int getScreenHeight(ZMActivity activity) {
        return ZmUiUtils.getScreenHeight(activity);
    }

    protected abstract void setupViews(Context ctx);

    /**
     * Re-runs setupViews for the current data, then closes the sheet if no items remain; it does
     * nothing while detached or hidden.
     */
    public void refreshItems() {
        if (!isAdded() || isHidden()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        setupViews(context);
        if (adapter == null || adapter.getItemCount() < 1) {
            dismiss();
        }
    }

    private void performResume() {
        // Posted rather than run inline, so the check happens after the current lifecycle callback
        // returns. In multi-window mode visibility is enough, matching onPause, which skips
        // pausing there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ((!isInMultiWindow() && isResumed())
                        || (isInMultiWindow() && isVisible())) {
                    if (eventTaskManager != null) {
                        eventTaskManager.resume(BaseNewActionSheet.this);
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        try {
            if (context != null) {
                // The dialog subclass sizes its own window in onCreate, once the window exists. It
                // counts as large when the device is landscape outside multi-window, or when the
                // screen is large.
                return new BottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        boolean isLargeScreen = (!ZmUiUtils.isPortrait(context)
                        && !ZmUiUtils.isInMultiWindow(context))
                                || ZmUiUtils.isLargeScreen(context);
                        updateLayoutParams(isLargeScreen);
                    }
                };
            } else {
                // Without a context the default dialog below is used, and the sheet is marked for
                // dismissal in onStart.
                dismissPending = true;
            }
        } catch (Exception e) {
            dismissPending = true;
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog == null) {
                return;
            }
            behavior = dialog.getBehavior();
            // The sheet skips the collapsed state and cannot be hidden by dragging.
            behavior.setSkipCollapsed(true);
            behavior.setState(3);
            behavior.setHideable(false);

            Context context = getContext();
            if (context == null || adapter == null) {
                return;
            }
            adapter.setOnRecyclerViewListener(BaseNewActionSheet.this);
            recyclerView = view.findViewById(R.id.menu_list);
            cancelButton = view.findViewById(R.id.btnCancel);
            container = view.findViewById(R.id.action_sheet_container);
            // Caps the content at half the largest screen side, matching the window width from
            // updateLayoutParams.
            if (ZmUiUtils.isLargeScreen(context) && container != null) {
                container.setMaxWidth(ZmUiUtils.getLargestScreenDimension(context) / 2);
            }
            if (cancelButton != null) {
                cancelButton.setOnClickListener(this);
            }

            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);

                ZmUiUtils.setRoundCorners(recyclerView,
                        ZmUiUtils.dpToPx(getContext(), 16.0f));
                DividerItemDecoration itemDecoration =
                        new DividerItemDecoration(
                                context,
                                DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(
                        getResources().getDrawable(R.drawable.zm_divider_line_decoration));
                recyclerView.addItemDecoration(itemDecoration);
            }
            // Posted so the list and cancel button are attached before updateMenuCount measures
            // them.
            view.post(updateMenuRunnable);
        } catch (Exception e) {
            // Any setup failure, including the dialog cast, marks the sheet for dismissal in
            // onStart.
            dismissPending = true;
        }

    }

    private Runnable updateMenuRunnable = new Runnable() {
        @Override
        public void run() {
            updateMenuCount();
        }
    };

    // Fits the number of visible menu rows into the height left above the cancel button.
    private void updateMenuCount() {
        Context context = getContext();
        if (!(context instanceof ZMActivity) || recyclerView == null || cancelButton == null) {
            return;
        }
        ZMActivity activity = (ZMActivity) context;
        int screnHeight = getScreenHeight(activity);
        int extraHeight = getExtraHeight();
        int cancelBtnHeight = 0;
        // Margins count only while the button is visible, so a hidden button reserves no height.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cancelButton.getLayoutParams();
        if (cancelButton.getVisibility() == View.VISIBLE) {
            // Unbounded AT_MOST specs measure the button's content height before layout has
            // settled.
            cancelButton.measure(
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
            cancelBtnHeight = cancelButton.getMeasuredHeight()
                    + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
        }

        // Free height divided by the minimum row height, minus half a row. E.g. screen 2000 px,
        // extra 0, button 150 px, 24 dp = 72 px, row 120 px: 1778 / 120 - 0.5 is about 14.32.
        double count = (screnHeight
                - extraHeight
                - cancelBtnHeight
                - ZmUiUtils.dpToPx(context, 24.0f))
                / getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height)
                - 0.5;
        // Flooring and adding 0.5 turns that into 14.5; a tiny or negative count is raised to 1.0,
        // which has no half.
        float displayCount = (float) Math.max(Math.floor(count) + 0.5, 1.0);
        recyclerView.setMenuCount(displayCount);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Carries out the dismissal deferred from failed dialog or view setup.
        if (dismissPending) {
            try {
                dismiss();
            } catch (Exception e) {
            }
        }

        if (eventTaskManager != null) {
            eventTaskManager.start(this);
        }

        // In multi-window mode event tasks are also resumed from onStart, since the check in
        // performResume needs only visibility there.
        if (isInMultiWindow()) {
            performResume();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initRetainedFragment caches the helper, so the find call returns that same instance.
        initRetainedFragment();
        RetainedFragment r = findRetainedFragment();
        if (r != null) {
            eventTaskManager = r.eventTaskManager;
        }
    }

    protected boolean isInMultiWindow() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        // Multi-window mode exists only from API 24; older devices always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // With no items there is nothing to show, so the sheet closes itself on resume.
            if (adapter == null || adapter.getItemCount() < 1) {
                dismiss();
            }
            if (behavior == null) {
                return;
            }
            behavior.addBottomSheetCallback(bottomSheetCallback);
        } catch (Exception e) {
            ZMLog.d(TAG, ExceptionMessageUtils.format("onResume: e ", e));
        }

        performResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventTaskManager != null) {
            eventTaskManager.stop(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (behavior == null) {
                return;
            }
            behavior.removeBottomSheetCallback(bottomSheetCallback);
        } catch (Exception e) {
        }

        // Pausing is skipped in multi-window mode, so tasks keep running while the sheet stays
        // visible beside another window.
        if (eventTaskManager != null && !isInMultiWindow()) {
            eventTaskManager.pause(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        View view = getView();
        if (view != null) {
            // Drops a pending row-count update so it cannot run after destruction.
            view.removeCallbacks(updateMenuRunnable);
        }
        if (eventTaskManager != null) {
            eventTaskManager.destroy(this);
        }

        FragmentActivity activity = getActivity();
        // Tasks are cleared only when the activity is finishing or this fragment is being removed;
        // when the activity is only recreated they stay in the retained helper for the next
        // instance.
        if (eventTaskManager != null
                && ((activity != null && activity.isFinishing()) || isRemoving())) {
            eventTaskManager.clear();
        }
    }

    /**
     * Returns null until a helper has been found or created in onActivityCreated.
     */
    public final EventTaskManager getEventTaskManager() {
        RetainedFragment r = findRetainedFragment();
        return r != null ? r.eventTaskManager : null;
    }

    /**
     * Same lookup as getEventTaskManager, but throws NullPointerException naming the subclass when
     * there is no helper.
     */
    public final EventTaskManager getNonNullEventTaskManager() {
        RetainedFragment r = findRetainedFragment();
        if (r == null) {
            throw new NullPointerException(
                    "Exception in getNonNullEventTaskManagerOrThrowException. class="
                            + getClass().getName());
        }
        return r.eventTaskManager;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                getLayoutId(),
                container, false);

        // initViews runs before onCreateView returns, so the fragment's getView() is still null
        // inside it.
        initViews();
        return rootView;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions and a missing adapter return early, and a null item is ignored below.
        if (position < 0 || adapter == null || position > adapter.getItemCount()) {
            return;
        }

        Object adapterItem = adapter.getItem(position);
        if (adapterItem == null) {
            return;
        }

        // Each subclass decides per item whether selecting it closes the sheet.
        if (shouldDismissOnSelect(adapterItem)) {
            dismiss();
        }
    }

    public abstract boolean shouldDismissOnSelect(Object item);

    @Override
    public void updateUIElement() {

    }

    @Override
    public void dismiss() {
        // Without a host activity nothing is dismissed; after the activity's manager has saved
        // state, dismissAllowingStateLoss avoids the exception a plain dismiss would throw.
        FragmentActivity fragment = getActivity();
        if (fragment == null) {
            return;
        }
        FragmentManager fm = fragment.getSupportFragmentManager();
        if(fm.isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel button is handled; clicks from other views are ignored.
        if (id == R.id.btnCancel) {
            dismiss();
        }
    }
}
