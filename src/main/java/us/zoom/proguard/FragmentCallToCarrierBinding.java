/*
 * Wraps a layout whose only required child is a number entry field: inflate builds the layout, and
 * bind finds the EditText by id and throws a NullPointerException naming the id when it is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FragmentCallToCarrierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNumber;

  private FragmentCallToCarrierBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNumber) {
    this.rootView = rootView;
    this.editNumber = editNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallToCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallToCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is what bind receives; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_to_carrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallToCarrierBinding bind(@NonNull View rootView) {
    int id = R.id.editNumber;
    EditText editNumber = ViewBindings.findChildViewById(rootView, id);
    if (editNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
    return new FragmentCallToCarrierBinding((LinearLayout) rootView, editNumber);
  }
}
