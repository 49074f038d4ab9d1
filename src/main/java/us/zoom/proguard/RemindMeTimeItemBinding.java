/*
 * Binds a reminder time row to typed fields: the root LinearLayout, exposed again as container,
 * and the time TextView. inflate builds the view and hands it to bind, which checks the single
 * child lookup and returns the binding.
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

public final class RemindMeTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView remindMeTimeText;

  private RemindMeTimeItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container, @NonNull TextView remindMeTimeText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.remindMeTimeText = remindMeTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RemindMeTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindMeTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_remind_me_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindMeTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so only remind_me_time_text can
      // be reported missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.remind_me_time_text;
      TextView remindMeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remindMeTimeText == null) {
        break missingId;
      }

      return new RemindMeTimeItemBinding((LinearLayout) rootView, container, remindMeTimeText);
    }
    // id still holds remind_me_time_text here, because that is the only lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
