/*
 * Shows a non-cancelable alert with a message body, a Learn more button that opens a URL supplied
 * by the app, and a Got it button that dismisses. When dismissed, it can finish the host activity.
 * The showMessage overloads resolve a string resource, default to finishing, and store that choice
 * in a static field. They put the body into the arguments and show the fragment through a
 * ZMActivity's fragment manager.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class InformationBarrierDialogFragment extends ZMDialogFragment {
  private static final String ARG_MSG_BODY = "msg_body";
  /**
   * Static, so it is shared by every instance: the latest showMessage call decides what any dialog
   * does when it is dismissed later.
   */
  private static boolean finishOnDismiss;

  public static void showMessage(Context context, int bodyResId) {
    showMessage(context, bodyResId, true);
  }

  /**
   * A null context returns before the flag is touched, so the previous setting stays.
   */
  public static void showMessage(Context context, int bodyResId, boolean finishOnDismiss) {
    if (context == null) {
      return;
    }

    String body = context.getString(bodyResId);
    showMessage(context, body, finishOnDismiss);
  }

  public static void showMessage(Context context, String body) {
    showMessage(context, body, true);
  }

  public static void showMessage(Context context, String body, boolean finishActivity) {
    // Set before the null checks, so even a call that shows nothing changes the flag.
    finishOnDismiss = finishActivity;
    if (body == null) {
      return;
    }
    FragmentManager fm = null;

    // Only a ZMActivity yields a fragment manager; any other context shows nothing.
    if (context instanceof ZMActivity) {
      fm = ((ZMActivity) context).getSupportFragmentManager();
    }

    if (fm == null) {
      return;
    }

    InformationBarrierDialogFragment fragment = new InformationBarrierDialogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_MSG_BODY, body);
    fragment.setArguments(args);
    fragment.show(fm, InformationBarrierDialogFragment.class.getName());
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Bundle args = getArguments();
    // Arguments are missing when the fragment was not built through showMessage, so an empty
    // dialog is returned.
    if (args == null) {
      return createEmptyDialog();
    }

    String body = args.getString(ARG_MSG_BODY);
    Activity activity = getActivity();

    return new CustomAlertDialog.Builder(activity)
        .setCancelable(false)
        .setTitle(R.string.zm_mm_information_barries_dialog_title_115072)
        .setMessage(body)
        .setNegativeButton(
            R.string.zm_btn_learn_more_115072,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The URL is looked up when the button is tapped and is opened with the activity
                // captured when the dialog was built.
                String url = BusinessModuleManager.getInstance().getPtApp().getURLByType(48);
                ZmUiUtils.openUrl(activity, url);
              }
            })
        .setPositiveButton(
            R.string.zm_btn_got_it,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
        .create();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // The static flag is read at dismiss time, not when the dialog was shown.
    if (finishOnDismiss) {
      Activity activity = this.getActivity();
      if (activity != null) {
        // Turning off the transition animation lets the activity close without a visible exit
        // animation.
        activity.overridePendingTransition(0, 0);
        activity.finish();
      }
    }
  }
}
