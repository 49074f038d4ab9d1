/*
 * Holds typed references to the views of the video emoji reaction layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up each child by
 * id in a fixed order and either returns a binding holding all seven views or throws, naming the
 * first id it could not find. Callers read the public final fields directly, and the binding keeps
 * no other state.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belrozo.videobox.view.EmojiTextView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Binding for the video emoji reaction layout; every child view is required.
 */
public final class ZmLayoutVideoEmojiReactionBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView emojiAnim;

  @NonNull
  public final ImageView emojiNormal;

  @NonNull
  public final ImageView emojiNvf;

  @NonNull
  public final ZMCommonTextView emojiNvfText;

  @NonNull
  public final ImageView emojiRaiseHand;

  @NonNull
  public final EmojiTextView emojiText;

  @NonNull
  public final LinearLayout panelEmojiNvf;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ZmLayoutVideoEmojiReactionBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView emojiAnim, @NonNull ImageView emojiNormal,
      @NonNull ImageView emojiNvf, @NonNull ZMCommonTextView emojiNvfText,
      @NonNull ImageView emojiRaiseHand, @NonNull EmojiTextView emojiText,
      @NonNull LinearLayout panelEmojiNvf) {
    this.rootView = rootView;
    this.emojiAnim = emojiAnim;
    this.emojiNormal = emojiNormal;
    this.emojiNvf = emojiNvf;
    this.emojiNvfText = emojiNvfText;
    this.emojiRaiseHand = emojiRaiseHand;
    this.emojiText = emojiText;
    this.panelEmojiNvf = panelEmojiNvf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmLayoutVideoEmojiReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoEmojiReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand; attachToParent=true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.zm_layout_video_emoji_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoEmojiReactionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block breaks out it names the first view that was
    // not found.
    int id;
    // Every failed lookup leaves the block through break; the block's last statement is a return,
    // so control never falls out of it.
    missingId: {
      id = R.id.emoji_anim;
      // The generic result is assigned to the declared type, so a view of another class under this
      // id fails here with ClassCastException instead of the missing-view message.
      LottieAnimationView emojiAnim = ViewBindings.findChildViewById(rootView, id);
      if (emojiAnim == null) {
        break missingId;
      }

      id = R.id.emoji_normal;
      ImageView emojiNormal = ViewBindings.findChildViewById(rootView, id);
      if (emojiNormal == null) {
        break missingId;
      }

      id = R.id.emoji_nvf;
      ImageView emojiNvf = ViewBindings.findChildViewById(rootView, id);
      if (emojiNvf == null) {
        break missingId;
      }

      id = R.id.emoji_nvf_text;
      ZMCommonTextView emojiNvfText = ViewBindings.findChildViewById(rootView, id);
      if (emojiNvfText == null) {
        break missingId;
      }

      id = R.id.emoji_raise_hand;
      ImageView emojiRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (emojiRaiseHand == null) {
        break missingId;
      }

      id = R.id.emoji_text;
      EmojiTextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      id = R.id.panel_emoji_nvf;
      LinearLayout panelEmojiNvf = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiNvf == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ZmLayoutVideoEmojiReactionBinding((LinearLayout) rootView, emojiAnim, emojiNormal,
          emojiNvf, emojiNvfText, emojiRaiseHand, emojiText, panelEmojiNvf);
    }
    // Reached only by a break. The exception message carries the resource name of the missing
    // view, for example "pkg:id/emoji_text".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no try block and a missing view
    // surfaces at runtime unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
