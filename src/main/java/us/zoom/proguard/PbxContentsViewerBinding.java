/*
 * Binds the zm_pbx_contents_viewer layout, whose root is itself the ViewPager. bind does no child
 * lookup, and the same object fills both the root and viewPager.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class PbxContentsViewerBinding implements ViewBinding {
  @NonNull private final ViewPager rootView;

  @NonNull public final ViewPager viewPager;

  private PbxContentsViewerBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static PbxContentsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because the root is added to it
   * manually after inflating.
   */
  @NonNull
  public static PbxContentsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_pbx_contents_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbxContentsViewerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named "rootView". A root that is not a
    // ViewPager fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    ViewPager viewPager = (ViewPager) rootView;

    return new PbxContentsViewerBinding(viewPager, viewPager);
  }
}
