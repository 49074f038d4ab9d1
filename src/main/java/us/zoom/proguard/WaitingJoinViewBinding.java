/*
 * Holds typed references to the views of the zm_new_waiting_join_view layout, including two nested
 * bindings for included sub-layouts. inflate inflates the layout, optionally adds it to a parent
 * by hand, and passes the root to bind. bind looks up every required child by id in a fixed order,
 * wraps the two included roots in their own binding classes, and throws naming the first id it
 * cannot find. A returned binding therefore has all fields set, and getRoot returns the
 * LinearLayout root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.newjoinflow.waitingview.oldui.ZmJoinFlowVideoView;
import com.belrozo.videobox.view.panel.ZmLeaveCancelPanel;

import us.zoom.uicommon.widget.slide.ZmSlidingPanel;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class WaitingJoinViewBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It is set from the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView btnHostSign;

  @NonNull
  public final ImageView btnLeave;

  @NonNull
  public final AppCompatImageView btnNjfMore;

  @NonNull
  public final ScrollView jbhScrollView;

  @NonNull
  public final ZmJoinFlowVideoView jfVideoView;

  /**
   * A nested binding, not a View. It wraps the included layout found under joinflowDefault, and
   * that layout's views are reached through it.
   */
  @NonNull
  public final JoinFlowDefaultBinding joinFlowDefault;

  /**
   * Also a nested binding, wrapping the view found under joinflowLogo.
   */
  @NonNull
  public final ImageLogoBinding joinFlowLogo;

  @NonNull
  public final LinearLayout meetingState;

  @NonNull
  public final ZMCommonTextView meetingTime;

  @NonNull
  public final LinearLayout moreViewPanel;

  @NonNull
  public final LinearLayout panelCenterView;

  @NonNull
  public final ConstraintLayout panelDescriptionView;

  @NonNull
  public final ConstraintLayout panelTopBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZmSlidingPanel slidingPanel;

  @NonNull
  public final LinearLayout statusText;

  @NonNull
  public final ZMCommonTextView chatCountText;

  @NonNull
  public final ZMCommonTextView meetingTopicText;

  @NonNull
  public final ZMCommonTextView wrTitleText;

  @NonNull
  public final ZMCommonTextView waitingText;

  @NonNull
  public final ZmLeaveCancelPanel waitRoomLeaveCancelPanel;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded.
   */
  private WaitingJoinViewBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView btnHostSign, @NonNull ImageView btnLeave,
      @NonNull AppCompatImageView btnNjfMore, @NonNull ScrollView jbhScrollView,
      @NonNull ZmJoinFlowVideoView jfVideoView, @NonNull JoinFlowDefaultBinding joinFlowDefault,
      @NonNull ImageLogoBinding joinFlowLogo, @NonNull LinearLayout meetingState,
      @NonNull ZMCommonTextView meetingTime, @NonNull LinearLayout moreViewPanel,
      @NonNull LinearLayout panelCenterView, @NonNull ConstraintLayout panelDescriptionView,
      @NonNull ConstraintLayout panelTopBar, @NonNull ProgressBar progressBar,
      @NonNull ZmSlidingPanel slidingPanel, @NonNull LinearLayout statusText,
      @NonNull ZMCommonTextView chatCountText, @NonNull ZMCommonTextView meetingTopicText,
      @NonNull ZMCommonTextView wrTitleText, @NonNull ZMCommonTextView waitingText,
      @NonNull ZmLeaveCancelPanel waitRoomLeaveCancelPanel) {
    this.rootView = rootView;
    this.btnHostSign = btnHostSign;
    this.btnLeave = btnLeave;
    this.btnNjfMore = btnNjfMore;
    this.jbhScrollView = jbhScrollView;
    this.jfVideoView = jfVideoView;
    this.joinFlowDefault = joinFlowDefault;
    this.joinFlowLogo = joinFlowLogo;
    this.meetingState = meetingState;
    this.meetingTime = meetingTime;
    this.moreViewPanel = moreViewPanel;
    this.panelCenterView = panelCenterView;
    this.panelDescriptionView = panelDescriptionView;
    this.panelTopBar = panelTopBar;
    this.progressBar = progressBar;
    this.slidingPanel = slidingPanel;
    this.statusText = statusText;
    this.chatCountText = chatCountText;
    this.meetingTopicText = meetingTopicText;
    this.wrTitleText = wrTitleText;
    this.waitingText = waitingText;
    this.waitRoomLeaveCancelPanel = waitRoomLeaveCancelPanel;
  }

  /**
   * Returns the root given to bind, the view tree that holds every field's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static WaitingJoinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingJoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the addView call below controls attaching. parent is
    // still used for the root's layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.zm_new_waiting_join_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static WaitingJoinViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup. After a break it holds the id that was not found.
    int id;
    // Lookups run in field order and break on the first null. For example, if meetingTime and
    // progressBar1 are both missing, only meetingTime is reported.
    missingId: {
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

      // Many ids differ from their field names, such as jbhScroolView, jfvideoView, progressBar1,
      // sliding_panel, statusTxt, txtMeetingToipc and zmWaitRoomLeaveCancelPanel. A layout rename
      // must be matched in the R.id reference here.
      id = R.id.jbhScroolView;
      ScrollView jbhScrollView = ViewBindings.findChildViewById(rootView, id);
      if (jbhScrollView == null) {
        break missingId;
      }

      id = R.id.jfvideoView;
      ZmJoinFlowVideoView jfVideoView = ViewBindings.findChildViewById(rootView, id);
      if (jfVideoView == null) {
        break missingId;
      }

      id = R.id.joinflowDefault;
      // The include root is fetched as a plain View and checked for null before it is wrapped, so
      // a missing include is reported as joinflowDefault.
      View joinflowDefault = ViewBindings.findChildViewById(rootView, id);
      if (joinflowDefault == null) {
        break missingId;
      }
      // Binding the include's own children is left to JoinFlowDefaultBinding.bind.
      JoinFlowDefaultBinding joinFlowDefault = JoinFlowDefaultBinding.bind(joinflowDefault);

      id = R.id.joinflowLogo;
      View joinflowLogo = ViewBindings.findChildViewById(rootView, id);
      if (joinflowLogo == null) {
        break missingId;
      }
      // The logo include follows the same two steps: a null-checked lookup, then wrapping in
      // ImageLogoBinding.
      ImageLogoBinding joinFlowLogo = ImageLogoBinding.bind(joinflowLogo);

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

      id = R.id.moreViewPanel;
      LinearLayout moreViewPanel = ViewBindings.findChildViewById(rootView, id);
      if (moreViewPanel == null) {
        break missingId;
      }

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

      id = R.id.panelTopBar;
      ConstraintLayout panelTopBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTopBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sliding_panel;
      ZmSlidingPanel slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      LinearLayout statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.txtChatCount;
      ZMCommonTextView chatCountText = ViewBindings.findChildViewById(rootView, id);
      if (chatCountText == null) {
        break missingId;
      }

      id = R.id.txtMeetingToipc;
      ZMCommonTextView meetingTopicText = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopicText == null) {
        break missingId;
      }

      id = R.id.txtWRTitle;
      ZMCommonTextView wrTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wrTitleText == null) {
        break missingId;
      }

      id = R.id.txtWaiting;
      ZMCommonTextView waitingText = ViewBindings.findChildViewById(rootView, id);
      if (waitingText == null) {
        break missingId;
      }

      id = R.id.zmWaitRoomLeaveCancelPanel;
      ZmLeaveCancelPanel waitRoomLeaveCancelPanel = ViewBindings.findChildViewById(rootView, id);
      if (waitRoomLeaveCancelPanel == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all lookups have succeeded.
      return new WaitingJoinViewBinding((LinearLayout) rootView, btnHostSign, btnLeave,
          btnNjfMore, jbhScrollView, jfVideoView, joinFlowDefault, joinFlowLogo, meetingState,
          meetingTime, moreViewPanel, panelCenterView, panelDescriptionView, panelTopBar,
          progressBar, slidingPanel, statusText, chatCountText, meetingTopicText, wrTitleText,
          waitingText, waitRoomLeaveCancelPanel);
    }
    // Reached only through a break. getResourceName gives the package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
