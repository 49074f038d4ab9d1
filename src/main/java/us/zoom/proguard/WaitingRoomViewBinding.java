/*
 * Gives typed access to the views of the zm_waiting_room_view layout, including an ExoPlayer
 * PlayerView, a progress bar and a leave/cancel panel. The inflate overloads build the layout and
 * hand the root to bind, which resolves twenty-three required children by id. bind either returns
 * an instance with every field set or throws naming the first id not found. The four Guideline
 * fields only position views inside a ConstraintLayout, yet bind demands them like any visible
 * view, so removing one from the layout breaks binding.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belrozo.videobox.view.panel.ZmLeaveCancelPanel;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class WaitingRoomViewBinding implements ViewBinding {
  /**
   * The root LinearLayout. bind casts rootView to this type, so a layout with another root type
   * fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * From R.id.btnLeave. leaveCancelPanel is a separate view.
   */
  public final Button leaveButton;

  /**
   * Looked up by R.id.btnReloadVideo.
   */
  public final Button reloadVideoButton;

  /**
   * An ImageView from R.id.dropDown.
   */
  public final ImageView dropDown;

  /**
   * From R.id.encryption.
   */
  public final ImageView encryptionIcon;

  /**
   * Guideline views only position siblings within a ConstraintLayout, but a missing one still
   * aborts bind.
   */
  public final Guideline guideline;

  public final Guideline guidelineBottom;

  public final Guideline guidelineCenter;

  public final Guideline guidelineLow;

  /**
   * From R.id.imgTitleIcon.
   */
  public final ImageView titleIcon;

  /**
   * From R.id.ivBubble. It pairs by name with bubbleText from R.id.txtBubble.
   */
  public final ImageView bubbleIcon;

  public final ImageView reportIcon;

  /**
   * An ImageView from R.id.layourDivider.
   */
  public final ImageView dividerIcon;

  public final ZMCommonTextView meetingTopic;

  /**
   * A ConstraintLayout from R.id.panelDescriptionView, separate from descriptionText.
   */
  public final ConstraintLayout descriptionPanel;

  /**
   * From R.id.pbLoadingVidoe.
   */
  public final ProgressBar loadingProgress;

  /**
   * From R.id.tvVidoeStatus.
   */
  public final ZMCommonTextView videoStatus;

  public final ZMCommonTextView bubbleText;

  public final ZMCommonTextView descriptionText;

  public final ZMCommonTextView meetingNumberText;

  public final ZMCommonTextView titleText;

  /**
   * A ConstraintLayout from R.id.vTitleBar. titleText and titleIcon come from their own ids.
   */
  public final ConstraintLayout titleBar;

  /**
   * ExoPlayer's PlayerView from R.id.video_view. The binding only holds it and attaches no player.
   */
  public final PlayerView videoView;

  /**
   * From R.id.zmWaitRoomLeaveCancelPanel.
   */
  public final ZmLeaveCancelPanel leaveCancelPanel;

  /**
   * Private, so instances come only from bind after all lookups succeed. Each argument is stored
   * as given.
   */
  private WaitingRoomViewBinding(LinearLayout rootView, Button leaveButton, Button reloadVideoButton,
      ImageView dropDown, ImageView encryptionIcon, Guideline guideline, Guideline guidelineBottom,
      Guideline guidelineCenter, Guideline guidelineLow, ImageView titleIcon, ImageView bubbleIcon,
      ImageView reportIcon, ImageView dividerIcon, ZMCommonTextView meetingTopic,
      ConstraintLayout descriptionPanel, ProgressBar loadingProgress, ZMCommonTextView videoStatus,
      ZMCommonTextView bubbleText, ZMCommonTextView descriptionText,
      ZMCommonTextView meetingNumberText, ZMCommonTextView titleText, ConstraintLayout titleBar,
      PlayerView videoView, ZmLeaveCancelPanel leaveCancelPanel) {
    this.rootView = rootView;
    this.leaveButton = leaveButton;
    this.reloadVideoButton = reloadVideoButton;
    this.dropDown = dropDown;
    this.encryptionIcon = encryptionIcon;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLow = guidelineLow;
    this.titleIcon = titleIcon;
    this.bubbleIcon = bubbleIcon;
    this.reportIcon = reportIcon;
    this.dividerIcon = dividerIcon;
    this.meetingTopic = meetingTopic;
    this.descriptionPanel = descriptionPanel;
    this.loadingProgress = loadingProgress;
    this.videoStatus = videoStatus;
    this.bubbleText = bubbleText;
    this.descriptionText = descriptionText;
    this.meetingNumberText = meetingNumberText;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.videoView = videoView;
    this.leaveCancelPanel = leaveCancelPanel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied to any container.
   */
  public static WaitingRoomViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WaitingRoomViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false and the root is added manually, so bind always receives the
    // layout root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.zm_waiting_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in the fixed order below. The first failure ends the search, so a layout
   * missing several views reports only one.
   */
  public static WaitingRoomViewBinding bind(View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    // A break jumps past the return to the error code, with id still holding the id that failed.
    missingId: {
      id = R.id.btnLeave;
      Button leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.btnReloadVideo;
      Button reloadVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadVideoButton == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.encryption;
      ImageView encryptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (encryptionIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineLow;
      Guideline guidelineLow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLow == null) {
        break missingId;
      }

      id = R.id.imgTitleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.ivBubble;
      ImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.layourDivider;
      ImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerIcon == null) {
        break missingId;
      }

      id = R.id.meetingTopic;
      ZMCommonTextView meetingTopic = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopic == null) {
        break missingId;
      }

      id = R.id.panelDescriptionView;
      ConstraintLayout descriptionPanel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPanel == null) {
        break missingId;
      }

      id = R.id.pbLoadingVidoe;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tvVidoeStatus;
      ZMCommonTextView videoStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoStatus == null) {
        break missingId;
      }

      id = R.id.txtBubble;
      ZMCommonTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      ZMCommonTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txtMeetingNumber;
      ZMCommonTextView meetingNumberText = ViewBindings.findChildViewById(rootView, id);
      if (meetingNumberText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Matched by id only. findChildViewById is generic, so a different view type under
      // video_view fails at this assignment with ClassCastException.
      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.zmWaitRoomLeaveCancelPanel;
      ZmLeaveCancelPanel leaveCancelPanel = ViewBindings.findChildViewById(rootView, id);
      if (leaveCancelPanel == null) {
        break missingId;
      }

      // Only reached when all twenty-three lookups returned non-null.
      return new WaitingRoomViewBinding((LinearLayout) rootView, leaveButton, reloadVideoButton,
          dropDown, encryptionIcon, guideline, guidelineBottom, guidelineCenter, guidelineLow,
          titleIcon, bubbleIcon, reportIcon, dividerIcon, meetingTopic, descriptionPanel,
          loadingProgress, videoStatus, bubbleText, descriptionText, meetingNumberText, titleText,
          titleBar, videoView, leaveCancelPanel);
    }
    // getResourceName turns the failed integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
