/*
 * Binding for the whiteboard pages layout, which is inflated straight into a required parent. That
 * parent then serves as the binding's root, and its pages recycler view is the only child looked
 * up.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class WhiteboardPagesBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZMRecyclerView pagesRv;

  private WhiteboardPagesBinding(@NonNull View rootView, @NonNull ZMRecyclerView pagesRv) {
    this.rootView = rootView;
    this.pagesRv = pagesRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardPagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at runtime despite the annotation, since the layout must be
    // inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent.
    inflater.inflate(R.layout.zm_whiteboard_pages_view, parent);
    // The parent is bound rather than the inflated layout, so getRoot returns the caller's parent.
    return bind(parent);
  }

  @NonNull
  public static WhiteboardPagesBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.pagesRv;
      ZMRecyclerView pagesRv = ViewBindings.findChildViewById(rootView, id);
      if (pagesRv == null) {
        break missingId;
      }

      return new WhiteboardPagesBinding(rootView, pagesRv);
    }
    // Reached only when pagesRv is absent; the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
