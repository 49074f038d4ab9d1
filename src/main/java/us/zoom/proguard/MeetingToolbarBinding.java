/*
 * Binds the child views of the zm_meeting_toolbar layout, five ToolbarButtons and one
 * ZMRecyclerView under a RelativeLayout root, to final fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child in turn and throws a
 * NullPointerException naming the first missing id, so a binding is returned only when all six
 * views were found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class MeetingToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ZMRecyclerView transferListView;

  /**
   * Only stores its arguments. Five parameters share the ToolbarButton type, so the argument order
   * in bind must match this order or buttons would be silently swapped.
   */
  private MeetingToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarButton btnCallRoom, @NonNull ToolbarButton btnJoin,
      @NonNull ToolbarButton btnSchedule, @NonNull ToolbarButton btnShareScreen,
      @NonNull ToolbarButton btnStart, @NonNull ZMRecyclerView transferListView) {
    this.rootView = rootView;
    this.btnCallRoom = btnCallRoom;
    this.btnJoin = btnJoin;
    this.btnSchedule = btnSchedule;
    this.btnShareScreen = btnShareScreen;
    this.btnStart = btnStart;
    this.transferListView = transferListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root, not the parent, comes back and goes to
    // bind. When attachToParent is true the root is added to the parent by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.zm_meeting_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup first stores its id in id. On a null result, break leaves the labeled block with
    // id still naming the missing view, so the error message below is precise.
    missingId: {
      id = R.id.btnCallRoom;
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

      id = R.id.transferListView;
      ZMRecyclerView transferListView = ViewBindings.findChildViewById(rootView, id);
      if (transferListView == null) {
        break missingId;
      }

      // Runs only if all six lookups succeeded. The cast requires the layout's root element to be
      // a RelativeLayout.
      return new MeetingToolbarBinding((RelativeLayout) rootView, btnCallRoom, btnJoin, btnSchedule,
          btnShareScreen, btnStart, transferListView);
    }
    // getResourceName resolves the failed id to its full resource name for the message, and it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
