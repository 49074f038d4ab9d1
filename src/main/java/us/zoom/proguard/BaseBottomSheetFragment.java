/*
 * Builds a bottom-sheet dialog sized from the screen, opens it fully expanded and not hideable,
 * and shows or hides a small top image. onCreateDialog works out bottomSheetHeight and a width,
 * then returns a BottomSheetDialog subclass that applies them to its window. With no context, or
 * on an exception, it sets mNeedDismissWhenShow and falls back to the superclass dialog.
 * onViewCreated takes the behavior from the dialog. onResume and onPause add and remove a callback
 * whose methods are empty. setTopbar stores the flag that onViewCreated reads to show or hide the
 * image.
 */
package us.zoom.proguard;

import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.videomeetings.R;

/** 新底部弹窗实现 */
public abstract class BaseBottomSheetFragment extends ZMBaseBottomSheetFragment {

  private static final String TAG = "ZMNewBaseBottomSheetFragment";

  /** 底部抽屉行为类 */
  @Nullable private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

  /** BottomSheet高度 */
  protected int bottomSheetHeight;

  /**
   * Stays null when the layout has no view with zm_bottom_sheet_top_img.
   */
  private ImageView topImageView;

  /** 标记：是否显示顶部小图标 */
  private boolean showTopImage = true;

  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    ZMLog.i(TAG, "onCreateDialog, object=" + this);
    try {
      Context context = getContext();
      if (context != null) {
        int windowMinEdge =
            Math.min(ZmUiUtils.getScreenHeight(context), ZmUiUtils.getScreenWidth(context));
        // Leaves a gap of one tenth of the shorter edge: a 2000 by 1000 screen gives 2000 - 1000 /
        // 10 = 1900.
        bottomSheetHeight = ZmUiUtils.getScreenHeight(context) - windowMinEdge / 10;
        // The sheet is full width in portrait; in landscape it is only as
        // wide as the shorter edge, for example 1000.
        final int width = ZmUiUtils.isPortrait(context) ? ViewGroup.LayoutParams.MATCH_PARENT : windowMinEdge;
        // The size is applied in the dialog's onCreate, after super.onCreate, when the window
        // exists.
        return new BottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {
          @Override
          protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
              // Bottom gravity with horizontal centering keeps the narrower landscape sheet
              // centered at the bottom.
              dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
              dialogWindow.setLayout(width, bottomSheetHeight);
            }
          }
        };
      } else {
        mNeedDismissWhenShow = true;
      }
    } catch (Exception e) {
      mNeedDismissWhenShow = true;
    }

    // Reached only when the context is null or an exception was thrown above.
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public void onPause() {
    super.onPause();
    ZMLog.i(TAG, "onPause, object=" + this);
    try {
      // The behavior exists only after onViewCreated has found a BottomSheetDialog.
      if (bottomSheetBehavior == null) return;
      // Paired with the add in onResume, so the callback is registered only while the fragment is
      // resumed and is not added twice.
      bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
    } catch (Exception e) {
      // ignore the exception
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    ZMLog.i(TAG, "onResume, object=" + this);
    try {
      if (bottomSheetBehavior == null) return;
      bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    } catch (Exception e) {
      // ignore the exception
    }
  }

  private ZMBaseBottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
      new ZMBaseBottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {}

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
      };

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ZMLog.i(TAG, "onViewCreated, object=" + this);
    try {
      // If getDialog returns a Dialog that is not a BottomSheetDialog, this cast throws
      // ClassCastException, and the catch below sets mNeedDismissWhenShow.
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
      if (bottomSheetDialog == null) return;

      bottomSheetBehavior = bottomSheetDialog.getBehavior();
      // Skipping the collapsed state and turning off hiding keeps the sheet expanded.
      bottomSheetBehavior.setSkipCollapsed(true);
      // 3: expanded state
      bottomSheetBehavior.setState(3);
      bottomSheetBehavior.setHideable(false);
    } catch (Exception e) {
      mNeedDismissWhenShow = true;
    }

    // This runs even when setting up the behavior failed.
    topImageView = view.findViewById(R.id.zm_bottom_sheet_top_img);
    if (topImageView != null) {
      topImageView.setVisibility(showTopImage ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  protected void setTopbar(boolean val) {
    // Set the flag before the view is created, because onViewCreated is where it is read.
    showTopImage = val;
    super.setTopbar(val);
  }
}
