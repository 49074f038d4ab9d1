/*
 * Inflates or wraps the share-item layout and keeps typed references to its presence indicator,
 * contact-name view and group-type label. Both inflate overloads end in bind, which can also be
 * called with an existing root. bind finds all three children before it calls the private
 * constructor, so a binding that is returned always has every view.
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

import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PresenceStateView imgPresence;

  @NonNull
  public final ZMSimpleEmojiTextView txtContactName;

  @NonNull
  public final TextView txtGroupType;

  private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull PresenceStateView imgPresence,
      @NonNull ZMSimpleEmojiTextView txtContactName, @NonNull TextView txtGroupType) {
    this.rootView = rootView;
    this.imgPresence = imgPresence;
    this.txtContactName = txtContactName;
    this.txtGroupType = txtGroupType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. The explicit addView
    // below does the attaching, so bind receives the inflated root rather than the parent that an
    // attaching inflate returns.
    View root = inflater.inflate(R.layout.zm_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches. The first missing view breaks out with its own id
    // still in id, checked in the order presence, contact name, then group type.
    missingId: {
      id = R.id.imgPresence;
      PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.txtContactName;
      ZMSimpleEmojiTextView txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      id = R.id.txtGroupType;
      TextView txtGroupType = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ShareItemBinding((LinearLayout) rootView, imgPresence, txtContactName,
          txtGroupType);
    }
    // Resolves the failing id to its resource name for the exception message. For example, a
    // missing group-type view reports the entry name of R.id.txtGroupType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
