/*
 * Binds the meeting-end message layout to typed fields. inflate inflates the layout and, when
 * asked, adds it to the parent itself; bind looks up the required label and throws a
 * NullPointerException naming the missing resource id. The root RelativeLayout is exposed both as
 * the root and as container.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MeetingEndMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView label;

  private MeetingEndMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingEndMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingEndMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root instead of the
    // parent; the root is then added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_message_meeting_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingEndMessageBinding bind(@NonNull View rootView) {
    int id = R.id.lable;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    // The error message uses the resource name of the missing id, not its number.
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself is the container, so the cast fails if the layout root is not a
    // RelativeLayout.
    RelativeLayout container = (RelativeLayout) rootView;

    return new MeetingEndMessageBinding((RelativeLayout) rootView, container, label);
  }
}
