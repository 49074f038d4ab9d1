package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

/**
 * Shows a message dialog with the given cancelability under the given fragment tag.
 */
public final class DialogHelper {
   public static void showDialog(int messageId, boolean cancelable, FragmentManager fragmentManager, String tag) {
      MessageDialogFragment dialog = MessageDialogFragment.newInstance(messageId);
      dialog.setCancelable(cancelable);
      dialog.show(fragmentManager, tag);
   }
}
