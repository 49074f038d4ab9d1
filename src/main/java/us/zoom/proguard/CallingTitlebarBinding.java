/*
 * Binds the zm_calling_titlebar layout. inflate creates the layout, and bind looks up the
 * caller-name and calling-message TextViews and keeps them with the root. The root is stored both
 * as rootView and as containerView, so the layout's root must be a LinearLayout. If a required
 * child is missing, bind throws NullPointerException naming that view's resource.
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

public final class CallingTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView txtCallerName;

  @NonNull
  public final TextView txtMsgCalling;

  private CallingTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView, @NonNull TextView txtCallerName,
      @NonNull TextView txtMsgCalling) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.txtCallerName = txtCallerName;
    this.txtMsgCalling = txtMsgCalling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallingTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand. This means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_calling_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingTitlebarBinding bind(@NonNull View rootView) {

    LinearLayout containerView = (LinearLayout) rootView;

    // id always holds the view currently being looked up, so the exception below names the first
    // view that is missing.
    int id = R.id.txtCallerName;
    TextView txtCallerName = ViewBindings.findChildViewById(rootView, id);
    if (txtCallerName != null) {
      id = R.id.txtMsgCalling;
      TextView txtMsgCalling = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgCalling != null) {
        return new CallingTitlebarBinding((LinearLayout) rootView, containerView, txtCallerName,
            txtMsgCalling);
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
