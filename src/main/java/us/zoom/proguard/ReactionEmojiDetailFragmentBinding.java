/*
 * Binds the reaction emoji detail list layout. inflate expands the layout, and bind finds the
 * RecyclerView and the ProgressBar by id under a NestedScrollView root. If either is absent, bind
 * throws a NullPointerException that names the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ReactionEmojiDetailFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  private ReactionEmojiDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listView, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionEmojiDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionEmojiDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout parameters. With attachToParent true the
    // parent must be non-null, and it gets the root before bind checks the children.
    View root = inflater.inflate(R.layout.zm_reaction_emoji_detail_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionEmojiDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // list_view is checked before loading_progress, so when both are missing the message names
    // list_view.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a NestedScrollView fails this
      // cast with ClassCastException.
      return new ReactionEmojiDetailFragmentBinding((NestedScrollView) rootView, listView,
          loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
