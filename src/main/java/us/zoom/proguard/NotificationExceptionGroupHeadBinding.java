/*
 * Typed holder for the views of the notification exception group head layout. inflate creates that
 * layout unattached, optionally adds it to the parent, and hands it to bind, which looks up a
 * divider, an add-group panel and a text view by id and wraps them with the LinearLayout root.
 * Fields are final and set once, so a binding stays tied to one inflated view tree.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class NotificationExceptionGroupHeadBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineHeadDivider;

  @NonNull
  public final RelativeLayout panelAddGroup;

  @NonNull
  public final TextView txtExceptionGroups;

  private NotificationExceptionGroupHeadBinding(@NonNull LinearLayout rootView,
      @NonNull View lineHeadDivider, @NonNull RelativeLayout panelAddGroup,
      @NonNull TextView txtExceptionGroups) {
    this.rootView = rootView;
    this.lineHeadDivider = lineHeadDivider;
    this.panelAddGroup = panelAddGroup;
    this.txtExceptionGroups = txtExceptionGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExceptionGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExceptionGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching, when asked for, is
    // done by hand next.
    View root = inflater.inflate(R.layout.zm_notification_exception_group_head, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExceptionGroupHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.lineHeadDivider;
      View lineHeadDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineHeadDivider == null) {
        break missingId;
      }

      id = R.id.panelAddGroup;
      RelativeLayout panelAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelAddGroup == null) {
        break missingId;
      }

      id = R.id.txtExceptionGroups;
      TextView txtExceptionGroups = ViewBindings.findChildViewById(rootView, id);
      if (txtExceptionGroups == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException.
      return new NotificationExceptionGroupHeadBinding((LinearLayout) rootView, lineHeadDivider,
          panelAddGroup, txtExceptionGroups);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
