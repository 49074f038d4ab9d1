/*
 * Binds a tip layout's content panel and text view to typed fields. inflate builds the layout and
 * delegates to bind, which throws with the resource name of the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardShareTipBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout panelTipContent;

  @NonNull
  public final TextView tvContent;

  private WhiteboardShareTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout panelTipContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.panelTipContent = panelTipContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardShareTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardShareTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params but not attached; when
    // attachToParent is true, parent must be non-null and the view is added here.
    View root = inflater.inflate(R.layout.zm_whiteboard_share_temporary_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardShareTipBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id last looked up, so breaking out names exactly the view that was missing,
    // with panelTipContent checked before tvContent.
    missingId: {
      id = R.id.panelTipContent;
      RelativeLayout panelTipContent = ViewBindings.findChildViewById(rootView, id);
      if (panelTipContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails before any binding is returned.
      return new WhiteboardShareTipBinding((RelativeLayout) rootView, panelTipContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
