/*
 * Holds typed references for the zm_conf_toolbar_normal_btn layout: its RelativeLayout root, a
 * ToolbarRecycleButton child, and container, which is the root itself. bind looks up only the
 * button by id and throws a NullPointerException naming it if it is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.btrecycle.ToolbarRecycleButton;

import us.zoom.videomeetings.R;

public final class ToolbarNormalBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarRecycleButton toolbarButton;

  @NonNull
  public final RelativeLayout container;

  private ToolbarNormalBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarRecycleButton toolbarButton, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.toolbarButton = toolbarButton;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNormalBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNormalBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root is returned; attaching by hand needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_conf_toolbar_normal_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * toolbarButton is the only id looked up, so it is the only one that can appear in the exception
   * message.
   */
  @NonNull
  public static ToolbarNormalBtnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.toolbarButton;
      ToolbarRecycleButton toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      // container is not found by id; it is the same root cast again, so container and getRoot()
      // return one and the same view.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ToolbarNormalBtnBinding((RelativeLayout) rootView, toolbarButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
