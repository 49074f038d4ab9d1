/*
 * Binds the zm_anno_wb_shape_tip layout, a LinearLayout root with three ImageButtons, to final
 * fields. inflate creates the tree without attaching it, adds it to the parent when asked, and
 * passes the root to bind. bind resolves the buttons in the order line, oval, rectangle and throws
 * NullPointerException naming the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ShapeTipBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnLine;

  @NonNull
  public final ImageButton btnOval;

  @NonNull
  public final ImageButton btnRectangle;

  private ShapeTipBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnLine,
                          @NonNull ImageButton btnOval, @NonNull ImageButton btnRectangle) {
    this.rootView = rootView;
    this.btnLine = btnLine;
    this.btnOval = btnOval;
    this.btnRectangle = btnRectangle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which is what bind expects to receive and
    // cast.
    View root = inflater.inflate(R.layout.zm_anno_wb_shape_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If btnOval is missing, btnLine's lookup succeeds, id is left at R.id.btnOval when the block
    // breaks, and btnRectangle is never looked up.
    missingId: {
      id = R.id.btnLine;
      ImageButton btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btnOval;
      ImageButton btnOval = ViewBindings.findChildViewById(rootView, id);
      if (btnOval == null) {
        break missingId;
      }

      id = R.id.btnRectangle;
      ImageButton btnRectangle = ViewBindings.findChildViewById(rootView, id);
      if (btnRectangle == null) {
        break missingId;
      }

      // The unchecked cast means a root of another type fails with ClassCastException after all
      // three lookups have passed.
      return new ShapeTipBinding((LinearLayout) rootView, btnLine, btnOval, btnRectangle);
    }
    // Built from the id that failed, via getResourceName, so the message shows a resource name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
