/*
 * Holds typed references to the views of the zm_imview_meeting layout: five
 * ZMVerticalImageTextButton children and a nested toolbar binding under a LinearLayout root.
 * inflate creates the layout without attaching it, adds it to the parent if asked, and hands the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * every lookup succeeds. The first view not found ends the lookup, and its resource name is
 * reported in a NullPointerException.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMVerticalImageTextButton;
import us.zoom.videomeetings.R;

public final class ImviewMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ZMVerticalImageTextButton joinConfButton;

  @NonNull
  public final ZMVerticalImageTextButton myMeetingsButton;

  @NonNull
  public final ZMVerticalImageTextButton returnToConfButton;

  @NonNull
  public final ZMVerticalImageTextButton scheduleButton;

  @NonNull
  public final ZMVerticalImageTextButton startConfButton;

  /**
   * The toolbar is held as its own binding, built by ToolbarBinding.bind from the toolbar child
   * view, rather than as a raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ImviewMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull ZMVerticalImageTextButton joinConfButton,
      @NonNull ZMVerticalImageTextButton myMeetingsButton,
      @NonNull ZMVerticalImageTextButton returnToConfButton,
      @NonNull ZMVerticalImageTextButton scheduleButton,
      @NonNull ZMVerticalImageTextButton startConfButton, @NonNull ToolbarBinding toolbar) {
    this.root = rootView;
    this.joinConfButton = joinConfButton;
    this.myMeetingsButton = myMeetingsButton;
    this.returnToConfButton = returnToConfButton;
    this.scheduleButton = scheduleButton;
    this.startConfButton = startConfButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ImviewMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImviewMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView instead, so inflate
    // returns the layout root itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.zm_imview_meeting, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here, so callers must pass a parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImviewMeetingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing; the lines after the block are reached only through such a break.
    missingId: {
      id = R.id.btnJoinConf;
      ZMVerticalImageTextButton joinConfButton = ViewBindings.findChildViewById(rootView, id);
      if (joinConfButton == null) {
        break missingId;
      }

      id = R.id.btnMyMeetings;
      ZMVerticalImageTextButton myMeetingsButton = ViewBindings.findChildViewById(rootView, id);
      if (myMeetingsButton == null) {
        break missingId;
      }

      id = R.id.btnReturnToConf;
      ZMVerticalImageTextButton returnToConfButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToConfButton == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      ZMVerticalImageTextButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.btnStartConf;
      ZMVerticalImageTextButton startConfButton = ViewBindings.findChildViewById(rootView, id);
      if (startConfButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is passed to ToolbarBinding.bind only after it has been found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new ImviewMeetingBinding((LinearLayout) rootView, joinConfButton, myMeetingsButton,
          returnToConfButton, scheduleButton, startConfButton, binding_toolbar);
    }
    // Example: if btnSchedule is absent, the lookup stops there, id still holds R.id.btnSchedule,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
