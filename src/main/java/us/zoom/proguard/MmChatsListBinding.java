/*
 * View binding for the zm_mm_chats_list layout: one root LinearLayout and fifteen required
 * children, including two ViewStubs, three title-bar buttons, the chat list, three alert panels
 * and title containers. inflate creates the tree and passes its root to bind. bind checks every id
 * in a fixed order and throws at the first one missing, so a returned binding never holds a null
 * field. Each field keeps the reference found at bind time; the binding does not refresh it when
 * the hierarchy later changes.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMChatsListView;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.mm.MMPersonalNoteAlertView;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class MmChatsListBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub itself. Inflating a ViewStub replaces it in the hierarchy, so after a caller
   * inflates it, this field still points at the detached stub, not at the shown content.
   */
  @NonNull
  public final ViewStub addContactsFTEViewStub;

  @NonNull
  public final ImageButton btnNewChat;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final MMChatsListView chatsListView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MMConnectAlertView panelConnectionAlert;

  @NonNull
  public final ZMAlertView panelDiskFullAlert;

  @NonNull
  public final MMPersonalNoteAlertView panelPersonalNoteAlert;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final LinearLayout panelTitleLeft;

  @NonNull
  public final LinearLayout panelTitleRight;

  /**
   * Same as the other stub: the reference is to the stub, not to the view it inflates into.
   */
  @NonNull
  public final ViewStub startNewChatViewStub;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MmChatsListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub addContactsFTEViewStub, @NonNull ImageButton btnNewChat,
      @NonNull ImageButton btnSearch, @NonNull ImageButton btnSettings,
      @NonNull MMChatsListView chatsListView, @NonNull FrameLayout listContainer,
      @NonNull LinearLayout llContent, @NonNull MMConnectAlertView panelConnectionAlert,
      @NonNull ZMAlertView panelDiskFullAlert,
      @NonNull MMPersonalNoteAlertView panelPersonalNoteAlert,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout panelTitleLeft,
      @NonNull LinearLayout panelTitleRight, @NonNull ViewStub startNewChatViewStub,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.addContactsFTEViewStub = addContactsFTEViewStub;
    this.btnNewChat = btnNewChat;
    this.btnSearch = btnSearch;
    this.btnSettings = btnSettings;
    this.chatsListView = chatsListView;
    this.listContainer = listContainer;
    this.llContent = llContent;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelDiskFullAlert = panelDiskFullAlert;
    this.panelPersonalNoteAlert = panelPersonalNoteAlert;
    this.panelTitleBar = panelTitleBar;
    this.panelTitleLeft = panelTitleLeft;
    this.panelTitleRight = panelTitleRight;
    this.startNewChatViewStub = startNewChatViewStub;
    this.txtTitle = txtTitle;
  }

  /**
   * The covariant LinearLayout return lets callers avoid a cast; it matches the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout attributes from the XML are not
   * applied.
   */
  @NonNull
  public static MmChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand when asked. Passing the parent lets it
    // build layout params for the root, and false avoids adding the view twice.
    View root = inflater.inflate(R.layout.zm_mm_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmChatsListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id it was
    // looking for.
    missingId: {
      // Lookups follow field declaration order. When several views are missing, only the first in
      // this order is named in the exception.
      id = R.id.addContactsFTEViewStub;
      ViewStub addContactsFTEViewStub = ViewBindings.findChildViewById(rootView, id);
      if (addContactsFTEViewStub == null) {
        break missingId;
      }

      id = R.id.btnNewChat;
      ImageButton btnNewChat = ViewBindings.findChildViewById(rootView, id);
      if (btnNewChat == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // The list view is a custom MMChatsListView, so a layout that uses a plain view under this
      // id is found but fails with ClassCastException on assignment.
      id = R.id.chatsListView;
      MMChatsListView chatsListView = ViewBindings.findChildViewById(rootView, id);
      if (chatsListView == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      id = R.id.panelDiskFullAlert;
      ZMAlertView panelDiskFullAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelDiskFullAlert == null) {
        break missingId;
      }

      id = R.id.panelPersonalNoteAlert;
      MMPersonalNoteAlertView panelPersonalNoteAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelPersonalNoteAlert == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelTitleLeft;
      LinearLayout panelTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleLeft == null) {
        break missingId;
      }

      id = R.id.panelTitleRight;
      LinearLayout panelTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleRight == null) {
        break missingId;
      }

      id = R.id.startNewChatViewStub;
      ViewStub startNewChatViewStub = ViewBindings.findChildViewById(rootView, id);
      if (startNewChatViewStub == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast expects the layout's top
      // element to be a LinearLayout.
      return new MmChatsListBinding((LinearLayout) rootView, addContactsFTEViewStub, btnNewChat,
          btnSearch, btnSettings, chatsListView, listContainer, llContent, panelConnectionAlert,
          panelDiskFullAlert, panelPersonalNoteAlert, panelTitleBar, panelTitleLeft, panelTitleRight,
          startNewChatViewStub, txtTitle);
    }
    // Resolves the last attempted id to its package:id/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
