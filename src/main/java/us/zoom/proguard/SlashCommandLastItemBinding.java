/*
 * Binds the last-used slash command row layout, a LinearLayout with two text views, to typed
 * fields and fails fast if either child is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

@SuppressWarnings("all")
public final class SlashCommandLastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slashCommandItemLastUsed;

  @NonNull
  public final TextView slashCommandItemLastUsedPrefix;

  /**
   * Only bind creates instances, and only after both children are found.
   */
  private SlashCommandLastItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView slashCommandItemLastUsed,
      @NonNull TextView slashCommandItemLastUsedPrefix) {
    this.rootView = rootView;
    this.slashCommandItemLastUsed = slashCommandItemLastUsed;
    this.slashCommandItemLastUsedPrefix = slashCommandItemLastUsedPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlashCommandLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand when attachToParent is true,
   * so parent must be non-null in that case; bind then resolves the children.
   */
  @NonNull
  public static SlashCommandLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_slash_command_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlashCommandLastItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up when a check fails, so the exception names the missing view.
    int id;
    // Breaking out of the labelled block skips the return and reaches the throw.
    missingId: {
      id = R.id.slash_command_item_last_used;
      TextView slashCommandItemLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemLastUsed == null) {
        break missingId;
      }

      id = R.id.slash_command_item_last_used_prefix;
      TextView slashCommandItemLastUsedPrefix = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandItemLastUsedPrefix == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new SlashCommandLastItemBinding((LinearLayout) rootView, slashCommandItemLastUsed,
          slashCommandItemLastUsedPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
