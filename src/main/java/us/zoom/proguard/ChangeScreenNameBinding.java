/*
 * Binds the screen-name layout, whose root is a LinearLayout, to typed fields so callers reach its
 * EditText without doing their own lookups. Both inflate overloads end in bind, which checks that
 * the edtScreenName child exists before it builds the binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ChangeScreenNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText screenNameEdit;

  private ChangeScreenNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText screenNameEdit) {
    this.rootView = rootView;
    this.screenNameEdit = screenNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeScreenNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeScreenNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root, and attaches
    // separately afterwards. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_change_screen_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeScreenNameBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    missingId: {
      id = R.id.edtScreenName;
      EditText screenNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (screenNameEdit == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ChangeScreenNameBinding((LinearLayout) rootView, screenNameEdit);
    }
    // Reached only by breaking out of the labeled block. The numeric id is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
