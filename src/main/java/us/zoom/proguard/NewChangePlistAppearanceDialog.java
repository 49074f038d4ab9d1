/*
 * Opens a BaseChangePlistAppearanceDialog subclass from a static helper, passing userId,
 * templateid and a type of 1 as arguments, and releases its LiveDataBinder when the view is
 * destroyed.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class NewChangePlistAppearanceDialog extends BaseChangePlistAppearanceDialog {
  private static final String TAG = "ZmNewChangePlistAppearanceDialog";

  private LiveDataBinder presenter = new LiveDataBinder();

  private void initDialog() {}

  /**
   * A null fragmentManager means nothing is shown; the arguments are attached before show, so they
   * exist when the dialog is created.
   */
  public static void showDialog(FragmentManager fragmentManager, long userID, String templateId) {
    if (fragmentManager != null) {
      NewChangePlistAppearanceDialog dlg = new NewChangePlistAppearanceDialog();
      Bundle b = new Bundle();
      b.putLong("userId", userID);
      b.putString("templateid", templateId);
      b.putInt("type", 1);
      dlg.setArguments(b);
      dlg.show(fragmentManager, TAG);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    initDialog();
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    this.presenter.release();
    super.onDestroyView();
  }
}
