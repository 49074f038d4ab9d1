/*
 * View binding for the zm_message_thread_deleted layout. inflate builds the tree, then bind
 * resolves five child views by id and uses the root LinearLayout itself as threadRoot. The first
 * view not found makes bind throw a NullPointerException naming its id, so a returned binding has
 * no null fields.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;

import us.zoom.videomeetings.R;

public final class ThreadDeletedMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * Holds the ViewStub found at bind time. Inflating the stub replaces it in the hierarchy, but
   * this field keeps pointing at the stub object.
   */
  @NonNull
  public final ViewStub messageHeader;

  /**
   * Same object as rootView; bind assigns the root directly.
   */
  @NonNull
  public final LinearLayout threadRoot;

  @NonNull
  public final LinearLayout textMessagePanel;

  @NonNull
  public final EmojiTextView txtMessage;

  @NonNull
  public final ImageView starredImage;

  private ThreadDeletedMessageBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull ViewStub messageHeader, @NonNull LinearLayout threadRoot,
      @NonNull LinearLayout textMessagePanel, @NonNull EmojiTextView txtMessage,
      @NonNull ImageView starredImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageHeader = messageHeader;
    this.threadRoot = threadRoot;
    this.textMessagePanel = textMessagePanel;
    this.txtMessage = txtMessage;
    this.starredImage = starredImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadDeletedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params from XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadDeletedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; attaching is done below. A true flag needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.zm_message_thread_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadDeletedMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the error.
    int id;
    // A failed lookup breaks to the throw below, carrying the id of that lookup.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      // Cannot fail and leaves id unchanged. It throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout threadRoot = (LinearLayout) rootView;

      id = R.id.panel_textMessage;
      LinearLayout textMessagePanel = ViewBindings.findChildViewById(rootView, id);
      if (textMessagePanel == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView starredImage = ViewBindings.findChildViewById(rootView, id);
      if (starredImage == null) {
        break missingId;
      }

      // rootView is passed as both root and threadRoot, so the two fields share one view.
      return new ThreadDeletedMessageBinding((LinearLayout) rootView, avatar, messageHeader,
          threadRoot, textMessagePanel, txtMessage, starredImage);
    }
    // Converts the numeric id to its package:type/entry name. For example, a missing txtMessage is
    // reported with R.id.txtMessage's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
