/*
 * View binding for a participant row: inflate creates the row and bind resolves its avatar,
 * selection image, role text and screen-name text, returning them together with the LinearLayout
 * root. Lookups run in a fixed order, and the first missing child stops binding with a
 * NullPointerException that names its resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSelectParticipantItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AvatarView avatarView;

  public final ImageView selectedImage;

  public final ZMCommonTextView roleText;

  public final ZMCommonTextView screenNameText;

  private ZmSelectParticipantItemBinding(LinearLayout rootView,
      AvatarView avatarView, ImageView selectedImage,
      ZMCommonTextView roleText, ZMCommonTextView screenNameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.selectedImage = selectedImage;
    this.roleText = roleText;
    this.screenNameText = screenNameText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmSelectParticipantItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmSelectParticipantItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added on the next lines, so the row itself, not the parent, is
    // bound.
    View root = inflater.inflate(R.layout.zm_select_participant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmSelectParticipantItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found. If
    // txtRole is absent, the avatar and image resolve, and then the error names txtRole.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.txtRole;
      ZMCommonTextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMCommonTextView screenNameText = ViewBindings.findChildViewById(rootView, id);
      if (screenNameText == null) {
        break missingId;
      }

      return new ZmSelectParticipantItemBinding((LinearLayout) rootView, avatarView, selectedImage,
          roleText, screenNameText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
