/*
 * View binding for the zm_avatar_dialog_header layout. It inflates the header and exposes its
 * avatar and name text as final fields next to the root LinearLayout. bind checks each required
 * child by id. The first one missing ends in a NullPointerException that carries that resource's
 * name.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class AvatarDialogHeaderBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final AvatarView avatarView;

  public final ZMCommonTextView txtName;

  private AvatarDialogHeaderBinding(LinearLayout rootView, AvatarView avatarView,
      ZMCommonTextView txtName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.txtName = txtName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AvatarDialogHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AvatarDialogHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so that inflation only borrows the parent's layout params. When
    // attachToParent is true the view is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.zm_avatar_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarDialogHeaderBinding bind(View rootView) {
    // On a missing child view, id holds its id for the error message below.
    int id;
    // The avatar is checked before the name, so if both are missing the error names avatarView.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.txtName;
      ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AvatarDialogHeaderBinding((LinearLayout) rootView, avatarView, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
