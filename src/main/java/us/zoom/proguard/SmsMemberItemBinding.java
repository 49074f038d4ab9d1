/*
 * Binds the SMS conversation member row layout to typed fields: avatar, presence indicator, screen
 * name, custom message, tip arrow, bottom divider, and first-item and last-item placeholder views.
 * inflate hands the new view to bind, which looks up each child by ID under the given root. bind
 * returns a binding only when all eight children are found, and otherwise throws naming the first
 * missing one. The root must be a LinearLayout, and getRoot returns it with that type.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class SmsMemberItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final AvatarView avatarView;
   public final View bottomDivider;
   public final View firstItemPlaceholder;
   public final ImageView tipArrow;
   public final View lastItemPlaceholder;
   public final PresenceStateView presenceStateView;
   public final TextView customMessage;
   public final ZMSimpleEmojiTextView screenName;

   private SmsMemberItemBinding(
      LinearLayout rootView,
      AvatarView avatarView,
      View bottomDivider,
      View firstItemPlaceholder,
      ImageView tipArrow,
      View lastItemPlaceholder,
      PresenceStateView presenceStateView,
      TextView customMessage,
      ZMSimpleEmojiTextView screenName
   ) {
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.bottomDivider = bottomDivider;
      this.firstItemPlaceholder = firstItemPlaceholder;
      this.tipArrow = tipArrow;
      this.lastItemPlaceholder = lastItemPlaceholder;
      this.presenceStateView = presenceStateView;
      this.customMessage = customMessage;
      this.screenName = screenName;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static SmsMemberItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SmsMemberItemBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
   ) {
      // Inflating detached and then calling addView keeps the returned root as the row itself
      // rather than the parent. When attachToParent is true, parent must not be null.
      View root = inflater.inflate(R.layout.zm_pbx_sms_conversation_member_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static SmsMemberItemBinding bind(View rootView) {
      int id;
      // Lookups run in field order, and the first null breaks out with id set to that view's ID.
      // For example, if only presenceStateView is missing, the message names presenceStateView.
      // Every child is required, including the plain placeholder and divider Views.
      missingId: {
         id = R.id.avatarView;
         AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
         if (avatarView == null) {
            break missingId;
         }

         id = R.id.bottom_divider;
         View bottomDivider = ViewBindings.findChildViewById(rootView, id);
         if (bottomDivider == null) {
            break missingId;
         }

         id = R.id.first_item_placeholder;
         View firstItemPlaceholder = ViewBindings.findChildViewById(rootView, id);
         if (firstItemPlaceholder == null) {
            break missingId;
         }

         id = R.id.iv_tip_arrow;
         ImageView tipArrow = ViewBindings.findChildViewById(rootView, id);
         if (tipArrow == null) {
            break missingId;
         }

         id = R.id.last_item_placeholder;
         View lastItemPlaceholder = ViewBindings.findChildViewById(rootView, id);
         if (lastItemPlaceholder == null) {
            break missingId;
         }

         id = R.id.presenceStateView;
         PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
         if (presenceStateView == null) {
            break missingId;
         }

         id = R.id.txtCustomMessage;
         TextView customMessage = ViewBindings.findChildViewById(rootView, id);
         if (customMessage == null) {
            break missingId;
         }

         id = R.id.txtScreenName;
         ZMSimpleEmojiTextView screenName = ViewBindings.findChildViewById(rootView, id);
         if (screenName == null) {
            break missingId;
         }

         // The root is cast, not looked up, so a root that is not a LinearLayout throws
         // ClassCastException here, after every child lookup has succeeded.
         return new SmsMemberItemBinding((LinearLayout) rootView, avatarView, bottomDivider,
             firstItemPlaceholder, tipArrow, lastItemPlaceholder, presenceStateView, customMessage,
             screenName);
      }
      // This line is reached only through a break, and it converts the failed ID to its resource
      // name for the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
