/*
 * Binds the views of the R.layout.zm_my_profile layout to typed, final fields so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind looks up 57 required descendants one at a time in a fixed order and, only when all
 * are present, passes them with the root, cast to LinearLayout, to the private constructor. If any
 * lookup returns null, bind stops at once and throws a NullPointerException naming that resource.
 * The resulting object keeps no other state and never reassigns its references.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.panel.ZmAlertDisablePmiPanel;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMEllipsizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Each instance belongs to one inflated tree, because the fields are assigned once, so after
 * re-inflating the layout a new instance must come from bind instead of reusing an old one. The
 * root LinearLayout is held privately and exposed only through getRoot, as ViewBinding requires.
 */
public final class MyProfileBinding implements ViewBinding {

  // region Fields

  @NonNull
  private final LinearLayout rootView;

  /**
   * First view that bind looks up, by R.id.avatarArrow; if it is missing, the thrown message names
   * this id no matter what else is also absent.
   */
  @NonNull
  public final ImageView avatarArrow;

  /**
   * Found by R.id.avatarView and declared as the custom AvatarView, so the layout must place that
   * class or a subclass at this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarView avatarView;

  /**
   * Found by R.id.btnBack and typed ImageButton; a layout element of an unrelated view class at
   * that id fails bind with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Found by R.id.btnCallinCountry and typed LinearLayout although named as a button, so any
   * Button-specific call would need both a different field type and a matching layout change.
   */
  @NonNull
  public final LinearLayout btnCallinCountry;

  /**
   * Looked up by R.id.btn_department, a snake_case id unlike this camelCase field; renaming the id
   * in the layout means editing the lookup in bind, not this name.
   */
  @NonNull
  public final LinearLayout btnDepartment;

  /**
   * Looked up by R.id.btn_job_title; the field name is only the camelCase form of that id, so the
   * two must be kept in step by hand.
   */
  @NonNull
  public final LinearLayout btnJobTitle;

  /**
   * Looked up by R.id.btn_location, the seventh of the 57 lookups in bind.
   */
  @NonNull
  public final LinearLayout btnLocation;

  /**
   * Looked up by R.id.btn_manager, one of four btn_ snake_case ids, each paired by suffix with a
   * txt_ id further down the lookup order.
   */
  @NonNull
  public final LinearLayout btnManager;

  /**
   * Found by R.id.btnMeetingRoomName; txtMeetingRoomName is a separate lookup, so either can be
   * missing on its own and each yields its own error.
   */
  @NonNull
  public final LinearLayout btnMeetingRoomName;

  /**
   * Found by R.id.btnPMI, with the id spelled in the same case as the field.
   */
  @NonNull
  public final LinearLayout btnPMI;

  /**
   * Found by R.id.btnPassword as a LinearLayout; if absent, bind reports btnPassword, since the
   * ten earlier lookups have all passed by then.
   */
  @NonNull
  public final LinearLayout btnPassword;

  /**
   * Found by R.id.btnSignout, the last btn-prefixed id before the settings-category lookups begin.
   */
  @NonNull
  public final LinearLayout btnSignout;

  /**
   * Found by R.id.catAdvancedEncryption and typed ZMSettingsCategory, one of four fields of that
   * type; optionAdvancedEncryption is a separate LinearLayout lookup.
   */
  @NonNull
  public final ZMSettingsCategory catAdvancedEncryption;

  /**
   * Found by R.id.chkOpenFingerprint as a ZMCheckedTextView, the only checked-text view bound
   * here; optionFingerprint is looked up separately.
   */
  @NonNull
  public final ZMCheckedTextView chkOpenFingerprint;

  /**
   * Found by R.id.directContainer as a LinearLayout, the fifteenth lookup.
   */
  @NonNull
  public final LinearLayout directContainer;

  /**
   * Found by R.id.displayNameArrow; an ImageView like avatarArrow, which is the first lookup while
   * this one is the sixteenth.
   */
  @NonNull
  public final ImageView displayNameArrow;

  /**
   * Found by R.id.optionAccount, the first of ten option-prefixed lookups, nine of them
   * LinearLayout and one a ZMSettingsCategory.
   */
  @NonNull
  public final LinearLayout optionAccount;

  /**
   * Found by R.id.optionAdvancedEncryption as a LinearLayout, distinct from the
   * catAdvancedEncryption category view.
   */
  @NonNull
  public final LinearLayout optionAdvancedEncryption;

  /**
   * Found by R.id.optionCompanyNumber; txtCompanyNumber and txtCompanyNumberTitle are looked up
   * separately, later in the order.
   */
  @NonNull
  public final LinearLayout optionCompanyNumber;

  /**
   * Found by R.id.optionDirectNumber as a LinearLayout.
   */
  @NonNull
  public final LinearLayout optionDirectNumber;

  /**
   * Found by R.id.optionDisplayName; txtDisplayName and displayNameArrow are separate lookups with
   * their own errors.
   */
  @NonNull
  public final LinearLayout optionDisplayName;

  /**
   * Found by R.id.optionFingerprint but typed ZMSettingsCategory, unlike the other option fields;
   * the layout element at this id must be that class or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ZMSettingsCategory optionFingerprint;

  /**
   * Found by R.id.optionLicense as a LinearLayout.
   */
  @NonNull
  public final LinearLayout optionLicense;

  /**
   * Found by R.id.optionProfilePhoto as a LinearLayout.
   */
  @NonNull
  public final LinearLayout optionProfilePhoto;

  /**
   * Found by R.id.optionPronoun; paired in name with txtPronoun, the fiftieth lookup.
   */
  @NonNull
  public final LinearLayout optionPronoun;

  /**
   * Found by R.id.optionSubscription, the last of the option-prefixed lookups.
   */
  @NonNull
  public final LinearLayout optionSubscription;

  /**
   * Found by R.id.panelDisablePmiAlert and typed ZmAlertDisablePmiPanel, the only field of that
   * custom type.
   */
  @NonNull
  public final ZmAlertDisablePmiPanel panelDisablePmiAlert;

  /**
   * Found by R.id.panelOptions as a ScrollView; since bind searches the whole subtree under the
   * root, views nested inside this scroll container are still found directly.
   */
  @NonNull
  public final ScrollView panelOptions;

  /**
   * Found by R.id.panelPersonalNote as a LinearLayout.
   */
  @NonNull
  public final LinearLayout panelPersonalNote;

  /**
   * Found by R.id.panelPresence; presenceStateView and txtPresence are looked up separately.
   */
  @NonNull
  public final LinearLayout panelPresence;

  /**
   * Found by R.id.panelTitleBar as a ZMIOSStyleTitlebarLayout.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  /**
   * Found by R.id.panelWorkLocation, with txtWorkLocation as a separate, later lookup.
   */
  @NonNull
  public final LinearLayout panelWorkLocation;

  /**
   * Found by R.id.pbxCategory, a ZMSettingsCategory like pmiCategory, which follows it in the
   * lookup order.
   */
  @NonNull
  public final ZMSettingsCategory pbxCategory;

  /**
   * Found by R.id.pmiCategory as a ZMSettingsCategory.
   */
  @NonNull
  public final ZMSettingsCategory pmiCategory;

  /**
   * Found by R.id.presenceStateView and typed with the custom PresenceStateView class.
   */
  @NonNull
  public final PresenceStateView presenceStateView;

  /**
   * Found by R.id.txtAccount, the first of 19 txt-prefixed lookups, all ZMCommonTextView except
   * txtLocation.
   */
  @NonNull
  public final ZMCommonTextView txtAccount;

  /**
   * Found by R.id.txtAccountDesp, with the id spelled exactly as the field is.
   */
  @NonNull
  public final ZMCommonTextView txtAccountDesp;

  /**
   * Found by R.id.txtCallinCountry, separate from btnCallinCountry; each has its own missing-view
   * error.
   */
  @NonNull
  public final ZMCommonTextView txtCallinCountry;

  /**
   * Found by R.id.txtCompanyNumber as a ZMCommonTextView.
   */
  @NonNull
  public final ZMCommonTextView txtCompanyNumber;

  /**
   * Found by R.id.txtCompanyNumberTitle, immediately after txtCompanyNumber in the lookup order.
   */
  @NonNull
  public final ZMCommonTextView txtCompanyNumberTitle;

  /**
   * Looked up by R.id.txt_department, a snake_case id; the field keeps the camelCase spelling.
   */
  @NonNull
  public final ZMCommonTextView txtDepartment;

  /**
   * Found by R.id.txtDisplayName as a ZMCommonTextView.
   */
  @NonNull
  public final ZMCommonTextView txtDisplayName;

  /**
   * Looked up by R.id.txt_job_title, following the btn_job_title naming and not this field's.
   */
  @NonNull
  public final ZMCommonTextView txtJobTitle;

  /**
   * Looked up by R.id.txt_location and typed ZMEllipsizeTextView, the one txt field not declared
   * as ZMCommonTextView; the layout element at this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ZMEllipsizeTextView txtLocation;

  /**
   * Looked up by R.id.txt_manager, the last of the four txt_ snake_case ids.
   */
  @NonNull
  public final ZMCommonTextView txtManager;

  /**
   * Found by R.id.txtMeetingId as a ZMCommonTextView.
   */
  @NonNull
  public final ZMCommonTextView txtMeetingId;

  /**
   * Found by R.id.txtMeetingRoomName as a ZMCommonTextView.
   */
  @NonNull
  public final ZMCommonTextView txtMeetingRoomName;

  /**
   * Found by R.id.txtPersonalNote, separate from the panelPersonalNote lookup.
   */
  @NonNull
  public final ZMCommonTextView txtPersonalNote;

  /**
   * Found by R.id.txtPresence as a ZMCommonTextView.
   */
  @NonNull
  public final ZMCommonTextView txtPresence;

  /**
   * Found by R.id.txtPronoun as a ZMCommonTextView.
   */
  @NonNull
  public final ZMCommonTextView txtPronoun;

  /**
   * Found by R.id.txtTitle; panelTitleBar is a separate lookup from the root, so this view need
   * not sit inside it for bind to succeed.
   */
  @NonNull
  public final ZMCommonTextView txtTitle;

  /**
   * Found by R.id.txtTitleDirectNumber; optionDirectNumber and directContainer are separate
   * lookups.
   */
  @NonNull
  public final ZMCommonTextView txtTitleDirectNumber;

  /**
   * Found by R.id.txtUserType as a ZMCommonTextView.
   */
  @NonNull
  public final ZMCommonTextView txtUserType;

  /**
   * Found by R.id.txtWorkLocation, the last txt-prefixed lookup.
   */
  @NonNull
  public final ZMCommonTextView txtWorkLocation;

  /**
   * Found by R.id.viewRight and typed only as View, so any view class at that id passes the cast
   * in bind.
   */
  @NonNull
  public final View viewRight;

  /**
   * Looked up by R.id.zm_dlp_enable_linear, a snake_case id, as a LinearLayout; the fifty-sixth
   * lookup.
   */
  @NonNull
  public final LinearLayout zmDlpEnableLinear;

  /**
   * Looked up by R.id.zm_dlp_enable_txt, the last of the 57 lookups, reached only once every
   * earlier view has been found.
   */
  @NonNull
  public final ZMCommonTextView zmDlpEnableTxt;

  // endregion
  // region Constructor

  private MyProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarArrow,
      @NonNull AvatarView avatarView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnCallinCountry, @NonNull LinearLayout btnDepartment,
      @NonNull LinearLayout btnJobTitle, @NonNull LinearLayout btnLocation,
      @NonNull LinearLayout btnManager, @NonNull LinearLayout btnMeetingRoomName,
      @NonNull LinearLayout btnPMI, @NonNull LinearLayout btnPassword,
      @NonNull LinearLayout btnSignout, @NonNull ZMSettingsCategory catAdvancedEncryption,
      @NonNull ZMCheckedTextView chkOpenFingerprint, @NonNull LinearLayout directContainer,
      @NonNull ImageView displayNameArrow, @NonNull LinearLayout optionAccount,
      @NonNull LinearLayout optionAdvancedEncryption, @NonNull LinearLayout optionCompanyNumber,
      @NonNull LinearLayout optionDirectNumber, @NonNull LinearLayout optionDisplayName,
      @NonNull ZMSettingsCategory optionFingerprint, @NonNull LinearLayout optionLicense,
      @NonNull LinearLayout optionProfilePhoto, @NonNull LinearLayout optionPronoun,
      @NonNull LinearLayout optionSubscription, @NonNull ZmAlertDisablePmiPanel panelDisablePmiAlert,
      @NonNull ScrollView panelOptions, @NonNull LinearLayout panelPersonalNote,
      @NonNull LinearLayout panelPresence, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull LinearLayout panelWorkLocation, @NonNull ZMSettingsCategory pbxCategory,
      @NonNull ZMSettingsCategory pmiCategory, @NonNull PresenceStateView presenceStateView,
      @NonNull ZMCommonTextView txtAccount, @NonNull ZMCommonTextView txtAccountDesp,
      @NonNull ZMCommonTextView txtCallinCountry, @NonNull ZMCommonTextView txtCompanyNumber,
      @NonNull ZMCommonTextView txtCompanyNumberTitle, @NonNull ZMCommonTextView txtDepartment,
      @NonNull ZMCommonTextView txtDisplayName, @NonNull ZMCommonTextView txtJobTitle,
      @NonNull ZMEllipsizeTextView txtLocation, @NonNull ZMCommonTextView txtManager,
      @NonNull ZMCommonTextView txtMeetingId, @NonNull ZMCommonTextView txtMeetingRoomName,
      @NonNull ZMCommonTextView txtPersonalNote, @NonNull ZMCommonTextView txtPresence,
      @NonNull ZMCommonTextView txtPronoun, @NonNull ZMCommonTextView txtTitle,
      @NonNull ZMCommonTextView txtTitleDirectNumber, @NonNull ZMCommonTextView txtUserType,
      @NonNull ZMCommonTextView txtWorkLocation, @NonNull View viewRight,
      @NonNull LinearLayout zmDlpEnableLinear, @NonNull ZMCommonTextView zmDlpEnableTxt) {
    // Assigns each argument to its field one to one. The parameter list and the argument list in
    // bind must stay in the same order, because many neighbouring parameters share a type (24
    // LinearLayout counting the root, 19 ZMCommonTextView), and a swap would still compile but
    // bind the wrong view.
    this.rootView = rootView;
    this.avatarArrow = avatarArrow;
    this.avatarView = avatarView;
    this.btnBack = btnBack;
    this.btnCallinCountry = btnCallinCountry;
    this.btnDepartment = btnDepartment;
    this.btnJobTitle = btnJobTitle;
    this.btnLocation = btnLocation;
    this.btnManager = btnManager;
    this.btnMeetingRoomName = btnMeetingRoomName;
    this.btnPMI = btnPMI;
    this.btnPassword = btnPassword;
    this.btnSignout = btnSignout;
    this.catAdvancedEncryption = catAdvancedEncryption;
    this.chkOpenFingerprint = chkOpenFingerprint;
    this.directContainer = directContainer;
    this.displayNameArrow = displayNameArrow;
    this.optionAccount = optionAccount;
    this.optionAdvancedEncryption = optionAdvancedEncryption;
    this.optionCompanyNumber = optionCompanyNumber;
    this.optionDirectNumber = optionDirectNumber;
    this.optionDisplayName = optionDisplayName;
    this.optionFingerprint = optionFingerprint;
    this.optionLicense = optionLicense;
    this.optionProfilePhoto = optionProfilePhoto;
    this.optionPronoun = optionPronoun;
    this.optionSubscription = optionSubscription;
    this.panelDisablePmiAlert = panelDisablePmiAlert;
    this.panelOptions = panelOptions;
    this.panelPersonalNote = panelPersonalNote;
    this.panelPresence = panelPresence;
    this.panelTitleBar = panelTitleBar;
    this.panelWorkLocation = panelWorkLocation;
    this.pbxCategory = pbxCategory;
    this.pmiCategory = pmiCategory;
    this.presenceStateView = presenceStateView;
    this.txtAccount = txtAccount;
    this.txtAccountDesp = txtAccountDesp;
    this.txtCallinCountry = txtCallinCountry;
    this.txtCompanyNumber = txtCompanyNumber;
    this.txtCompanyNumberTitle = txtCompanyNumberTitle;
    this.txtDepartment = txtDepartment;
    this.txtDisplayName = txtDisplayName;
    this.txtJobTitle = txtJobTitle;
    this.txtLocation = txtLocation;
    this.txtManager = txtManager;
    this.txtMeetingId = txtMeetingId;
    this.txtMeetingRoomName = txtMeetingRoomName;
    this.txtPersonalNote = txtPersonalNote;
    this.txtPresence = txtPresence;
    this.txtPronoun = txtPronoun;
    this.txtTitle = txtTitle;
    this.txtTitleDirectNumber = txtTitleDirectNumber;
    this.txtUserType = txtUserType;
    this.txtWorkLocation = txtWorkLocation;
    this.viewRight = viewRight;
    this.zmDlpEnableLinear = zmDlpEnableLinear;
    // After this line every field is non-null, since bind only calls the constructor when all
    // lookups succeed.
    this.zmDlpEnableTxt = zmDlpEnableTxt;
  }

  // endregion
  // region Factory methods

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes become LayoutParams suited to that parent, but
    // always with attach false, so the inflated root itself is returned for bind.
    View root = inflater.inflate(R.layout.zm_my_profile, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Hands the new root to bind, which throws if the layout lacks any required view.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, not only one from inflate. Each lookup
   * stores its id in btnId before testing the result, so when a lookup returns null control drops
   * out of the nest with btnId naming that view. Example: if a layout lacks both btnBack (third in
   * the order) and txtTitle (fifty-first), the error names btnBack and txtTitle is never searched.
   */
  @NonNull
  public static MyProfileBinding bind(@NonNull View rootView) {
    // btnId holds every id in turn, not only button ids; its last value is what the error below
    // reports.
    int btnId = R.id.avatarArrow;
    // findChildViewById is generic, so the assignment's type drives an implicit cast; a view of an
    // unrelated class at this id throws ClassCastException instead of the missing-view error.
    ImageView avatarArrow = ViewBindings.findChildViewById(rootView, btnId);
    // Each null check guards all later lookups; failing here skips straight to the throw after the
    // nest.
    if (avatarArrow != null) {

      btnId = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, btnId);
      if (avatarView != null) {

        btnId = R.id.btnBack;
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, btnId);
        if (btnBack != null) {

          btnId = R.id.btnCallinCountry;
          LinearLayout btnCallinCountry = ViewBindings.findChildViewById(rootView, btnId);
          if (btnCallinCountry != null) {

            btnId = R.id.btn_department;
            LinearLayout btnDepartment = ViewBindings.findChildViewById(rootView, btnId);
            if (btnDepartment != null) {

              btnId = R.id.btn_job_title;
              LinearLayout btnJobTitle = ViewBindings.findChildViewById(rootView, btnId);
              if (btnJobTitle != null) {

                btnId = R.id.btn_location;
                LinearLayout btnLocation = ViewBindings.findChildViewById(rootView, btnId);
                if (btnLocation != null) {

                  btnId = R.id.btn_manager;
                  LinearLayout btnManager = ViewBindings.findChildViewById(rootView, btnId);
                  if (btnManager != null) {

                    btnId = R.id.btnMeetingRoomName;
                    LinearLayout btnMeetingRoomName = ViewBindings.findChildViewById(rootView, btnId);
                    if (btnMeetingRoomName != null) {

                      btnId = R.id.btnPMI;
                      LinearLayout btnPMI = ViewBindings.findChildViewById(rootView, btnId);
                      if (btnPMI != null) {

                        btnId = R.id.btnPassword;
                        LinearLayout btnPassword = ViewBindings.findChildViewById(rootView, btnId);
                        if (btnPassword != null) {

                          btnId = R.id.btnSignout;
                          LinearLayout btnSignout = ViewBindings.findChildViewById(rootView, btnId);
                          if (btnSignout != null) {

                            btnId = R.id.catAdvancedEncryption;
                            ZMSettingsCategory catAdvancedEncryption = ViewBindings.findChildViewById(rootView, btnId);
                            if (catAdvancedEncryption != null) {

                              btnId = R.id.chkOpenFingerprint;
                              ZMCheckedTextView chkOpenFingerprint = ViewBindings.findChildViewById(rootView, btnId);
                              if (chkOpenFingerprint != null) {

                                btnId = R.id.directContainer;
                                LinearLayout directContainer = ViewBindings.findChildViewById(rootView, btnId);
                                if (directContainer != null) {

                                  btnId = R.id.displayNameArrow;
                                  ImageView displayNameArrow = ViewBindings.findChildViewById(rootView, btnId);
                                  if (displayNameArrow != null) {

                                    btnId = R.id.optionAccount;
                                    LinearLayout optionAccount = ViewBindings.findChildViewById(rootView, btnId);
                                    if (optionAccount != null) {

                                      btnId = R.id.optionAdvancedEncryption;
                                      LinearLayout optionAdvancedEncryption = ViewBindings.findChildViewById(rootView, btnId);
                                      if (optionAdvancedEncryption != null) {

                                        btnId = R.id.optionCompanyNumber;
                                        LinearLayout optionCompanyNumber = ViewBindings.findChildViewById(rootView, btnId);
                                        if (optionCompanyNumber != null) {

                                          btnId = R.id.optionDirectNumber;
                                          LinearLayout optionDirectNumber = ViewBindings.findChildViewById(rootView, btnId);
                                          if (optionDirectNumber != null) {

                                            btnId = R.id.optionDisplayName;
                                            LinearLayout optionDisplayName = ViewBindings.findChildViewById(rootView, btnId);
                                            if (optionDisplayName != null) {

                                              btnId = R.id.optionFingerprint;
                                              ZMSettingsCategory optionFingerprint = ViewBindings.findChildViewById(rootView, btnId);
                                              if (optionFingerprint != null) {

                                                btnId = R.id.optionLicense;
                                                LinearLayout optionLicense = ViewBindings.findChildViewById(rootView, btnId);
                                                if (optionLicense != null) {

                                                  btnId = R.id.optionProfilePhoto;
                                                  LinearLayout optionProfilePhoto = ViewBindings.findChildViewById(rootView, btnId);
                                                  if (optionProfilePhoto != null) {

                                                    btnId = R.id.optionPronoun;
                                                    LinearLayout optionPronoun = ViewBindings.findChildViewById(rootView, btnId);
                                                    if (optionPronoun != null) {

                                                      btnId = R.id.optionSubscription;
                                                      LinearLayout optionSubscription = ViewBindings.findChildViewById(rootView, btnId);
                                                      if (optionSubscription != null) {

                                                        btnId = R.id.panelDisablePmiAlert;
                                                        ZmAlertDisablePmiPanel panelDisablePmiAlert = ViewBindings.findChildViewById(rootView, btnId);
                                                        if (panelDisablePmiAlert != null) {

                                                          btnId = R.id.panelOptions;
                                                          // A ScrollView here does not hide its children from
                                                          // later lookups, since each search walks the whole
                                                          // subtree under the root.
                                                          ScrollView panelOptions = ViewBindings.findChildViewById(rootView, btnId);
                                                          if (panelOptions != null) {

                                                            btnId = R.id.panelPersonalNote;
                                                            LinearLayout panelPersonalNote = ViewBindings.findChildViewById(rootView, btnId);
                                                            if (panelPersonalNote != null) {

                                                              btnId = R.id.panelPresence;
                                                              LinearLayout panelPresence = ViewBindings.findChildViewById(rootView, btnId);
                                                              if (panelPresence != null) {

                                                                btnId = R.id.panelTitleBar;
                                                                ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, btnId);
                                                                if (panelTitleBar != null) {

                                                                  btnId = R.id.panelWorkLocation;
                                                                  LinearLayout panelWorkLocation = ViewBindings.findChildViewById(rootView, btnId);
                                                                  if (panelWorkLocation != null) {

                                                                    btnId = R.id.pbxCategory;
                                                                    ZMSettingsCategory pbxCategory = ViewBindings.findChildViewById(rootView, btnId);
                                                                    if (pbxCategory != null) {

                                                                      btnId = R.id.pmiCategory;
                                                                      ZMSettingsCategory pmiCategory = ViewBindings.findChildViewById(rootView, btnId);
                                                                      if (pmiCategory != null) {

                                                                        btnId = R.id.presenceStateView;
                                                                        PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, btnId);
                                                                        if (presenceStateView != null) {

                                                                          btnId = R.id.txtAccount;
                                                                          ZMCommonTextView txtAccount = ViewBindings.findChildViewById(rootView, btnId);
                                                                          if (txtAccount != null) {

                                                                            btnId = R.id.txtAccountDesp;
                                                                            ZMCommonTextView txtAccountDesp = ViewBindings.findChildViewById(rootView, btnId);
                                                                            if (txtAccountDesp != null) {

                                                                              btnId = R.id.txtCallinCountry;
                                                                              ZMCommonTextView txtCallinCountry = ViewBindings.findChildViewById(rootView, btnId);
                                                                              if (txtCallinCountry != null) {

                                                                                btnId = R.id.txtCompanyNumber;
                                                                                ZMCommonTextView txtCompanyNumber = ViewBindings.findChildViewById(rootView, btnId);
                                                                                if (txtCompanyNumber != null) {

                                                                                  btnId = R.id.txtCompanyNumberTitle;
                                                                                  ZMCommonTextView txtCompanyNumberTitle = ViewBindings.findChildViewById(rootView, btnId);
                                                                                  if (txtCompanyNumberTitle != null) {

                                                                                    btnId = R.id.txt_department;
                                                                                    ZMCommonTextView txtDepartment = ViewBindings.findChildViewById(rootView, btnId);
                                                                                    if (txtDepartment != null) {

                                                                                      btnId = R.id.txtDisplayName;
                                                                                      ZMCommonTextView txtDisplayName = ViewBindings.findChildViewById(rootView, btnId);
                                                                                      if (txtDisplayName != null) {

                                                                                        btnId = R.id.txt_job_title;
                                                                                        ZMCommonTextView txtJobTitle = ViewBindings.findChildViewById(rootView, btnId);
                                                                                        if (txtJobTitle != null) {

                                                                                          btnId = R.id.txt_location;
                                                                                          // Assigned to a ZMEllipsizeTextView, unlike the
                                                                                          // surrounding text lookups.
                                                                                          ZMEllipsizeTextView txtLocation = ViewBindings.findChildViewById(rootView, btnId);
                                                                                          if (txtLocation != null) {

                                                                                            btnId = R.id.txt_manager;
                                                                                            ZMCommonTextView txtManager = ViewBindings.findChildViewById(rootView, btnId);
                                                                                            if (txtManager != null) {

                                                                                              btnId = R.id.txtMeetingId;
                                                                                              ZMCommonTextView txtMeetingId = ViewBindings.findChildViewById(rootView, btnId);
                                                                                              if (txtMeetingId != null) {

                                                                                                btnId = R.id.txtMeetingRoomName;
                                                                                                ZMCommonTextView txtMeetingRoomName = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                if (txtMeetingRoomName != null) {

                                                                                                  btnId = R.id.txtPersonalNote;
                                                                                                  ZMCommonTextView txtPersonalNote = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                  if (txtPersonalNote != null) {

                                                                                                    btnId = R.id.txtPresence;
                                                                                                    ZMCommonTextView txtPresence = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                    if (txtPresence != null) {

                                                                                                      btnId = R.id.txtPronoun;
                                                                                                      ZMCommonTextView txtPronoun = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                      if (txtPronoun != null) {

                                                                                                        btnId = R.id.txtTitle;
                                                                                                        ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                        if (txtTitle != null) {

                                                                                                          btnId = R.id.txtTitleDirectNumber;
                                                                                                          ZMCommonTextView txtTitleDirectNumber = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                          if (txtTitleDirectNumber != null) {

                                                                                                            btnId = R.id.txtUserType;
                                                                                                            ZMCommonTextView txtUserType = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                            if (txtUserType != null) {

                                                                                                              btnId = R.id.txtWorkLocation;
                                                                                                              ZMCommonTextView txtWorkLocation = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                              if (txtWorkLocation != null) {

                                                                                                                btnId = R.id.viewRight;
                                                                                                                // Typed View, so only absence can fail this step,
                                                                                                                // not a class mismatch.
                                                                                                                View viewRight = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                                if (viewRight != null) {

                                                                                                                  btnId = R.id.zm_dlp_enable_linear;
                                                                                                                  LinearLayout zmDlpEnableLinear = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                                  if (zmDlpEnableLinear != null) {

                                                                                                                    btnId = R.id.zm_dlp_enable_txt;
                                                                                                                    // Last lookup; success here means all 57 views
                                                                                                                    // exist.
                                                                                                                    ZMCommonTextView zmDlpEnableTxt = ViewBindings.findChildViewById(rootView, btnId);
                                                                                                                    if (zmDlpEnableTxt != null) {
                                                                                                                      // rootView is cast to LinearLayout only after every
                                                                                                                      // child is found, so a root of another class fails
                                                                                                                      // with ClassCastException, and only for a layout
                                                                                                                      // that otherwise binds fully.
                                                                                                                      return new MyProfileBinding((LinearLayout) rootView,
                                                                                                                          avatarArrow, avatarView, btnBack, btnCallinCountry, btnDepartment, btnJobTitle, btnLocation,
                                                                                                                          btnManager, btnMeetingRoomName, btnPMI, btnPassword, btnSignout, catAdvancedEncryption, chkOpenFingerprint,
                                                                                                                          directContainer, displayNameArrow, optionAccount, optionAdvancedEncryption, optionCompanyNumber, optionDirectNumber,
                                                                                                                          optionDisplayName, optionFingerprint, optionLicense, optionProfilePhoto, optionPronoun, optionSubscription,
                                                                                                                          panelDisablePmiAlert, panelOptions, panelPersonalNote, panelPresence, panelTitleBar, panelWorkLocation,
                                                                                                                          pbxCategory, pmiCategory, presenceStateView, txtAccount, txtAccountDesp, txtCallinCountry,
                                                                                                                          txtCompanyNumber, txtCompanyNumberTitle, txtDepartment, txtDisplayName, txtJobTitle, txtLocation,
                                                                                                                          txtManager, txtMeetingId, txtMeetingRoomName, txtPersonalNote, txtPresence, txtPronoun,
                                                                                                                          txtTitle, txtTitleDirectNumber, txtUserType, txtWorkLocation, viewRight, zmDlpEnableLinear,
                                                                                                                          zmDlpEnableTxt);
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // btnId holds the first view ID that could not be found
    String missingId = rootView.getResources().getResourceName(btnId);
    // getResourceName turns the integer id into package:type/entry form, so the message names the
    // missing view readably, for example ending in id/btnSignout when that lookup failed; this
    // path never returns normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // endregion
  // region ViewBinding
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, cast to LinearLayout; after inflate this is the top view of
    // R.layout.zm_my_profile.
    return rootView;
  }

  // endregion
}
