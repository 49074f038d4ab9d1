/*
 * Binds the zm_classification_label_tag_item layout. inflate creates the view tree and hands its
 * root to bind, which looks up the single txtOrTag child and wraps it together with the
 * LinearLayout root. The binding then exposes that text view as a field and the root through
 * getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ClassificationLabelTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOrTag;

  private ClassificationLabelTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOrTag) {
    this.rootView = rootView;
    this.txtOrTag = txtOrTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationLabelTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationLabelTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new layout root rather than the
    // parent. Attaching happens afterwards, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.zm_classification_label_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationLabelTagItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early falls through to the error path, which reports the resource
    // name of id as it was when the lookup failed.
    missingId: {
      id = R.id.txtOrTag;
      TextView txtOrTag = ViewBindings.findChildViewById(rootView, id);
      if (txtOrTag == null) {
        break missingId;
      }

      return new ClassificationLabelTagItemBinding((LinearLayout) rootView, txtOrTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
