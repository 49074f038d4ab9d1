/*
 * Holds typed references to a shared-screens action sheet: a constraint root, a cancel button, a
 * header and a menu list, built by inflating the layout or binding an existing tree.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmSharedScreensActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes the root itself as the container.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView header;

  @NonNull
  public final ZMRecyclerView menuList;

  private ZmSharedScreensActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull Button btnCancel,
      @NonNull TextView header, @NonNull ZMRecyclerView menuList) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.btnCancel = btnCancel;
    this.header = header;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSharedScreensActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSharedScreensActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToParent adds the view by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_shared_screens_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSharedScreensActionSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the missing-view check runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that a failure jumps out of the labeled block with the id
      // of the absent view, which the code below turns into its resource name for the exception
      // message.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      return new ZmSharedScreensActionSheetBinding((ConstraintLayout) rootView, containerLayout,
          btnCancel, header, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
