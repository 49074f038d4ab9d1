/*
 * Binds the tablet IM layout's content area, navigation rail and view pager to typed fields.
 * inflate needs a parent, inflates the layout into it and binds from the parent, so the parent
 * becomes the root view. bind looks up each required child by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.navigation.ZMNavigationView;

import java.util.Objects;

import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public final class ImViewTabletBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ZMNavigationView navigationRail;

  @NonNull
  public final ZMViewPager viewPager;

  private ImViewTabletBinding(@NonNull View rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ZMNavigationView navigationRail, @NonNull ZMViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.navigationRail = navigationRail;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewTabletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once on a null parent, because the layout is inflated into it and the parent then
    // serves as the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.zm_imview_tablet, parent);
    return bind(parent);
  }

  @NonNull
  public static ImViewTabletBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in order, so when several children are absent the error names contentLayout
    // first, then navigation_rail, then viewpager.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.navigation_rail;
      ZMNavigationView navigationRail = ViewBindings.findChildViewById(rootView, id);
      if (navigationRail == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ZMViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ImViewTabletBinding(rootView, contentLayout, navigationRail, viewPager);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
