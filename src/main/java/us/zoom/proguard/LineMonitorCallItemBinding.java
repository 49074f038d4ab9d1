/*
 * View binding for the shared-line monitor call item, whose root ConstraintLayout also serves as
 * contentLayout. inflate creates the tree unattached and hands it to bind, which looks up each
 * required child in a fixed order. The first missing child ends the search, and a
 * NullPointerException naming that child's resource is thrown.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * ViewBinding for {@code zm_shared_line_monitor_call_item.xml}.
 */
public final class LineMonitorCallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout mRoot;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivAction1;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View lineVerticalDivider;

  @NonNull
  public final ZMCommonTextView tvCalleeUserName;

  @NonNull
  public final ZMCommonTextView tvCallerUserName;

  @NonNull
  public final ZMCommonTextView tvDivider;

  @NonNull
  public final Chronometer tvDuration;

  /**
   * Stores the views found by bind; the constructor is private, so instances come only from bind
   * or inflate.
   */
  private LineMonitorCallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView ivAction1, @NonNull ImageView ivAction2,
      @NonNull ImageView ivMoreOptions, @NonNull ConstraintLayout contentLayout,
      @NonNull View lineVerticalDivider, @NonNull ZMCommonTextView tvCalleeUserName,
      @NonNull ZMCommonTextView tvCallerUserName, @NonNull ZMCommonTextView tvDivider,
      @NonNull Chronometer tvDuration) {
    this.mRoot = rootView;
    this.bottomDivider = bottomDivider;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivMoreOptions = ivMoreOptions;
    this.contentLayout = contentLayout;
    this.lineVerticalDivider = lineVerticalDivider;
    this.tvCalleeUserName = tvCalleeUserName;
    this.tvCallerUserName = tvCallerUserName;
    this.tvDivider = tvDivider;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mRoot;
  }

  @NonNull
  public static LineMonitorCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMonitorCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so the returned view is the item root; when asked, it is
    // added to the parent afterwards.
    View root = inflater.inflate(R.layout.zm_shared_line_monitor_call_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineMonitorCallItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id = R.id.bottom_divider;
    // Each failed lookup breaks out of this block and skips the constructor, landing on the throw
    // below.
    missingId:
    {
      // findChildViewById searches the root's descendants, not the root itself.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_action1;
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      id = R.id.iv_action2;
      ImageView ivAction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root, since a search of the descendants would not
      // match the root's own id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.line_vertical_divider;
      View lineVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalDivider == null) {
        break missingId;
      }

      id = R.id.tv_callee_user_name;
      ZMCommonTextView tvCalleeUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCalleeUserName == null) {
        break missingId;
      }

      id = R.id.tv_caller_user_name;
      ZMCommonTextView tvCallerUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerUserName == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      ZMCommonTextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      Chronometer tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in both as the binding root and as
      // contentLayout.
      return new LineMonitorCallItemBinding((ConstraintLayout) rootView, bottomDivider, ivAction1,
          ivAction2, ivMoreOptions, contentLayout, lineVerticalDivider, tvCalleeUserName,
          tvCallerUserName, tvDivider, tvDuration);
    }
    // Example: if tv_duration is missing, id still holds R.id.tv_duration and the message ends
    // with that resource's name.
    int localId = id;
    String name= rootView.getResources().getResourceName(localId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
