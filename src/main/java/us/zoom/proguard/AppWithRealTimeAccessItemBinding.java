/*
 * View binding for the zm_app_with_real_time_access_item layout. inflate builds the view tree,
 * then bind looks up ten child views by id and stores them with the root LinearLayout in final
 * fields. If any lookup fails, bind throws immediately, so a layout without one of these views
 * fails at bind time instead of causing a null access later.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

/**
 * Instances exist only through bind, so every public field is non-null once a binding is returned.
 */
public final class AppWithRealTimeAccessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icAudio;

  @NonNull
  public final TextView icChat;

  @NonNull
  public final TextView icFiles;

  @NonNull
  public final TextView icVideo;

  @NonNull
  public final AvatarView imgAppIcon;

  @NonNull
  public final ImageButton imgOpenUrl;

  @NonNull
  public final LinearLayout panelUsedBy;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtUsedBy;

  /**
   * Private, so the only way to build one is bind, which has already checked each argument for
   * null.
   */
  private AppWithRealTimeAccessItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView icAudio, @NonNull TextView icChat, @NonNull TextView icFiles,
      @NonNull TextView icVideo, @NonNull AvatarView imgAppIcon, @NonNull ImageButton imgOpenUrl,
      @NonNull LinearLayout panelUsedBy, @NonNull ProgressBar processBar,
      @NonNull TextView txtAppName, @NonNull TextView txtUsedBy) {
    this.rootView = rootView;
    this.icAudio = icAudio;
    this.icChat = icChat;
    this.icFiles = icFiles;
    this.icVideo = icVideo;
    this.imgAppIcon = imgAppIcon;
    this.imgOpenUrl = imgOpenUrl;
    this.panelUsedBy = panelUsedBy;
    this.processBar = processBar;
    this.txtAppName = txtAppName;
    this.txtUsedBy = txtUsedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWithRealTimeAccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root element in XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWithRealTimeAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params; attaching is done
    // explicitly below. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.zm_app_with_real_time_access_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWithRealTimeAccessItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the error.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and landing
    // on the throw below with id still set to the failed lookup.
    missingId: {
      id = R.id.icAudio;
      TextView icAudio = ViewBindings.findChildViewById(rootView, id);
      if (icAudio == null) {
        break missingId;
      }

      id = R.id.icChat;
      TextView icChat = ViewBindings.findChildViewById(rootView, id);
      if (icChat == null) {
        break missingId;
      }

      id = R.id.icFiles;
      TextView icFiles = ViewBindings.findChildViewById(rootView, id);
      if (icFiles == null) {
        break missingId;
      }

      id = R.id.icVideo;
      TextView icVideo = ViewBindings.findChildViewById(rootView, id);
      if (icVideo == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      AvatarView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.imgOpenUrl;
      ImageButton imgOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenUrl == null) {
        break missingId;
      }

      id = R.id.panelUsedBy;
      LinearLayout panelUsedBy = ViewBindings.findChildViewById(rootView, id);
      if (panelUsedBy == null) {
        break missingId;
      }

      id = R.id.processbar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txtUsedBy;
      TextView txtUsedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedBy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root is another type throws
      // ClassCastException here.
      return new AppWithRealTimeAccessItemBinding((LinearLayout) rootView, icAudio, icChat, icFiles,
          icVideo, imgAppIcon, imgOpenUrl, panelUsedBy, processBar, txtAppName, txtUsedBy);
    }
    // Turns the numeric id into its resource name, such as package:id/entry, so the error names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if txtAppName is absent, every earlier lookup succeeds, id is R.id.txtAppName,
    // and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
