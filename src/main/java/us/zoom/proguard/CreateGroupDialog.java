/*
 * Shows a create-group screen as a dialog fragment and forwards its result to two tablet route
 * listeners. Callers go through show or showWithArguments, which store the route target class name
 * and request code in the arguments and show the dialog only when shouldShow allows its fixed tag.
 * When a child fragment reports a result, onFragmentResult marks it as a close-from-dialog route
 * action and posts it under both route keys. onViewCreated places the fragment view inside the
 * AlertDialog and resizes the dialog each time that view lays out again.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;


import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class CreateGroupDialog extends ZMDialogFragment {
   /**
    * Starts from an empty Bundle, so the dialog's arguments hold only the two route entries.
    */
   public static void show(FragmentManager fragmentManager, String targetClassName, int requestCode) {
      showWithArguments(fragmentManager, targetClassName, requestCode, new Bundle());
   }

   public static void showWithArguments(FragmentManager fragmentManager, String targetClassName, int requestCode, Bundle arguments) {
      // A null Bundle shows nothing.
      if (arguments == null) {
         return;
      }

      // The same tag is given to shouldShow and showNow, so the check is made against the tag this
      // dialog registers under; showNow adds the fragment at once rather than scheduling it.
      if (ZMDialogFragment.shouldShow(fragmentManager, "MMCreateGroupFragment", (Bundle)null)) {
         CreateGroupDialog dialog = new CreateGroupDialog();
         // The caller's Bundle is written to directly, and any existing values under these two
         // keys are overwritten.
         arguments.putString("route_target_classname", targetClassName);
         arguments.putInt("route_request_code", requestCode);
         dialog.setArguments(arguments);
         dialog.showNow(fragmentManager, "MMCreateGroupFragment");
      }

   }

   @Override
   public void dismiss() {
      // Dismissal goes through finishFragment(true) instead of the base dismiss.
      finishFragment(true);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      return AlertDialogHelper.createDialog(this.requireContext(), 0.7F);
   }

   @Override
   public void onFragmentResult(Bundle result) {
      if (result == null) {
         return;
      }

      FragmentManager fragmentManager = this.getFragmentManagerByType(1);
      if (fragmentManager != null) {
         // The same Bundle, with route_action added, is posted under both keys; nothing is posted
         // when no fragment manager of the requested type is found.
         result.putString("route_action", "fragment_route_close_from_dialog");
         fragmentManager.setFragmentResult("tablet_contacts_fragment_route", result);
         fragmentManager.setFragmentResult("tablet_chats_fragment_route", result);
      }

   }

   @Override
   public void onViewCreated(final View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context context = ZmBaseApplication.getAppContext();
      // Without an application context no padding, dialog view or resize listener is applied.
      if (context != null) {
         view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
         final Dialog dialog = this.getDialog();
         if (dialog instanceof AlertDialog && this.getShowsDialog()) {
            ((AlertDialog)dialog).setView(view);
            // The listener is never removed, so adjustDialogSize runs after every layout change of
            // the view, not only the first.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
               @Override
               public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                  CreateGroupDialog.this.adjustDialogSize(dialog);
               }
            });
         }
      }

   }
}
