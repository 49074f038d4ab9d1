/*
 * Binds the zm_fecc_view layout, rooted in a FrameLayout, to close, switch, zoom-in and zoom-out
 * image views plus a ZMPieView. inflate builds the layout and passes its root to bind. bind
 * resolves each child by id in a fixed order, returning a binding with all five views or throwing
 * on the first one that is absent. Fields are final and set once, so a binding always refers to
 * the views it was built from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMPieView;

import us.zoom.videomeetings.R;

public final class FeccViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final ZMPieView pieView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FeccViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnSwitch, @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut,
      @NonNull ZMPieView pieView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSwitch = btnSwitch;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.pieView = pieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeccViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), which gives a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeccViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching, when asked, is an explicit addView so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.zm_fecc_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeccViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. The block cannot fall
    // through, because its last statement returns.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      // ZMPieView is looked up last, so it is reported only when all four image views exist.
      id = R.id.pieView;
      ZMPieView pieView = ViewBindings.findChildViewById(rootView, id);
      if (pieView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; binding a view of another type throws
      // ClassCastException.
      return new FeccViewBinding((FrameLayout) rootView, btnClose, btnSwitch, btnZoomIn, btnZoomOut,
          pieView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, e.g.
    // naming btnZoomOut if that child is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
