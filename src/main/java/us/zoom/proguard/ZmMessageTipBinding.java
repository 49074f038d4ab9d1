/*
 * Binds the message tip layout: a ScrollView root holding an avatar, two LinearLayouts, and title
 * and message text views. inflate inflates the layout and hands its root to bind. bind resolves
 * each child in order and throws with the resource name of the first id it cannot find. Unlike the
 * other children, the scrollView field is the root itself, so getRoot and scrollView return the
 * same object.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * View binding for the message tip layout whose root is a ScrollView.
 */
public final class ZmMessageTipBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as the scrollView field; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZMCommonTextView txtMessage;

  @NonNull
  public final ZMCommonTextView txtTitle;

  /**
   * Private, so instances come only from bind once every lookup has returned a non-null view.
   */
  private ZmMessageTipBinding(@NonNull ScrollView rootView, @NonNull AvatarView avatarView,
      @NonNull LinearLayout content, @NonNull LinearLayout linearLayout1,
      @NonNull ScrollView scrollView, @NonNull ZMCommonTextView txtMessage,
      @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.content = content;
    this.linearLayout1 = linearLayout1;
    this.scrollView = scrollView;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached then added manually so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.zm_message_tip, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind throws, the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMessageTipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup so the error can name whichever child was not found.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // scrollView is the root itself, so it needs no lookup and is never missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.txtMessage;
      ZMCommonTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast a second time; both casts yield the same instance, stored in rootView and
      // scrollView.
      return new ZmMessageTipBinding((ScrollView) rootView, avatarView, content, linearLayout1,
          scrollView, txtMessage, txtTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. For example, a layout lacking txtTitle passes the first five steps,
    // and the message names txtTitle's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
