/*
 * Gives typed access to the two child views of the removed-history message layout. Both inflate
 * overloads inflate the layout without attaching it and pass the new root to bind. bind either
 * returns a complete binding or throws, naming the first child it could not find, so callers never
 * get a partly filled instance.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Binds the removed-history message layout. Both child views are required, and no instance exists
 * without them.
 */
public final class ZmMmMessageRemoveHistoryBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView timeChatPop;

  @NonNull
  public final TextView txtMessage;

  private ZmMmMessageRemoveHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView timeChatPop, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.timeChatPop = timeChatPop;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmMessageRemoveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageRemoveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent, and it is added by hand only when asked. A null
    // parent combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.zm_mm_message_remove_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmMessageRemoveHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a failed lookup breaks out naming the missing view.
    missingId: {
      // timeChatPop is checked first, so when both children are absent the error names
      // timeChatPop.
      id = R.id.timeChatPop;
      ImageView timeChatPop = ViewBindings.findChildViewById(rootView, id);
      if (timeChatPop == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ZmMmMessageRemoveHistoryBinding((RelativeLayout) rootView, timeChatPop, txtMessage);
    }
    // getResourceName gives the full "package:type/entry" form, so a layout without txtMessage
    // produces a message ending in ":id/txtMessage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
