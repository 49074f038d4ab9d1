/*
 * View binding for the activity_foldable_conf layout. inflate turns the layout into views, and
 * bind locates the required children by id and exposes them as public fields along with the root
 * ConstraintLayout. The main control layout is found under end_layout, the main content layout
 * under start_layout, and rootLayout is the root view itself.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.ZmMainContentLayout;
import com.belrozo.videobox.conference.ui.view.ZmMobileMainControlLayout;

import us.zoom.uicommon.widget.view.ZmFoldableLayout;
import us.zoom.videomeetings.R;

public final class FoldableConfBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZmMobileMainControlLayout mainControlLayout;

  @NonNull
  public final ZmFoldableLayout foldableLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZmMainContentLayout mainContentLayout;

  private FoldableConfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZmMobileMainControlLayout mainControlLayout,
      @NonNull ZmFoldableLayout foldableLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ZmMainContentLayout mainContentLayout) {
    this.rootView = rootView;
    this.mainControlLayout = mainControlLayout;
    this.foldableLayout = foldableLayout;
    this.rootLayout = rootLayout;
    this.mainContentLayout = mainContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldableConfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldableConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then added by hand, so the
    // returned root is the inflated layout itself. As a result, passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_foldable_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldableConfBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id naming the first child that was not found, which the error message reports.
    missingId: {
      id = R.id.end_layout;
      ZmMobileMainControlLayout mainControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainControlLayout == null) {
        break missingId;
      }

      id = R.id.fodable_layout;
      ZmFoldableLayout foldableLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldableLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.start_layout;
      ZmMainContentLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      return new FoldableConfBinding((ConstraintLayout) rootView, mainControlLayout, foldableLayout,
          rootLayout, mainContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
