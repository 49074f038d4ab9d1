/*
 * View binding for a layout whose root is itself the ViewPager, so viewpager and getRoot() return
 * the same object and bind does no id lookup.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import us.zoom.videomeetings.R;

public final class MmContentsViewerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager viewpager;

  private MmContentsViewerBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static MmContentsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmContentsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_contents_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmContentsViewerBinding bind(@NonNull View rootView) {
    // An explicit check turns a null root into a NullPointerException with the message "rootView",
    // whatever the annotation says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPager throws ClassCastException here.
    ViewPager viewpager = (ViewPager) rootView;

    return new MmContentsViewerBinding((ViewPager) rootView, viewpager);
  }
}
