/*
 * A view binding for the message template item layout that holds the root LinearLayout and its
 * seven child views. Both inflate overloads funnel into bind, which looks up each child by id and
 * builds the binding only when all are found; otherwise it throws, naming the first missing id.
 * Callers then reach the children through the public final fields and the root through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.markdown.RoundedSpanBgTextView;

import us.zoom.videomeetings.R;

public final class MessageTemplateItemBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView editImage;
   @NonNull
   public final RoundedSpanBgTextView expandedMessageView;
   @NonNull
   public final LinearLayout expandedLayout;
   @NonNull
   public final RoundedSpanBgTextView messageView;
   @NonNull
   public final LinearLayout normalLayout;
   @NonNull
   public final TextView showLessView;
   @NonNull
   public final TextView showMoreView;

   @NonNull
   public static MessageTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the layout parameters on the XML root are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MessageTemplateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // Inflating with attachToRoot false returns the inflated view itself rather than the parent;
      // when attaching is wanted, the view is added by hand afterwards. A true attachToParent
      // therefore needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_mm_message_template_message_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static MessageTemplateItemBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so that, when a lookup returns null, the exception below
      // names the view that was missing. Lookups run in a fixed order, so only the first missing
      // view is reported.
      int id = R.id.edit;
      ImageView editImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (editImage != null) {
         id = R.id.message;
         RoundedSpanBgTextView messageView = (RoundedSpanBgTextView)ViewBindings.findChildViewById(rootView, id);
         if (messageView != null) {
            id = R.id.message_expend;
            RoundedSpanBgTextView expandedMessageView = (RoundedSpanBgTextView)ViewBindings.findChildViewById(rootView, id);
            if (expandedMessageView != null) {
               id = R.id.message_expend_linear;
               LinearLayout expandedLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (expandedLayout != null) {
                  id = R.id.message_normal_linear;
                  LinearLayout normalLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (normalLayout != null) {
                     id = R.id.showLess;
                     TextView showLessView = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (showLessView != null) {
                        id = R.id.showMore;
                        TextView showMoreView = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (showMoreView != null) {
                           // The root is cast to LinearLayout, so bind expects a view whose root
                           // is one.
                           return new MessageTemplateItemBinding(
                              (LinearLayout)rootView, editImage, messageView, expandedMessageView, expandedLayout, normalLayout, showLessView, showMoreView
                           );
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup fails, for example when the layout lacks R.id.showMore while all
      // earlier views exist.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Private so that instances come only from bind, which has checked every argument.
    */
   private MessageTemplateItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView editImage,
      @NonNull RoundedSpanBgTextView messageView,
      @NonNull RoundedSpanBgTextView expandedMessageView,
      @NonNull LinearLayout expandedLayout,
      @NonNull LinearLayout normalLayout,
      @NonNull TextView showLessView,
      @NonNull TextView showMoreView
   ) {
      this.rootView = rootView;
      this.editImage = editImage;
      this.messageView = messageView;
      this.expandedMessageView = expandedMessageView;
      this.expandedLayout = expandedLayout;
      this.normalLayout = normalLayout;
      this.showLessView = showLessView;
      this.showMoreView = showMoreView;
   }
}
