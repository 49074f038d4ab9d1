/*
 * Shows a cancelable alert saying the host key was wrong, with buttons to enter it again or
 * cancel. Subclasses decide what re-entry means by implementing onReenterHostKey, which only the
 * positive button calls. The negative button's listener does nothing, so choosing it simply leaves
 * the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import us.zoom.videomeetings.R;

public abstract class HostKeyErrorDialog extends ZMDialogFragment {

  protected abstract void onReenterHostKey();

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new CustomAlertDialog.Builder(getActivity()).
        setCancelable(true).
        setMessageRes(R.string.zm_lbl_hostkey_error_desc).
        setPositiveButtonRes(R.string.zm_btn_enter_again, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            onReenterHostKey();
          }
        }).setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // just close
          }
        }).
        create();
  }
}
