/*
 * Holds typed references to the views of a recording-controls row, obtained either by inflating
 * that layout or by binding an already inflated tree; bind checks that every required child exists
 * and fails with the missing id's resource name.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemMoreRecordBinding implements ViewBinding {
  /**
   * Same object as containerLayout, since bind uses the root itself for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPauseRecord;

  @NonNull
  public final ImageView btnStopRecord;

  @NonNull
  public final ImageView imgRecording;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ProgressBar progressStartingRecord;

  @NonNull
  public final TextView txtRecordStatus;

  private ZmItemMoreRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPauseRecord, @NonNull ImageView btnStopRecord,
      @NonNull ImageView imgRecording, @NonNull LinearLayout containerLayout,
      @NonNull ProgressBar progressStartingRecord, @NonNull TextView txtRecordStatus) {
    this.rootView = rootView;
    this.btnPauseRecord = btnPauseRecord;
    this.btnStopRecord = btnStopRecord;
    this.imgRecording = imgRecording;
    this.containerLayout = containerLayout;
    this.progressStartingRecord = progressStartingRecord;
    this.txtRecordStatus = txtRecordStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmItemMoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmItemMoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_item_more_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmItemMoreRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path, with id still holding the
    // id that was being looked up.
    missingId: {
      id = R.id.btn_pause_record;
      ImageView btnPauseRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseRecord == null) {
        break missingId;
      }

      id = R.id.btn_stop_record;
      ImageView btnStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecord == null) {
        break missingId;
      }

      id = R.id.imgRecording;
      ImageView imgRecording = ViewBindings.findChildViewById(rootView, id);
      if (imgRecording == null) {
        break missingId;
      }

      // The root doubles as the container; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.progressStartingRecord;
      ProgressBar progressStartingRecord = ViewBindings.findChildViewById(rootView, id);
      if (progressStartingRecord == null) {
        break missingId;
      }

      id = R.id.txtRecordStatus;
      TextView txtRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordStatus == null) {
        break missingId;
      }

      return new ZmItemMoreRecordBinding((LinearLayout) rootView, btnPauseRecord, btnStopRecord,
          imgRecording, containerLayout, progressStartingRecord, txtRecordStatus);
    }
    // getResourceName turns the numeric id into its readable name, so the message names the absent
    // view, for example the stop button if only btn_stop_record is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
