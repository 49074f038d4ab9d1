/*
 * Holds typed references to the views of the reaction context menu layout under a RelativeLayout
 * root: a cancel button, the emoji panel and its view stub, an extra info slot, a header, a menu
 * list and a sample view. inflate builds the tree and passes it to bind. bind resolves each child
 * by id in a fixed order and throws on the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.ReactionEmojiContextMenuHeaderView;
import com.belrozo.videobox.view.mm.ReactionEmojiSampleView;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ReactionEmojiContextMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Not looked up by id: it is the root view itself, so it and rootView refer to the same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ConstraintLayout emojiPanelLayout;

  @NonNull
  public final ViewStub emojiPanelViewStub;

  @NonNull
  public final FrameLayout extraInfoSlot;

  @NonNull
  public final ReactionEmojiContextMenuHeaderView headerView;

  @NonNull
  public final ZMRecyclerView menuList;

  @NonNull
  public final ReactionEmojiSampleView reactionEmojiSampleView;

  private ReactionEmojiContextMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull RelativeLayout contentLayout,
      @NonNull ConstraintLayout emojiPanelLayout, @NonNull ViewStub emojiPanelViewStub,
      @NonNull FrameLayout extraInfoSlot, @NonNull ReactionEmojiContextMenuHeaderView headerView,
      @NonNull ZMRecyclerView menuList, @NonNull ReactionEmojiSampleView reactionEmojiSampleView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.emojiPanelLayout = emojiPanelLayout;
    this.emojiPanelViewStub = emojiPanelViewStub;
    this.extraInfoSlot = extraInfoSlot;
    this.headerView = headerView;
    this.menuList = menuList;
    this.reactionEmojiSampleView = reactionEmojiSampleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionEmojiContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionEmojiContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand only when asked, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.zm_reaction_context_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionEmojiContextMenuBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of the labeled block to the throw below, with id still set to
    // that child's id. For example, if header_view is absent, the checks for the cancel button,
    // panel layout, stub and slot pass, and the exception names the header_view resource.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws before any later lookup.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.emoji_panel_layout;
      ConstraintLayout emojiPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelLayout == null) {
        break missingId;
      }

      id = R.id.emoji_panel_view_stub;
      ViewStub emojiPanelViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelViewStub == null) {
        break missingId;
      }

      id = R.id.extra_info_slot;
      FrameLayout extraInfoSlot = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoSlot == null) {
        break missingId;
      }

      id = R.id.header_view;
      ReactionEmojiContextMenuHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.reaction_emoji_sample_view;
      ReactionEmojiSampleView reactionEmojiSampleView = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiSampleView == null) {
        break missingId;
      }

      // All lookups succeeded, so the binding keeps each reference for the caller.
      return new ReactionEmojiContextMenuBinding((RelativeLayout) rootView, btnCancel,
          contentLayout, emojiPanelLayout, emojiPanelViewStub, extraInfoSlot, headerView, menuList,
          reactionEmojiSampleView);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
