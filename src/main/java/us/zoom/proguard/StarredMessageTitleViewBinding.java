/*
 * Holds typed references to the views of the starred message title layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout unattached, add it to the parent only on
 * request, then pass the root to bind. bind looks up six children by resource id in a fixed order,
 * and the first lookup that returns null ends the search with a NullPointerException naming that
 * id. A binding therefore exists only when every child view is present.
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

import us.zoom.videomeetings.R;

public final class StarredMessageTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactLinear;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView groupContact;

  @NonNull
  public final LinearLayout groupLinear;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView time;

  /**
   * Not a separate child: bind fills this with the same object as rootView.
   */
  @NonNull
  public final LinearLayout headerLayout;

  private StarredMessageTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactLinear, @NonNull TextView contactName,
      @NonNull TextView groupContact, @NonNull LinearLayout groupLinear,
      @NonNull TextView groupName, @NonNull TextView time, @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.contactLinear = contactLinear;
    this.contactName = contactName;
    this.groupContact = groupContact;
    this.groupLinear = groupLinear;
    this.groupName = groupName;
    this.time = time;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarredMessageTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarredMessageTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root itself rather than the
    // parent; the parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.zm_mm_starred_message_title_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarredMessageTitleViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; leaving the
    // block normally is only possible through the return at its end.
    missingId: {
      id = R.id.zm_starred_message_list_item_contact_linear;
      LinearLayout contactLinear = ViewBindings.findChildViewById(rootView, id);
      if (contactLinear == null) {
        break missingId;
      }

      id = R.id.zm_starred_message_list_item_contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.zm_starred_message_list_item_group_contact;
      TextView groupContact = ViewBindings.findChildViewById(rootView, id);
      if (groupContact == null) {
        break missingId;
      }

      id = R.id.zm_starred_message_list_item_group_linear;
      LinearLayout groupLinear = ViewBindings.findChildViewById(rootView, id);
      if (groupLinear == null) {
        break missingId;
      }

      id = R.id.zm_starred_message_list_item_group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.zm_starred_message_list_item_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The header is the root cast to LinearLayout; a root of any other type throws
      // ClassCastException here.
      LinearLayout headerLayout = (LinearLayout) rootView;

      return new StarredMessageTitleViewBinding((LinearLayout) rootView, contactLinear, contactName,
          groupContact, groupLinear, groupName, time, headerLayout);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
