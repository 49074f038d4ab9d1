/*
 * Binds the whiteboard drawing-toolbar popup layout to typed fields for its divider and five shape
 * icon buttons. inflate builds the view from the layout and hands it to bind. bind requires every
 * child to be found by id before it constructs the binding, and otherwise throws a
 * NullPointerException naming the first missing id. getRoot returns the LinearLayout the views
 * were bound from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import us.zoom.videomeetings.R;

public final class PaintToolbarPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ShapeIconView highlightBtn;

  @NonNull
  public final ShapeIconView penBtn;

  @NonNull
  public final ShapeIconView regularBtn;

  @NonNull
  public final ShapeIconView thickBtn;

  @NonNull
  public final ShapeIconView thinBtn;

  private PaintToolbarPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull ShapeIconView highlightBtn, @NonNull ShapeIconView penBtn,
      @NonNull ShapeIconView regularBtn, @NonNull ShapeIconView thickBtn,
      @NonNull ShapeIconView thinBtn) {
    this.rootView = rootView;
    this.divider = divider;
    this.highlightBtn = highlightBtn;
    this.penBtn = penBtn;
    this.regularBtn = regularBtn;
    this.thickBtn = thickBtn;
    this.thinBtn = thinBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintToolbarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintToolbarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. parent must be
    // non-null when attachToParent is true, because it is then used to add the view.
    View root = inflater.inflate(R.layout.zm_whiteboard_toolbar_popup_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintToolbarPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // child. For example, if penBtn is absent, divider and highlightBtn were already found and the
    // exception names the penBtn resource.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.highlightBtn;
      ShapeIconView highlightBtn = ViewBindings.findChildViewById(rootView, id);
      if (highlightBtn == null) {
        break missingId;
      }

      id = R.id.penBtn;
      ShapeIconView penBtn = ViewBindings.findChildViewById(rootView, id);
      if (penBtn == null) {
        break missingId;
      }

      id = R.id.regularBtn;
      ShapeIconView regularBtn = ViewBindings.findChildViewById(rootView, id);
      if (regularBtn == null) {
        break missingId;
      }

      id = R.id.thickBtn;
      ShapeIconView thickBtn = ViewBindings.findChildViewById(rootView, id);
      if (thickBtn == null) {
        break missingId;
      }

      id = R.id.thinBtn;
      ShapeIconView thinBtn = ViewBindings.findChildViewById(rootView, id);
      if (thinBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a LinearLayout
      // therefore fails with a ClassCastException rather than the missing-id error.
      return new PaintToolbarPopupBinding((LinearLayout) rootView, divider, highlightBtn, penBtn,
          regularBtn, thickBtn, thinBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
