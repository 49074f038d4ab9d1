/*
 * Binds the whiteboard share avatar layout to typed fields for its avatar RecyclerView, its more
 * image and its count text. inflate adds the layout's views straight into the given parent and
 * then binds the parent itself. getRoot therefore returns that parent, not a view the layout
 * created. bind finds the three children by id and throws if any of them is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class WhiteboardShareAvatarViewBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView avatarList;

  public final ImageView imgMore;

  public final TextView tvCount;

  private WhiteboardShareAvatarViewBinding(View rootView,
      RecyclerView avatarList, ImageView imgMore, TextView tvCount) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.imgMore = imgMore;
    this.tvCount = tvCount;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WhiteboardShareAvatarViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent cannot be null because the layout is inflated into it. A null parent fails here with
    // a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the inflated views become children
    // of parent.
    inflater.inflate(R.layout.zm_whiteboard_share_avatar_view, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order avatarList, imgMore, tvCount. The first one missing stops the search,
   * and its resource name goes into the NullPointerException message.
   */
  public static WhiteboardShareAvatarViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatarList;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Unlike the popup binding, the root is kept as a plain View, so a root of any view type can
      // be bound.
      return new WhiteboardShareAvatarViewBinding(rootView, avatarList, imgMore, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
