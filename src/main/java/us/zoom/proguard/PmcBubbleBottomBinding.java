/*
 * Holds typed references to the two buttons of the zm_pmc_bubble_bottom_view layout under its
 * LinearLayout root. inflate builds the tree and passes it to bind, which looks up btnGot and then
 * btnLearnMore and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PmcBubbleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gotButton;

  @NonNull
  public final Button learnMoreButton;

  private PmcBubbleBottomBinding(@NonNull LinearLayout rootView, @NonNull Button gotButton,
      @NonNull Button learnMoreButton) {
    this.rootView = rootView;
    this.gotButton = gotButton;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmcBubbleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmcBubbleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself is returned; when attachToParent is true, the
    // caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.zm_pmc_bubble_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the error: if both buttons are missing, only btnGot is reported, because the
   * lookup stops at the first failure.
   */
  @NonNull
  public static PmcBubbleBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.btnGot;
      Button gotButton = ViewBindings.findChildViewById(rootView, id);
      if (gotButton == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws a ClassCastException
      // here.
      return new PmcBubbleBottomBinding((LinearLayout) rootView, gotButton, learnMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
