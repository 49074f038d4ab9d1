/*
 * Binds the views of the zm_cmr_full_storage layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and either returns a holder
 * of all four children or throws. The holder keeps the root for getRoot and exposes the two
 * LinearLayout rows and two TextViews as public final fields for callers to wire up.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CmrFullStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llGoToWeb;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private CmrFullStorageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llGoToWeb, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llGoToWeb = llGoToWeb;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmrFullStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmrFullStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. When asked, that root is added to the parent afterwards, so bind always receives
    // it.
    View root = inflater.inflate(R.layout.zm_cmr_full_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmrFullStorageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, once a lookup returns null and the block is left, id
      // still names the view that was absent. Lookups run in field order and stop at the first
      // miss.
      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llGoToWeb;
      LinearLayout llGoToWeb = ViewBindings.findChildViewById(rootView, id);
      if (llGoToWeb == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, since it is cast here.
      return new CmrFullStorageBinding((LinearLayout) rootView, llClose, llGoToWeb, txtSubTitle,
          txtTitle);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
