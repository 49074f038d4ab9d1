/*
 * Base for bottom-sheet menus: a subclass supplies a layout, fills mMenuAdapter, and decides in
 * onActionClick whether a tapped item closes the sheet. onViewCreated wires the list, the cancel
 * button and an expanded, non-hideable sheet behavior, then posts updateItemCount to compute how
 * many items the list shows. An EventTaskManager lives in a retained headless fragment found by a
 * per-subclass tag, and the lifecycle methods forward start, resume, pause, stop and destroy to
 * it. Dismissal goes through the overridden dismiss, which switches to state-loss dismissal once
 * state is saved. Failures during dialog creation or view setup set a flag that makes onStart
 * dismiss the sheet.
 */
package us.zoom.proguard;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.LayoutRes;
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
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public abstract class ZmBaseNewActionSheet extends BottomSheetDialogFragment
    implements ActionSheetAdapter.OnItemClickListener, View.OnClickListener, IUIElement {

    private static final String TAG = "ZmBaseNewActionSheet";

    /**
     * Public and filled by subclasses. onResume and updateIfExists dismiss the sheet when it is
     * null or has no items.
     */
    public ContextMenuAdapter mMenuAdapter;
    private Button mCancelBtn;
    private ConstraintLayout mActionSheetContainer;
    private ZMRecyclerView mRecyclerView;
    /**
     * Taken from the retained fragment in onActivityCreated. It stays null if no retained fragment
     * is available, and each lifecycle forward checks for that.
     */
    private EventTaskManager mTaskMgr = null;
    private RetainFragment mRetainFragment = null;
    private android.os.Handler mHandler = new Handler();
    /**
     * Set when dialog creation or view setup fails; onStart checks it and dismisses.
     */
    private boolean mNeedDismissWhenShow = false;
    /**
     * Saved in onViewCreated so that onResume and onPause can add and remove mCallback.
     */
    private BottomSheetBehavior<FrameLayout> mBehavior;

    /**
     * Finds a sheet by tag and dismisses it. Returns false for a null manager, an empty tag or a
     * missing fragment, and also for a fragment of another type, whose failed cast is caught.
     */
    protected static boolean dismiss(FragmentManager fragmentManager, String fragmentTag) {
        if (fragmentManager == null || StringUtils.isEmptyOrNull(fragmentTag)) {
            return false;
        }

        try {
            ZmBaseNewActionSheet ft = (ZmBaseNewActionSheet) fragmentManager
                    .findFragmentByTag(fragmentTag);

            if (ft != null) {
                ft.dismiss();
                return true;
            }
        } catch (Exception exception) {
        }

        return false;
    }

    /**
     * Overridable height budget used by updateItemCount; the default is the full screen height.
     */
    protected int getContainerHeight(ZMActivity zmActivity) {
        return ZmUiUtils.getScreenHeight(zmActivity);
    }

    /**
     * An empty callback, registered in onResume and unregistered in onPause.
     */
    private ZMBaseBottomSheetBehavior.BottomSheetCallback mCallback =
            new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };

    protected static boolean shouldShow(FragmentManager fragmentManager, String fragmentTag, Parcelable resultReceiver) {
        return ZMDialogFragment.shouldShow(fragmentManager, fragmentTag, resultReceiver);
    }

    protected abstract @LayoutRes
    int onGetlayout();

    @Override
    public void dismiss() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) return;
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }


    protected abstract void setData(@NonNull Context context);

    protected abstract void initDataSet();

    public abstract boolean onActionClick(@NonNull final Object obj);

    @Override
    public void onItemClick(View v, int pos) {
        if (pos < 0) return;
        if (mMenuAdapter == null || pos > mMenuAdapter.getItemCount()) return;

        Object item = mMenuAdapter.getItem(pos);
        if (item == null) return;
        if (onActionClick(item)) dismiss();
    }


    /**
     * Posted to the root view in onViewCreated and removed from it in onDestroy.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            updateItemCount();
        }
    };


    /**
     * Sizes the dialog window. The width is half the larger screen dimension when isTablet is true
     * and MATCH_PARENT otherwise; the height is the screen height, and gravity pins the window to
     * the bottom center. A missing dialog throws inside the try and is only logged.
     */
    private void updateLayoutParams(boolean isTablet){
        try {
            Dialog d = getDialog();
            Objects.requireNonNull(d);
            final Dialog dialog = d;
            Window window = dialog.getWindow();
            ZMLog.d(TAG, "updateLayoutParams: window " + window);
            if (window != null){
                Context context = getContext();
                if (context != null){
                    int width = ( isTablet ? ZmUiUtils.getLargestScreenDimension(context)/2: ViewGroup.LayoutParams.MATCH_PARENT);
                    int height = ZmUiUtils.getScreenHeight(context);
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    window.setLayout(width, height);
                }
            }
        }catch (Exception exception){
            ZMLog.e(TAG, ExceptionMessageUtils.format("updateLayoutParams: e ", exception));
        }
    }


    @Override
    public void onClick(View v) {

        int vId = v.getId();
        if (vId == R.id.btnCancel) {
            dismiss();
        }
    }

    /**
     * Calculate how many menu item can display in screen.
     */
    private void updateItemCount() {
        Context context = getContext();
        if (!(context instanceof ZMActivity)) return;
        if (mRecyclerView == null) return;
        if (mCancelBtn == null) return;

        int containerHeight = getContainerHeight((ZMActivity) context);
        int secureSettingLayoutHeight = getExtraHeight();
        // A fixed 24 dp margin is also subtracted from the height budget.
        int containerMargin = ZmUiUtils.dpToPx(context, 24);

        int cancelBtnHeight = 0;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCancelBtn.getLayoutParams();

        // The cancel button takes space only when it is visible. Measuring with AT_MOST and
        // Integer.MAX_VALUE gives its wrap-content size, to which its vertical margins are added.
        // Its layout params must be MarginLayoutParams, since they are cast before this check.
        if (mCancelBtn.getVisibility() == View.VISIBLE) {
            mCancelBtn.measure(
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
                            View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
                            View.MeasureSpec.AT_MOST)
            );

            cancelBtnHeight = mCancelBtn.getMeasuredHeight()
                    + params.topMargin + params.bottomMargin;
        }

        // Float division by the minimum item height gives how many items fit; floor(x - 0.5) + 0.5
        // then yields n + 0.5, with a minimum of 1.0. Example: a 2000 px container, 0 extra, a 150
        // px cancel button, a 72 px margin and a 120 px item height give 1778 / 120 ≈ 14.82, and
        // floor(14.32) = 14, so count is 14.5. An x of 1.2 gives 0.5, which is raised to 1.0.
        float count = (float) Math.max((Math.floor(
                (containerHeight - secureSettingLayoutHeight - cancelBtnHeight - containerMargin)
                        / getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height) - 0.5
        ) + 0.5), 1.0);

        mRecyclerView.setMenuCount(count);
    }

    /**
     * Subclasses return the height of extra content that shares the container, which shrinks the
     * budget in updateItemCount.
     */
    public int getExtraHeight() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRetainedFragment();
        RetainFragment retainFragment = getRetainFragment();
        if (retainFragment != null) {
            mTaskMgr = retainFragment.taskManager;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZMLog.i(TAG, "onConfigurationChanged, object=" + this);

        try {
            dismiss();
        } catch (Exception e) {

        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        try {
            if (context != null) {
                return new BottomSheetDialog(context,R.style.ZMRoundBottomSheetDialogTheme){
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // updateLayoutParams gets true, meaning half width, when the screen is
                        // large or when the context is neither portrait nor in multi-window mode.
                        // For example, a landscape phone in a full window gets half width and a
                        // portrait phone gets full width.
                        boolean isTablet = ZmUiUtils.isPortrait(context) || ZmUiUtils.isInMultiWindow(context);
                        updateLayoutParams(!isTablet || ZmUiUtils.isLargeScreen(context));
                    }
                };
            } else {
                mNeedDismissWhenShow = true;
                return super.onCreateDialog(savedInstanceState);
            }
        } catch (Exception ex) {
            mNeedDismissWhenShow = true;
            return super.onCreateDialog(savedInstanceState);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        View view = getView();
        if (view != null) {
            view.removeCallbacks(mRunnable);
        }

        if (mTaskMgr != null) {
            mTaskMgr.destroy(ZmBaseNewActionSheet.this);
        }
        Activity activity = getActivity();
        final EventTaskManager taskMgr = mTaskMgr;

        if (taskMgr != null && (activity != null && activity.isFinishing() || isRemoving())) {
            taskMgr.clear();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onItemLongClick(View v, int pos) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            BottomSheetBehavior<FrameLayout> behavior = mBehavior;
            if (behavior == null) {
                return;
            }
            mBehavior.removeBottomSheetCallback(mCallback);
        } catch (Exception ex) {

        }

        // Skipped in multi-window mode, matching performResume, which treats a visible sheet as
        // active there.
        if (mTaskMgr != null && !isInMultWindowMode()) {
            mTaskMgr.pause(ZmBaseNewActionSheet.this);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // initDataSet runs before onViewCreated. If mMenuAdapter is still null when onViewCreated
        // runs, the list is not wired.
        View view = inflater.inflate(onGetlayout(), container, false);
        initDataSet();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();

            if (dialog == null) {
                return;
            }

            BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
            mBehavior = behavior;
            // State 3 is BottomSheetBehavior.STATE_EXPANDED. With hiding disabled, the sheet
            // cannot be dragged into the hidden state.
            behavior.setFitToContents(true);
            behavior.setState(3);
            behavior.setHideable(false);

            Context context = getContext();
            // Without a context or an adapter, the sheet keeps its behavior settings but gets no
            // list wiring and no item-count pass.
            if (context == null || mMenuAdapter == null) {
                return;
            }

            mMenuAdapter.setOnRecyclerViewListener(this);
            mRecyclerView = view.findViewById(R.id.menu_list);
            mCancelBtn = view.findViewById(R.id.btnCancel);
            mActionSheetContainer = view.findViewById(R.id.action_sheet_container);

            // On large screens the container width is capped at half the larger screen dimension,
            // matching the window width set in updateLayoutParams.
            if (ZmUiUtils.isLargeScreen(context) && mActionSheetContainer != null){
                mActionSheetContainer.setMaxWidth(ZmUiUtils.getLargestScreenDimension(context)/2);
            }

            if (mCancelBtn != null) {
                mCancelBtn.setOnClickListener(this);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(mMenuAdapter);
                ZmUiUtils.setRoundCorners(mRecyclerView,ZmUiUtils.dpToPx(getContext(),16));
                DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                Drawable drawable = getResources().getDrawable(R.drawable.zm_divider_line_decoration);
                decoration.setDrawable(drawable);
                mRecyclerView.addItemDecoration(decoration);
            }

            // Posted, so updateItemCount runs later from the view's message queue rather than
            // during view creation.
            view.post(mRunnable);
        } catch (Exception ex) {
            mNeedDismissWhenShow = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            ActionSheetAdapter adapter = mMenuAdapter;

            if (adapter == null || adapter.getItemCount() < 1) {
                dismiss();
            }

            BottomSheetBehavior<FrameLayout> behavior = mBehavior;
            if (behavior == null) {
                return;
            }

            mBehavior.addBottomSheetCallback(mCallback);

        } catch (Exception ex) {
            ZMLog.d(TAG, ExceptionMessageUtils.format("onResume: e ", ex));
        }

        performResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A sheet flagged during creation is dismissed as soon as it starts. In multi-window mode
        // a resume is also requested here, because performResume checks visibility rather than
        // resumed state in that mode.
        if (mNeedDismissWhenShow) {
            try {
                dismiss();
            } catch (Exception ex) {

            }
        }

        EventTaskManager taskManager = mTaskMgr;
        if (taskManager != null) {
            taskManager.start(ZmBaseNewActionSheet.this);
        }

        if (isInMultWindowMode()) {
            performResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mTaskMgr != null) {
            mTaskMgr.stop(ZmBaseNewActionSheet.this);
        }
    }

    private void performResume() {
        // The check runs later on mHandler, so it sees the state after the current lifecycle
        // callback returns. It resumes the task manager only when the sheet is resumed outside
        // multi-window mode or visible inside it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if ((!isInMultWindowMode() && isResumed())
                        || (isInMultWindowMode() && isVisible())) {
                    if (mTaskMgr != null) {
                        mTaskMgr.resume(ZmBaseNewActionSheet.this);
                    }
                }
            }
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Ignored after state is saved, when a commit would throw, and when the sheet is already
        // added, which keeps the same instance from being added twice.
        if (isStateSaved() || manager.isStateSaved()) {
            return;
        }

        if (isAdded()) {
            return;
        }

        super.show(manager, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, String tag) {
        // Uses the same guards as show.
        if (isStateSaved() || manager.isStateSaved()) {
            return;
        }

        if (isAdded()) {
            return;
        }

        super.showNow(manager, tag);
    }

    protected boolean isInMultWindowMode() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // Multi-window mode exists from API 24 (N); earlier versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }

    @Override
    public void updateUIElement() {

    }

    /**
     * Refreshes the items through setData only while the sheet is added and not hidden, then
     * dismisses if nothing is left to show.
     */
    public void updateIfExists() {
        if (!isAdded() || isHidden()) return;
        Context context = getContext();
        if (context == null) return;

        setData(context);

        ActionSheetAdapter adapter = mMenuAdapter;

        if (adapter == null || adapter.getItemCount() < 1) {
            dismiss();
        }
    }

    /**
     * Returns the cached instance, or else looks one up by tag without caching it. Returns null
     * when neither exists.
     */
    private RetainFragment getRetainFragment() {
        if (mRetainFragment != null) {
            return mRetainFragment;
        }
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            Fragment target = fm.findFragmentByTag(getRetainFragmentTag());
            if (target instanceof RetainFragment) {
                return (RetainFragment) target;
            }
        }
        return null;
    }

    /**
     * One tag per concrete subclass, so different sheets do not share a task manager, while a
     * recreated sheet of the same class finds its earlier retained fragment.
     */
    private String getRetainFragmentTag() {
        return getClass().getName() + ":" + RetainFragment.class.getName();
    }

    private void initRetainedFragment() {
        mRetainFragment = getRetainFragment();
        if (mRetainFragment == null) {
            try {
                mRetainFragment = new RetainFragment();
                // Added without a UI under the tag from getRetainFragmentTag; any
                // failure is only logged and leaves mRetainFragment as the new but unattached
                // instance.
                getFragmentManager().beginTransaction()
                        .add(mRetainFragment, getRetainFragmentTag())
                        .commitAllowingStateLoss();
            } catch (Exception e) {
                ZMLog.w(TAG, "initRetainedFragment exception");
            }
        }
    }

    /**
     * May return null; the next method is the variant that throws instead.
     */
    public final EventTaskManager getEventTaskManager() {
        RetainFragment retainFragment = getRetainFragment();
        return retainFragment != null ? retainFragment.taskManager : null;
    }

    @NonNull
    public final EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        RetainFragment retainFragment = getRetainFragment();

        if (retainFragment == null) {
            throw new NullPointerException("Exception in getNonNullEventTaskManagerOrThrowException. class=" + getClass().getName());
        } else {
            return retainFragment.taskManager;
        }
    }

    /**
     * setRetainInstance(true) keeps this instance, and therefore its task manager, across activity
     * recreation.
     */
    public static class RetainFragment extends Fragment {
        EventTaskManager taskManager;

        public RetainFragment() {
            super();
            taskManager = new EventTaskManager();
            setRetainInstance(true);
        }
    }
}
