/*
 * View binding for the webinar chat message layout: a ConstraintLayout root and six required
 * children (avatar, message head row, message container, label, value text and private-status
 * text), which bind looks up and exposes as final fields.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class WebinarChatFromBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind requires the layout's root to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AvatarView avatarView;

  public final LinearLayout msgHeadLayout;

  public final FrameLayout msgContainer;

  public final ZMCommonTextView msgLabelView;

  public final ZMTextView msgValueView;

  public final ZMCommonTextView privateStatusView;

  private WebinarChatFromBinding(ConstraintLayout rootView,
      AvatarView avatarView, LinearLayout msgHeadLayout,
      FrameLayout msgContainer, ZMCommonTextView msgLabelView,
      ZMTextView msgValueView, ZMCommonTextView privateStatusView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.msgHeadLayout = msgHeadLayout;
    this.msgContainer = msgContainer;
    this.msgLabelView = msgLabelView;
    this.msgValueView = msgValueView;
    this.privateStatusView = privateStatusView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebinarChatFromBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebinarChatFromBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand when attachToParent is true, which needs a
    // non-null parent; bind runs either way.
    View root = inflater.inflate(R.layout.zm_webinar_chat_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebinarChatFromBinding bind(View rootView) {
    int id;
    // Children are checked in declared order, and id always holds the one being checked. The first
    // missing view ends the block by break, its resource name goes into the NullPointerException,
    // and later views are not checked.
    missingId: {
      id = R.id.avatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.layoutMsgHead;
      LinearLayout msgHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgHeadLayout == null) {
        break missingId;
      }

      id = R.id.txtMsgContainer;
      FrameLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.txtMsgLabel;
      ZMCommonTextView msgLabelView = ViewBindings.findChildViewById(rootView, id);
      if (msgLabelView == null) {
        break missingId;
      }

      id = R.id.txtMsgValue;
      ZMTextView msgValueView = ViewBindings.findChildViewById(rootView, id);
      if (msgValueView == null) {
        break missingId;
      }

      id = R.id.txtPrivateStatus;
      ZMCommonTextView privateStatusView = ViewBindings.findChildViewById(rootView, id);
      if (privateStatusView == null) {
        break missingId;
      }

      // Reached only when all six child views were found.
      return new WebinarChatFromBinding((ConstraintLayout) rootView, avatarView, msgHeadLayout,
          msgContainer, msgLabelView, msgValueView, privateStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
