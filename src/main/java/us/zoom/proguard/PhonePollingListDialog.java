/*
 * Shows the poll list as a dialog fragment kept under one tag in a fragment manager. show creates
 * and commits it at once when ZMDialogFragment.shouldShow allows, and dismissIfShown closes it
 * only when the fragment found under the tag is this class. onCreateDialog builds a title-less,
 * transparent window that never cancels and swallows the back key. refreshPollingData sizes that
 * window: full screen by default, or 60% of the display width by 80% of its height on a tablet or
 * in landscape.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PhonePollingListDialog extends BasePollingListFragment {
  /**
   * Fragment tag used by both show and dismissIfShown, so each one finds what the other added.
   */
  private static final String TAG = PhonePollingListDialog.class.getName();
  
  /**
   * Closes the poll list dialog only if the fragment under TAG is this type. Anything else is left
   * as it is.
   */
  public static void dismissIfShown(FragmentManager manager) {
    if (manager == null) {
      return;
    }
    
    // 检查是否已经显示了投票列表对话框
    Fragment shownFragment = manager.findFragmentByTag(TAG);
    
    if (!(shownFragment instanceof PhonePollingListDialog)) {
      return;
    }
  
    PhonePollingListDialog pollingListDialog = (PhonePollingListDialog) shownFragment;
    if (pollingListDialog != null) {
      pollingListDialog.dismiss();
    }
  }
  
  public static void show(FragmentManager manager) {
    if (ZMDialogFragment.shouldShow(manager, TAG, null)) {
      // showNow commits the transaction at once, so a second call finds the tag and shouldShow can
      // block a duplicate.
      new PhonePollingListDialog().showNow(manager, TAG);
    }
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.zm_polling_lists;
  }
  
  @Override
  protected void refreshPollingData() {
    // Context, dialog and window can each be null, for example before the fragment is attached or
    // after it is torn down; if any of them is null, the window keeps its current size.
    Context context = getContext();
    if (context == null) {
      return;
    }
    
    Dialog dlg = getDialog();
    if (dlg == null) {
      return;
    }
    
    Window win = dlg.getWindow();
    if (win == null) {
      return;
    }
    
    // Full screen on phones in portrait.
    int width = ViewGroup.LayoutParams.MATCH_PARENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    
    // 平板或横屏时宽占3/5，高占4/5
    if (ZmUiUtils.isTabletOrLandscape(context)) {
      ZMLog.d(TAG, "updateLayout: isTablet or isLandscapeMode");
      // Example: a 2400 by 1600 px display gives a 1440 by 1280 px window, because the int cast
      // truncates each float product.
      width = (int) (ZmUiUtils.getDisplayWidth(context) * 0.6f);
      height = (int) (ZmUiUtils.getDisplayHeight(context) * 0.8f);
    }
    
    // setLayout accepts either pixel sizes or the MATCH_PARENT constant, so both cases feed this
    // one call.
    win.setLayout(width, height);
  }
  
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    ZMLog.d(TAG, "onCreateDialog: ");
  
    // The dialog cannot be cancelled by an outside touch or otherwise. The back key is also
    // consumed below, so the dialog can only be closed in code, for example through
    // dismissIfShown.
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Window window = dialog.getWindow();
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    //去掉window黑色背景
    if (window != null) {
      window.setBackgroundDrawableResource(R.color.zm_transparent);
    }
    // Every key other than back returns false and goes through normal dispatch.
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
          ZMLog.d(TAG, "onKey: ");
        }
        
        //此处手动消费返回键事件，否则默认处理会导致dialog消失。
        return KeyEvent.KEYCODE_BACK == keyCode;
      }
    });
    setStyle(STYLE_NO_TITLE, R.style.ZMDialog_FullScreen);
    return dialog;
  }
}
