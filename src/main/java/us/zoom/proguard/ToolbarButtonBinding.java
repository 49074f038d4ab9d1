/*
 * Binds a toolbar button layout, whose root is a RelativeLayout, to its five children: an icon, a
 * title, a note bubble, a number bubble and an unread marker. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves every child by id in field order. It returns the
 * binding only if all five are present, and otherwise throws with the resource name of the first
 * missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ToolbarButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ZMCommonTextView title;

  @NonNull
  public final ZMCommonTextView txtNoteBubble;

  /**
   * Typed as AppCompatTextView, unlike the other two text children. The layout view with this id
   * must be that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView txtNumberBubble;

  @NonNull
  public final ImageView unreadBubble;

  private ToolbarButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ZMCommonTextView title, @NonNull ZMCommonTextView txtNoteBubble,
      @NonNull AppCompatTextView txtNumberBubble, @NonNull ImageView unreadBubble) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.txtNoteBubble = txtNoteBubble;
    this.txtNumberBubble = txtNumberBubble;
    this.unreadBubble = unreadBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_toolbar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookup order is icon, title, txtNoteBubble, txtNumberBubble, unreadBubble. If both title
      // and unreadBubble were missing, the message would name only title, because the block is
      // left at the first failure.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      ZMCommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtNoteBubble;
      ZMCommonTextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteBubble == null) {
        break missingId;
      }

      id = R.id.txtNumberBubble;
      AppCompatTextView txtNumberBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberBubble == null) {
        break missingId;
      }

      id = R.id.unreadBubble;
      ImageView unreadBubble = ViewBindings.findChildViewById(rootView, id);
      if (unreadBubble == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new ToolbarButtonBinding((RelativeLayout) rootView, icon, title, txtNoteBubble,
          txtNumberBubble, unreadBubble);
    }
    // Only reachable through a break, so id holds the failed id, which getResourceName expands to
    // the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
