/*
 * Binds the call-connecting layout to typed fields, so callers reach its avatar, end-call button,
 * panels and two text views without looking them up. Callers either inflate the layout, which
 * hands the new view to bind, or call bind on a view they already inflated. bind resolves each
 * child by ID and throws at the first one that is absent. The root view must be a
 * ConstraintLayout, and the container field holds that same root object rather than a child.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class CallConnectingBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final AvatarView avatarView;
   public final Button btnEndCall;
   public final ConstraintLayout container;
   public final LinearLayout bottomBar;
   public final LinearLayout titleCenter;
   public final ZMCommonTextView msgCalling;
   public final ZMCommonTextView screenName;

   private CallConnectingBinding(
      ConstraintLayout rootView,
      AvatarView avatarView,
      Button btnEndCall,
      ConstraintLayout container,
      LinearLayout bottomBar,
      LinearLayout titleCenter,
      ZMCommonTextView msgCalling,
      ZMCommonTextView screenName
   ) {
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.btnEndCall = btnEndCall;
      this.container = container;
      this.bottomBar = bottomBar;
      this.titleCenter = titleCenter;
      this.msgCalling = msgCalling;
      this.screenName = screenName;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static CallConnectingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CallConnectingBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
   ) {
      // The layout is inflated with attachToParent false and then added by hand, so the returned
      // root is the inflated layout itself and not the parent. When attachToParent is true, parent
      // must not be null.
      View root = inflater.inflate(R.layout.zm_conf_state_call_connecting, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static CallConnectingBinding bind(View rootView) {
      int id;
      // Each failed lookup breaks out of this block with id still holding the ID just tried, so
      // the exception names the first missing view in check order. For example, if avatarView is
      // found but btnEndCall is missing, the message names btnEndCall.
      missingId: {
         id = R.id.avatarView;
         AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
         if (avatarView == null) {
            break missingId;
         }

         id = R.id.btnEndCall;
         Button btnEndCall = ViewBindings.findChildViewById(rootView, id);
         if (btnEndCall == null) {
            break missingId;
         }

         // There is no lookup here: container is the root itself cast to ConstraintLayout, so a
         // root of any other type throws ClassCastException.
         ConstraintLayout container = (ConstraintLayout) rootView;

         id = R.id.panelBottomBar;
         LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
         if (bottomBar == null) {
            break missingId;
         }

         id = R.id.panelTitleCenter;
         LinearLayout titleCenter = ViewBindings.findChildViewById(rootView, id);
         if (titleCenter == null) {
            break missingId;
         }

         id = R.id.txtMsgCalling;
         ZMCommonTextView msgCalling = ViewBindings.findChildViewById(rootView, id);
         if (msgCalling == null) {
            break missingId;
         }

         id = R.id.txtScreenName;
         ZMCommonTextView screenName = ViewBindings.findChildViewById(rootView, id);
         if (screenName == null) {
            break missingId;
         }

         return new CallConnectingBinding((ConstraintLayout) rootView, avatarView, btnEndCall,
             container, bottomBar, titleCenter, msgCalling, screenName);
      }
      // This line is reached only through a break, and getResourceName turns the numeric ID into
      // its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
