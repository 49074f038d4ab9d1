/*
 * Binds the zm_polling_list_item_image layout, a LinearLayout root holding one required ImageView
 * exposed as image. The inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, then pass it to bind. bind throws a NullPointerException naming the id if the
 * image view is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PollingListItemImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  private PollingListItemImageBinding(LinearLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PollingListItemImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PollingListItemImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent
    // is added to manually afterwards and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_polling_list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PollingListItemImageBinding bind(View rootView) {
    int id;
    // If the lookup fails, the labelled break keeps R.id.image in id for the error message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new PollingListItemImageBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
