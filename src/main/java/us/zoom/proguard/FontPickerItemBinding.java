/*
 * Holds typed references to the description text and indicator image of the font picker item
 * layout, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and end in bind, which can also be given an already inflated root. bind fails with an
 * exception naming the first child it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FontPickerItemBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final TextView descTextView;

  public final ImageView indicatorImage;

  private FontPickerItemBinding(RelativeLayout rootView, TextView descTextView,
      ImageView indicatorImage) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.indicatorImage = indicatorImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FontPickerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FontPickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_font_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FontPickerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.optDesc;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.optIndicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new FontPickerItemBinding((RelativeLayout) rootView, descTextView, indicatorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
