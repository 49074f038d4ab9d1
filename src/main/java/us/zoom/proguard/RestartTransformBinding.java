/*
 * Binds the views of the restart-process transform layout to typed fields: two images, a
 * LinearLayout and two text views under a FrameLayout root. Both inflate overloads inflate that
 * layout and send its root to bind. bind looks up the five children one by one and builds the
 * binding only when every lookup succeeds; otherwise it throws naming the first missing view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

@SuppressWarnings("unused")
public final class RestartTransformBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the given view to
   * FrameLayout, so a root of another class fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImgView;

  @NonNull
  public final ImageView transformImgView;

  @NonNull
  public final LinearLayout transformLayout;

  @NonNull
  public final TextView transformText;

  @NonNull
  public final TextView transformTextTips;

  private RestartTransformBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowImgView,
      @NonNull ImageView transformImgView, @NonNull LinearLayout transformLayout,
      @NonNull TextView transformText, @NonNull TextView transformTextTips) {
    this.rootView = rootView;
    this.arrowImgView = arrowImgView;
    this.transformImgView = transformImgView;
    this.transformLayout = transformLayout;
    this.transformText = transformText;
    this.transformTextTips = transformTextTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestartTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestartTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // through addView below, so parent must not be null then.
    View root = inflater.inflate(R.layout.zm_restart_process_transfrom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestartTransformBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that after a break it still identifies the view that was not
    // found. For example, it names transformText when the layout has the first three children but
    // not the fourth.
    int id;
    missingId: {
      id = R.id.arrowImgView;
      ImageView arrowImgView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImgView == null) {
        break missingId;
      }

      id = R.id.transformImgView;
      ImageView transformImgView = ViewBindings.findChildViewById(rootView, id);
      if (transformImgView == null) {
        break missingId;
      }

      id = R.id.transformLayout;
      LinearLayout transformLayout = ViewBindings.findChildViewById(rootView, id);
      if (transformLayout == null) {
        break missingId;
      }

      id = R.id.transformText;
      TextView transformText = ViewBindings.findChildViewById(rootView, id);
      if (transformText == null) {
        break missingId;
      }

      id = R.id.transformTextTips;
      TextView transformTextTips = ViewBindings.findChildViewById(rootView, id);
      if (transformTextTips == null) {
        break missingId;
      }

      return new RestartTransformBinding((FrameLayout) rootView, arrowImgView, transformImgView,
          transformLayout, transformText, transformTextTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
