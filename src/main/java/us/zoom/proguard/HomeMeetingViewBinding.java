/*
 * Wraps an inflated meeting card layout and exposes five of its child views as typed, non-null
 * fields. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and only builds the binding once
 * every lookup succeeds. If any lookup fails, it throws instead of returning a partial binding.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import us.zoom.videomeetings.R;

public final class HomeMeetingViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final RecyclerView transferListView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNoUpcoming;

  @NonNull
  public final TextView txtTimer;

  private HomeMeetingViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageFilterView imageView, @NonNull RecyclerView transferListView,
      @NonNull TextView txtDate, @NonNull TextView txtNoUpcoming, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.transferListView = transferListView;
    this.txtDate = txtDate;
    this.txtNoUpcoming = txtNoUpcoming;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and its root layout params are not resolved
   * against any container.
   */
  @NonNull
  public static HomeMeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static HomeMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, but parent still supplies layout
    // params; attaching is then done explicitly below so bind always receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.zm_fragment_home_meeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMeetingViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it identifies exactly the child that was
    // not found.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.imageView;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.transferAndUpComingListView;
      RecyclerView transferListView = ViewBindings.findChildViewById(rootView, id);
      if (transferListView == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNoUpcoming;
      TextView txtNoUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (txtNoUpcoming == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type fails
      // here with a ClassCastException.
      return new HomeMeetingViewBinding((MaterialCardView) rootView, imageView, transferListView,
          txtDate, txtNoUpcoming, txtTimer);
    }
    // Turns the numeric ID into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
