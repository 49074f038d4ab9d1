/*
 * View binding for the record-video fragment layout: it inflates the layout and resolves each
 * required child by id into a final field, so callers reach the views without lookups of their
 * own. bind checks the ids one by one and fails at the first missing view, naming that id's
 * resource. The nested tab container is exposed as its own binding rather than as a raw view.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;
import com.belrozo.videobox.view.ptvideo.ZmVideoPlayerView;

import us.zoom.videomeetings.R;

public final class FragmentMmRecordVideoBinding implements ViewBinding {
  /**
   * The root view passed to bind; the same object is also exposed as rootConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout constraintLayoutContent;

  /**
   * Not looked up by id; it is the root itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ZmPtCameraView previewCameraView;

  @NonNull
  public final ImageButton recordVideoButton;

  @NonNull
  public final Button retakeVideoButton;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final ImageButton sendVideoButton;

  @NonNull
  public final ImageView showVbImage;

  @NonNull
  public final ImageButton switchCameraButton;

  /**
   * Wraps the included tab container view, so its children are reached through this nested
   * binding.
   */
  @NonNull
  public final TabContainerBinding tabContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout videoRecordOptionLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout vmPanel;

  @NonNull
  public final ZmVideoPlayerView zmVideoPlayerView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMmRecordVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button cancelButton,
      @NonNull ConstraintLayout constraintLayoutContent,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull ZmPtCameraView previewCameraView,
      @NonNull ImageButton recordVideoButton, @NonNull Button retakeVideoButton,
      @NonNull TextView sendTimeText, @NonNull ImageButton sendVideoButton,
      @NonNull ImageView showVbImage, @NonNull ImageButton switchCameraButton,
      @NonNull TabContainerBinding tabContainer, @NonNull TextView timeText,
      @NonNull RelativeLayout videoRecordOptionLayout, @NonNull ViewPager viewPager,
      @NonNull LinearLayout vmPanel, @NonNull ZmVideoPlayerView zmVideoPlayerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.constraintLayoutContent = constraintLayoutContent;
    this.rootConstraintLayout = rootConstraintLayout;
    this.previewCameraView = previewCameraView;
    this.recordVideoButton = recordVideoButton;
    this.retakeVideoButton = retakeVideoButton;
    this.sendTimeText = sendTimeText;
    this.sendVideoButton = sendVideoButton;
    this.showVbImage = showVbImage;
    this.switchCameraButton = switchCameraButton;
    this.tabContainer = tabContainer;
    this.timeText = timeText;
    this.videoRecordOptionLayout = videoRecordOptionLayout;
    this.viewPager = viewPager;
    this.vmPanel = vmPanel;
    this.zmVideoPlayerView = zmVideoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the layout's root element are not generated against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params; the view is
    // added by hand afterwards, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_mm_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmRecordVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraint_layout_content;
      ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.previewCameraView;
      ZmPtCameraView previewCameraView = ViewBindings.findChildViewById(rootView, id);
      if (previewCameraView == null) {
        break missingId;
      }

      id = R.id.record_video_btn;
      ImageButton recordVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoButton == null) {
        break missingId;
      }

      id = R.id.retake_video_btn;
      Button retakeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeVideoButton == null) {
        break missingId;
      }

      id = R.id.send_time_txt;
      TextView sendTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeText == null) {
        break missingId;
      }

      id = R.id.send_video_btn;
      ImageButton sendVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (sendVideoButton == null) {
        break missingId;
      }

      id = R.id.showVB;
      ImageView showVbImage = ViewBindings.findChildViewById(rootView, id);
      if (showVbImage == null) {
        break missingId;
      }

      id = R.id.switch_camera_btn;
      ImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      View tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the container's children and may throw on its own.
      TabContainerBinding binding_tabContainer = TabContainerBinding.bind(tabContainer);

      id = R.id.txtTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.video_record_option_layout;
      RelativeLayout videoRecordOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordOptionLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vmPanel;
      LinearLayout vmPanel = ViewBindings.findChildViewById(rootView, id);
      if (vmPanel == null) {
        break missingId;
      }

      id = R.id.zm_video_player_view;
      ZmVideoPlayerView zmVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (zmVideoPlayerView == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded.
      return new FragmentMmRecordVideoBinding((ConstraintLayout) rootView, backButton, cancelButton,
          constraintLayoutContent, rootConstraintLayout, previewCameraView, recordVideoButton,
          retakeVideoButton, sendTimeText, sendVideoButton, showVbImage, switchCameraButton,
          binding_tabContainer, timeText, videoRecordOptionLayout, viewPager, vmPanel,
          zmVideoPlayerView);
    }
    // Converts the numeric id into its resource name of the form package:type/entry, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
