/*
 * Binds the sharing layout, a RelativeLayout root with a drawing button, a flashlight button and a
 * frame for shared content, to typed fields. Inflation always passes through bind, which looks up
 * the drawing, flashlight and container ids in that order and builds the binding only if all three
 * are found; if not it throws with the missing id's resource name.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SharingLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDrawing;

  @NonNull
  public final ImageButton flashLightButton;

  @NonNull
  public final FrameLayout shareContainer;

  private SharingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDrawing,
                               @NonNull ImageButton flashLightButton,
                               @NonNull FrameLayout shareContainer) {
    this.rootView = rootView;
    this.btnDrawing = btnDrawing;
    this.flashLightButton = flashLightButton;
    this.shareContainer = shareContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.zm_sharinglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id tracks the current lookup so the exception below can name whichever child was absent.
      id = R.id.btnDrawing;
      ImageView btnDrawing = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawing == null) {
        break missingId;
      }

      id = R.id.imgBtnFlashLight;
      ImageButton flashLightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashLightButton == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      FrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new SharingLayoutBinding((RelativeLayout) rootView, btnDrawing, flashLightButton,
          shareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
