/*
 * Wraps the views of the add-contact first-time layout so callers get typed references instead of
 * repeated lookups. Callers either inflate through one of the inflate overloads or hand an already
 * inflated root to bind, which finds both child views by ID and builds the binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AddContactFteBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to FrameLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addContactFte;

  @NonNull
  public final RelativeLayout layoutFte;

  private AddContactFteBinding(@NonNull FrameLayout rootView, @NonNull TextView addContactFte,
      @NonNull RelativeLayout layoutFte) {
    this.rootView = rootView;
    this.addContactFte = addContactFte;
    this.layoutFte = layoutFte;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactFteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddContactFteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so root is the inflated view
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_addrbook_add_contact_fte_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContactFteBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup fails the exception names exactly
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.addContactFTE;
      TextView addContactFte = ViewBindings.findChildViewById(rootView, id);
      if (addContactFte == null) {
        break missingId;
      }

      id = R.id.layoutFTE;
      RelativeLayout layoutFte = ViewBindings.findChildViewById(rootView, id);
      if (layoutFte == null) {
        break missingId;
      }

      return new AddContactFteBinding((FrameLayout) rootView, addContactFte, layoutFte);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
