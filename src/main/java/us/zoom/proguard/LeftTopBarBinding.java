/*
 * Binds the views of the top-left bar layout into final public fields: a LinearLayout root with
 * status icons, a record-animation image, a lobby label and panels for focus mode, live stream,
 * lobby and the record button. inflate builds the layout and defers to bind. bind resolves each
 * child ID in turn and builds the binding only once all eleven were found; otherwise it throws
 * with the name of the missing ID.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LeftTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAudioWatermark;

  @NonNull
  public final AppCompatImageView imgBandwidthLimit;

  @NonNull
  public final AppCompatImageView imgGov;

  /**
   * The field is spelled imgNdi but is bound from the view ID imgNDI, so a search for the field
   * name will not find the layout entry.
   */
  @NonNull
  public final AppCompatImageView imgNdi;

  /**
   * Unlike the other icons this one is typed as a plain ImageView, so AppCompatImageView methods
   * are not available on it without a cast.
   */
  @NonNull
  public final ImageView imgRecordAnim;

  @NonNull
  public final AppCompatImageView imgUnmuteBtn;

  @NonNull
  public final LinearLayout panelFocusMode;

  @NonNull
  public final LinearLayout panelLiveStream;

  @NonNull
  public final LinearLayout panelLobby;

  @NonNull
  public final LinearLayout panelRecordBtn;

  @NonNull
  public final TextView textLobby;

  private LeftTopBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgAudioWatermark,
      @NonNull AppCompatImageView imgBandwidthLimit, @NonNull AppCompatImageView imgGov,
      @NonNull AppCompatImageView imgNdi, @NonNull ImageView imgRecordAnim,
      @NonNull AppCompatImageView imgUnmuteBtn, @NonNull LinearLayout panelFocusMode,
      @NonNull LinearLayout panelLiveStream, @NonNull LinearLayout panelLobby,
      @NonNull LinearLayout panelRecordBtn, @NonNull TextView textLobby) {
    this.rootView = rootView;
    this.imgAudioWatermark = imgAudioWatermark;
    this.imgBandwidthLimit = imgBandwidthLimit;
    this.imgGov = imgGov;
    this.imgNdi = imgNdi;
    this.imgRecordAnim = imgRecordAnim;
    this.imgUnmuteBtn = imgUnmuteBtn;
    this.panelFocusMode = panelFocusMode;
    this.panelLiveStream = panelLiveStream;
    this.panelLobby = panelLobby;
    this.panelRecordBtn = panelRecordBtn;
    this.textLobby = textLobby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed here so layout params can be generated from it, but the root is
    // attached by hand afterwards. A null parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.zm_conf_left_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftTopBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it names the view that was missing. The order
    // of these blocks decides which ID is reported when several are absent.
    missingId: {
      id = R.id.imgAudioWatermark;
      AppCompatImageView imgAudioWatermark = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioWatermark == null) {
        break missingId;
      }

      id = R.id.imgBandwidthLimit;
      AppCompatImageView imgBandwidthLimit = ViewBindings.findChildViewById(rootView, id);
      if (imgBandwidthLimit == null) {
        break missingId;
      }

      id = R.id.imgGov;
      AppCompatImageView imgGov = ViewBindings.findChildViewById(rootView, id);
      if (imgGov == null) {
        break missingId;
      }

      id = R.id.imgNDI;
      AppCompatImageView imgNdi = ViewBindings.findChildViewById(rootView, id);
      if (imgNdi == null) {
        break missingId;
      }

      id = R.id.imgRecordAnim;
      ImageView imgRecordAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAnim == null) {
        break missingId;
      }

      id = R.id.imgUnmuteBtn;
      AppCompatImageView imgUnmuteBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgUnmuteBtn == null) {
        break missingId;
      }

      id = R.id.panelFocusMode;
      LinearLayout panelFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (panelFocusMode == null) {
        break missingId;
      }

      id = R.id.panelLiveStream;
      LinearLayout panelLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (panelLiveStream == null) {
        break missingId;
      }

      id = R.id.panelLobby;
      LinearLayout panelLobby = ViewBindings.findChildViewById(rootView, id);
      if (panelLobby == null) {
        break missingId;
      }

      id = R.id.panelRecordBtn;
      LinearLayout panelRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (panelRecordBtn == null) {
        break missingId;
      }

      id = R.id.textLobby;
      TextView textLobby = ViewBindings.findChildViewById(rootView, id);
      if (textLobby == null) {
        break missingId;
      }

      // Needs a LinearLayout root; binding a view of any other type fails with ClassCastException
      // at this cast.
      return new LeftTopBarBinding((LinearLayout) rootView, imgAudioWatermark, imgBandwidthLimit,
          imgGov, imgNdi, imgRecordAnim, imgUnmuteBtn, panelFocusMode, panelLiveStream, panelLobby,
          panelRecordBtn, textLobby);
    }
    // getResourceName yields a package:id/name string, so a missing lobby label is reported ending
    // in id/textLobby.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
