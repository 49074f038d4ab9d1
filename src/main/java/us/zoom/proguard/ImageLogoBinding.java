/*
 * Holds typed references to the zm_new_joinflow_imagelogo layout, a LinearLayout holding one
 * AppCompatImageView and two ZMCommonTextView fields. Both inflate overloads pass the new tree to
 * bind. bind looks up the three children and throws with the missing ID's resource name if any is
 * absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ImageLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ZMCommonTextView txLogoDes;

  @NonNull
  public final ZMCommonTextView txLogoTitle;

  private ImageLogoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgLogo,
      @NonNull ZMCommonTextView txLogoDes, @NonNull ZMCommonTextView txLogoTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txLogoDes = txLogoDes;
    this.txLogoTitle = txLogoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; it is added to parent afterwards
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_new_joinflow_imagelogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLogoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so a failed lookup is reported by name.
    int id;
    missingId: {
      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txLogoDes;
      ZMCommonTextView txLogoDes = ViewBindings.findChildViewById(rootView, id);
      if (txLogoDes == null) {
        break missingId;
      }

      id = R.id.txLogoTitle;
      ZMCommonTextView txLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txLogoTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout.
      return new ImageLogoBinding((LinearLayout) rootView, imgLogo, txLogoDes, txLogoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
