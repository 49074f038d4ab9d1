/*
 * View binding for the zm_rich_text_link_insert layout, whose root must be a LinearLayout holding
 * one required EditText with id are_insert_link_edit. inflate feeds the inflated root to bind,
 * which throws a NullPointerException naming that id when the EditText is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RichTextLinkInsertBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  private final LinearLayout rootView;

  private RichTextLinkInsertBinding(@NonNull LinearLayout rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextLinkInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root in XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTextLinkInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.zm_rich_text_link_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextLinkInsertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.are_insert_link_edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the EditText is
      // found.
      return new RichTextLinkInsertBinding((LinearLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
