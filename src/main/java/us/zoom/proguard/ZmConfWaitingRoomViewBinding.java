/*
 * Gives typed, non-null access to the 27 child views of the waiting room layout and to its
 * ConstraintLayout root. Both inflate overloads build zm_conf_waiting_room_view without attaching
 * it, add it to the parent by hand when asked, and hand the root to bind. bind stores each id
 * before its lookup and breaks out of a labelled block at the first null. The code after the block
 * then knows which view was absent and names it in a NullPointerException. Only when every lookup
 * succeeds does the private constructor copy the views into public final fields, which never
 * change afterwards.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * View binding for the waiting room layout; every bound child is required, so the object only
 * exists once all of them were found under the root.
 */
public final class ZmConfWaitingRoomViewBinding  implements ViewBinding {
  /**
   * The view given to bind; it is private and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From R.id.btnCancelLeaveMeeting, the first id bind tries.
   */
  @NonNull
  public final Button cancelMeetingButton;

  /**
   * From R.id.btnLeave, a separate button from cancelMeetingButton and leftButton.
   */
  @NonNull
  public final Button leaveButton;

  /**
   * From R.id.btnReloadVideo.
   */
  @NonNull
  public final Button reloadVideoButton;

  /**
   * From R.id.center.
   */
  @NonNull
  public final LinearLayout centerLayout;

  /**
   * From R.id.dropDown.
   */
  @NonNull
  public final ImageView dropDownIcon;

  /**
   * From R.id.encryption.
   */
  @NonNull
  public final ImageView encryptionIcon;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, yet this one and the
   * next three must still be present or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineLow;

  /**
   * From R.id.imgTitleIcon.
   */
  @NonNull
  public final ImageView titleIcon;

  /**
   * From R.id.ivBubble.
   */
  @NonNull
  public final ImageView bubbleIcon;

  /**
   * From R.id.ivReport.
   */
  @NonNull
  public final ImageView reportIcon;

  /**
   * A ConstraintLayout Group from R.id.leaveCancelGroup; its visibility applies to the views it
   * references by id, not to children of its own.
   */
  @NonNull
  public final Group leaveCancelGroup;

  /**
   * From R.id.left and typed Button, while R.id.right below is a LinearLayout.
   */
  @NonNull
  public final Button leftButton;

  /**
   * From R.id.meetingTopic.
   */
  @NonNull
  public final ZMCommonTextView meetingTopicView;

  /**
   * From R.id.panelDescriptionView, a ConstraintLayout nested somewhere under the ConstraintLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout panelDescriptionLayout;

  /**
   * From R.id.pbLoadingVidoe.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * A plain View from R.id.placehoder, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View placeholderView;

  /**
   * From R.id.right.
   */
  @NonNull
  public final LinearLayout rightLayout;

  /**
   * From R.id.topbar.
   */
  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * From R.id.tvVidoeStatus.
   */
  @NonNull
  public final ZMCommonTextView videoStatusView;

  /**
   * From R.id.txtBubble.
   */
  @NonNull
  public final ZMCommonTextView bubbleTextView;

  /**
   * From R.id.txtDescription.
   */
  @NonNull
  public final ZMCommonTextView descriptionTextView;

  /**
   * From R.id.txtMeetingNumber.
   */
  @NonNull
  public final ZMCommonTextView meetingNumberTextView;

  /**
   * From R.id.txtTitle.
   */
  @NonNull
  public final ZMCommonTextView titleTextView;

  /**
   * An ExoPlayer PlayerView from R.id.video_view, the last id bind tries.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Only bind() calls this, after each lookup succeeded, so none of the arguments can be null
   * here.
   */
  private ZmConfWaitingRoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelMeetingButton, @NonNull Button leaveButton,
      @NonNull Button reloadVideoButton, @NonNull LinearLayout centerLayout,
      @NonNull ImageView dropDownIcon, @NonNull ImageView encryptionIcon,
      @NonNull Guideline guideline, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineLow,
      @NonNull ImageView titleIcon, @NonNull ImageView bubbleIcon, @NonNull ImageView reportIcon,
      @NonNull Group leaveCancelGroup, @NonNull Button leftButton,
      @NonNull ZMCommonTextView meetingTopicView,
      @NonNull ConstraintLayout panelDescriptionLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull View placeholderView, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout topBarLayout, @NonNull ZMCommonTextView videoStatusView,
      @NonNull ZMCommonTextView bubbleTextView, @NonNull ZMCommonTextView descriptionTextView,
      @NonNull ZMCommonTextView meetingNumberTextView, @NonNull ZMCommonTextView titleTextView,
      @NonNull PlayerView videoView) {
    // Each field is assigned once here and is final, so a binding keeps referring to the views it
    // was built from.
    this.rootView = rootView;
    this.cancelMeetingButton = cancelMeetingButton;
    this.leaveButton = leaveButton;
    this.reloadVideoButton = reloadVideoButton;
    this.centerLayout = centerLayout;
    this.dropDownIcon = dropDownIcon;
    this.encryptionIcon = encryptionIcon;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLow = guidelineLow;
    this.titleIcon = titleIcon;
    this.bubbleIcon = bubbleIcon;
    this.reportIcon = reportIcon;
    this.leaveCancelGroup = leaveCancelGroup;
    this.leftButton = leftButton;
    this.meetingTopicView = meetingTopicView;
    this.panelDescriptionLayout = panelDescriptionLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.placeholderView = placeholderView;
    this.rightLayout = rightLayout;
    this.topBarLayout = topBarLayout;
    this.videoStatusView = videoStatusView;
    this.bubbleTextView = bubbleTextView;
    this.descriptionTextView = descriptionTextView;
    this.meetingNumberTextView = meetingNumberTextView;
    this.titleTextView = titleTextView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the view passed to bind(), cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ZmConfWaitingRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container; the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfWaitingRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned root is the layout's own root and
    // not the parent; it is attached by hand below.
    View root = inflater.inflate(R.layout.zm_conf_waiting_room_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Looks each required child up by id under rootView and fails on the first one absent; rootView
   * must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ZmConfWaitingRoomViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the view that was not found.
    int id;
    // A break from any lookup jumps past the return to the throw below; the return inside the
    // block is the only way out on success.
    missingId: {
      // The lookup order only decides which id is reported when several are missing; the first
      // absent one in this order wins.
      id = R.id.btnCancelLeaveMeeting;
      // findChildViewById returns null when no view below rootView has this id. If a view with
      // this id has another type, the implicit generic cast at this assignment throws
      // ClassCastException instead of reaching the null check.
      Button cancelMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelMeetingButton == null) {
        break missingId;
      }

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

      id = R.id.center;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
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

      id = R.id.leaveCancelGroup;
      Group leaveCancelGroup = ViewBindings.findChildViewById(rootView, id);
      if (leaveCancelGroup == null) {
        break missingId;
      }

      id = R.id.left;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.meetingTopic;
      ZMCommonTextView meetingTopicView = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopicView == null) {
        break missingId;
      }

      id = R.id.panelDescriptionView;
      // The lookup searches every level below rootView, not only its direct children, so this
      // nested layout is found like the others.
      ConstraintLayout panelDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelDescriptionLayout == null) {
        break missingId;
      }

      // The id is spelled this way in the resources; renaming it here alone would fail to compile.
      id = R.id.pbLoadingVidoe;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Same as above: this spelling must match the resource id.
      id = R.id.placehoder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // Another resource spelling that must stay as it is for the reference to compile.
      id = R.id.tvVidoeStatus;
      ZMCommonTextView videoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusView == null) {
        break missingId;
      }

      id = R.id.txtBubble;
      ZMCommonTextView bubbleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      ZMCommonTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.txtMeetingNumber;
      ZMCommonTextView meetingNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingNumberTextView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A missing video_view is reported only if all 26 ids before it were found.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ZmConfWaitingRoomViewBinding((ConstraintLayout) rootView, cancelMeetingButton,
          leaveButton, reloadVideoButton, centerLayout, dropDownIcon, encryptionIcon, guideline,
          guidelineBottom, guidelineCenter, guidelineLow, titleIcon, bubbleIcon, reportIcon,
          leaveCancelGroup, leftButton, meetingTopicView, panelDescriptionLayout,
          loadingProgressBar, placeholderView, rightLayout, topBarLayout, videoStatusView,
          bubbleTextView, descriptionTextView, meetingNumberTextView, titleTextView, videoView);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant lacking any of these ids fails here at bind time instead of later at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
