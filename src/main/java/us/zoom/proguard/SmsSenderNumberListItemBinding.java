/*
 * Binds the SMS sender number list item layout to typed fields for its RelativeLayout root, a
 * select icon and two text views. inflate builds the layout and then passes it to bind, which
 * looks up each child by id in field order. A lookup that fails ends the binding with a
 * NullPointerException naming the resource that was not found, so a returned binding always has
 * all three views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SmsSenderNumberListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subLabelText;

  private SmsSenderNumberListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectIcon, @NonNull TextView labelText, @NonNull TextView subLabelText) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsSenderNumberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsSenderNumberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that parent can supply layout params; it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_sms_sender_number_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsSenderNumberListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so on a break it holds the id that failed; for example, a
    // missing txtLabel leaves id at R.id.txtLabel, and the message names that resource.
    missingId: {
      id = R.id.ivSelect;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.txtSubLabel;
      TextView subLabelText = ViewBindings.findChildViewById(rootView, id);
      if (subLabelText == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a RelativeLayout throws a
      // ClassCastException here.
      return new SmsSenderNumberListItemBinding((RelativeLayout) rootView, selectIcon, labelText,
          subLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
