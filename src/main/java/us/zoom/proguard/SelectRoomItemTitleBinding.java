/*
 * Binds the zm_select_room_item_title layout: a RelativeLayout root with one ZMCommonTextView
 * found by the txtTitle id. inflate creates the layout unattached, attaches it with addView if
 * asked, and passes the root to bind. When the title view is absent, bind throws a
 * NullPointerException that names the missing resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class SelectRoomItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ZMCommonTextView titleText;

  private SelectRoomItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ZMCommonTextView titleText) {
    this.root = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectRoomItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRoomItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.zm_select_room_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRoomItemTitleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported by name if that view is missing.
    int id;
    // The only way out of this block other than the return is the break, which leaves id on
    // txtTitle for the error message.
    missingId: {
      id = R.id.txtTitle;
      ZMCommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here.
      return new SelectRoomItemTitleBinding((RelativeLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
