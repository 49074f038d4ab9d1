/*
 * Binds the views of the zm_new_joinflow_jbh_wr_state_panel layout, rooted in a ConstraintLayout,
 * to typed final fields. inflate() builds the layout and passes it to bind(). bind() looks up each
 * required child by id in order and throws a NullPointerException naming the first missing id.
 * Three children are included sub-layouts, so bind() wraps each in its own binding class rather
 * than storing the raw view. contentLayout is not looked up at all; it is the root itself, so it
 * and getRoot() return the same object.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.slide.ZmSlidingPanel;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class JbhWrStatePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelLeaveMeeting;

  @NonNull
  public final ZMCommonTextView btnHostSign;

  @NonNull
  public final ImageView btnLeave;

  @NonNull
  public final AppCompatImageView btnNjfMore;

  /**
   * This and the next two fields hold nested binding objects for included layouts, not views;
   * their own views are reached through them.
   */
  @NonNull
  public final JoinFlowDefaultBinding joinflowDefault;

  @NonNull
  public final ImageLogoBinding joinflowLogo;

  @NonNull
  public final WaitingRoomVideoBinding joinflowVideo;

  /**
   * A ConstraintLayout Group is a helper that is found like any child view; it is only found if it
   * sits in the layout with this id.
   */
  @NonNull
  public final Group leaveCancelGroup;

  @NonNull
  public final LinearLayout meetingState;

  @NonNull
  public final ZMCommonTextView meetingTime;

  /**
   * Always the same object as rootView, since bind() casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout panelCenterView;

  @NonNull
  public final ConstraintLayout panelDescriptionView;

  @NonNull
  public final View placeMoreTip;

  /**
   * Filled from the resource id spelled placehoder, so renaming the id in the layout must keep
   * that spelling or bind() fails.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Filled from the resource id right and from sliding_panel for the next field below, so field
   * names and layout ids differ here.
   */
  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ZmSlidingPanel slidingPanel;

  @NonNull
  public final LinearLayout statusTxt;

  @NonNull
  public final ZMTipLayer tipLayerForNJFMode;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final ZMCommonTextView txtChatCount;

  @NonNull
  public final ZMCommonTextView txtMeetingToipc;

  @NonNull
  public final ZMCommonTextView txtWRTitle;

  @NonNull
  public final ZMCommonTextView txtWaiting;

  private JbhWrStatePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelLeaveMeeting, @NonNull ZMCommonTextView btnHostSign,
      @NonNull ImageView btnLeave, @NonNull AppCompatImageView btnNjfMore,
      @NonNull JoinFlowDefaultBinding joinflowDefault, @NonNull ImageLogoBinding joinflowLogo,
      @NonNull WaitingRoomVideoBinding joinflowVideo, @NonNull Group leaveCancelGroup,
      @NonNull LinearLayout meetingState, @NonNull ZMCommonTextView meetingTime,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout panelCenterView,
      @NonNull ConstraintLayout panelDescriptionView, @NonNull View placeMoreTip,
      @NonNull View placeholder, @NonNull ProgressBar progressBar1,
      @NonNull ConstraintLayout rightLayout, @NonNull ZmSlidingPanel slidingPanel,
      @NonNull LinearLayout statusTxt, @NonNull ZMTipLayer tipLayerForNJFMode,
      @NonNull ConstraintLayout topbar, @NonNull ZMCommonTextView txtChatCount,
      @NonNull ZMCommonTextView txtMeetingToipc, @NonNull ZMCommonTextView txtWRTitle,
      @NonNull ZMCommonTextView txtWaiting) {
    this.rootView = rootView;
    this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
    this.btnHostSign = btnHostSign;
    this.btnLeave = btnLeave;
    this.btnNjfMore = btnNjfMore;
    this.joinflowDefault = joinflowDefault;
    this.joinflowLogo = joinflowLogo;
    this.joinflowVideo = joinflowVideo;
    this.leaveCancelGroup = leaveCancelGroup;
    this.meetingState = meetingState;
    this.meetingTime = meetingTime;
    this.contentLayout = contentLayout;
    this.panelCenterView = panelCenterView;
    this.panelDescriptionView = panelDescriptionView;
    this.placeMoreTip = placeMoreTip;
    this.placeholder = placeholder;
    this.progressBar1 = progressBar1;
    this.rightLayout = rightLayout;
    this.slidingPanel = slidingPanel;
    this.statusTxt = statusTxt;
    this.tipLayerForNJFMode = tipLayerForNJFMode;
    this.topbar = topbar;
    this.txtChatCount = txtChatCount;
    this.txtMeetingToipc = txtMeetingToipc;
    this.txtWRTitle = txtWRTitle;
    this.txtWaiting = txtWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JbhWrStatePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JbhWrStatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added below only on request; parent still lets
    // the root's layout attributes resolve.
    View root = inflater.inflate(R.layout.zm_new_joinflow_jbh_wr_state_panel, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JbhWrStatePanelBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break the message names the missing view.
    int id;
    // Any break skips construction and lands on the exception; only a run where every lookup
    // succeeds reaches the return.
    missingId: {
      id = R.id.btnCancelLeaveMeeting;
      Button btnCancelLeaveMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLeaveMeeting == null) {
        break missingId;
      }

      id = R.id.btnHostSign;
      ZMCommonTextView btnHostSign = ViewBindings.findChildViewById(rootView, id);
      if (btnHostSign == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      ImageView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnNjfMore;
      AppCompatImageView btnNjfMore = ViewBindings.findChildViewById(rootView, id);
      if (btnNjfMore == null) {
        break missingId;
      }

      id = R.id.joinflowDefault;
      View joinflowDefault = ViewBindings.findChildViewById(rootView, id);
      if (joinflowDefault == null) {
        break missingId;
      }
      // The included layout is handed to its own bind(), which runs its own lookups; anything that
      // call throws propagates out of this method unchanged.
      JoinFlowDefaultBinding binding_joinflowDefault = JoinFlowDefaultBinding.bind(joinflowDefault);

      id = R.id.joinflowLogo;
      View joinflowLogo = ViewBindings.findChildViewById(rootView, id);
      if (joinflowLogo == null) {
        break missingId;
      }
      // Same pattern as above for the included logo layout: the found view is wrapped immediately,
      // before the next lookup.
      ImageLogoBinding binding_joinflowLogo = ImageLogoBinding.bind(joinflowLogo);

      id = R.id.joinflowVideo;
      View joinflowVideo = ViewBindings.findChildViewById(rootView, id);
      if (joinflowVideo == null) {
        break missingId;
      }
      // Same pattern for the included video layout; a missing include breaks out before its bind()
      // is attempted.
      WaitingRoomVideoBinding binding_joinflowVideo = WaitingRoomVideoBinding.bind(joinflowVideo);

      id = R.id.leaveCancelGroup;
      Group leaveCancelGroup = ViewBindings.findChildViewById(rootView, id);
      if (leaveCancelGroup == null) {
        break missingId;
      }

      id = R.id.meetingState;
      LinearLayout meetingState = ViewBindings.findChildViewById(rootView, id);
      if (meetingState == null) {
        break missingId;
      }

      id = R.id.meetingTime;
      ZMCommonTextView meetingTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingTime == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a ConstraintLayout this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.panelCenterView;
      LinearLayout panelCenterView = ViewBindings.findChildViewById(rootView, id);
      if (panelCenterView == null) {
        break missingId;
      }

      id = R.id.panelDescriptionView;
      ConstraintLayout panelDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (panelDescriptionView == null) {
        break missingId;
      }

      id = R.id.placeMoreTip;
      View placeMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (placeMoreTip == null) {
        break missingId;
      }

      // The layout id is spelled placehoder while the field is placeholder; the lookup must use
      // the id as the layout defines it.
      id = R.id.placehoder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The layout id right backs the rightLayout field.
      id = R.id.right;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The layout id sliding_panel backs the slidingPanel field, so search the layout for
      // sliding_panel rather than the field name.
      id = R.id.sliding_panel;
      ZmSlidingPanel slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      LinearLayout statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.tipLayerForNJFMode;
      ZMTipLayer tipLayerForNJFMode = ViewBindings.findChildViewById(rootView, id);
      if (tipLayerForNJFMode == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtChatCount;
      ZMCommonTextView txtChatCount = ViewBindings.findChildViewById(rootView, id);
      if (txtChatCount == null) {
        break missingId;
      }

      id = R.id.txtMeetingToipc;
      ZMCommonTextView txtMeetingToipc = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingToipc == null) {
        break missingId;
      }

      id = R.id.txtWRTitle;
      ZMCommonTextView txtWRTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWRTitle == null) {
        break missingId;
      }

      id = R.id.txtWaiting;
      ZMCommonTextView txtWaiting = ViewBindings.findChildViewById(rootView, id);
      if (txtWaiting == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as contentLayout, which was
      // cast from it above.
      return new JbhWrStatePanelBinding((ConstraintLayout) rootView, btnCancelLeaveMeeting,
          btnHostSign, btnLeave, btnNjfMore, binding_joinflowDefault, binding_joinflowLogo,
          binding_joinflowVideo, leaveCancelGroup, meetingState, meetingTime, contentLayout,
          panelCenterView, panelDescriptionView, placeMoreTip, placeholder, progressBar1,
          rightLayout, slidingPanel, statusTxt, tipLayerForNJFMode, topbar, txtChatCount,
          txtMeetingToipc, txtWRTitle, txtWaiting);
    }
    // getResourceName gives the package:type/name form of the id; an id missing from the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
