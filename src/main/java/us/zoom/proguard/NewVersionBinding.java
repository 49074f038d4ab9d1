/*
 * Binds the two text views of the new-version layout, a note and a title, under a LinearLayout
 * root. inflate creates the layout, and bind finds both views or throws NullPointerException
 * naming the missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class NewVersionBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView noteText;
   public final TextView titleText;

   private NewVersionBinding(LinearLayout rootView, TextView noteText, TextView titleText) {
      this.rootView = rootView;
      this.noteText = noteText;
      this.titleText = titleText;
   }

   public static NewVersionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent only supplies LayoutParams during inflation, and attaching is done with addView.
    * parent must therefore be non-null when attachToParent is true.
    */
   public static NewVersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_new_version, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * txtNote is checked before txtTitle, so when both are missing the message names txtNote.
    * rootView must be a LinearLayout for the final cast to succeed.
    */
   public static NewVersionBinding bind(View rootView) {
      int id = R.id.txtNote;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText != null) {
         id = R.id.txtTitle;
         TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (titleText != null) {
            return new NewVersionBinding((LinearLayout)rootView, noteText, titleText);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
