/*
 * View binding for the zm_im_main_screen layout: inflate creates the layout and passes its root to
 * bind, which looks up each required child by id and builds an immutable holder of the root and
 * those children. When a child is missing, bind throws a NullPointerException naming that id's
 * resource name instead of returning a partial binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.IMView;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMNavigationFragmentLayout;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ImMainScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself to FrameLayout for this field.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IMView imView;

  @NonNull
  public final ZMKeyboardDetector keyboardDetector;

  @NonNull
  public final ZMTipLayer tipLayer;

  @NonNull
  public final ZMNavigationFragmentLayout navigationFragmentLayout;

  private ImMainScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull IMView imView, @NonNull ZMKeyboardDetector keyboardDetector,
      @NonNull ZMTipLayer tipLayer, @NonNull ZMNavigationFragmentLayout navigationFragmentLayout) {
    this.rootView = rootView;
    this.container = container;
    this.imView = imView;
    this.keyboardDetector = keyboardDetector;
    this.tipLayer = tipLayer;
    this.navigationFragmentLayout = navigationFragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so parent only supplies layout params; attaching is
    // done by addView, and attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.zm_im_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMainScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before the null check, so breaking out leaves id on the missing
    // view; if tipLayer is absent, the message ends with the resource name of R.id.tipLayer.
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException before any child
      // lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.imView;
      IMView imView = ViewBindings.findChildViewById(rootView, id);
      if (imView == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ZMKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.tipLayer;
      ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, id);
      if (tipLayer == null) {
        break missingId;
      }

      id = R.id.zm_navigation_fragment_layout;
      ZMNavigationFragmentLayout navigationFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentLayout == null) {
        break missingId;
      }

      return new ImMainScreenBinding((FrameLayout) rootView, container, imView, keyboardDetector,
          tipLayer, navigationFragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
