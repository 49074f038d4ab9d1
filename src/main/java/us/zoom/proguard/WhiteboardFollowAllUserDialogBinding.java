/*
 * Binds the whiteboard follow-user dialog layout, rooted at a RelativeLayout, to typed fields for
 * a close button, a RecyclerView list, a title bar and its title text. Both inflate overloads end
 * in bind, which resolves the four children in order by id. bind throws on the first child it
 * cannot find, so a caller either gets all four fields non-null or an exception.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class WhiteboardFollowAllUserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView followUserList;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final ZMDynTextSizeTextView titleText;

  private WhiteboardFollowAllUserDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull RecyclerView followUserList,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull ZMDynTextSizeTextView titleText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.followUserList = followUserList;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardFollowAllUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardFollowAllUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is the phone variant; the parent only provides layout params, and
    // attaching is left to the next step so the root is returned.
    View root = inflater.inflate(R.layout.zm_whiteboard_follow_all_user_dialog_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardFollowAllUserDialogBinding bind(@NonNull View rootView) {
    // id tracks the id of the lookup in progress, so it identifies the missing view when a break
    // jumps to the error path.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.mFollowUserList;
      RecyclerView followUserList = ViewBindings.findChildViewById(rootView, id);
      if (followUserList == null) {
        break missingId;
      }

      // panelTitleBar and txtTitle are the same ids that WhiteboardShareDcsFragmentBinding looks
      // up; each lookup only searches inside this rootView.
      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout root to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new WhiteboardFollowAllUserDialogBinding((RelativeLayout) rootView, btnClose,
          followUserList, titleBar, titleText);
    }
    // Reached only through a break; the readable resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
