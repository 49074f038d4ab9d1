/*
 * Binds the zm_ringtone_list_item layout: a LinearLayout root holding a divider view, a selection
 * ImageView and a label TextView. inflate creates the layout unattached, attaches it with addView
 * if asked, and hands the root to bind. bind looks up the divider, ivSelect and txtLabel in that
 * order and builds the binding only when all three are found. The first missing one is reported by
 * resource name in a NullPointerException.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RingtoneListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView label;

  private RingtoneListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView selectIcon, @NonNull TextView label) {
    this.root = rootView;
    this.divider = divider;
    this.selectIcon = selectIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RingtoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.zm_ringtone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported by name if that view is missing.
    int id;
    // Control reaches the error lines only through a break, and id then names the lookup that
    // failed.
    missingId: {
      id = R.id.divider;
      // The divider is looked up as a plain View, so a view of any type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new RingtoneListItemBinding((LinearLayout) rootView, divider, selectIcon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
