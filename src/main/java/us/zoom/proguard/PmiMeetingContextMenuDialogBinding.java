/*
 * Holds the cancel button, content layout, extra-info frame and menu list of an inflated layout
 * with a RelativeLayout root, and also exposes that root as container. inflate inflates the layout
 * and delegates to bind, which resolves the views in order, builds the wrapper, and throws naming
 * the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

/**
 * View Binding wrapper class for layout: R.layout.zm_pmi_meeting_context_menu_dialog.
 */
public final class PmiMeetingContextMenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout extraInfoSlot;

  @NonNull
  public final ZMRecyclerView menuList;

  private PmiMeetingContextMenuDialogBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button btnCancel,
      @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout container,
      @NonNull FrameLayout extraInfoSlot,
      @NonNull ZMRecyclerView menuList
  ) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.container = container;
    this.extraInfoSlot = extraInfoSlot;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmiMeetingContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmiMeetingContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is then added with
    // addView.
    View root = inflater.inflate(R.layout.zm_pmi_meeting_context_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmiMeetingContextMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step never fails and leaves id unchanged; a
      // view missing after this still reports its own ID.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.extra_info_slot;
      FrameLayout extraInfoSlot = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoSlot == null) {
        break missingId;
      }

      // If a view of another class has this ID, the assignment to the declared type throws
      // ClassCastException.
      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      return new PmiMeetingContextMenuDialogBinding((RelativeLayout) rootView, btnCancel,
          contentLayout, container, extraInfoSlot, menuList);
    }
    // Reached only by a break; for example, with extra_info_slot missing, id is
    // R.id.extra_info_slot and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
