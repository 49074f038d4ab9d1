/*
 * View binding for the webinar "chat to" row layout: it holds the root ConstraintLayout and typed
 * references to six child views (avatar, message head, message container, label, value and private
 * status). inflate() inflates without attaching, adds the view to the parent on request, and hands
 * the root to bind(). bind() checks each id in order and throws a NullPointerException naming the
 * first id it cannot find, so every field of a returned binding is set.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class WebinarChatToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout layoutMsgHead;

  @NonNull
  public final FrameLayout txtMsgContainer;

  @NonNull
  public final ZMCommonTextView txtMsgLabel;

  @NonNull
  public final ZMTextView txtMsgValue;

  @NonNull
  public final ZMCommonTextView txtPrivateStatus;

  /**
   * Only bind creates instances, after checking each argument for null.
   */
  private WebinarChatToBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull LinearLayout layoutMsgHead, @NonNull FrameLayout txtMsgContainer,
      @NonNull ZMCommonTextView txtMsgLabel, @NonNull ZMTextView txtMsgValue,
      @NonNull ZMCommonTextView txtPrivateStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.layoutMsgHead = layoutMsgHead;
    this.txtMsgContainer = txtMsgContainer;
    this.txtMsgLabel = txtMsgLabel;
    this.txtMsgValue = txtMsgValue;
    this.txtPrivateStatus = txtPrivateStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarChatToBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarChatToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.zm_webinar_chat_to, parent, false);
    // Attaching requires the caller to supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so a break leaves it holding the first missing view's id;
   * for example, a layout without avatar fails on avatar even if later views are also missing.
   */
  @NonNull
  public static WebinarChatToBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layoutMsgHead;
      LinearLayout layoutMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgHead == null) {
        break missingId;
      }

      id = R.id.txtMsgContainer;
      FrameLayout txtMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgContainer == null) {
        break missingId;
      }

      id = R.id.txtMsgLabel;
      ZMCommonTextView txtMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgLabel == null) {
        break missingId;
      }

      id = R.id.txtMsgValue;
      ZMTextView txtMsgValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgValue == null) {
        break missingId;
      }

      id = R.id.txtPrivateStatus;
      ZMCommonTextView txtPrivateStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivateStatus == null) {
        break missingId;
      }

      // Every lookup succeeded, so all six references passed in are non-null.
      return new WebinarChatToBinding((ConstraintLayout) rootView, avatar, layoutMsgHead,
          txtMsgContainer, txtMsgLabel, txtMsgValue, txtPrivateStatus);
    }
    // Only reached by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
