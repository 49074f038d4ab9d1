/*
 * Binds the zm_whiteboard_share_link_settings_dialog layout: a RelativeLayout root and nineteen
 * child views, exposed as public final fields. The inflate overloads inflate the layout and pass
 * its root to bind, and bind can also take a root inflated elsewhere. bind looks the nineteen ids
 * up one by one in a fixed order and either returns an instance with every field set or throws for
 * the first missing id. Six LinearLayout fields prefixed ll share name stems with six ImageView
 * fields, for example llEditor and editorCheck. They are paired by name only; the binding links
 * nothing between them.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class WhiteboardShareLinkSettingsDialogBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as RelativeLayout, which is what getRoot returns and what bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final ImageView anyoneAtZoomCheck;

  @NonNull
  public final ImageView commentorCheck;

  @NonNull
  public final ImageView editorCheck;

  @NonNull
  public final ImageView invitedOnlyCheck;

  @NonNull
  public final ImageView myOrgCheck;

  @NonNull
  public final ImageView viewerCheck;

  @NonNull
  public final ZMSettingsCategory layoutAccess;

  @NonNull
  public final LinearLayout llAnyoneAtZoom;

  @NonNull
  public final LinearLayout llCommentor;

  @NonNull
  public final LinearLayout llEditor;

  @NonNull
  public final LinearLayout llInvitedOnly;

  @NonNull
  public final LinearLayout llMyOrg;

  @NonNull
  public final LinearLayout llViewer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtMyOrg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; instances come only from bind, once all nineteen views have been found non-null.
   */
  private WhiteboardShareLinkSettingsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FrameLayout loadingFrame,
      @NonNull ImageView anyoneAtZoomCheck, @NonNull ImageView commentorCheck,
      @NonNull ImageView editorCheck, @NonNull ImageView invitedOnlyCheck,
      @NonNull ImageView myOrgCheck, @NonNull ImageView viewerCheck,
      @NonNull ZMSettingsCategory layoutAccess, @NonNull LinearLayout llAnyoneAtZoom,
      @NonNull LinearLayout llCommentor, @NonNull LinearLayout llEditor,
      @NonNull LinearLayout llInvitedOnly, @NonNull LinearLayout llMyOrg,
      @NonNull LinearLayout llViewer, @NonNull ConstraintLayout titleBar,
      @NonNull TextView txtLabel, @NonNull TextView txtMyOrg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loadingFrame = loadingFrame;
    this.anyoneAtZoomCheck = anyoneAtZoomCheck;
    this.commentorCheck = commentorCheck;
    this.editorCheck = editorCheck;
    this.invitedOnlyCheck = invitedOnlyCheck;
    this.myOrgCheck = myOrgCheck;
    this.viewerCheck = viewerCheck;
    this.layoutAccess = layoutAccess;
    this.llAnyoneAtZoom = llAnyoneAtZoom;
    this.llCommentor = llCommentor;
    this.llEditor = llEditor;
    this.llInvitedOnly = llInvitedOnly;
    this.llMyOrg = llMyOrg;
    this.llViewer = llViewer;
    this.titleBar = titleBar;
    this.txtLabel = txtLabel;
    this.txtMyOrg = txtMyOrg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardShareLinkSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater without a parent to build layout parameters from, so
    // layout_ attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardShareLinkSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_whiteboard_share_link_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardShareLinkSettingsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it holds the first id not found. For
    // instance, if btnClose is found and flLoading is not, id is R.id.flLoading when the block
    // exits, and the remaining seventeen ids are never checked.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // From here on, several field names differ from their ids. loadingFrame comes from
      // flLoading, the check images come from ids prefixed iv, and layoutAccess, titleBar,
      // txtLabel and txtMyOrg come from underscore ids. A renamed id must be changed in this
      // method by hand.
      id = R.id.flLoading;
      FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.ivAnyoneAtZoomCheck;
      ImageView anyoneAtZoomCheck = ViewBindings.findChildViewById(rootView, id);
      if (anyoneAtZoomCheck == null) {
        break missingId;
      }

      id = R.id.ivCommentorCheck;
      ImageView commentorCheck = ViewBindings.findChildViewById(rootView, id);
      if (commentorCheck == null) {
        break missingId;
      }

      id = R.id.ivEditorCheck;
      ImageView editorCheck = ViewBindings.findChildViewById(rootView, id);
      if (editorCheck == null) {
        break missingId;
      }

      id = R.id.ivInvitedOnlyCheck;
      ImageView invitedOnlyCheck = ViewBindings.findChildViewById(rootView, id);
      if (invitedOnlyCheck == null) {
        break missingId;
      }

      // This id lacks the Check suffix that the other five check-image ids carry, though the field
      // is still named myOrgCheck.
      id = R.id.ivMyOrg;
      ImageView myOrgCheck = ViewBindings.findChildViewById(rootView, id);
      if (myOrgCheck == null) {
        break missingId;
      }

      id = R.id.ivViewerCheck;
      ImageView viewerCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewerCheck == null) {
        break missingId;
      }

      id = R.id.layout_access;
      ZMSettingsCategory layoutAccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccess == null) {
        break missingId;
      }

      id = R.id.llAnyoneAtZoom;
      LinearLayout llAnyoneAtZoom = ViewBindings.findChildViewById(rootView, id);
      if (llAnyoneAtZoom == null) {
        break missingId;
      }

      id = R.id.llCommentor;
      LinearLayout llCommentor = ViewBindings.findChildViewById(rootView, id);
      if (llCommentor == null) {
        break missingId;
      }

      id = R.id.llEditor;
      LinearLayout llEditor = ViewBindings.findChildViewById(rootView, id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.llInvitedOnly;
      LinearLayout llInvitedOnly = ViewBindings.findChildViewById(rootView, id);
      if (llInvitedOnly == null) {
        break missingId;
      }

      id = R.id.llMyOrg;
      LinearLayout llMyOrg = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrg == null) {
        break missingId;
      }

      id = R.id.llViewer;
      LinearLayout llViewer = ViewBindings.findChildViewById(rootView, id);
      if (llViewer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_my_org;
      TextView txtMyOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtMyOrg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other type throws
      // ClassCastException even though all nineteen children were found.
      return new WhiteboardShareLinkSettingsDialogBinding((RelativeLayout) rootView, btnClose,
          loadingFrame, anyoneAtZoomCheck, commentorCheck, editorCheck, invitedOnlyCheck,
          myOrgCheck, viewerCheck, layoutAccess, llAnyoneAtZoom, llCommentor, llEditor,
          llInvitedOnly, llMyOrg, llViewer, titleBar, txtLabel, txtMyOrg, txtTitle);
    }
    // Reached only by a break from the block. The id is turned into its full resource name, so the
    // message points at the layout entry rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
