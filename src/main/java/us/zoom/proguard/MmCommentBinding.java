/*
 * Binds the zm_mm_comment layout to typed fields so callers reach its child views without repeated
 * lookups. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each required child in a fixed order and builds the binding only when every one is found. The
 * first missing view ends the lookup and raises a NullPointerException naming that view's
 * resource, so a layout edit that drops or renames an ID fails at bind time rather than at first
 * use.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMCommentsRecyclerView;
import com.belrozo.videobox.view.mm.MMConnectAlertView;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null in any instance.
 */
public final class MmCommentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout root itself. bind casts the given view to FrameLayout, so binding a layout with any
   * other root type fails with a ClassCastException.
   */
  private final FrameLayout root;

  /**
   * Same type as panelE2EHint; the two are told apart only by their IDs.
   */
  public final ZMAlertView alertView;

  public final ImageButton btnBack;

  public final Button btnClose;

  public final ImageView btnCloseReminder;

  public final Button btnJump;

  public final ImageButton btnManage;

  public final ImageButton btnSearch;

  public final MMCommentsRecyclerView commentsRecyclerView;

  public final ZMKeyboardDetector keyboardDetector;

  public final FrameLayout leftButton;

  public final FrameLayout panelActions;

  public final LinearLayout panelBottomHint;

  public final MMConnectAlertView panelConnectionAlert;

  public final ZMAlertView panelE2EHint;

  public final LinearLayout panelExternalUser;

  public final LinearLayout panelPersonalNoteReminder;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final LinearLayout panelTitleRight;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView txtAnnouncement;

  public final TextView txtBottomHint;

  public final TextView txtDisableMsg;

  public final TextView txtMarkUnread;

  public final TextView txtMention;

  public final TextView txtMioMsg;

  public final TextView txtNewMsgMark;

  public final TextView txtReminder;

  /**
   * A separate view from txtReminder with its own ID, and both must be present for bind to
   * succeed.
   */
  public final TextView txtReminder2;

  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Receives views already found by bind; it does no checking of its own and only stores
   * references.
   */
  private MmCommentBinding(
      @NonNull FrameLayout root,
      @NonNull ZMAlertView alertView,
      @NonNull ImageButton btnBack,
      @NonNull Button btnClose,
      @NonNull ImageView btnCloseReminder,
      @NonNull Button btnJump,
      @NonNull ImageButton btnManage,
      @NonNull ImageButton btnSearch,
      @NonNull MMCommentsRecyclerView commentsRecyclerView,
      @NonNull ZMKeyboardDetector keyboardDetector,
      @NonNull FrameLayout leftButton,
      @NonNull FrameLayout panelActions,
      @NonNull LinearLayout panelBottomHint,
      @NonNull MMConnectAlertView panelConnectionAlert,
      @NonNull ZMAlertView panelE2EHint,
      @NonNull LinearLayout panelExternalUser,
      @NonNull LinearLayout panelPersonalNoteReminder,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull LinearLayout panelTitleRight,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtAnnouncement,
      @NonNull TextView txtBottomHint,
      @NonNull TextView txtDisableMsg,
      @NonNull TextView txtMarkUnread,
      @NonNull TextView txtMention,
      @NonNull TextView txtMioMsg,
      @NonNull TextView txtNewMsgMark,
      @NonNull TextView txtReminder,
      @NonNull TextView txtReminder2,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    // Plain field assignment; order does not matter here since no field depends on another.
    this.root = root;
    this.alertView = alertView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnCloseReminder = btnCloseReminder;
    this.btnJump = btnJump;
    this.btnManage = btnManage;
    this.btnSearch = btnSearch;
    this.commentsRecyclerView = commentsRecyclerView;
    this.keyboardDetector = keyboardDetector;
    this.leftButton = leftButton;
    this.panelActions = panelActions;
    this.panelBottomHint = panelBottomHint;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelE2EHint = panelE2EHint;
    this.panelExternalUser = panelExternalUser;
    this.panelPersonalNoteReminder = panelPersonalNoteReminder;
    this.panelTitleBar = panelTitleBar;
    this.panelTitleRight = panelTitleRight;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAnnouncement = txtAnnouncement;
    this.txtBottomHint = txtBottomHint;
    this.txtDisableMsg = txtDisableMsg;
    this.txtMarkUnread = txtMarkUnread;
    this.txtMention = txtMention;
    this.txtMioMsg = txtMioMsg;
    this.txtNewMsgMark = txtNewMsgMark;
    this.txtReminder = txtReminder;
    this.txtReminder2 = txtReminder2;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the view passed to bind, which is the inflated root when the binding was built through
   * inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static MmCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so the parent still
    // supplies layout params. When attachToRoot is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.zm_mm_comment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // The binding is built after the view is attached, so if a required ID is missing the
    // exception is thrown while the view already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static MmCommentBinding bind(@NonNull View view) {
    // Holds the ID of the lookup in progress; after a break it names the view that was not found.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below; only
    // falling through all checks reaches the return.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest is reported.
      id = R.id.alertView;
      // The target type is inferred from the local variable; if the layout declares a different
      // view class under this ID, the assignment fails with a ClassCastException.
      ZMAlertView alertView = ViewBindings.findChildViewById(view, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(view, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(view, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseReminder;
      ImageView btnCloseReminder = ViewBindings.findChildViewById(view, id);
      if (btnCloseReminder == null) {
        break missingId;
      }

      id = R.id.btnJump;
      Button btnJump = ViewBindings.findChildViewById(view, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btnManage;
      ImageButton btnManage = ViewBindings.findChildViewById(view, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(view, id);
      if (btnSearch == null) {
        break missingId;
      }

      // findChildViewById searches below the given view, so this view need not be a direct child
      // of the root.
      id = R.id.commentsRecyclerView;
      MMCommentsRecyclerView commentsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ZMKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(view, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(view, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelActions;
      FrameLayout panelActions = ViewBindings.findChildViewById(view, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.panelBottomHint;
      LinearLayout panelBottomHint = ViewBindings.findChildViewById(view, id);
      if (panelBottomHint == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(view, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      id = R.id.panelE2EHint;
      ZMAlertView panelE2EHint = ViewBindings.findChildViewById(view, id);
      if (panelE2EHint == null) {
        break missingId;
      }

      id = R.id.panelExternalUser;
      LinearLayout panelExternalUser = ViewBindings.findChildViewById(view, id);
      if (panelExternalUser == null) {
        break missingId;
      }

      id = R.id.panelPersonalNoteReminder;
      LinearLayout panelPersonalNoteReminder = ViewBindings.findChildViewById(view, id);
      if (panelPersonalNoteReminder == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(view, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelTitleRight;
      LinearLayout panelTitleRight = ViewBindings.findChildViewById(view, id);
      if (panelTitleRight == null) {
        break missingId;
      }

      // Each step repeats the same pattern: set id, look up, break on null. A new required view
      // needs all three so that id stays accurate for the error message.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtAnnouncement;
      TextView txtAnnouncement = ViewBindings.findChildViewById(view, id);
      if (txtAnnouncement == null) {
        break missingId;
      }

      id = R.id.txtBottomHint;
      TextView txtBottomHint = ViewBindings.findChildViewById(view, id);
      if (txtBottomHint == null) {
        break missingId;
      }

      id = R.id.txtDisableMsg;
      TextView txtDisableMsg = ViewBindings.findChildViewById(view, id);
      if (txtDisableMsg == null) {
        break missingId;
      }

      id = R.id.txtMarkUnread;
      TextView txtMarkUnread = ViewBindings.findChildViewById(view, id);
      if (txtMarkUnread == null) {
        break missingId;
      }

      id = R.id.txtMention;
      TextView txtMention = ViewBindings.findChildViewById(view, id);
      if (txtMention == null) {
        break missingId;
      }

      id = R.id.txtMioMsg;
      TextView txtMioMsg = ViewBindings.findChildViewById(view, id);
      if (txtMioMsg == null) {
        break missingId;
      }

      id = R.id.txtNewMsgMark;
      TextView txtNewMsgMark = ViewBindings.findChildViewById(view, id);
      if (txtNewMsgMark == null) {
        break missingId;
      }

      id = R.id.txtReminder;
      TextView txtReminder = ViewBindings.findChildViewById(view, id);
      if (txtReminder == null) {
        break missingId;
      }

      id = R.id.txtReminder2;
      TextView txtReminder2 = ViewBindings.findChildViewById(view, id);
      if (txtReminder2 == null) {
        break missingId;
      }

      // Last required view. If only this one is missing, every earlier lookup succeeds and the
      // error names txtTitle.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(view, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all checks pass; the argument order must match the constructor's
      // parameter list, which follows the lookup order.
      return new MmCommentBinding((FrameLayout) view, alertView, btnBack, btnClose,
          btnCloseReminder, btnJump, btnManage, btnSearch, commentsRecyclerView,
          keyboardDetector, leftButton, panelActions, panelBottomHint, panelConnectionAlert,
          panelE2EHint, panelExternalUser, panelPersonalNoteReminder, panelTitleBar,
          panelTitleRight, swipeRefreshLayout, txtAnnouncement, txtBottomHint, txtDisableMsg,
          txtMarkUnread, txtMention, txtMioMsg, txtNewMsgMark, txtReminder, txtReminder2,
          txtTitle);
    }
    // Example: if alertView and btnBack are found but btnClose is not, id still holds
    // R.id.btnClose, so the message carries btnClose's fully qualified resource name.
    String missingId = view.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
