/*
 * Holds typed references to the views of the reaction emoji sample layout: six emoji TextViews,
 * delete and more ImageViews, and two RelativeLayouts. inflate builds the layout from its resource
 * and passes it to bind, which resolves all ten children by ID and builds the binding only if none
 * is missing. Otherwise bind throws a NullPointerException naming the first missing view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ReactionEmojiSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RelativeLayout delActionLayout;

  @NonNull
  public final TextView emoji1;

  @NonNull
  public final TextView emoji2;

  @NonNull
  public final TextView emoji3;

  @NonNull
  public final TextView emoji4;

  @NonNull
  public final TextView emoji5;

  @NonNull
  public final TextView emoji6;

  @NonNull
  public final RelativeLayout moreActionLayout;

  private ReactionEmojiSampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
      @NonNull ImageView btnMore, @NonNull RelativeLayout delActionLayout,
      @NonNull TextView emoji1, @NonNull TextView emoji2, @NonNull TextView emoji3,
      @NonNull TextView emoji4, @NonNull TextView emoji5, @NonNull TextView emoji6,
      @NonNull RelativeLayout moreActionLayout) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnMore = btnMore;
    this.delActionLayout = delActionLayout;
    this.emoji1 = emoji1;
    this.emoji2 = emoji2;
    this.emoji3 = emoji3;
    this.emoji4 = emoji4;
    this.emoji5 = emoji5;
    this.emoji6 = emoji6;
    this.moreActionLayout = moreActionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ReactionEmojiSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionEmojiSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens separately below, so a
    // parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_reaction_emoji_sample_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionEmojiSampleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID reported in the exception.
    int id;
    // Lookups run in a fixed order: the two image views, the delete layout, emoji1 through emoji6,
    // then the more layout. The first miss jumps past the return with id left at that view's ID.
    missingId: {
      id = R.id.btn_del;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.delActionLayout;
      RelativeLayout delActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (delActionLayout == null) {
        break missingId;
      }

      // Each emoji view is checked on its own; if emoji4 is missing, emoji1 to emoji3 were already
      // found and the exception names emoji4.
      id = R.id.emoji1;
      TextView emoji1 = ViewBindings.findChildViewById(rootView, id);
      if (emoji1 == null) {
        break missingId;
      }

      id = R.id.emoji2;
      TextView emoji2 = ViewBindings.findChildViewById(rootView, id);
      if (emoji2 == null) {
        break missingId;
      }

      id = R.id.emoji3;
      TextView emoji3 = ViewBindings.findChildViewById(rootView, id);
      if (emoji3 == null) {
        break missingId;
      }

      id = R.id.emoji4;
      TextView emoji4 = ViewBindings.findChildViewById(rootView, id);
      if (emoji4 == null) {
        break missingId;
      }

      id = R.id.emoji5;
      TextView emoji5 = ViewBindings.findChildViewById(rootView, id);
      if (emoji5 == null) {
        break missingId;
      }

      id = R.id.emoji6;
      TextView emoji6 = ViewBindings.findChildViewById(rootView, id);
      if (emoji6 == null) {
        break missingId;
      }

      id = R.id.moreActionLayout;
      RelativeLayout moreActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreActionLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a LinearLayout root that holds all
      // these IDs.
      return new ReactionEmojiSampleBinding((LinearLayout) rootView, btnDel, btnMore, delActionLayout,
          emoji1, emoji2, emoji3, emoji4, emoji5, emoji6, moreActionLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
