/*
 * Binds one caller ID list row to typed view fields. inflate loads the zm_pbx_callerid_list_item
 * layout and hands its root to bind, which looks up the four required child views and throws if
 * any is absent. Callers take the row view from getRoot and fill the select image and the three
 * text lines through the public fields.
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

public final class CallerIdListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subLabelText;

  @NonNull
  public final TextView tagsText;

  private CallerIdListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectImage, @NonNull TextView labelText,
      @NonNull TextView subLabelText, @NonNull TextView tagsText) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallerIdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallerIdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and the
    // view is added explicitly below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_pbx_callerid_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallerIdListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the resource ID that was not found.
    missingId: {
      id = R.id.ivSelect;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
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

      id = R.id.txtTags;
      TextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Reaching here means all four
      // children were found.
      return new CallerIdListItemBinding((RelativeLayout) rootView, selectImage, labelText,
          subLabelText, tagsText);
    }
    // Turns the numeric ID into its resource name, so the message names the view. For example, if
    // only the txtTags lookup returned null, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
