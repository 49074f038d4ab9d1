/*
 * Binds the zm_fragment_reorder_gallery layout: a LinearLayout root with a close button, a title
 * bar layout, a RecyclerView and a title text view. inflate creates the layout unattached,
 * attaches it with addView if asked, and passes the root to bind. bind checks the children in the
 * order close button, title bar, recycler view, title text, and stops at the first one that is
 * absent. It then throws a NullPointerException naming that view's resource. The binding is built
 * only when all four children are present.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ReorderGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZMDynTextSizeTextView titleText;

  private ReorderGalleryBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull RecyclerView recyclerView,
      @NonNull ZMDynTextSizeTextView titleText) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReorderGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.zm_fragment_reorder_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderGalleryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported by name if that view is missing.
    int id;
    // The error lines are reached only through a break, with id left on the lookup that failed.
    missingId: {
      id = R.id.btnClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if both recyclerView and txtTitle were missing, the error names recyclerView,
      // because the lookups stop at the first failure.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException at
      // this point.
      return new ReorderGalleryBinding((LinearLayout) rootView, closeButton, titleBar,
          recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
