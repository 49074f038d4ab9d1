/*
 * Holds typed references to the whiteboard bottom bar views: a percentage text and two
 * ShapeIconViews for zooming in and out. The layout is inflated straight into a required parent,
 * and the binding's root is that parent rather than a view of its own. bind therefore searches the
 * parent for the three IDs.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.icon.ShapeIconView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class WhiteboardBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ShapeIconView zoomIn;

  @NonNull
  public final ShapeIconView zoomOut;

  private WhiteboardBottomBarBinding(@NonNull View rootView, @NonNull TextView percentage,
      @NonNull ShapeIconView zoomIn, @NonNull ShapeIconView zoomOut) {
    this.rootView = rootView;
    this.percentage = percentage;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static WhiteboardBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" when no parent is given, before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a parent given and no attach flag, inflation adds the layout's views to parent, so the
    // lookups in bind search parent.
    inflater.inflate(R.layout.zm_whiteboard_bottombar, parent);
    // getRoot on the result therefore returns parent itself.
    return bind(parent);
  }

  /**
   * Binds the given {@code View}.
   * <p>
   * The provided {@code View} is <strong>not</strong> validated against the {@code View} returned by
   * {@link #getRoot()}.
   */
  @NonNull
  public static WhiteboardBottomBarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    // Checks percentage, zoomin and zoomout in that order; the first missing one is named in the
    // exception.
    missingId: {
      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.zoomin;
      ShapeIconView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoomout;
      ShapeIconView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View.
      return new WhiteboardBottomBarBinding(rootView, percentage, zoomIn, zoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
