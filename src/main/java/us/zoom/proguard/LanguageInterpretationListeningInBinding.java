/*
 * Binds the views of the interpretation listening-in layout: a LinearLayout root holding back and
 * done buttons, a title bar, a title text and a language list. inflate builds the layout and hands
 * its root to bind. bind looks up each required child by id and returns an instance with public
 * references to all of them. If a child is missing, bind throws instead of returning a partial
 * binding.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.ZMChildListView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class LanguageInterpretationListeningInBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final Button btnBack;
   public final Button btnDone;
   public final ZMIOSStyleTitlebarLayout panelTitleBar;
   public final ZMChildListView showLanguages;
   public final ZMCommonTextView txtTitle;

   /**
    * Private, so instances come only from bind, which has already checked that every view is
    * present.
    */
   private LanguageInterpretationListeningInBinding(LinearLayout rootView, Button btnBack, Button btnDone, ZMIOSStyleTitlebarLayout panelTitleBar, ZMChildListView showLanguages, ZMCommonTextView txtTitle) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnDone = btnDone;
      this.panelTitleBar = panelTitleBar;
      this.showLanguages = showLanguages;
      this.txtTitle = txtTitle;
   }

   public static LanguageInterpretationListeningInBinding inflate(LayoutInflater inflater) {
      // No parent, so the root is inflated without parent layout parameters and is not attached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static LanguageInterpretationListeningInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated with attachToParent false and then added by hand; with attachToParent
      // true, parent receives the root through addView and also supplies its layout parameters.
      View root = inflater.inflate(R.layout.zm_language_interpretation_listening_in, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LanguageInterpretationListeningInBinding bind(View rootView) {
      // id is updated before each lookup, so when a lookup returns null the nested checks fall
      // through with id still naming that first missing view; for example, a layout lacking
      // show_languages fails after three successful lookups and the message names show_languages.
      int id = R.id.btnBack;
      Button btnBack = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnBack != null) {
         id = R.id.btnDone;
         Button btnDone = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnDone != null) {
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar != null) {
               id = R.id.show_languages;
               ZMChildListView showLanguages = (ZMChildListView)ViewBindings.findChildViewById(rootView, id);
               if (showLanguages != null) {
                  id = R.id.txtTitle;
                  ZMCommonTextView txtTitle = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
                  if (txtTitle != null) {
                     // rootView is cast to LinearLayout, so bind expects the layout's root to be
                     // one.
                     return new LanguageInterpretationListeningInBinding((LinearLayout)rootView, btnBack, btnDone, panelTitleBar, showLanguages, txtTitle);
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its resource name for the exception message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
