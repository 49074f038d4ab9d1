/*
 * Base bottom-sheet dialog fragment that shows a menu from mMenuAdapter in a list with a cancel
 * button; subclasses supply the layout, data and item handling. initDataSet runs during
 * onCreateView. onViewCreated then wires the list, expands the sheet and posts a calculation that
 * derives a menu count from the screen height and hands it to the list. Item taps go to
 * onActionClick, and the sheet dismisses when that returns true, when cancel is pressed, on any
 * configuration change, or when the adapter is empty at onResume. Lifecycle callbacks are
 * forwarded to an EventTaskManager kept in a retained helper fragment, so queued tasks outlive
 * activity recreation.
 */
package us.zoom.proguard;

import android.view.Gravity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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

public abstract class ZmBaseActionSheet extends BottomSheetDialogFragment
    implements ActionSheetAdapter.OnItemClickListener, View.OnClickListener, IUIElement {
    private static final String TAG = "ZmBaseActionSheet";
    private ConstraintLayout mActionSheetContainer;
    private BottomSheetBehavior<FrameLayout> mBehavior;
    private Button mCancelBtn;
    public ContextMenuAdapter mMenuAdapter;
    private ZMRecyclerView mRecyclerView;
    /**
     * Set in onActivityCreated from the retained helper. It stays null if no helper could be
     * created, and every lifecycle forward checks for that.
     */
    private EventTaskManager mTaskMgr = null;
    private RetainFragment mRetainFragment = null;
    private Handler mHandler = new Handler();
    /**
     * Set when the dialog or the view setup could not be built properly. onStart reads the flag
     * and dismisses the sheet.
     */
    private boolean mNeedDismissWhenShow = false;
    /**
     * These callbacks do nothing. They are added to the behavior in onResume and removed in
     * onPause.
     */
    private ZMBaseBottomSheetBehavior.BottomSheetCallback mCallback = new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View view, int newState) {
        }

        @Override
        public void onSlide(View view, float slideOffset) {
        }
    };
    /**
     * Posted on the view in onViewCreated so the count is computed once the views are attached.
     * onDestroy removes it if it is still pending.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            ZmBaseActionSheet.this.updateItemCount();
        }
    };

    protected abstract void initDataSet();

    public abstract boolean onActionClick(Object obj);

    protected abstract int onGetlayout();

    protected abstract void setData(Context context);

    @Override
    public void updateUIElement() {
    }

    protected static boolean shouldShow(FragmentManager fragmentManager, String tag, Parcelable parcelable) {
        return ZMDialogFragment.shouldShow(fragmentManager, tag, parcelable);
    }

    /**
     * Returns true only when a fragment with this tag exists and was told to dismiss. A fragment
     * of another type fails the cast, and the catch turns that into false.
     */
    protected static boolean dismiss(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null || StringUtils.isEmptyOrNull(tag)) {
            return false;
        }
        try {
            ZmBaseActionSheet zmBaseActionSheet = (ZmBaseActionSheet) fragmentManager.findFragmentByTag(tag);
            if (zmBaseActionSheet != null) {
                zmBaseActionSheet.dismiss();
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    @Override
    public void dismiss() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.getSupportFragmentManager().isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    /**
     * Prefers the cached instance. Otherwise it looks the helper up by a tag built from the
     * concrete subclass name, so different subclasses never share a helper.
     */
    private RetainFragment getRetainFragment() {
        RetainFragment retainFragment = this.mRetainFragment;
        if (retainFragment != null) {
            return retainFragment;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(getClass().getName() + ":" + RetainFragment.class.getName());
            if (fragment instanceof RetainFragment) {
                return (RetainFragment) fragment;
            }
        }
        return null;
    }

    private void initRetainedFragment() {
        RetainFragment retainFragment = getRetainFragment();
        this.mRetainFragment = retainFragment;
        if (retainFragment == null) {
            try {
                RetainFragment newRetainFragment = new RetainFragment();
                this.mRetainFragment = newRetainFragment;
                // The new instance is cached before the commit because commitAllowingStateLoss is
                // carried out later, so a tag lookup right after would not find it yet.
                getFragmentManager().beginTransaction().add(this.mRetainFragment, getClass().getName() + ":" + RetainFragment.class.getName()).commitAllowingStateLoss();
            } catch (Exception unused) {
                ZMLog.w(TAG, "initRetainedFragment exception");
            }
        }
    }

    public int getExtraHeight() {
        return 0;
    }

    protected int getContainerHeight(ZMActivity activity) {
        return ZmUiUtils.getScreenHeight(activity);
    }

    /**
     * setRetainInstance(true) keeps this instance, and with it taskManager, when the host activity
     * is recreated.
     */
    public static class RetainFragment extends Fragment {
        EventTaskManager taskManager = new EventTaskManager();

        public RetainFragment() {
            setRetainInstance(true);
        }
    }

    public final EventTaskManager getEventTaskManager() {
        RetainFragment retainFragment = getRetainFragment();
        if (retainFragment != null) {
            return retainFragment.taskManager;
        }
        return null;
    }

    /**
     * Same lookup as getEventTaskManager, for callers that cannot handle null. The message names
     * the concrete subclass.
     */
    public final EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        RetainFragment retainFragment = getRetainFragment();
        if (retainFragment != null) {
            return retainFragment.taskManager;
        }
        throw new NullPointerException(StringBuilderHelper.createStringBuilder("Exception in getNonNullEventTaskManagerOrThrowException. class=")
                .append(getClass().getName()).toString());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Must run before the lookup below so that a helper exists. The lookup then returns the
        // cached instance.
        initRetainedFragment();
        RetainFragment retainFragment = getRetainFragment();
        if (retainFragment != null) {
            this.mTaskMgr = retainFragment.taskManager;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            BottomSheetBehavior<FrameLayout> zMBaseBottomSheetBehavior = this.mBehavior;
            if (zMBaseBottomSheetBehavior == null) {
                return;
            }
            zMBaseBottomSheetBehavior.removeBottomSheetCallback(this.mCallback);
        } catch (Exception unused) {
        }
        // In multi-window mode the sheet can stay visible while paused, so the task manager is not
        // paused there.
        if (this.mTaskMgr != null && !isInMultWindowMode()) {
            this.mTaskMgr.pause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // An absent or empty menu leaves nothing to show, so the sheet is dismissed. The
            // callback and resume steps below still run.
            if (this.mMenuAdapter == null || this.mMenuAdapter.getItemCount() < 1) {
                dismiss();
            }
            BottomSheetBehavior<FrameLayout> zMBaseBottomSheetBehavior = this.mBehavior;
            if (zMBaseBottomSheetBehavior == null) {
                return;
            }
            zMBaseBottomSheetBehavior.addBottomSheetCallback(this.mCallback);
        } catch (Exception e) {
            ZMLog.d(TAG, ErrorMessageBuilder.appendException("onResume: e ", e));
        }
        performResume();
    }

    private void performResume() {
        // Posting defers the check to a later message on mHandler, after the current lifecycle
        // callback has returned.
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The task manager is resumed only when it exists and either the sheet is resumed
                // outside multi-window mode or it is visible inside it.
                if (((ZmBaseActionSheet.this.isInMultWindowMode() || !ZmBaseActionSheet.this.isResumed()) && (!ZmBaseActionSheet.this.isInMultWindowMode() || !ZmBaseActionSheet.this.isVisible())) || ZmBaseActionSheet.this.mTaskMgr == null) {
                    return;
                }
                ZmBaseActionSheet.this.mTaskMgr.resume(ZmBaseActionSheet.this);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag can come from onCreateDialog or onViewCreated, both of which run before
        // onStart.
        if (this.mNeedDismissWhenShow) {
            try {
                dismiss();
            } catch (Exception unused) {
            }
        }
        if (this.mTaskMgr != null) {
            this.mTaskMgr.start(this);
        }
        // In multi-window mode the resume check is also tried at start, since performResume
        // accepts a visible sheet there even without onResume.
        if (isInMultWindowMode()) {
            performResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mTaskMgr != null) {
            this.mTaskMgr.stop(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        View view = getView();
        if (view != null) {
            view.removeCallbacks(this.mRunnable);
        }
        if (this.mTaskMgr != null) {
            this.mTaskMgr.destroy(this);
        }
        Activity activity = getActivity();
        // The task queue is cleared only when the activity is finishing or this fragment is being
        // removed. On recreation it stays in the retained helper for the next instance.
        if (this.mTaskMgr != null && ((activity != null && activity.isFinishing()) || isRemoving())) {
            this.mTaskMgr.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = getContext();
        try {
            if (context != null) {
                return new BottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {
                    @Override
                    protected void onCreate(Bundle bundle) {
                        boolean isLandscape = false;
                        super.onCreate(bundle);
                        // Landscape outside multi-window mode, or any large screen, gets the
                        // narrowed, centred window. Everything else stays full width.
                        if (!ZmUiUtils.isPortrait(context) && !ZmUiUtils.isInMultiWindow(context)) {
                            isLandscape = true;
                        }
                        ZmBaseActionSheet.this.updateLayoutParams(isLandscape || ZmUiUtils.isLargeScreen(context));
                    }
                };
            }
            // Without a context the default dialog is returned, and the sheet is marked so that
            // onStart dismisses it.
            this.mNeedDismissWhenShow = true;
            return super.onCreateDialog(bundle);
        } catch (Exception unused) {
            this.mNeedDismissWhenShow = true;
            return super.onCreateDialog(bundle);
        }
    }

    private void updateLayoutParams(boolean isTablet) {
        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            Window window = dialog.getWindow();
            ZMLog.d(TAG, "updateLayoutParams: window " + window);
            if (window != null) {
                Context context = getContext();
                if (context != null) {
                    // Width is half the largest screen side, for example 2400 px gives 1200 px.
                    int largestScreenDimension = ZmUiUtils.getLargestScreenDimension(context) / 2;
                    if (!isTablet) {
                        largestScreenDimension = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    // The height is the full screen height for both widths, so the sheet's
                    // expanded size is not capped by the window.
                    window.setLayout(largestScreenDimension, ZmUiUtils.getScreenHeight(context));
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, ErrorMessageBuilder.appendException("updateLayoutParams: e ", e));
        }
    }

    protected boolean isInMultWindowMode() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Showing is skipped once state is saved or when the sheet is already added. Either case
        // would otherwise throw or add the sheet twice.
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
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // initDataSet runs after inflation but before onViewCreated. Whatever it assigns to
        // mMenuAdapter is therefore in place when onViewCreated checks it.
        View inflate = layoutInflater.inflate(onGetlayout(), viewGroup, false);
        initDataSet();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            BottomSheetDialog zMBottomSheetDialog = (BottomSheetDialog) getDialog();
            if (zMBottomSheetDialog == null) {
                return;
            }
            BottomSheetBehavior<FrameLayout> behavior = zMBottomSheetDialog.getBehavior();
            this.mBehavior = behavior;
            // Skipping the collapsed state and turning off hiding keeps the sheet at the state set
            // next. It closes through dismiss rather than by being dragged away.
            behavior.setSkipCollapsed(true);
            this.mBehavior.setState(3);
            this.mBehavior.setHideable(false);
            Context context = getContext();
            // Without a context or an adapter, none of the list, the cancel button or the menu
            // count is wired.
            if (context != null && this.mMenuAdapter != null) {
                this.mMenuAdapter.setOnRecyclerViewListener(this);
                this.mRecyclerView = (ZMRecyclerView) view.findViewById(R.id.menu_list);
                this.mCancelBtn = (Button) view.findViewById(R.id.btnCancel);
                this.mActionSheetContainer = (ConstraintLayout) view.findViewById(R.id.action_sheet_container);
                // This matches the half-width window that large screens get in updateLayoutParams.
                if (ZmUiUtils.isLargeScreen(context) && this.mActionSheetContainer != null) {
                    this.mActionSheetContainer.setMaxWidth(ZmUiUtils.getLargestScreenDimension(context) / 2);
                }
                Button button = this.mCancelBtn;
                if (button != null) {
                    button.setOnClickListener(this);
                }
                if (this.mRecyclerView != null) {
                    this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    this.mRecyclerView.setAdapter(this.mMenuAdapter);
                    ZmUiUtils.setRoundCorners(this.mRecyclerView, ZmUiUtils.dpToPx(getContext(), 16.0f));
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
                    dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.zm_divider_line_decoration));
                    this.mRecyclerView.addItemDecoration(dividerItemDecoration);
                }
                // Posting delays the count until after this pass, when the cancel button and list
                // are attached and can be measured.
                view.post(this.mRunnable);
            }
        } catch (Exception unused) {
            this.mNeedDismissWhenShow = true;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position may equal getItemCount, one past the last item; a null item is ignored. Dismisses only
        // when the subclass returns true.
        if (position >= 0 && this.mMenuAdapter != null && position <= this.mMenuAdapter.getItemCount()) {
            Object item = this.mMenuAdapter.getItem(position);
            if (item != null && onActionClick(item)) {
                dismiss();
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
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
        try {
            // Any configuration change closes the sheet instead of laying it out again for the new
            // size.
            dismiss();
        } catch (Exception unused) {
        }
    }

    /**
     * Rebuilds the data through setData only while the sheet is added and not hidden, then
     * dismisses it if no items remain.
     */
    public void updateIfExists() {
        if (isAdded() && !isHidden()) {
            Context context = getContext();
            if (context != null) {
                setData(context);
                if (this.mMenuAdapter == null || this.mMenuAdapter.getItemCount() < 1) {
                    dismiss();
                }
            }
        }
    }

    private void updateItemCount() {
        Context context = getContext();
        // Does nothing unless the context is a ZMActivity and both the list and the cancel button
        // were found.
        if ((context instanceof ZMActivity) && this.mRecyclerView != null && this.mCancelBtn != null) {
            int containerHeight = getContainerHeight((ZMActivity) context);
            int extraHeight = getExtraHeight();
            int cancelHeight = 0;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.mCancelBtn.getLayoutParams();
            if (this.mCancelBtn.getVisibility() == View.VISIBLE) {
                // AT_MOST with a very large bound measures the button at its natural size.
                this.mCancelBtn.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
                cancelHeight = this.mCancelBtn.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
            // Subtract the extra height, the cancel button with its margins, and 24 dp from the
            // container height, then divide by the minimum row height to get x. floor(x - 0.5) +
            // 0.5 then gives a count ending in .5, never below 1. For example, 2000 - 0 - 150 - 72
            // = 1778 px over a 112 px row gives x = 15.875; floor(15.375) = 15, and adding 0.5
            // gives 15.5. Any x under 1.5 yields 1.
            this.mRecyclerView.setMenuCount((float) Math.max(Math.floor((containerHeight - extraHeight - cancelHeight - ZmUiUtils.dpToPx(context, 24.0f)) / getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height) - 0.5d) + 0.5d, 1.0d));
        }
    }
}
