/*
 * Binds the zm_dynamic_conf_language_interpretation layout, whose root is a ConstraintLayout
 * exposed both as getRoot and as the container field. inflate creates the tree and passes it to
 * bind. bind fetches the listening-in selector and three text views by id, then either returns a
 * complete binding or throws naming the first missing id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class InterpretationLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout selectListeningIn;

  @NonNull
  public final ZMCommonTextView showLan1;

  @NonNull
  public final ZMCommonTextView showLan2;

  @NonNull
  public final ZMCommonTextView txtListeningIn;

  private InterpretationLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout selectListeningIn,
      @NonNull ZMCommonTextView showLan1, @NonNull ZMCommonTextView showLan2,
      @NonNull ZMCommonTextView txtListeningIn) {
    this.rootView = rootView;
    this.container = container;
    this.selectListeningIn = selectListeningIn;
    this.showLan1 = showLan1;
    this.showLan2 = showLan2;
    this.txtListeningIn = txtListeningIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterpretationLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpretationLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps returning the inflated root. The
    // parent only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.zm_dynamic_conf_language_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterpretationLanguageBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout fails
    // with ClassCastException ahead of any missing-id check.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    // id is updated before each lookup so the failure path below reports exactly the view that was
    // absent. Views are checked in the order selectListeningIn, showLan1, showLan2,
    // txtListeningIn.
    missingId: {
      id = R.id.selectListeningIn;
      LinearLayout selectListeningIn = ViewBindings.findChildViewById(rootView, id);
      if (selectListeningIn == null) {
        break missingId;
      }

      id = R.id.showLan1;
      ZMCommonTextView showLan1 = ViewBindings.findChildViewById(rootView, id);
      if (showLan1 == null) {
        break missingId;
      }

      id = R.id.showLan2;
      ZMCommonTextView showLan2 = ViewBindings.findChildViewById(rootView, id);
      if (showLan2 == null) {
        break missingId;
      }

      id = R.id.txtListeningIn;
      ZMCommonTextView txtListeningIn = ViewBindings.findChildViewById(rootView, id);
      if (txtListeningIn == null) {
        break missingId;
      }

      // container and the first argument are the same object, cast twice from rootView.
      return new InterpretationLanguageBinding((ConstraintLayout) rootView, container,
          selectListeningIn, showLan1, showLan2, txtListeningIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
