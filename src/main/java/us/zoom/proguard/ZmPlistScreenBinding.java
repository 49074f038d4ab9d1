/*
 * Gives typed access to a screen whose FrameLayout root holds a content layout, a keyboard
 * detector and a tip layer. inflate builds the screen from its layout resource and passes the root
 * to bind. bind looks up the three children by id in that order and throws a NullPointerException
 * naming the first one missing.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIgnoreKeyboardLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmPlistScreenBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the LinearLayout roots of the list and form bindings,
   * and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZMIgnoreKeyboardLayout fragmentContent;

  @NonNull
  public final ZMKeyboardDetector keyboardDetector;

  @NonNull
  public final ZMTipLayer tipLayer;

  private ZmPlistScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ZMIgnoreKeyboardLayout fragmentContent,
      @NonNull ZMKeyboardDetector keyboardDetector, @NonNull ZMTipLayer tipLayer) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.keyboardDetector = keyboardDetector;
    this.tipLayer = tipLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPlistScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPlistScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the screen root; adding it afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_plist_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPlistScreenBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.fragmentContent;
      ZMIgnoreKeyboardLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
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

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ZmPlistScreenBinding((FrameLayout) rootView, fragmentContent, keyboardDetector,
          tipLayer);
    }
    // id still holds the lookup that failed, for example R.id.tipLayer when only the tip layer is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
