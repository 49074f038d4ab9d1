/*
 * Gives typed access to an emoji row holding an emoji text view and a shortcut text view. inflate
 * builds the row from its layout resource and passes the root to bind, which looks up the emoji
 * view first and then the shortcut. It throws for the first one missing and casts the root to
 * LinearLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.EmojiTextView;

import us.zoom.videomeetings.R;

public final class ZmContactsEmojiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiTextView emojiTextView;

  @NonNull
  public final TextView shortcutView;

  private ZmContactsEmojiItemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView emojiTextView, @NonNull TextView shortcutView) {
    this.rootView = rootView;
    this.emojiTextView = emojiTextView;
    this.shortcutView = shortcutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmContactsEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmContactsEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the row root; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.zm_contacts_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmContactsEmojiItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.emojiTextView;
      EmojiTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.shortcut;
      TextView shortcutView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ZmContactsEmojiItemBinding((LinearLayout) rootView, emojiTextView, shortcutView);
    }
    // For example, a row with the emoji view but no shortcut view breaks out with id still set to
    // R.id.shortcut, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
