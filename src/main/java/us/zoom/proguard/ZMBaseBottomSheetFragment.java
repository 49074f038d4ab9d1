/*
 * Shows a bottom sheet sized to the screen that wraps subclass content in a shared frame and
 * closes rather than adapting when setup goes wrong. onCreateDialog computes mMaxHeight and a
 * width and builds the dialog. onCreateView asks the subclass for its content through
 * onGetContentView, and onViewCreated takes the BottomSheetBehavior from the dialog, expands it
 * and applies the top bar visibility. Each of these steps sets mNeedDismissWhenShow instead of
 * throwing, and onStart reads that flag. The state callback, which only logs, is attached only
 * between onResume and onPause, and static helpers check or close a sheet by tag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Base bottom sheet that wraps subclass content in a shared layout and dismisses itself on start
 * whenever dialog, view or behavior setup failed.
 */
public abstract class ZMBaseBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Bundle key shared with callers for a sheet's parameters.
     */
    public static final String PARAMS = "bottom_sheet_fragment_parameters";

    private static final String TAG = "ZMBaseBottomSheetFragment";

    /**
     * Window height in pixels, set in onCreateDialog and applied when the dialog's own onCreate
     * runs; it stays zero if onCreateDialog had no context or threw.
     */
    protected int mMaxHeight;

    /**
     * Set by any failing setup step: no context, an exception, a missing content view, or a failed
     * behavior lookup. Nothing in this class clears it, and onStart dismisses while it is true.
     */
    protected boolean mNeedDismissWhenShow = false;

    /**
     * Top image of the shared layout, looked up in onViewCreated; null before that or when the
     * layout has no such view.
     */
    private ImageView topBar;

    /**
     * Requested visibility, kept so that a setTopbar call made before the view exists still takes
     * effect in onViewCreated.
     */
    private boolean topBarVisibility = true;

    /**
     * Behavior of the dialog's sheet, null until onViewCreated succeeds; setDraggable, onPause and
     * onResume do nothing while it is null.
     */
    private BottomSheetBehavior<FrameLayout> mBehavior;

    /**
     * A single instance, so the object removed in onPause is the same one added in onResume.
     */
    private BottomSheetBehavior.BottomSheetCallback mCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    ZMLog.i(TAG, StringConcat.concat("onStateChanged, new state is ", newState, ", object=").append(ZMBaseBottomSheetFragment.this).toString());
                }
            };

    /**
     * Returns true only when a ZMBaseBottomSheetFragment is found under the tag and dismissed; a
     * null manager, empty tag, other fragment type or any exception gives false.
     */
    protected static boolean dismiss(FragmentManager fm, String tAG) {
        if (fm == null || StringUtils.isEmptyOrNull(tAG)) {
            return false;
        }
        try {
            Fragment fragment = fm.findFragmentByTag(tAG);
            if (fragment instanceof ZMBaseBottomSheetFragment) {
                BottomSheetDialogFragment dlg = (ZMBaseBottomSheetFragment) fragment;
                if (dlg != null) {
                    dlg.dismiss();
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Same rule as ZMDialogFragment.shouldShow: false for a null manager or saved state, true for
     * a free tag, and with params an existing dialog under the tag is dismissed and true returned.
     */
    protected static boolean shouldShow(@Nullable FragmentManager fm, @Nullable String tag, @Nullable Parcelable params) {
        return ZMDialogFragment.shouldShow(fm, tag, params);
    }

    /**
     * Any configuration change, such as rotation, closes the sheet rather than resizing it, since
     * the size is worked out only once in onCreateDialog.
     */
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZMLog.i(TAG, "onConfigurationChanged, object=" + this);
        try {
            this.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * The height keeps a gap of a tenth of the shorter screen side; for a 2400x1080 portrait
     * screen that is 2400 - 108 = 2292. In landscape the width is the shorter side, and in
     * portrait -1 (match parent).
     */
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, "onCreateDialog, object=" + this);
        try {
            Context context = this.getContext();
            if (context != null) {
                // With a 2400x1080 screen held in landscape, minSize is 1080, so the width is 1080
                // and the height is 1080 - 108 = 972.
                int minSize = Math.min(ZmUiUtils.getScreenHeight(context), ZmUiUtils.getScreenWidth(context));
                mMaxHeight = ZmUiUtils.getScreenHeight(context) - minSize / 10;
                int width = ZmUiUtils.isPortrait(context) ? -1 : minSize;
                // The anonymous dialog reads mMaxHeight from the fragment when its onCreate runs,
                // while width is captured here as a local.
                return new BottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {
                    protected void onCreate(@Nullable Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        Window dialogWindow = this.getWindow();
                        if (dialogWindow != null) {
                            // Bottom and horizontally centred, so a landscape sheet that is only
                            // minSize wide sits in the middle of the screen.
                            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                            dialogWindow.setLayout(width, mMaxHeight);
                        }
                    }
                };
            } else {
                // With no context a plain dialog is still returned so the fragment can go on, and
                // onStart then dismisses it.
                this.mNeedDismissWhenShow = true;
                return super.onCreateDialog(savedInstanceState);
            }
        } catch (Exception e) {
            // Same fallback for any exception thrown while measuring the screen or building the
            // dialog.
            this.mNeedDismissWhenShow = true;
            return super.onCreateDialog(savedInstanceState);
        }
    }

    /**
     * Final so every subclass gets the shared frame; a null content view still returns the frame
     * but marks the sheet for dismissal.
     */
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, "onCreateView, object=" + this);
        ViewGroup baseView = (ViewGroup) inflater.inflate(R.layout.zm_base_bottom_sheet, container, false);
        // The frame is passed as the container, and the returned view is added below with addView.
        // That call throws IllegalStateException if the view already has a parent, so the subclass
        // must return it unattached.
        View contentRoot = this.onGetContentView(inflater, baseView);
        if (baseView != null && contentRoot != null) {
            baseView.addView(contentRoot);
            return baseView;
        } else {
            this.mNeedDismissWhenShow = true;
            return baseView;
        }
    }

    public void onDestroy() {
        super.onDestroy();
        ZMLog.i(TAG, "onDestroy, object=" + this);
    }

    /**
     * Supplies the sheet's content; returning null makes the sheet close on start instead of
     * showing an empty frame.
     */
    @Nullable
    protected abstract View onGetContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * The callback is removed on pause and added again on resume, so it is registered only while
     * the sheet is resumed.
     */
    public void onPause() {
        super.onPause();
        ZMLog.i(TAG, "onPause, object=" + this);
        try {
            if (this.mBehavior == null) {
                return;
            }

            this.mBehavior.removeBottomSheetCallback(this.mCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Empty override: permission results are not handled at this level.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    public void onResume() {
        super.onResume();
        ZMLog.i(TAG, "onResume, object=" + this);
        try {
            if (this.mBehavior == null) {
                return;
            }
            this.mBehavior.addBottomSheetCallback(this.mCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Dismissal is deferred to onStart because the dialog and view must exist before dismiss can
     * run.
     */
    public void onStart() {
        super.onStart();
        ZMLog.i(TAG, "onStart, object=" + this);
        if (this.mNeedDismissWhenShow) {
            try {
                this.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void onStop() {
        super.onStop();
        ZMLog.i(TAG, "onStop, object=" + this);
    }

    /**
     * The top bar visibility is applied here as well, because setTopbar may have been called
     * before the view existed.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(TAG, "onViewCreated, object=" + this);
        try {
            // The cast throws if the dialog is not a BottomSheetDialog, for example the fallback
            // from onCreateDialog, and the sheet is then marked for dismissal.
            BottomSheetDialog dlg = (BottomSheetDialog) this.getDialog();
            if (dlg == null) {
                return;
            }

            this.mBehavior = dlg.getBehavior();
            // Skipping the collapsed state makes a downward drag from the expanded sheet hide it
            // rather than stop halfway.
            mBehavior.setSkipCollapsed(true);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at its full
            // height.
            mBehavior.setState(3);
        } catch (Exception e) {
            this.mNeedDismissWhenShow = true;
        }

        // Kept outside the try so the top bar is set up even when the behavior lookup failed.
        this.topBar = view.findViewById(R.id.zm_bottom_sheet_top_img);
        if (this.topBar != null) {
            this.topBar.setVisibility(!this.topBarVisibility ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Has no effect before onViewCreated has obtained the behavior.
     */
    public void setDraggable(boolean canDraggable) {
        if (this.mBehavior != null) {
            this.mBehavior.setDraggable(canDraggable);
        }
    }

    /**
     * Stores the wish and applies it at once if the view exists; otherwise onViewCreated applies
     * it later.
     */
    protected void setTopbar(boolean val) {
        this.topBarVisibility = val;
        if (this.topBar != null) {
            this.topBar.setVisibility(this.topBarVisibility ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Skips showing after state is saved or when already added, which would otherwise throw or add
     * the fragment twice.
     */
    public void show(FragmentManager manager, String tag) {
        if (!this.isStateSaved() && !manager.isStateSaved() && !this.isAdded()) {
            super.show(manager, tag);
        }
    }

    /**
     * Same guards as show; the superclass commits at once here rather than scheduling the
     * transaction.
     */
    public void showNow(FragmentManager manager, String tag) {
        if (!this.isStateSaved() && !manager.isStateSaved() && !this.isAdded()) {
            super.showNow(manager, tag);
        }
    }
}
