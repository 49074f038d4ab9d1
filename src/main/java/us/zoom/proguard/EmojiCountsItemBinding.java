/*
 * Binds the zm_emoji_counts_item layout. inflate builds the tree, and bind collects the count
 * text, image and emoji text view by id, throwing with the name of the first missing id. The root
 * LinearLayout serves both as getRoot and as itemContainer.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.EmojiTextView;

import us.zoom.videomeetings.R;

public final class EmojiCountsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emojiCount;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final EmojiTextView emojiText;

  private EmojiCountsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView emojiCount,
      @NonNull LinearLayout itemContainer, @NonNull ImageView emojiImg,
      @NonNull EmojiTextView emojiText) {
    this.rootView = rootView;
    this.emojiCount = emojiCount;
    this.itemContainer = itemContainer;
    this.emojiImg = emojiImg;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiCountsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiCountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the item root; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.zm_emoji_counts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiCountsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emojiCount, emojiImg, emojiTextView, and the first one that is null
    // ends the block with id still holding its value.
    missingId: {
      id = R.id.emojiCount;
      TextView emojiCount = ViewBindings.findChildViewById(rootView, id);
      if (emojiCount == null) {
        break missingId;
      }

      // itemContainer is the root itself rather than a looked-up child, so it cannot be missing
      // and is the same object getRoot returns.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.emojiImg;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      // The emojiText field comes from the view whose id is emojiTextView, so the field and id
      // names differ.
      id = R.id.emojiTextView;
      EmojiTextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      return new EmojiCountsItemBinding((LinearLayout) rootView, emojiCount, itemContainer,
          emojiImg, emojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
