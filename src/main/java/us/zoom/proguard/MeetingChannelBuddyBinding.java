/*
 * Binds a layout whose root is a LinearLayout that contains one Button. The inflate methods
 * inflate the layout and pass it to bind, which looks up the button by id and throws at once if it
 * is absent. layoutRoot and rootView both refer to the inflated root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MeetingChannelBuddyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final Button txtCurrentItem;

  private MeetingChannelBuddyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull Button txtCurrentItem) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.txtCurrentItem = txtCurrentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingChannelBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingChannelBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind always receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.zm_meeting_channel_buddy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingChannelBuddyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly, so a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.txtCurrentItem;
      Button txtCurrentItem = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentItem == null) {
        // Leaving the labelled block skips the constructor; id still holds the missing view's id
        // for the error message.
        break missingId;
      }

      return new MeetingChannelBuddyBinding((LinearLayout) rootView, layoutRoot, txtCurrentItem);
    }
    // The resource name of the missing id goes into the exception message, so the failing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
