/*
 * Binds the audio option layout to typed fields: a back button, a title bar, a RecyclerView and a
 * title text view under a LinearLayout root. inflate builds the layout detached and hands it to
 * bind. bind resolves each child by id in a fixed order and throws on the first one that is
 * missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * View binding for R.layout.zm_audio_option; all four child views are required.
 */
public final class ZmAudioOptionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's LinearLayout root.
   */
  private final LinearLayout rootView;

  public final ImageButton btnBack;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final RecyclerView recyclerView;

  public final ZMDynTextSizeTextView txtTitle;

  private ZmAudioOptionBinding(LinearLayout rootView, ImageButton btnBack,
      ZMIOSStyleTitlebarLayout panelTitleBar, RecyclerView recyclerView,
      ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.panelTitleBar = panelTitleBar;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmAudioOptionBinding inflate(LayoutInflater inflater) {
    // No parent: the root gets no parent layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  public static ZmAudioOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the root itself; attaching is done separately, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_audio_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmAudioOptionBinding bind(View rootView) {
    // Holds the id being looked up, read after the block to name the missing view.
    int id;
    // Each lookup records its id before searching so that, on the first missing view, the
    // exception names that resource.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout; a different root throws
      // ClassCastException.
      return new ZmAudioOptionBinding((LinearLayout) rootView, btnBack, panelTitleBar, recyclerView,
          txtTitle);
    }
    // Reached only through a break. A layout that lacks txtTitle gets here after the first three
    // lookups succeed, and the message names txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
