/*
 * Binds the shared-line call row layout to typed fields for its buttons, icons, text views,
 * duration chronometer and ConstraintLayout helpers. inflate builds the row from its layout
 * resource and hands the root to bind. bind looks up each required child by ID and constructs the
 * binding only when every one is present. Callers that already hold an inflated row can call bind
 * directly. The root view serves both as getRoot and as contentLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class SharedLineCallItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnHangUp;

  /**
   * Refers to the same view as the root: bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group, which changes the visibility of all the views it references
   * together.
   */
  @NonNull
  public final Group groupMonitors;

  @NonNull
  public final ImageView ivAction1;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView ivCallLocked;

  @NonNull
  public final ImageView ivCallStatus;

  @NonNull
  public final ImageView ivE2ee;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final View lineVerticalDivider;

  /**
   * A ConstraintLayout Barrier, which positions itself at the edge of the views it references and
   * shows no content of its own.
   */
  @NonNull
  public final Barrier rightActions;

  @NonNull
  public final ZMCommonTextView tvCalleeUserName;

  @NonNull
  public final ZMCommonTextView tvCallerUserName;

  @NonNull
  public final ZMCommonTextView tvDivider;

  @NonNull
  public final ZMCommonTextView tvDividerMonitor;

  /**
   * A Chronometer, which displays time elapsed from the base it is given.
   */
  @NonNull
  public final Chronometer tvDuration;

  @NonNull
  public final ZMCommonTextView tvMonitors;

  /**
   * Parameter order differs from the field order, with contentLayout placed after ivMoreOptions;
   * bind passes its arguments in this constructor order, so the two must change together.
   */
  private SharedLineCallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull Button btnAccept, @NonNull Button btnHangUp,
      @NonNull Group groupMonitors, @NonNull ImageView ivAction1, @NonNull ImageView ivAction2,
      @NonNull ImageView ivCallLocked, @NonNull ImageView ivCallStatus, @NonNull ImageView ivE2ee,
      @NonNull ImageView ivMoreOptions, @NonNull ConstraintLayout contentLayout,
      @NonNull View lineVerticalDivider, @NonNull Barrier rightActions,
      @NonNull ZMCommonTextView tvCalleeUserName, @NonNull ZMCommonTextView tvCallerUserName,
      @NonNull ZMCommonTextView tvDivider, @NonNull ZMCommonTextView tvDividerMonitor,
      @NonNull Chronometer tvDuration, @NonNull ZMCommonTextView tvMonitors) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnAccept = btnAccept;
    this.btnHangUp = btnHangUp;
    this.groupMonitors = groupMonitors;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivCallLocked = ivCallLocked;
    this.ivCallStatus = ivCallStatus;
    this.ivE2ee = ivE2ee;
    this.ivMoreOptions = ivMoreOptions;
    this.contentLayout = contentLayout;
    this.lineVerticalDivider = lineVerticalDivider;
    this.rightActions = rightActions;
    this.tvCalleeUserName = tvCalleeUserName;
    this.tvCallerUserName = tvCallerUserName;
    this.tvDivider = tvDivider;
    this.tvDividerMonitor = tvDividerMonitor;
    this.tvDuration = tvDuration;
    this.tvMonitors = tvMonitors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedLineCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedLineCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added to
    // parent afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_shared_line_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedLineCallItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup returns null the break leaves it naming
    // the missing view for the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing ID, so only that one is
      // reported even when several views are absent.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_hang_up;
      Button btnHangUp = ViewBindings.findChildViewById(rootView, id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.group_monitors;
      Group groupMonitors = ViewBindings.findChildViewById(rootView, id);
      if (groupMonitors == null) {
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

      id = R.id.iv_call_locked;
      ImageView ivCallLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivCallLocked == null) {
        break missingId;
      }

      id = R.id.iv_call_status;
      ImageView ivCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCallStatus == null) {
        break missingId;
      }

      id = R.id.iv_e2ee;
      ImageView ivE2ee = ViewBindings.findChildViewById(rootView, id);
      if (ivE2ee == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast and reused, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.line_vertical_divider;
      View lineVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalDivider == null) {
        break missingId;
      }

      id = R.id.rightActions;
      Barrier rightActions = ViewBindings.findChildViewById(rootView, id);
      if (rightActions == null) {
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

      id = R.id.tv_divider_monitor;
      ZMCommonTextView tvDividerMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerMonitor == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      Chronometer tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_monitors;
      ZMCommonTextView tvMonitors = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitors == null) {
        break missingId;
      }

      // All eighteen looked-up children are present at this point, and the root fills both the
      // root and contentLayout parameters.
      return new SharedLineCallItemBinding((ConstraintLayout) rootView, bottomDivider, btnAccept,
          btnHangUp, groupMonitors, ivAction1, ivAction2, ivCallLocked, ivCallStatus, ivE2ee,
          ivMoreOptions, contentLayout, lineVerticalDivider, rightActions, tvCalleeUserName,
          tvCallerUserName, tvDivider, tvDividerMonitor, tvDuration, tvMonitors);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, so the
    // message names the missing child; an ID with no resource would make getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
