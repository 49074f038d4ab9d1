/*
 * Holds typed references to the views of the zm_pbx_sms layout, whose root must be a FrameLayout.
 * Both inflate overloads inflate that layout and hand its root to bind. bind looks up each
 * required child by id and then either builds the binding or throws, naming the first id not
 * found. The constructor is private and only bind calls it, so every public field of an instance
 * refers to a view that was found. The fields are final, so a binding always describes the one
 * hierarchy it was built from, and a new inflation needs a new binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.mm.VoiceRecordView;
import com.belrozo.videobox.view.sip.PBXDirectorySearchListView;
import com.belrozo.videobox.view.sip.sms.PbxSmsRecyleView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so code that holds only the interface can still reach the root view
 * through getRoot.
 */
public final class PbxSmsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * FrameLayout.
   */
  private final FrameLayout rootView;

  public final LinearLayout actionsLayout;

  public final ImageButton btnBack;

  public final Button btnCancel;

  public final AppCompatImageButton btnInfo;

  public final Button btnJump;

  public final ImageButton btnPhoneCall;

  /**
   * Despite its name, btnSearch is typed and looked up as an EditText, so text can be read from it
   * and set on it directly.
   */
  public final EditText btnSearch;

  public final PBXDirectorySearchListView directoryListView;

  /**
   * Field names are camel-case forms of the layout ids; this one comes from et_selected_contact.
   */
  public final EditText etSelectedContact;

  public final PresenceStateView imgPresence;

  public final ZMKeyboardDetector keyboardDetector;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutSelectContact;

  public final LinearLayout layoutSelectSenderNumber;

  public final FrameLayout panelActions;

  public final LinearLayout panelBottomHint;

  public final LinearLayout panelMsgContextEmptyView;

  public final LinearLayout panelSearch;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final LinearLayout panelTitleCenter;

  public final FrameLayout panelTitleLeft;

  public final LinearLayout panelTitleRight;

  /**
   * This field and the other custom-view fields are resolved by bind with the same unchecked
   * generic cast as the standard widgets.
   */
  public final VoiceRecordView panelVoiceRcdHint;

  public final LinearLayout panelWarnMsg;

  public final TextView presenceStatusSharingScreenView;

  public final Button releaseBtn;

  public final RelativeLayout releaseLayout;

  public final Button replyBtn;

  public final RelativeLayout rlTipSession;

  public final PbxSmsRecyleView smsRecyleView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the stub itself. Once the stub is inflated, Android replaces it in the hierarchy with
   * the inflated layout, so this field then refers to a detached view, and the inflated content
   * must be reached through the view that inflate returns.
   */
  public final ViewStub tipsViewStub;

  public final TextView tvSenderNumber;

  public final TextView tvTipsNewSession;

  public final TextView txtBottomHint;

  public final TextView txtBottomReplyDown;

  public final TextView txtBottomReplyUp;

  public final TextView txtDisableMsg;

  public final TextView txtMarkUnread;

  public final TextView txtMention;

  public final TextView txtMsgContextContentLoading;

  public final TextView txtMsgContextLoadingError;

  public final TextView txtNewMsgMark;

  /**
   * Typed as ZMDynTextSizeTextView rather than TextView, so that class's own methods are reachable
   * without a cast.
   */
  public final ZMDynTextSizeTextView txtTitle;

  public final TextView txtWarnMsg;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private PbxSmsBinding(FrameLayout rootView, LinearLayout actionsLayout,
      ImageButton btnBack, Button btnCancel, AppCompatImageButton btnInfo,
      Button btnJump, ImageButton btnPhoneCall, EditText btnSearch,
      PBXDirectorySearchListView directoryListView, EditText etSelectedContact,
      PresenceStateView imgPresence, ZMKeyboardDetector keyboardDetector,
      LinearLayout layoutContent, LinearLayout layoutSelectContact,
      LinearLayout layoutSelectSenderNumber, FrameLayout panelActions,
      LinearLayout panelBottomHint, LinearLayout panelMsgContextEmptyView,
      LinearLayout panelSearch, ZMIOSStyleTitlebarLayout panelTitleBar,
      LinearLayout panelTitleCenter, FrameLayout panelTitleLeft,
      LinearLayout panelTitleRight, VoiceRecordView panelVoiceRcdHint,
      LinearLayout panelWarnMsg, TextView presenceStatusSharingScreenView,
      Button releaseBtn, RelativeLayout releaseLayout, Button replyBtn,
      RelativeLayout rlTipSession, PbxSmsRecyleView smsRecyleView,
      SwipeRefreshLayout swipeRefreshLayout, ViewStub tipsViewStub,
      TextView tvSenderNumber, TextView tvTipsNewSession,
      TextView txtBottomHint, TextView txtBottomReplyDown,
      TextView txtBottomReplyUp, TextView txtDisableMsg,
      TextView txtMarkUnread, TextView txtMention,
      TextView txtMsgContextContentLoading, TextView txtMsgContextLoadingError,
      TextView txtNewMsgMark, ZMDynTextSizeTextView txtTitle,
      TextView txtWarnMsg) {
    // Plain field copies in declaration order; no view is touched or configured here.
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.btnJump = btnJump;
    this.btnPhoneCall = btnPhoneCall;
    this.btnSearch = btnSearch;
    this.directoryListView = directoryListView;
    this.etSelectedContact = etSelectedContact;
    this.imgPresence = imgPresence;
    this.keyboardDetector = keyboardDetector;
    this.layoutContent = layoutContent;
    this.layoutSelectContact = layoutSelectContact;
    this.layoutSelectSenderNumber = layoutSelectSenderNumber;
    this.panelActions = panelActions;
    this.panelBottomHint = panelBottomHint;
    this.panelMsgContextEmptyView = panelMsgContextEmptyView;
    this.panelSearch = panelSearch;
    this.panelTitleBar = panelTitleBar;
    this.panelTitleCenter = panelTitleCenter;
    this.panelTitleLeft = panelTitleLeft;
    this.panelTitleRight = panelTitleRight;
    this.panelVoiceRcdHint = panelVoiceRcdHint;
    this.panelWarnMsg = panelWarnMsg;
    this.presenceStatusSharingScreenView = presenceStatusSharingScreenView;
    this.releaseBtn = releaseBtn;
    this.releaseLayout = releaseLayout;
    this.replyBtn = replyBtn;
    this.rlTipSession = rlTipSession;
    this.smsRecyleView = smsRecyleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tipsViewStub = tipsViewStub;
    this.tvSenderNumber = tvSenderNumber;
    this.tvTipsNewSession = tvTipsNewSession;
    this.txtBottomHint = txtBottomHint;
    this.txtBottomReplyDown = txtBottomReplyDown;
    this.txtBottomReplyUp = txtBottomReplyUp;
    this.txtDisableMsg = txtDisableMsg;
    this.txtMarkUnread = txtMarkUnread;
    this.txtMention = txtMention;
    this.txtMsgContextContentLoading = txtMsgContextContentLoading;
    this.txtMsgContextLoadingError = txtMsgContextLoadingError;
    this.txtNewMsgMark = txtNewMsgMark;
    this.txtTitle = txtTitle;
    this.txtWarnMsg = txtWarnMsg;
  }

  /**
   * Returns the FrameLayout that bind was given; the covariant return type lets callers use
   * FrameLayout methods without casting.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent, LayoutInflater does not apply
   * the layout_ attributes of the XML root.
   */
  public static PbxSmsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, because with attach set it would return the parent, and
   * bind must receive the layout's own root.
   */
  public static PbxSmsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout parameters suited to that parent type even
    // though attach is false.
    View root = inflater.inflate(R.layout.zm_pbx_sms, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with
    // NullPointerException; the root is appended as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * The labeled block lets each failed lookup jump straight past the constructor call to the error
   * code. The local id is assigned just before each lookup, so at that point it still holds the
   * failing id.
   */
  public static PbxSmsBinding bind(View rootView) {
    // Every child view is required; the id of the first one missing is reported.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, not rootView itself, and returns null
      // for an absent id rather than throwing.
      id = R.id.actionsLayout;
      // The generic result is cast to LinearLayout at this assignment. A view with the right id
      // but another class throws ClassCastException here and never reaches the missing-id message.
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnJump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btnPhoneCall;
      ImageButton btnPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCall == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      EditText btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.directoryListView;
      PBXDirectorySearchListView directoryListView = ViewBindings.findChildViewById(rootView, id);
      if (directoryListView == null) {
        break missingId;
      }

      // Snake-case ids such as et_selected_contact still produce camel-case locals and fields;
      // only the R.id name keeps the layout's spelling.
      id = R.id.et_selected_contact;
      EditText etSelectedContact = ViewBindings.findChildViewById(rootView, id);
      if (etSelectedContact == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ZMKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_select_contact;
      LinearLayout layoutSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectContact == null) {
        break missingId;
      }

      id = R.id.layout_select_sender_number;
      LinearLayout layoutSelectSenderNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectSenderNumber == null) {
        break missingId;
      }

      // panelActions is looked up as a FrameLayout, unlike the LinearLayout panels around it, so
      // changing its container class in the layout requires changing this lookup type and the
      // field together.
      id = R.id.panelActions;
      FrameLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.panelBottomHint;
      LinearLayout panelBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomHint == null) {
        break missingId;
      }

      id = R.id.panelMsgContextEmptyView;
      LinearLayout panelMsgContextEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (panelMsgContextEmptyView == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      LinearLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelTitleCenter;
      LinearLayout panelTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleCenter == null) {
        break missingId;
      }

      id = R.id.panelTitleLeft;
      FrameLayout panelTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleLeft == null) {
        break missingId;
      }

      id = R.id.panelTitleRight;
      LinearLayout panelTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleRight == null) {
        break missingId;
      }

      id = R.id.panelVoiceRcdHint;
      VoiceRecordView panelVoiceRcdHint = ViewBindings.findChildViewById(rootView, id);
      if (panelVoiceRcdHint == null) {
        break missingId;
      }

      id = R.id.panelWarnMsg;
      LinearLayout panelWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelWarnMsg == null) {
        break missingId;
      }

      // This id binds to a plain TextView, so any more specific subclass declared in the layout is
      // reachable only through a cast.
      id = R.id.presence_status_sharing_screen_view;
      TextView presenceStatusSharingScreenView = ViewBindings.findChildViewById(rootView, id);
      if (presenceStatusSharingScreenView == null) {
        break missingId;
      }

      id = R.id.releaseBtn;
      Button releaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (releaseBtn == null) {
        break missingId;
      }

      id = R.id.releaseLayout;
      RelativeLayout releaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseLayout == null) {
        break missingId;
      }

      id = R.id.replyBtn;
      Button replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      id = R.id.rl_tip_session;
      RelativeLayout rlTipSession = ViewBindings.findChildViewById(rootView, id);
      if (rlTipSession == null) {
        break missingId;
      }

      id = R.id.smsRecyleView;
      PbxSmsRecyleView smsRecyleView = ViewBindings.findChildViewById(rootView, id);
      if (smsRecyleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tipsViewStub;
      // The stub can be found only before it is inflated, since inflation removes it from the
      // hierarchy; bind therefore needs a root whose stub is still in place.
      ViewStub tipsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (tipsViewStub == null) {
        break missingId;
      }

      id = R.id.tv_sender_number;
      TextView tvSenderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips_new_session;
      TextView tvTipsNewSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNewSession == null) {
        break missingId;
      }

      id = R.id.txtBottomHint;
      TextView txtBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomHint == null) {
        break missingId;
      }

      id = R.id.txtBottomReplyDown;
      TextView txtBottomReplyDown = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomReplyDown == null) {
        break missingId;
      }

      id = R.id.txtBottomReplyUp;
      TextView txtBottomReplyUp = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomReplyUp == null) {
        break missingId;
      }

      id = R.id.txtDisableMsg;
      TextView txtDisableMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtDisableMsg == null) {
        break missingId;
      }

      id = R.id.txtMarkUnread;
      TextView txtMarkUnread = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkUnread == null) {
        break missingId;
      }

      id = R.id.txtMention;
      TextView txtMention = ViewBindings.findChildViewById(rootView, id);
      if (txtMention == null) {
        break missingId;
      }

      id = R.id.txtMsgContextContentLoading;
      TextView txtMsgContextContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgContextContentLoading == null) {
        break missingId;
      }

      id = R.id.txtMsgContextLoadingError;
      TextView txtMsgContextLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgContextLoadingError == null) {
        break missingId;
      }

      id = R.id.txtNewMsgMark;
      TextView txtNewMsgMark = ViewBindings.findChildViewById(rootView, id);
      if (txtNewMsgMark == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // txtTitle is resolved as ZMDynTextSizeTextView, so the layout must declare that class or a
      // subclass for this id.
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWarnMsg;
      TextView txtWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtWarnMsg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting rootView to FrameLayout throws
      // ClassCastException if the inflated root is another kind of view, even when all children
      // were found.
      return new PbxSmsBinding((FrameLayout) rootView, actionsLayout, btnBack, btnCancel, btnInfo,
          btnJump, btnPhoneCall, btnSearch, directoryListView, etSelectedContact, imgPresence,
          keyboardDetector, layoutContent, layoutSelectContact, layoutSelectSenderNumber,
          panelActions, panelBottomHint, panelMsgContextEmptyView, panelSearch, panelTitleBar,
          panelTitleCenter, panelTitleLeft, panelTitleRight, panelVoiceRcdHint, panelWarnMsg,
          presenceStatusSharingScreenView, releaseBtn, releaseLayout, replyBtn, rlTipSession,
          smsRecyleView, swipeRefreshLayout, tipsViewStub, tvSenderNumber, tvTipsNewSession,
          txtBottomHint, txtBottomReplyDown, txtBottomReplyUp, txtDisableMsg, txtMarkUnread,
          txtMention, txtMsgContextContentLoading, txtMsgContextLoadingError, txtNewMsgMark,
          txtTitle, txtWarnMsg);
    }
    // Reached only through a break. Example: if btnJump is absent, the four lookups before it
    // succeed, id holds R.id.btnJump, and getResourceName yields a name of the form
    // package:id/btnJump for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception makes a missing view fail at bind time with its name, instead of leaving a
    // null field to be dereferenced later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
