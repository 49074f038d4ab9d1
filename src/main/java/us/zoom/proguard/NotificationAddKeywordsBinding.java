/*
 * Binds the add-keywords notification screen. It has a title bar with back and close buttons
 * inside a left container, a title, a right-hand button and the keyword EditText, all under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind resolves all
 * seven views by id and fails with NullPointerException naming the first one it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class NotificationAddKeywordsBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton backButton;
   public final Button closeButton;
   public final FrameLayout leftButtonContainer;
   public final ZMIOSStyleTitlebarLayout titleBar;
   public final ZMDynTextSizeTextView titleText;
   public final Button rightButton;
   public final EditText keywordsEditText;

   private NotificationAddKeywordsBinding(LinearLayout rootView, ImageButton backButton, Button closeButton, FrameLayout leftButtonContainer, ZMIOSStyleTitlebarLayout titleBar, ZMDynTextSizeTextView titleText, Button rightButton, EditText keywordsEditText) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.closeButton = closeButton;
      this.leftButtonContainer = leftButtonContainer;
      this.titleBar = titleBar;
      this.titleText = titleText;
      this.rightButton = rightButton;
      this.keywordsEditText = keywordsEditText;
   }

   /**
    * Inflates with no parent, so the root has no container LayoutParams and stays detached.
    */
   public static NotificationAddKeywordsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflation never attaches; the parent only provides LayoutParams. When attachToParent is true
    * the root is added with addView, which needs a non-null parent. bind then receives the
    * inflated root itself.
    */
   public static NotificationAddKeywordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_notification_add_keywords, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up the views in this order: btnBack, btnClose, leftButton, panelTitleBar, txtTitle,
    * viewRight, then zm_notification_keywords_editText. The id variable is updated before each
    * lookup, so the failure message always names the first missing view. Only views below rootView
    * are searched, and rootView must be a LinearLayout or the cast throws ClassCastException.
    */
   public static NotificationAddKeywordsBinding bind(View rootView) {
      int id = R.id.btnBack;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton != null) {
         id = R.id.btnClose;
         Button closeButton = (Button)ViewBindings.findChildViewById(rootView, id);
         if (closeButton != null) {
            id = R.id.leftButton;
            FrameLayout leftButtonContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (leftButtonContainer != null) {
               id = R.id.panelTitleBar;
               ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
               if (titleBar != null) {
                  id = R.id.txtTitle;
                  ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
                  if (titleText != null) {
                     id = R.id.viewRight;
                     Button rightButton = (Button)ViewBindings.findChildViewById(rootView, id);
                     if (rightButton != null) {
                        id = R.id.zm_notification_keywords_editText;
                        EditText keywordsEditText = (EditText)ViewBindings.findChildViewById(rootView, id);
                        if (keywordsEditText != null) {
                           return new NotificationAddKeywordsBinding((LinearLayout)rootView, backButton, closeButton, leftButtonContainer, titleBar, titleText, rightButton, keywordsEditText);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. The numeric id is turned into its resource
      // name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   /**
    * Returns the same LinearLayout that was passed to bind.
    */
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
