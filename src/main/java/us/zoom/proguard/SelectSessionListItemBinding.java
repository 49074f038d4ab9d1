/*
 * Binds the avatar, presence and title views of the zm_mm_select_session_list_item layout to typed
 * fields, failing fast when any one is absent. Both inflate overloads funnel into bind, which does
 * the lookups.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class SelectSessionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final PresenceStateView imgPresence;

  @NonNull
  public final ZMSimpleEmojiTextView txtTitle;

  private SelectSessionListItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull PresenceStateView imgPresence, @NonNull ZMSimpleEmojiTextView txtTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgPresence = imgPresence;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind gets the inflated root and not
    // the parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_mm_select_session_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSessionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID that was not
    // found. Reaching the return means all three views were found.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMSimpleEmojiTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SelectSessionListItemBinding((LinearLayout) rootView, avatarView, imgPresence,
          txtTitle);
    }
    // The exception message is built from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
