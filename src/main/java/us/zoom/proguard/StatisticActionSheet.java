/*
 * Shows a full-height bottom sheet with four tabbed statistics pages (overall, audio, video,
 * share), each a StatisticFragment paged by a ViewPager linked to a TabLayout. A headless retained
 * fragment, found or added under a tag built from two class names, owns an EventTaskManager that
 * outlives activity recreation. onActivityCreated caches that manager, and the lifecycle callbacks
 * then start, resume, pause, stop and destroy it in step with the sheet. Failures while building
 * the dialog or its view set needsDismiss, and onStart then closes the sheet. The show and dismiss
 * paths check saved state first, so no transaction is committed after the host has saved its
 * state.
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
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.videomeetings.R;

public class StatisticActionSheet extends BottomSheetDialogFragment implements View.OnClickListener, IUIElement {

    private static final String TAG = "ZmStatisticActionSheet";

    /**
     * Tab labels by page index; the order must match the order in which onViewCreated adds pages
     * to fragments, because getPageTitle indexes this array with the pager position.
     */
    private String[] tabTitles = {"Overall", "Audio", "Video", "Share"};

    /**
     * Filled only inside the runnable posted from onViewCreated, so the adapter's page count is
     * the size of this list.
     */
    private ArrayList<StatisticFragment> fragments = new ArrayList<>();
    /**
     * Copied from the retained fragment in onActivityCreated and stays null until then, so every
     * lifecycle call on it is null-guarded.
     */
    @Nullable
    private EventTaskManager taskManager = null;

    private RetainedFragment retainedFragment = null;

    private Handler handler = new Handler();
    /**
     * Set when the dialog or view cannot be built properly; onStart reads it and dismisses the
     * sheet.
     */
    private boolean needsDismiss = false;

    /**
     * Taken from the dialog in onViewCreated; onResume and onPause attach and detach
     * bottomSheetCallback through it.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    /**
     * A no-op listener that is added in onResume and removed in onPause, so it is only registered
     * while the sheet is resumed.
     */
    private ZMBaseBottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View view, float slideOffset) {
        }

        @Override
        public void onStateChanged(View view, int newState) {
        }
    };

    private Runnable emptyRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Feeds the pages in fragments to the ViewPager, with titles taken from tabTitles at the same
     * index.
     */
    class StatisticPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public StatisticPagerAdapter(@NonNull FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StatisticActionSheet.this.tabTitles[position];
        }

        @Override
        public int getCount() {
            return StatisticActionSheet.this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Bounds check lets position equal size(), which still reaches get(position) and throws
            // IndexOutOfBoundsException; the pager only asks for positions below getCount.
            if (position < 0 || position > StatisticActionSheet.this.fragments.size()) {
                return null;
            }
            return (Fragment) StatisticActionSheet.this.fragments.get(position);
        }
    }


    /**
     * A headless fragment whose setRetainInstance(true) keeps it, and so its EventTaskManager,
     * across configuration-driven activity recreation.
     */
    public static class RetainedFragment extends Fragment {
        EventTaskManager taskManager = new EventTaskManager();

        public RetainedFragment() {
            setRetainInstance(true);
        }
    }


    /**
     * Skips creating a new sheet when shouldShow returns false for TAG; showNow runs the add
     * transaction at once instead of queueing it.
     */
    public static void showSheet(FragmentManager fragmentManager) {
        if (shouldShow(fragmentManager, TAG, null)) {
            StatisticActionSheet statisticActionSheet = new StatisticActionSheet();
            statisticActionSheet.showNow(fragmentManager, TAG);
        }
    }

    protected int getPanelHeight(ZMActivity zMActivity) {
        return ZmUiUtils.getDisplayHeight(zMActivity);
    }

    protected boolean isMultiWindowMode() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // isInMultiWindowMode exists only from API level 24 (N), so older devices are always
        // treated as single-window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }

    @Nullable
    public final EventTaskManager getEventTaskManager() {
        RetainedFragment retainedFragment = getRetainedFragment();
        if (retainedFragment != null) {
            return retainedFragment.taskManager;
        }
        return null;
    }

    /**
     * Prefers the cached field; otherwise it looks the fragment up by the same tag that
     * initRetainedFragment uses, so a fragment retained from an earlier instance is reused.
     */
    private RetainedFragment getRetainedFragment() {
        RetainedFragment retained = this.retainedFragment;
        if (retained != null) {
            return retained;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(getClass().getName() + ":" + ZMDialogFragment.HolderFragment.class.getName());
            if (fragment instanceof RetainedFragment) {
                return (RetainedFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The field is assigned before the add transaction, so a failed add (for example with no
     * fragment manager) still leaves an instance in the field, which later lookups return.
     * commitAllowingStateLoss is asynchronous, so this cached field is what lets the immediate
     * lookup in onActivityCreated find the fragment.
     */
    private void initRetainedFragment() {
        this.retainedFragment = getRetainedFragment();
        if (this.retainedFragment == null) {
            try {
                this.retainedFragment = new RetainedFragment();
                getFragmentManager().beginTransaction().add(this.retainedFragment, getClass().getName() + ":" + ZMDialogFragment.HolderFragment.class.getName()).commitAllowingStateLoss();
            } catch (Exception unused) {
                ZMLog.w(TAG, "initRetainedFragment exception");
            }
        }
    }

    /**
     * Same lookup as getEventTaskManager, but throws NullPointerException instead of returning
     * null when no retained fragment exists.
     */
    @NonNull
    public final EventTaskManager getNonNullEventTaskManager() {
        RetainedFragment retainedFragment = getRetainedFragment();
        if (retainedFragment != null) {
            return retainedFragment.taskManager;
        }
        throw new NullPointerException("Exception in getNonNullEventTaskManagerOrThrowException. class=" + getClass().getName());
    }

    public int getPanelStyle() {
        return 0;
    }

    /**
     * Does nothing when detached from an activity; once the host's state is saved it uses
     * dismissAllowingStateLoss, because a normal dismiss would commit after the state was saved.
     */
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

    protected static boolean shouldShow(@Nullable FragmentManager fragmentManager, @Nullable String tag, @Nullable Parcelable parcelable) {
        return ZMDialogFragment.shouldShow(fragmentManager, tag, parcelable);
    }

    /**
     * The retained fragment must exist before the task manager is read, so initRetainedFragment
     * runs first and the lookup then returns its cached result.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initRetainedFragment();
        RetainedFragment retainedFragment = getRetainedFragment();
        if (retainedFragment != null) {
            this.taskManager = retainedFragment.taskManager;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            dismiss();
        }
    }

    /**
     * Any configuration change, such as a rotation, closes the sheet rather than relaying it out;
     * exceptions from dismiss are swallowed.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ZMLog.i(TAG, "onConfigurationChanged, object=" + this, new Object[0]);
        try {
            dismiss();
        } catch (Exception unused) {
        }
    }

    /**
     * With no context, or if creation throws, the default dialog is returned and needsDismiss
     * makes onStart close it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final Context context = getContext();
        try {
            if (context != null) {
                return new BottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {
                    @Override
                    protected void onCreate(Bundle bundle) {
                        super.onCreate(bundle);
                        // The wide layout is chosen for a landscape screen outside multi-window
                        // mode, or for any tablet.
                        StatisticActionSheet.this.updateLayoutParams((!ZmUiUtils.isPortrait(context) && !ZmUiUtils.isInMultiWindow(context)) || DeviceUtils.isTablet(context));
                    }
                };
            }
            this.needsDismiss = true;
            return super.onCreateDialog(bundle);
        } catch (Exception e) {
            this.needsDismiss = true;
            return super.onCreateDialog(bundle);
        }
    }

    /**
     * isTablet here means "use the half-width layout". Example: a display 2000 px wide gives a
     * 1000 px wide window; otherwise the width is -1 (MATCH_PARENT). The height is always the full
     * display height. Any failure, including a null dialog, is only logged.
     */
    private void updateLayoutParams(boolean isTablet) {
        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            Window window = dialog.getWindow();
            ZMLog.d(TAG, "updateLayoutParams: window " + window, new Object[0]);
            if (window != null) {
                Context context = getContext();
                if (context != null) {
                    int n = ZmUiUtils.getDisplayWidth(context) / 2;
                    if (!isTablet) {
                        n = -1;
                    }
                    // Keeps a half-width sheet
                    // centered at the bottom.
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    window.setLayout(n, ZmUiUtils.getDisplayHeight(context));
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, "updateLayoutParams: e " + e, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.statistic_panel_sheet, viewGroup, false);
    }

    /**
     * destroy is always called; clear runs only when the activity is finishing or this fragment is
     * being removed, so a plain recreation leaves the shared retained manager uncleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        View view = getView();
        if (view != null) {
            view.removeCallbacks(this.emptyRunnable);
        }
        EventTaskManager eventTaskManager = this.taskManager;
        if (eventTaskManager != null) {
            eventTaskManager.destroy(this);
        }
        Activity activity = getActivity();
        EventTaskManager taskManager = this.taskManager;
        if (taskManager != null && ((activity != null && activity.isFinishing()) || isRemoving())) {
            taskManager.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns before pausing the task manager when no behavior was obtained. Pausing is skipped in
     * multi-window mode, matching performResume, which in that mode depends on visibility instead
     * of resumed state.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            BottomSheetBehavior<FrameLayout> zMBaseBottomSheetBehavior = this.bottomSheetBehavior;
            if (zMBaseBottomSheetBehavior != null) {
                zMBaseBottomSheetBehavior.removeBottomSheetCallback(this.bottomSheetCallback);
            } else {
                return;
            }
        } catch (Exception unused) {
        }
        EventTaskManager eventTaskManager = this.taskManager;
        if (eventTaskManager != null && !isMultiWindowMode()) {
            eventTaskManager.pause(this);
        }
    }

    /**
     * As in onPause, a missing behavior returns early, and then performResume is not reached.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            BottomSheetBehavior<FrameLayout> zMBaseBottomSheetBehavior = this.bottomSheetBehavior;
            if (zMBaseBottomSheetBehavior != null) {
                zMBaseBottomSheetBehavior.addBottomSheetCallback(this.bottomSheetCallback);
            } else {
                return;
            }
        } catch (Exception e) {
            ZMLog.d(TAG, "onResume: e " + e, new Object[0]);
        }
        performResume();
    }

    /**
     * Posted so the check runs after the current lifecycle step. Traced: it resumes the manager
     * when (single-window and resumed) or (multi-window and visible), and only if taskManager is
     * non-null.
     */
    private void performResume() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (((StatisticActionSheet.this.isMultiWindowMode() || !StatisticActionSheet.this.isResumed()) && (!StatisticActionSheet.this.isMultiWindowMode() || !StatisticActionSheet.this.isVisible())) || StatisticActionSheet.this.taskManager == null) {
                    return;
                }
                StatisticActionSheet.this.taskManager.resume(StatisticActionSheet.this);
            }
        });
    }

    /**
     * In multi-window mode the resume is also queued from onStart, since a visible but unfocused
     * sheet may never reach onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.needsDismiss) {
            try {
                dismiss();
            } catch (Exception unused) {
            }
        }
        EventTaskManager eventTaskManager = this.taskManager;
        if (eventTaskManager != null) {
            eventTaskManager.start(this);
        }
        if (isMultiWindowMode()) {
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

    /**
     * Returns true only when a sheet was found and dismissed; a fragment of another type under the
     * tag throws ClassCastException, which is caught and yields false.
     */
    protected static boolean dismissExisting(FragmentManager fragmentManager, String tag) {
        if (fragmentManager != null && !StringUtils.isEmptyOrNull(tag)) {
            try {
                StatisticActionSheet statisticActionSheet = (StatisticActionSheet) fragmentManager.findFragmentByTag(tag);
                if (statisticActionSheet != null) {
                    statisticActionSheet.dismiss();
                    return true;
                }
            } catch (Exception unused) {
            }
        }
        return false;
    }

    /**
     * Any exception while configuring the behavior sets needsDismiss instead of propagating.
     */
    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        try {
            BottomSheetDialog zMBottomSheetDialog = (BottomSheetDialog) getDialog();
            if (zMBottomSheetDialog == null) {
                return;
            }
            this.bottomSheetBehavior = zMBottomSheetDialog.getBehavior();
            // State 3 is STATE_EXPANDED; with collapsing skipped and dragging disabled, the sheet
            // stays fully open until it is dismissed.
            this.bottomSheetBehavior.setSkipCollapsed(true);
            this.bottomSheetBehavior.setState(3);
            this.bottomSheetBehavior.setDraggable(false);
            if (getContext() == null) {
                return;
            }
            // Page setup is deferred to the view's message queue, so it runs after view creation
            // finishes.
            view.post(new Runnable() {
                @Override
                public void run() {
                    ViewPager viewPager = (ViewPager) view.findViewById(R.id.statistical_panel);
                    TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                    // Each page gets an INDEX_NAME argument selecting its category; the add order
                    // must stay overall, audio, video, share to line up with tabTitles.
                    StatisticFragment statisticFragment = new StatisticFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("INDEX_NAME", "INDEX_OVER_ALL");
                    statisticFragment.setArguments(bundle);
                    StatisticActionSheet.this.fragments.add(statisticFragment);
                    StatisticFragment audioFragment = new StatisticFragment();
                    Bundle audioArgs = new Bundle();
                    audioArgs.putString("INDEX_NAME", "INDEX_AUDIO");
                    audioFragment.setArguments(audioArgs);
                    StatisticActionSheet.this.fragments.add(audioFragment);
                    StatisticFragment videoFragment = new StatisticFragment();
                    Bundle videoArgs = new Bundle();
                    videoArgs.putString("INDEX_NAME", "INDEX_VIDEO");
                    videoFragment.setArguments(videoArgs);
                    StatisticActionSheet.this.fragments.add(videoFragment);
                    StatisticFragment shareFragment = new StatisticFragment();
                    Bundle shareArgs = new Bundle();
                    shareArgs.putString("INDEX_NAME", "INDEX_SHARE");
                    shareFragment.setArguments(shareArgs);
                    StatisticActionSheet.this.fragments.add(shareFragment);
                    StatisticPagerAdapter statisticPagerAdapter = null;
                    try {
                        statisticPagerAdapter = new StatisticPagerAdapter(StatisticActionSheet.this.getChildFragmentManager());
                    } catch (Exception e) {
                        ErrorReporter.reportRuntimeException(new RuntimeException(e));
                    }
                    viewPager.setAdapter(statisticPagerAdapter);
                    // With four pages, a limit of 2 keeps up to two pages on each side of the
                    // current one alive; from page 0 that is pages 1 and 2.
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setCurrentItem(0);
                    // The tab labels come from the adapter's getPageTitle, so this must run after
                    // setAdapter.
                    tabLayout.setupWithViewPager(viewPager);
                }
            });
        } catch (Exception unused) {
            this.needsDismiss = true;
        }
    }

    /**
     * Does nothing once either state is saved, or when this sheet is already added, avoiding a
     * second add of the same fragment.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        if (!isStateSaved() && !fragmentManager.isStateSaved()) {
            if (isAdded()) {
                return;
            }
            super.show(fragmentManager, tag);
        }
    }

    @Override
    public void showNow(FragmentManager fragmentManager, String tag) {
        if (!isStateSaved() && !fragmentManager.isStateSaved()) {
            if (isAdded()) {
                return;
            }
            super.showNow(fragmentManager, tag);
        }
    }

    /**
     * Required by IUIElement; this sheet has nothing to refresh.
     */
    @Override
    public void updateUIElement() {
    }
}
