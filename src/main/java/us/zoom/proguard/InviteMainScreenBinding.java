/*
 * View binding for the invite main screen, whose FrameLayout root must contain a keyboard detector
 * child. inflate always inflates unattached, optionally adds the root to the parent, and passes it
 * to bind. bind finds the child or throws naming the missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

public final class InviteMainScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZMKeyboardDetector keyboardDetector;

  private InviteMainScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ZMKeyboardDetector keyboardDetector) {
    this.rootView = rootView;
    this.keyboardDetector = keyboardDetector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the returned view is the layout root, which bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.zm_invite_main_screen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteMainScreenBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means the lookup failed, and id keeps the missing view's resource
    // id for the message.
    missingId: {
      id = R.id.keyboardDetector;
      ZMKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new InviteMainScreenBinding((FrameLayout) rootView, keyboardDetector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
