/*
 * Wraps the search-bar layout, whose root is itself a LinearLayout, in a view-binding object; both
 * inflate overloads end in bind, so getRoot and searchBar return the same view.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public final class DummySearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchBar;

  private DummySearchBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummySearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummySearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; when attachToParent
    // is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.zm_meeting_dummy_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummySearchBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the search bar itself; the cast fails with ClassCastException if the view is not
    // a LinearLayout.
    LinearLayout searchBar = (LinearLayout) rootView;

    return new DummySearchBarBinding((LinearLayout) rootView, searchBar);
  }
}
