/*
 * Binds the SIP call feedback layout, whose root FrameLayout also serves as the content frame, so
 * no child lookup is done.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public final class SipCallFeedbackBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private SipCallFeedbackBinding(@NonNull FrameLayout rootView,
                                 @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SipCallFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipCallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, because the view is added to it by
    // hand.
    View root = inflater.inflate(R.layout.zm_sip_call_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SipCallFeedbackBinding bind(@NonNull View rootView) {
    // Explicit check: a null root fails here with the message rootView rather than inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrame and rootView are the same object; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new SipCallFeedbackBinding((FrameLayout) rootView, contentFrame);
  }
}
