/*
 * View binding for the zm_imview_large layout, built against the parent it is inflated into rather
 * than a separate root view. bind requires eight child views, wraps the panelLeft child in its own
 * PanelLeftBinding, and throws a NullPointerException naming the resource name of the first
 * missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class ImViewLargeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The parent given to inflate, or whatever view was passed to bind; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final Button returnToConfButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout panelChat;

  @NonNull
  public final LinearLayout panelChatParent;

  /**
   * A nested binding over the child with id panelLeft, not the view itself.
   */
  @NonNull
  public final PanelLeftBinding panelLeft;

  @NonNull
  public final FrameLayout panelMeeting;

  @NonNull
  public final LinearLayout panelRight;

  private ImViewLargeBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull Button returnToConfButton, @NonNull View divider, @NonNull FrameLayout panelChat,
      @NonNull LinearLayout panelChatParent, @NonNull PanelLeftBinding panelLeft,
      @NonNull FrameLayout panelMeeting, @NonNull LinearLayout panelRight) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.returnToConfButton = returnToConfButton;
    this.divider = divider;
    this.panelChat = panelChat;
    this.panelChatParent = panelChatParent;
    this.panelLeft = panelLeft;
    this.panelMeeting = panelMeeting;
    this.panelRight = panelRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the NonNull annotation, a null parent is checked at runtime and fails with a
    // NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the inflated layout to parent because
    // parent is non-null.
    inflater.inflate(R.layout.zm_imview_large, parent);
    // Binding the parent means lookups search everything under parent, not just the new layout,
    // and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static ImViewLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Field names differ from ids here: avatarView comes from avatarViewRight and
      // returnToConfButton from btnReturnToConf2.
      id = R.id.avatarViewRight;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnReturnToConf2;
      Button returnToConfButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToConfButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.panelChat;
      FrameLayout panelChat = ViewBindings.findChildViewById(rootView, id);
      if (panelChat == null) {
        break missingId;
      }

      id = R.id.panelChatParent;
      LinearLayout panelChatParent = ViewBindings.findChildViewById(rootView, id);
      if (panelChatParent == null) {
        break missingId;
      }

      id = R.id.panelLeft;
      View panelLeft = ViewBindings.findChildViewById(rootView, id);
      if (panelLeft == null) {
        break missingId;
      }
      // Built as soon as the panelLeft view is found, before panelMeeting and panelRight are
      // checked.
      PanelLeftBinding binding_panelLeft = PanelLeftBinding.bind(panelLeft);

      id = R.id.panelMeeting;
      FrameLayout panelMeeting = ViewBindings.findChildViewById(rootView, id);
      if (panelMeeting == null) {
        break missingId;
      }

      id = R.id.panelRight;
      LinearLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      return new ImViewLargeBinding(rootView, avatarView, returnToConfButton, divider, panelChat,
          panelChatParent, binding_panelLeft, panelMeeting, panelRight);
    }
    // id still holds the id of the lookup that broke out, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
