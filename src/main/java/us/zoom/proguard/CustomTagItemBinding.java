package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View binding for the custom classification tag item layout, whose root is a LinearLayout.
 */
public final class CustomTagItemBinding implements androidx.viewbinding.ViewBinding {

  private final LinearLayout rootView;

  public final TextView titleText;

  private CustomTagItemBinding(LinearLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  /**
   * Inflates views and returns [CustomTagItemBinding] instance.
   */
  public static CustomTagItemBinding inflate(LayoutInflater layoutInflater) {
    return inflateAttached(layoutInflater, null, false);
  }

  /**
   * @param layoutInflater The LayoutInflater object that can be used to inflate
   * views in the layout.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to
   * the parent view.
   */
  public static CustomTagItemBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view manually, so the root view is what gets
    // returned and bound. When attachToParent is true, parent must not be null.
    View rootView = layoutInflater.inflate(R.layout.zm_classification_label_custom_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Converts [View] to [CustomTagItemBinding].
   */
  public static CustomTagItemBinding bind(View rootView) {
    int id;
    // The labeled block exits on a missing child. The code after it then turns the resource id
    // into a name for the error message.
    missingId: {
      id = R.id.txt_level_custom_tag_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new CustomTagItemBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
