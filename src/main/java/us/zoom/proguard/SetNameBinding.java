/*
 * Binds a LinearLayout-rooted layout holding first-name and last-name EditTexts. bind finds the
 * two fields by id, the first-name field first, and throws NullPointerException naming the first
 * id not found. inflate inflates without attaching and adds the root to the parent only when
 * asked.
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

public final class SetNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstNameEdit;

  @NonNull
  public final EditText lastNameEdit;

  private SetNameBinding(@NonNull LinearLayout rootView, @NonNull EditText firstNameEdit,
      @NonNull EditText lastNameEdit) {
    this.rootView = rootView;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zm_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id currently being looked up, so a break at the last-name check reports
      // edtLastName even though edtFirstName was found.
      id = R.id.edtFirstName;
      EditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SetNameBinding((LinearLayout) rootView, firstNameEdit, lastNameEdit);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
