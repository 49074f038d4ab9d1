/*
 * Holds typed references to the views of one classification label list item: a divider, a
 * selection image and three text views. Callers either inflate the layout or hand over an existing
 * root. bind then resolves every child by id and fails fast when any one is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ClassificationLabelItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final ImageView imgSelected;

  public final TextView txtLevelDesc;

  public final TextView txtLevelTag;

  public final TextView txtLevelTitle;

  private ClassificationLabelItemBinding(LinearLayout rootView, View divider,
      ImageView imgSelected, TextView txtLevelDesc,
      TextView txtLevelTag, TextView txtLevelTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgSelected = imgSelected;
    this.txtLevelDesc = txtLevelDesc;
    this.txtLevelTag = txtLevelTag;
    this.txtLevelTitle = txtLevelTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the root.
   */
  public static ClassificationLabelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClassificationLabelItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which bind needs; the root
    // is then added by hand. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.zm_classification_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so breaking out of the labeled block leaves id
   * naming the first missing view. The thrown message carries that view's resource name. The root
   * must be a LinearLayout or the cast fails.
   */
  public static ClassificationLabelItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txt_level_desc;
      TextView txtLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelDesc == null) {
        break missingId;
      }

      id = R.id.txt_level_tag;
      TextView txtLevelTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelTag == null) {
        break missingId;
      }

      id = R.id.txt_level_title;
      TextView txtLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelTitle == null) {
        break missingId;
      }

      return new ClassificationLabelItemBinding((LinearLayout) rootView, divider, imgSelected,
          txtLevelDesc, txtLevelTag, txtLevelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
