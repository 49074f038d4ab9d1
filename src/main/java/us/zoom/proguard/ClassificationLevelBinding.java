/*
 * Binds the views of the classification-level layout: a title bar with cancel and close buttons
 * inside a left container, a RecyclerView list, and an empty-state panel with a title and a
 * message text. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id and stores it in a final field, and getRoot returns the outer LinearLayout. A
 * binding object exists only if every one of the nine views was found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Holds direct references to the views so callers can skip repeated findViewById calls. The
 * private constructor sets every field once, and the fields never change after that.
 */
public final class ClassificationLevelBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton cancelButton;
   public final Button closeButton;
   public final FrameLayout leftButtonContainer;
   public final RecyclerView classificationList;
   public final LinearLayout emptyPanel;
   public final ZMIOSStyleTitlebarLayout titleBar;
   public final TextView emptyView;
   public final TextView emptyViewTitle;
   public final ZMDynTextSizeTextView titleText;

   private ClassificationLevelBinding(LinearLayout rootView, ImageButton cancelButton, Button closeButton, FrameLayout leftButtonContainer, RecyclerView classificationList, LinearLayout emptyPanel, ZMIOSStyleTitlebarLayout titleBar, TextView emptyView, TextView emptyViewTitle, ZMDynTextSizeTextView titleText) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.closeButton = closeButton;
      this.leftButtonContainer = leftButtonContainer;
      this.classificationList = classificationList;
      this.emptyPanel = emptyPanel;
      this.titleBar = titleBar;
      this.emptyView = emptyView;
      this.emptyViewTitle = emptyViewTitle;
      this.titleText = titleText;
   }

   /**
    * Inflates with no parent, so the root gets no LayoutParams from a container and is not
    * attached anywhere.
    */
   public static ClassificationLevelBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Always inflates with attach set to false, even when attachToParent is true. The parent still
    * supplies LayoutParams during inflation. The root is then added by hand, so bind receives the
    * inflated root and not the parent. The parent must be non-null when attachToParent is true, or
    * addView throws NullPointerException.
    */
   public static ClassificationLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_classification_level, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Each step stores its id in id before the lookup. If a view is missing, the exception
    * therefore names the first absent id in this order: btnCancel, btnClose, leftButton,
    * list_view_classification, panelEmptyView, panelTitleBar, txtEmptyView, txtEmptyViewTitle,
    * txtTitle. Lookups search only the views below rootView. rootView itself must be a
    * LinearLayout, or the final cast throws ClassCastException.
    */
   public static ClassificationLevelBinding bind(View rootView) {
      int id = R.id.btnCancel;
      ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton != null) {
         id = R.id.btnClose;
         Button closeButton = (Button)ViewBindings.findChildViewById(rootView, id);
         if (closeButton != null) {
            id = R.id.leftButton;
            FrameLayout leftButtonContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (leftButtonContainer != null) {
               id = R.id.list_view_classification;
               RecyclerView classificationList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
               if (classificationList != null) {
                  id = R.id.panelEmptyView;
                  LinearLayout emptyPanel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (emptyPanel != null) {
                     id = R.id.panelTitleBar;
                     ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
                     if (titleBar != null) {
                        id = R.id.txtEmptyView;
                        TextView emptyView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (emptyView != null) {
                           id = R.id.txtEmptyViewTitle;
                           TextView emptyViewTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (emptyViewTitle != null) {
                              id = R.id.txtTitle;
                              ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
                              if (titleText != null) {
                                 return new ClassificationLevelBinding((LinearLayout)rootView, cancelButton, closeButton, leftButtonContainer, classificationList, emptyPanel, titleBar, emptyView, emptyViewTitle, titleText);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the numeric id into its
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
