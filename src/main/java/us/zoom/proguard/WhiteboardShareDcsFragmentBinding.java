/*
 * Binds the whiteboard share DCS fragment layout, a RelativeLayout root holding a back button, a
 * ZmWhiteboardShareDCSView, a title bar and title text. inflate creates the view unattached, adds
 * it to the parent only when asked, and passes it to bind. bind looks up the four children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so no partly
 * filled binding is ever returned.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.share.dcs.ZmWhiteboardShareDCSView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class WhiteboardShareDcsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as the custom view class, so the view at this id must be that class or a subclass, or
   * the lookup fails with ClassCastException.
   */
  @NonNull
  public final ZmWhiteboardShareDCSView whiteboardShareView;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final ZMDynTextSizeTextView titleText;

  private WhiteboardShareDcsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ZmWhiteboardShareDCSView whiteboardShareView,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull ZMDynTextSizeTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.whiteboardShareView = whiteboardShareView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardShareDcsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardShareDcsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back and can be handed
    // to bind.
    View root = inflater.inflate(R.layout.zm_whiteboard_share_dcs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardShareDcsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The backButton field is filled from the btnBack id; because lookups run in this order,
      // btnBack is the id reported when several views are missing.
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mZmWhiteboardShareDCSView;
      ZmWhiteboardShareDCSView whiteboardShareView = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardShareView == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Last required child; once it is found, construction can no longer fail on a missing view.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new WhiteboardShareDcsFragmentBinding((RelativeLayout) rootView, backButton,
          whiteboardShareView, titleBar, titleText);
    }
    // id still holds the id of the failed lookup, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
