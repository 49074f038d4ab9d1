/*
 * Provides a builder for AlertDialogs that apply stored padding to their content view. Also
 * provides a shortcut that creates a ConfDialogFactory dialog for a message resource, sets whether
 * it can be cancelled and shows it under a tag.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentManager;

public final class DialogHelper {
   /**
    * Builds an AlertDialog whose content view, once set, gets the given padding.
    */
   public static class DialogBuilder {
      private final Context context;
      private int left;
      private int top;
      private int right;
      private int bottom;

      public DialogBuilder(Context context) {
         this.context = context;
      }

      public DialogBuilder setPaddingLeft(int padding) {
         left = padding;
         return this;
      }

      public DialogBuilder setPaddingTop(int padding) {
         top = padding;
         return this;
      }

      public DialogBuilder setPaddingRight(int padding) {
         right = padding;
         return this;
      }

      public DialogBuilder setPaddingBottom(int padding) {
         bottom = padding;
         return this;
      }

      public AlertDialog create() {
         // Copies the padding into final locals when create runs, so setter calls made afterwards
         // do not change dialogs that were already built. Any side that was never set stays 0.
         final int l = left, t = top, r = right, b = bottom;
         return new AlertDialog(context) {
            @Override
            public void setView(View view) {
               // Sends the one-argument setView to AlertDialog's overload that takes left, top,
               // right and bottom spacing.
               setView(view, l, t, r, b);
            }
         };
      }
   }

   public static void showDialog(int messageId, boolean cancelable, FragmentManager fragmentManager, String tag) {
      ConfDialogFactory dialog = ConfDialogFactory.newInstance(messageId);
      dialog.setCancelable(cancelable);
      dialog.show(fragmentManager, tag);
   }
}
