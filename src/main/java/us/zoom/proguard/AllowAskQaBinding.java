/*
 * Holds the views of an inflated layout whose root is a LinearLayout with one ZMCheckedTextView
 * child, exposing both as fields. The inflate overloads inflate the layout and hand the root to
 * bind, which looks up the checkbox and either builds the wrapper or throws when it is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

/**
 * View Binding wrapper class for layout: R.layout.zm_dialog_allow_ask_qa.
 */
public final class AllowAskQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCheckedTextView allowAskQaCheckbox;

  private AllowAskQaBinding(
      @NonNull LinearLayout rootView,
      @NonNull ZMCheckedTextView allowAskQaCheckbox
  ) {
    this.rootView = rootView;
    this.allowAskQaCheckbox = allowAskQaCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowAskQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowAskQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true the root is added by addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_dialog_allow_ask_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowAskQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chkAllowAskQA;
      ZMCheckedTextView allowAskQaCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allowAskQaCheckbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AllowAskQaBinding((LinearLayout) rootView, allowAskQaCheckbox);
    }
    // Reached only through the break, so id still holds the ID whose lookup returned null and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
