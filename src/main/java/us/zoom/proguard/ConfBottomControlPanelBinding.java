/*
 * Binds the views of the meeting bottom toolbar layout to typed fields, so callers reach each
 * button without their own lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind resolves twelve child IDs in a fixed order and passes them, with the root, to the
 * private constructor. The resulting object holds only final references and keeps no other state.
 * A missing ID stops binding with an exception that names that ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.PListButton;
import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.uicommon.widget.view.ZMToolbarLayout;
import us.zoom.videomeetings.R;

public final class ConfBottomControlPanelBinding implements ViewBinding {
  @NonNull
  private final ZMToolbarLayout rootView;

  @NonNull
  public final ToolbarButton audioButton;

  @NonNull
  public final PListButton chatsButton;

  @NonNull
  public final ToolbarButton lowerHandButton;

  @NonNull
  public final PListButton moreButton;

  @NonNull
  public final PListButton pListButton;

  @NonNull
  public final ToolbarButton raiseHandButton;

  @NonNull
  public final ToolbarButton reactionsButton;

  @NonNull
  public final ToolbarButton shareButton;

  @NonNull
  public final ToolbarButton stopShareButton;

  @NonNull
  public final ToolbarButton videoButton;

  @NonNull
  public final ToolbarButton zrcButton;

  @NonNull
  public final ToolbarButton qaButton;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ConfBottomControlPanelBinding(@NonNull ZMToolbarLayout rootView,
      @NonNull ToolbarButton audioButton, @NonNull PListButton chatsButton,
      @NonNull ToolbarButton lowerHandButton, @NonNull PListButton moreButton,
      @NonNull PListButton pListButton, @NonNull ToolbarButton raiseHandButton,
      @NonNull ToolbarButton reactionsButton, @NonNull ToolbarButton shareButton,
      @NonNull ToolbarButton stopShareButton, @NonNull ToolbarButton videoButton,
      @NonNull ToolbarButton zrcButton, @NonNull ToolbarButton qaButton) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.chatsButton = chatsButton;
    this.lowerHandButton = lowerHandButton;
    this.moreButton = moreButton;
    this.pListButton = pListButton;
    this.raiseHandButton = raiseHandButton;
    this.reactionsButton = reactionsButton;
    this.shareButton = shareButton;
    this.stopShareButton = stopShareButton;
    this.videoButton = videoButton;
    this.zrcButton = zrcButton;
    this.qaButton = qaButton;
  }

  @Override
  @NonNull
  public ZMToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfBottomControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfBottomControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by hand below, so attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.zm_conf_meeting_bottom_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ConfBottomControlPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.btnAudio;
      // Each lookup searches the root's subtree. The first null jumps straight to the error path
      // and skips the remaining lookups, so only the first missing ID is reported.
      ToolbarButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.btnChats;
      PListButton chatsButton = ViewBindings.findChildViewById(rootView, id);
      if (chatsButton == null) {
        break missingId;
      }

      id = R.id.btnLowerHand;
      ToolbarButton lowerHandButton = ViewBindings.findChildViewById(rootView, id);
      if (lowerHandButton == null) {
        break missingId;
      }

      id = R.id.btnMore;
      PListButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.btnPList;
      PListButton pListButton = ViewBindings.findChildViewById(rootView, id);
      if (pListButton == null) {
        break missingId;
      }

      id = R.id.btnRaiseHand;
      ToolbarButton raiseHandButton = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandButton == null) {
        break missingId;
      }

      id = R.id.btnReactions;
      ToolbarButton reactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (reactionsButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ToolbarButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.btnStopShare;
      ToolbarButton stopShareButton = ViewBindings.findChildViewById(rootView, id);
      if (stopShareButton == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ToolbarButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.btnZRC;
      ToolbarButton zrcButton = ViewBindings.findChildViewById(rootView, id);
      if (zrcButton == null) {
        break missingId;
      }

      id = R.id.tlbtnQA;
      ToolbarButton qaButton = ViewBindings.findChildViewById(rootView, id);
      if (qaButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root element
      // is a ZMToolbarLayout and throws ClassCastException for any other root type.
      return new ConfBottomControlPanelBinding((ZMToolbarLayout) rootView, audioButton, chatsButton,
          lowerHandButton, moreButton, pListButton, raiseHandButton, reactionsButton, shareButton,
          stopShareButton, videoButton, zrcButton, qaButton);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message;
    // for example, a failure at the video lookup reports the btnVideo entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
