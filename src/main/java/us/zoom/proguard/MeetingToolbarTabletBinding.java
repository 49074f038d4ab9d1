/*
 * Binds the views of the tablet meeting toolbar layout. inflate inflates the layout and passes the
 * root to bind. bind finds five toolbar buttons and a recycler view by ID in order and builds an
 * instance, or throws a NullPointerException that names the first missing ID. The root must be a
 * ConstraintLayout and serves both as the root and as toolbarContainer.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class MeetingToolbarTabletBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarButton btnCallRoom;

  @NonNull
  public final ToolbarButton btnJoin;

  @NonNull
  public final ToolbarButton btnSchedule;

  @NonNull
  public final ToolbarButton btnShareScreen;

  @NonNull
  public final ToolbarButton btnStart;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ZMRecyclerView transferListView;

  private MeetingToolbarTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarButton btnCallRoom, @NonNull ToolbarButton btnJoin,
      @NonNull ToolbarButton btnSchedule, @NonNull ToolbarButton btnShareScreen,
      @NonNull ToolbarButton btnStart, @NonNull ConstraintLayout toolbarContainer,
      @NonNull ZMRecyclerView transferListView) {
    this.rootView = rootView;
    this.btnCallRoom = btnCallRoom;
    this.btnJoin = btnJoin;
    this.btnSchedule = btnSchedule;
    this.btnShareScreen = btnShareScreen;
    this.btnStart = btnStart;
    this.toolbarContainer = toolbarContainer;
    this.transferListView = transferListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingToolbarTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingToolbarTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns the new root rather than the parent;
    // attachment, when asked for, happens next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_meeting_toolbar_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingToolbarTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to the missing view's
    // ID for the message after it.
    missingId: {
      id = R.id.btnCallRoom;
      // findChildViewById looks only below the root and yields null for an absent ID.
      ToolbarButton btnCallRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRoom == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      ToolbarButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      ToolbarButton btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.btnShareScreen;
      ToolbarButton btnShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnShareScreen == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ToolbarButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The container is the root view itself, taken by cast instead of a lookup, since a child
      // search never matches the root; toolbarContainer and getRoot return the same object.
      ConstraintLayout toolbarContainer = (ConstraintLayout) rootView;

      id = R.id.transferListView;
      ZMRecyclerView transferListView = ViewBindings.findChildViewById(rootView, id);
      if (transferListView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout already fails with ClassCastException at the earlier
      // cast, before transferListView is looked up.
      return new MeetingToolbarTabletBinding((ConstraintLayout) rootView, btnCallRoom, btnJoin,
          btnSchedule, btnShareScreen, btnStart, toolbarContainer, transferListView);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
