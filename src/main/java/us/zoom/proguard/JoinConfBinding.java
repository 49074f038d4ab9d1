/*
 * Binds twenty-two child views of the zm_join_conf layout to typed fields under a LinearLayout
 * root. Among them are the title bar views, the conference number and vanity URL inputs with their
 * dropdown buttons, a screen name field, no-audio and no-video options, an action category, a
 * paired room panel and a terms text. The two inflate methods create the view tree and pass its
 * root to bind. bind performs each lookup in declaration order and either builds the binding or
 * throws for the first id it cannot find. Every field is final, and because only bind calls the
 * constructor, none is null.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ConfNumberAutoCompleteTextView;
import com.belrozo.videobox.view.VanityUrlAutoCompleteTextView;
import com.belrozo.videobox.view.panel.ZmPairedRoomInfoPanel;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class JoinConfBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnConfNumberDropdown;

  @NonNull
  public final ImageButton btnConfVanityUrlDropdown;

  /**
   * Typed as a text view although named as a button. bind casts the view with id btnGotoMeetingId
   * to ZMCommonTextView, so the layout must use that class or a subclass.
   */
  @NonNull
  public final ZMCommonTextView btnGotoMeetingId;

  @NonNull
  public final ZMCommonTextView btnGotoVanityUrl;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ZMCheckedTextView chkNoAudio;

  @NonNull
  public final ZMCheckedTextView chkNoVideo;

  /**
   * Custom auto-complete field; a plain EditText under this id would fail the typed lookup in
   * bind.
   */
  @NonNull
  public final ConfNumberAutoCompleteTextView edtConfNumber;

  @NonNull
  public final VanityUrlAutoCompleteTextView edtConfVanityUrl;

  @NonNull
  public final EditText edtScreenName;

  @NonNull
  public final LinearLayout optionNoAudio;

  @NonNull
  public final LinearLayout optionNoVideo;

  @NonNull
  public final ZMSettingsCategory panelActions;

  @NonNull
  public final RelativeLayout panelConfNumber;

  @NonNull
  public final LinearLayout panelConfVanityUrl;

  @NonNull
  public final ZmPairedRoomInfoPanel panelPairedZR;

  @NonNull
  public final LinearLayout panelScreenName;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMCommonTextView txtMsgTermsAndPrivacy;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Typed as a plain View, so a view of any class with id viewRight satisfies bind.
   */
  @NonNull
  public final View viewRight;

  /**
   * Private and reached only from bind, after all twenty-two lookups succeeded. Parameters follow
   * the field order, so adding a view means changing the field, this signature, the assignments
   * and the call in bind together.
   */
  private JoinConfBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnConfNumberDropdown, @NonNull ImageButton btnConfVanityUrlDropdown,
      @NonNull ZMCommonTextView btnGotoMeetingId, @NonNull ZMCommonTextView btnGotoVanityUrl,
      @NonNull Button btnJoin, @NonNull ZMCheckedTextView chkNoAudio,
      @NonNull ZMCheckedTextView chkNoVideo, @NonNull ConfNumberAutoCompleteTextView edtConfNumber,
      @NonNull VanityUrlAutoCompleteTextView edtConfVanityUrl, @NonNull EditText edtScreenName,
      @NonNull LinearLayout optionNoAudio, @NonNull LinearLayout optionNoVideo,
      @NonNull ZMSettingsCategory panelActions, @NonNull RelativeLayout panelConfNumber,
      @NonNull LinearLayout panelConfVanityUrl, @NonNull ZmPairedRoomInfoPanel panelPairedZR,
      @NonNull LinearLayout panelScreenName, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMCommonTextView txtMsgTermsAndPrivacy, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfNumberDropdown = btnConfNumberDropdown;
    this.btnConfVanityUrlDropdown = btnConfVanityUrlDropdown;
    this.btnGotoMeetingId = btnGotoMeetingId;
    this.btnGotoVanityUrl = btnGotoVanityUrl;
    this.btnJoin = btnJoin;
    this.chkNoAudio = chkNoAudio;
    this.chkNoVideo = chkNoVideo;
    this.edtConfNumber = edtConfNumber;
    this.edtConfVanityUrl = edtConfVanityUrl;
    this.edtScreenName = edtScreenName;
    this.optionNoAudio = optionNoAudio;
    this.optionNoVideo = optionNoVideo;
    this.panelActions = panelActions;
    this.panelConfNumber = panelConfNumber;
    this.panelConfVanityUrl = panelConfVanityUrl;
    this.panelPairedZR = panelPairedZR;
    this.panelScreenName = panelScreenName;
    this.panelTitleBar = panelTitleBar;
    this.txtMsgTermsAndPrivacy = txtMsgTermsAndPrivacy;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, without checking it again.
    return rootView;
  }

  @NonNull
  public static JoinConfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself rather than the parent,
    // which is what bind needs. When attachToParent is true, the root is added afterwards, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.zm_join_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinConfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Every lookup follows one pattern: set id, search below rootView, and break out on null so
    // the code after the block reports that id. Views are checked in field order, so if both
    // btnBack and btnJoin are missing, only btnBack is named.
    missingId: {
      id = R.id.btnBack;
      // The lookup is generic and casts to the local's type, so a view found under this id but of
      // another class throws ClassCastException instead of reaching the null check.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfNumberDropdown;
      ImageButton btnConfNumberDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnConfNumberDropdown == null) {
        break missingId;
      }

      id = R.id.btnConfVanityUrlDropdown;
      ImageButton btnConfVanityUrlDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnConfVanityUrlDropdown == null) {
        break missingId;
      }

      id = R.id.btnGotoMeetingId;
      ZMCommonTextView btnGotoMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoMeetingId == null) {
        break missingId;
      }

      id = R.id.btnGotoVanityUrl;
      ZMCommonTextView btnGotoVanityUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoVanityUrl == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.chkNoAudio;
      ZMCheckedTextView chkNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (chkNoAudio == null) {
        break missingId;
      }

      id = R.id.chkNoVideo;
      ZMCheckedTextView chkNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (chkNoVideo == null) {
        break missingId;
      }

      id = R.id.edtConfNumber;
      ConfNumberAutoCompleteTextView edtConfNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtConfNumber == null) {
        break missingId;
      }

      id = R.id.edtConfVanityUrl;
      VanityUrlAutoCompleteTextView edtConfVanityUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtConfVanityUrl == null) {
        break missingId;
      }

      id = R.id.edtScreenName;
      EditText edtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (edtScreenName == null) {
        break missingId;
      }

      id = R.id.optionNoAudio;
      LinearLayout optionNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (optionNoAudio == null) {
        break missingId;
      }

      id = R.id.optionNoVideo;
      LinearLayout optionNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (optionNoVideo == null) {
        break missingId;
      }

      id = R.id.panelActions;
      ZMSettingsCategory panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.panelConfNumber;
      RelativeLayout panelConfNumber = ViewBindings.findChildViewById(rootView, id);
      if (panelConfNumber == null) {
        break missingId;
      }

      id = R.id.panelConfVanityUrl;
      LinearLayout panelConfVanityUrl = ViewBindings.findChildViewById(rootView, id);
      if (panelConfVanityUrl == null) {
        break missingId;
      }

      id = R.id.panelPairedZR;
      // No view is optional here: a layout variant without panelPairedZR, or without any other id
      // in this list, cannot be bound.
      ZmPairedRoomInfoPanel panelPairedZR = ViewBindings.findChildViewById(rootView, id);
      if (panelPairedZR == null) {
        break missingId;
      }

      id = R.id.panelScreenName;
      LinearLayout panelScreenName = ViewBindings.findChildViewById(rootView, id);
      if (panelScreenName == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtMsgTermsAndPrivacy;
      ZMCommonTextView txtMsgTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgTermsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, so a root that is not a LinearLayout fails
      // with ClassCastException only once every child was found.
      return new JoinConfBinding((LinearLayout) rootView, btnBack, btnConfNumberDropdown,
          btnConfVanityUrlDropdown, btnGotoMeetingId, btnGotoVanityUrl, btnJoin, chkNoAudio,
          chkNoVideo, edtConfNumber, edtConfVanityUrl, edtScreenName, optionNoAudio, optionNoVideo,
          panelActions, panelConfNumber, panelConfVanityUrl, panelPairedZR, panelScreenName,
          panelTitleBar, txtMsgTermsAndPrivacy, txtTitle, viewRight);
    }
    // Reached only through a break, with id holding the view that failed. The error is raised as
    // NullPointerException with that id's resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
