/*
 * Binds the views of a video aspect-ratio settings screen to typed final fields: the title bar
 * with its back, close and side views, the scrolling options panel, and two option panels that
 * each have an image. The inflate overloads inflate the layout and pass the root to bind, or a
 * caller can pass an inflated root to bind directly. bind resolves thirteen required child views
 * in a fixed order and creates the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, and the root must be a LinearLayout because
 * bind casts it.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Holds only references. Every field is final and assigned once by the private constructor, which
 * bind calls only after all thirteen lookups succeed.
 */
public final class VideoAspectRatioBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the same object given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final ImageView scaleToFitImage;

  /**
   * Looked up under the id leftButton but typed as a FrameLayout, so the layout must declare a
   * FrameLayout there or bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout leftButtonLayout;

  /**
   * Looked up under panel_auto_connect_audio. The field name follows that id, not the screen's
   * aspect-ratio role.
   */
  @NonNull
  public final ZMSettingsCategory autoConnectAudioPanel;

  /**
   * Looked up under panelOptions and must be a ScrollView.
   */
  @NonNull
  public final ScrollView optionsScrollView;

  @NonNull
  public final LinearLayout originalPanel;

  @NonNull
  public final LinearLayout scaleToFitPanel;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final ZMCommonTextView autoSelectDescription;

  @NonNull
  public final ZMDynTextSizeTextView titleView;

  /**
   * Typed as a plain View, so any view type under viewRight satisfies bind. Only its absence
   * causes a failure.
   */
  @NonNull
  public final View rightView;

  private VideoAspectRatioBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button closeButton, @NonNull ImageView originalImage,
      @NonNull ImageView scaleToFitImage, @NonNull FrameLayout leftButtonLayout,
      @NonNull ZMSettingsCategory autoConnectAudioPanel, @NonNull ScrollView optionsScrollView,
      @NonNull LinearLayout originalPanel, @NonNull LinearLayout scaleToFitPanel,
      @NonNull ZMIOSStyleTitlebarLayout titleBar,
      @NonNull ZMCommonTextView autoSelectDescription, @NonNull ZMDynTextSizeTextView titleView,
      @NonNull View rightView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.originalImage = originalImage;
    this.scaleToFitImage = scaleToFitImage;
    this.leftButtonLayout = leftButtonLayout;
    this.autoConnectAudioPanel = autoConnectAudioPanel;
    this.optionsScrollView = optionsScrollView;
    this.originalPanel = originalPanel;
    this.scaleToFitPanel = scaleToFitPanel;
    this.titleBar = titleBar;
    this.autoSelectDescription = autoSelectDescription;
    this.titleView = titleView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view explicitly, so parent only provides
    // layout parameters during inflation. attachToParent true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_fragment_video_aspect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAspectRatioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to that
    // view's id, so a single error path covers all thirteen checks. For example, if img_original
    // is missing, the lookups for img_scale_to_fit and later ids never run, and the message names
    // img_original.
    missingId: {
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_original;
      ImageView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      id = R.id.img_scale_to_fit;
      ImageView scaleToFitImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleToFitImage == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonLayout == null) {
        break missingId;
      }

      id = R.id.panel_auto_connect_audio;
      ZMSettingsCategory autoConnectAudioPanel = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectAudioPanel == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView optionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (optionsScrollView == null) {
        break missingId;
      }

      id = R.id.panel_original;
      LinearLayout originalPanel = ViewBindings.findChildViewById(rootView, id);
      if (originalPanel == null) {
        break missingId;
      }

      id = R.id.panel_scale_to_fit;
      LinearLayout scaleToFitPanel = ViewBindings.findChildViewById(rootView, id);
      if (scaleToFitPanel == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_auto_select_description;
      ZMCommonTextView autoSelectDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a LinearLayout.
      return new VideoAspectRatioBinding((LinearLayout) rootView, backButton, closeButton,
          originalImage, scaleToFitImage, leftButtonLayout, autoConnectAudioPanel, optionsScrollView,
          originalPanel, scaleToFitPanel, titleBar, autoSelectDescription, titleView, rightView);
    }
    // Converts the numeric id of the first missing view into its package:type/name string for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
