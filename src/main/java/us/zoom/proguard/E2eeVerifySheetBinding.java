/*
 * Holds typed references to the views of the verification sheet layout, whose root is a
 * NestedScrollView. Both inflate overloads create the layout and hand it to bind. bind looks up
 * every child by ID and either returns a binding with all fields set or throws, naming the first
 * ID it could not find. Callers use getRoot to place the sheet and the public fields to fill in or
 * react to its title, hint, back control and the eight code cells.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class E2eeVerifySheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView back;

  /**
   * The eight codeR*C* fields are named by row (R1, R2) and column (C1 to C4), and bind resolves
   * them in that order, row 1 before row 2.
   */
  @NonNull
  public final TextView codeR1C1;

  @NonNull
  public final TextView codeR1C2;

  @NonNull
  public final TextView codeR1C3;

  @NonNull
  public final TextView codeR1C4;

  @NonNull
  public final TextView codeR2C1;

  @NonNull
  public final TextView codeR2C2;

  @NonNull
  public final TextView codeR2C3;

  @NonNull
  public final TextView codeR2C4;

  @NonNull
  public final LinearLayout firstLineCode;

  @NonNull
  public final LinearLayout secondLineCode;

  @NonNull
  public final TextView txtVerifyHint;

  @NonNull
  public final LinearLayout verifyCodeContainer;

  @NonNull
  public final TextView verifyTitle;

  private E2eeVerifySheetBinding(@NonNull NestedScrollView rootView, @NonNull TextView back,
      @NonNull TextView codeR1C1, @NonNull TextView codeR1C2, @NonNull TextView codeR1C3,
      @NonNull TextView codeR1C4, @NonNull TextView codeR2C1, @NonNull TextView codeR2C2,
      @NonNull TextView codeR2C3, @NonNull TextView codeR2C4, @NonNull LinearLayout firstLineCode,
      @NonNull LinearLayout secondLineCode, @NonNull TextView txtVerifyHint,
      @NonNull LinearLayout verifyCodeContainer, @NonNull TextView verifyTitle) {
    this.rootView = rootView;
    this.back = back;
    this.codeR1C1 = codeR1C1;
    this.codeR1C2 = codeR1C2;
    this.codeR1C3 = codeR1C3;
    this.codeR1C4 = codeR1C4;
    this.codeR2C1 = codeR2C1;
    this.codeR2C2 = codeR2C2;
    this.codeR2C3 = codeR2C3;
    this.codeR2C4 = codeR2C4;
    this.firstLineCode = firstLineCode;
    this.secondLineCode = secondLineCode;
    this.txtVerifyHint = txtVerifyHint;
    this.verifyCodeContainer = verifyCodeContainer;
    this.verifyTitle = verifyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static E2eeVerifySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E2eeVerifySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so both cases end in
    // the same bind call. When attachToParent is true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.zm_pbx_e2ee_verify_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E2eeVerifySheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a view is missing the break leaves id holding
    // exactly that ID for the message below. Lookups run in field order and stop at the first
    // failure.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.codeR1C1;
      TextView codeR1C1 = ViewBindings.findChildViewById(rootView, id);
      if (codeR1C1 == null) {
        break missingId;
      }

      id = R.id.codeR1C2;
      TextView codeR1C2 = ViewBindings.findChildViewById(rootView, id);
      if (codeR1C2 == null) {
        break missingId;
      }

      id = R.id.codeR1C3;
      TextView codeR1C3 = ViewBindings.findChildViewById(rootView, id);
      if (codeR1C3 == null) {
        break missingId;
      }

      id = R.id.codeR1C4;
      TextView codeR1C4 = ViewBindings.findChildViewById(rootView, id);
      if (codeR1C4 == null) {
        break missingId;
      }

      id = R.id.codeR2C1;
      TextView codeR2C1 = ViewBindings.findChildViewById(rootView, id);
      if (codeR2C1 == null) {
        break missingId;
      }

      id = R.id.codeR2C2;
      TextView codeR2C2 = ViewBindings.findChildViewById(rootView, id);
      if (codeR2C2 == null) {
        break missingId;
      }

      id = R.id.codeR2C3;
      TextView codeR2C3 = ViewBindings.findChildViewById(rootView, id);
      if (codeR2C3 == null) {
        break missingId;
      }

      id = R.id.codeR2C4;
      TextView codeR2C4 = ViewBindings.findChildViewById(rootView, id);
      if (codeR2C4 == null) {
        break missingId;
      }

      id = R.id.first_line_code;
      LinearLayout firstLineCode = ViewBindings.findChildViewById(rootView, id);
      if (firstLineCode == null) {
        break missingId;
      }

      id = R.id.second_line_code;
      LinearLayout secondLineCode = ViewBindings.findChildViewById(rootView, id);
      if (secondLineCode == null) {
        break missingId;
      }

      id = R.id.txtVerifyHint;
      TextView txtVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyHint == null) {
        break missingId;
      }

      id = R.id.verifyCodeContainer;
      LinearLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.verifyTitle;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a NestedScrollView; any other root type throws
      // ClassCastException here even after every child was found.
      return new E2eeVerifySheetBinding((NestedScrollView) rootView, back, codeR1C1, codeR1C2,
          codeR1C3, codeR1C4, codeR2C1, codeR2C2, codeR2C3, codeR2C4, firstLineCode,
          secondLineCode, txtVerifyHint, verifyCodeContainer, verifyTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/name
    // form, so a missing title is reported as the package followed by id/verifyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
