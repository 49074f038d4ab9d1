/*
 * Binds the virtual background screen's layout to typed fields: two text buttons, a video preview,
 * a list and a tip label. The inflate overloads inflate the layout unattached, optionally add it
 * to the parent, and then call bind. bind looks up each child by id and throws with the missing
 * view's resource name if any lookup fails. The root must be a FrameLayout, because bind casts it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class VirtualBackgroundFragmentBinding implements androidx.viewbinding.ViewBinding {
  private final FrameLayout rootView;

  public final ZMTextButton btnClose;

  public final ZMTextButton btnRemove;

  public final ZmPreviewVideoView previewVideoView;

  public final RecyclerView recyclerView;

  /**
   * Bound from the layout id tipVB, which differs from the field name.
   */
  public final TextView tipView;

  private VirtualBackgroundFragmentBinding(FrameLayout rootView,
      ZMTextButton btnClose, ZMTextButton btnRemove,
      ZmPreviewVideoView previewVideoView, RecyclerView recyclerView,
      TextView tipView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRemove = btnRemove;
    this.previewVideoView = previewVideoView;
    this.recyclerView = recyclerView;
    this.tipView = tipView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VirtualBackgroundFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VirtualBackgroundFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.zm_virtual_background_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VirtualBackgroundFragmentBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so on a break it identifies the first view not found, and
    // later lookups are skipped.
    missingId: {
      id = R.id.btnClose;
      ZMTextButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ZMTextButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.previewVideoView;
      ZmPreviewVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipVB;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new VirtualBackgroundFragmentBinding((FrameLayout) rootView, btnClose, btnRemove,
          previewVideoView, recyclerView, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
