/*
 * Binds the views of the zm_domains_list_item layout. inflate creates the layout and hands its
 * root to bind, which finds seven required children by id and wraps them with the root. A missing
 * child makes bind throw a NullPointerException naming that id, so a built binding holds only
 * non-null views.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DomainsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView active;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout rightIcon;

  @NonNull
  public final LinearLayout textArea;

  @NonNull
  public final TextView url;

  /**
   * This is private, so instances come only from bind after every lookup has succeeded.
   */
  private DomainsListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView active,
      @NonNull ImageView add, @NonNull ImageView delete, @NonNull TextView desc,
      @NonNull RelativeLayout rightIcon, @NonNull LinearLayout textArea, @NonNull TextView url) {
    this.rootView = rootView;
    this.active = active;
    this.add = add;
    this.delete = delete;
    this.desc = desc;
    this.rightIcon = rightIcon;
    this.textArea = textArea;
    this.url = url;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomainsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomainsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it without adding it. The root is then added by hand only when attachToParent is
    // true, which needs a non-null parent. Either way bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.zm_domains_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomainsListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id of the first child not
    // found.
    int id;
    missingId: {
      id = R.id.active;
      ImageView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.right_icon;
      RelativeLayout rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.textArea;
      LinearLayout textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails.
      return new DomainsListItemBinding((RelativeLayout) rootView, active, add, delete, desc,
          rightIcon, textArea, url);
    }
    // getResourceName yields the package:type/entry form. For example, if active, add and delete
    // are found but desc is not, the message ends in id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
