/*
 * Binds the zm_search_item_recent_search layout: a LinearLayout root holding a clear ImageButton
 * and a ZMSimpleEmojiTextView. inflate builds the layout unattached, adds it to the parent if
 * asked, and then calls bind. bind looks for the clear button first and the text second. The first
 * view not found ends the lookup, and its resource name goes into a NullPointerException.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class RecentSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ZMSimpleEmojiTextView recentSearchText;

  private RecentSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clearButton,
      @NonNull ZMSimpleEmojiTextView recentSearchText) {
    this.root = rootView;
    this.clearButton = clearButton;
    this.recentSearchText = recentSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_search_item_recent_search, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported by name if that view is missing.
    int id;
    // Leaving this block by break is the only way to reach the error lines, and id then holds the
    // id of the view that was not found.
    missingId: {
      id = R.id.btn_clear_item;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.txt_item_recent_search;
      ZMSimpleEmojiTextView recentSearchText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when both children
      // were found.
      return new RecentSearchItemBinding((LinearLayout) rootView, clearButton, recentSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
