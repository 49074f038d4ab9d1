/*
 * Gives typed access to the views of one list item with an avatar, a name, a message and a time.
 * inflate builds the item from its layout resource and passes the new root to bind. bind looks up
 * each child by id in a fixed order and throws, naming the id, at the first one that is absent.
 * The root LinearLayout is both what getRoot returns and the itemLayout field.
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
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class ExistingMucItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  /**
   * Not a separate child: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ZMSimpleEmojiTextView mucName;

  @NonNull
  public final EmojiTextView messageView;

  @NonNull
  public final TextView timeView;

  private ExistingMucItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull LinearLayout itemLayout, @NonNull ZMSimpleEmojiTextView mucName,
      @NonNull EmojiTextView messageView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.itemLayout = itemLayout;
    this.mucName = mucName;
    this.messageView = messageView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingMucItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingMucItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value; it is added
    // by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.existing_muc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingMucItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.mucName;
      ZMSimpleEmojiTextView mucName = ViewBindings.findChildViewById(rootView, id);
      if (mucName == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new ExistingMucItemBinding((LinearLayout) rootView, avatarView, itemLayout, mucName,
          messageView, timeView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
