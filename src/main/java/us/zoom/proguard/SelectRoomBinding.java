/*
 * View binding for the zm_select_room layout: a LinearLayout root plus one required LinearLayout
 * child with id panelMeetingNo. inflate always goes through bind, which throws a
 * NullPointerException naming the id when that child is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SelectRoomBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelMeetingNo;

  private SelectRoomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelMeetingNo) {
    this.rootView = rootView;
    this.panelMeetingNo = panelMeetingNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was attached, so a missing child fails after the view is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static SelectRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.panelMeetingNo;
      LinearLayout panelMeetingNo = ViewBindings.findChildViewById(rootView, id);
      if (panelMeetingNo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SelectRoomBinding((LinearLayout) rootView, panelMeetingNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
